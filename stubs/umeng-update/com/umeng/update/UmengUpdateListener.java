// Stand-in for the Umeng update agent (com.umeng.update, not served): the result of an update check.
package com.umeng.update;

public interface UmengUpdateListener {
    void onUpdateReturned(int status, UpdateResponse response);
}
