// Stand-in for UmengRegistrar (the old Umeng push API, absent from the served push SDK): hands on to
// the served PushAgent's registration id.
package com.umeng.message;

import android.content.Context;

public class UmengRegistrar {

    public static String getRegistrationId(Context context) {
        return PushAgent.getInstance(context).getRegistrationId();
    }
}
