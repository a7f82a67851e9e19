/*
 * Calls the handler's success callback, when one was given, after the quick order popup is
 * dismissed rather than when it opens.
 */
package com.solvator.followme.data.shareprefernce;

import android.widget.PopupWindow;

class FastOpenTradeDismissListener implements PopupWindow.OnDismissListener{
    final FastOpenTradeHandler handler;

    FastOpenTradeDismissListener(FastOpenTradeHandler handler){
        this.handler=handler;
    }

    @Override
    public void onDismiss() {
        if(handler.callback !=null){
            handler.callback.onSuccess();
        }
    }
}
