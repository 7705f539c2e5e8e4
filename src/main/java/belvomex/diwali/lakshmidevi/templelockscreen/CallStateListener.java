/*
 * Finishes the TLActivity it was built with as soon as the phone call state turns off-hook, which
 * closes the lock screen during a call. A failure while finishing is shown as a toast with the
 * exception text and also logged, and the call is not retried.
 */
package belvomex.diwali.lakshmidevi.templelockscreen;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.widget.Toast;

final class CallStateListener
        extends PhoneStateListener
{

    final TLActivity activity;

    CallStateListener(TLActivity tlactivity)
    {
        super();
        activity = tlactivity;
    }


    @Override
    public final void onCallStateChanged(int i, String s)
    {
        // The superclass is called before the state is checked; any state other than off-hook
        // falls through to the empty default.
        super.onCallStateChanged(i, s);
        switch(i)
        {
        // Ringing and idle leave the lock screen open.
        case TelephonyManager.CALL_STATE_OFFHOOK: // off-hook: close the lock screen
            try
            {
                activity.finish();
            }
            catch(Exception exception)
            {
                Toast.makeText(activity.getApplicationContext(), exception.toString(), 5000).show();
                Log.v("", "CallException" + exception.toString());
            }
            break;

        default:
            break;
        }
    }
}
