package com.solvator.followme.widget.popupwindows;

import android.content.Context;
import android.view.View;

import com.solvator.followme.R;

/**
 * Picks where the avatar comes from: the album (area1) or the camera (area2); both go to the caller's listener, cancel closes.
 */
public class ChoosePicturePopupWindow extends CommonPopupWindow {

    public ChoosePicturePopupWindow(Context context, View.OnClickListener itemsOnClick) {
        super(context, itemsOnClick, false);
        addItem(R.string.choose_from_album, R.id.area1);
        addItem(R.string.take_photo, R.id.area2);
    }
}
