// Stand-in for SwipeMenuListView (com.baoyz.swipemenulistview, not served by the registry): the list
// whose rows reveal a menu when swiped. The app's subclass only adds load-more paging, so this is the
// plain ListView underneath; rows show no swipe menu.
package com.baoyz.swipemenulistview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class SwipeMenuListView extends ListView {

    public SwipeMenuListView(Context context) {
        super(context);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
