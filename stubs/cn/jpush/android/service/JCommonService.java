// Stand-in for the JPush Android client (cn.jpush.android): the push service is a host that is not rebuilt here.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** The service the push client runs in; nothing connects to it here. */
public class JCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
