/*
 * Handles the server reply to a change of the fast open trade setting. On success it stores the
 * value locally as "quick_take_order" in the "setting" file, which
 * SettingSharePrefernce.isQuickTakeOrder reads. It then either shows the quick order popup and
 * delays the callback until the popup is dismissed, or calls the callback at once. On error it
 * shows a failure toast, writes nothing and does not call the callback.
 */
package com.solvator.followme.data.shareprefernce;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.solvator.followme.R;
import com.solvator.followme.business.ResponseHandler;
import com.solvator.followme.widget.FollowMeToast;
import com.solvator.followme.widget.popupwindows.QuickOrderPositionPopupWindow;

final class FastOpenTradeHandler implements ResponseHandler {
    final Context context;
    final boolean value;
    final boolean showPopup;
    final SettingSharePrefernce.SuccessCallBack callback;

    FastOpenTradeHandler(Context context,boolean value,boolean showPopup,SettingSharePrefernce.SuccessCallBack callback){
        this.context=context;
        this.value=value;
        this.showPopup=showPopup;
        this.callback=callback;
    }

    @Override
    public final void onSuccess(Object obj) {
        SharedPreferences sp = context.getSharedPreferences("setting", Context
                .MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("quick_take_order", value);
        editor.apply();

        // only show the popup when value is true and context is an activity
        if(context instanceof Activity && value&&showPopup){
            // Passes true here, where FastCloseTradeHandler passes false, so both settings use the
            // same popup class.
            QuickOrderPositionPopupWindow qopPopupWindow = new QuickOrderPositionPopupWindow((Activity)context,
                    true);
            qopPopupWindow.setOnDismissListener(new FastOpenTradeDismissListener(this));
            qopPopupWindow.show();
        }else{
            if(callback !=null){
                callback.onSuccess();
            }
        }

    }

    @Override
    public final void onError(String reason) {

        new FollowMeToast(context,R.string.setting_fail);
    }
}
