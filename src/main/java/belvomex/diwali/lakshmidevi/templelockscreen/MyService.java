package belvomex.diwali.lakshmidevi.templelockscreen;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

/**
 * Keeps a lockScreenReeiver registered for screen off and on while it runs: Android delivers
 * those broadcasts only to receivers registered at run time.
 */
public class MyService extends Service
{

    private lockScreenReeiver receiver;

    @Override
    public void onCreate()
    {
        super.onCreate();
        IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_SCREEN_ON);
        receiver = new lockScreenReeiver();
        registerReceiver(receiver, filter);
    }

    @Override
    public IBinder onBind(Intent intent)
    {
        return null;
    }

    @Override
    public void onDestroy()
    {
        unregisterReceiver(receiver);
        super.onDestroy();
    }
}
