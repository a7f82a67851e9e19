package com.solvator.followme.widget.popupwindows;

import android.content.Context;
import android.view.View;

import com.solvator.followme.R;

/**
 * Picks where a picture comes from: the album (btn_take_photo) or the camera (btn_submit); both go to the caller's listener, cancel closes.
 */
public class ChoosePictureTypeWindow extends CommonPopupWindow {

    public ChoosePictureTypeWindow(Context context, View.OnClickListener itemsOnClick) {
        super(context, itemsOnClick, false);
        addItem(R.string.choose_from_album, R.id.btn_take_photo);
        addItem(R.string.take_photo, R.id.btn_submit);
    }
}
