// Stand-in for QMUI 1.x's QMUIListPopup (com.qmuiteam:qmui 1.x, not served by the registry; 2.x has no such
// class): a drop-down list of the adapter's rows under an anchor view, nothing more.
package com.qmuiteam.qmui.widget.popup;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

public class QMUIListPopup {

    private final Context mContext;
    private final BaseAdapter mAdapter;
    private PopupWindow mWindow;

    public QMUIListPopup(Context context, int direction, BaseAdapter adapter) {
        mContext = context;
        mAdapter = adapter;
    }

    public void create(int width, int maxHeight, AdapterView.OnItemClickListener onItemClickListener) {
        ListView listView = new ListView(mContext);
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(onItemClickListener);
        mWindow = new PopupWindow(listView, width, maxHeight, true);
    }

    public void show(View anchorView) {
        if (mWindow != null) {
            mWindow.showAsDropDown(anchorView);
        }
    }
}
