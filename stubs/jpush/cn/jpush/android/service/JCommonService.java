// Stand-in for the JPush SDK (cn.jpush, not served by the registry): the service an app subclasses
// so the push SDK can run its connection in the app's process. With no push SDK here there is no
// connection to keep: the service starts, binds to nothing and stops when asked.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_NOT_STICKY;
    }
}
