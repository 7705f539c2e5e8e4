/*
 * Flips the lock screen setting each time it is clicked. It reads "set_background" from the
 * "cube2settings" preferences, treating a missing value as "on", and writes the opposite value
 * back. Turning it on also starts TLActivity at once and loads an interstitial ad, which
 * MainAdListener shows when it arrives. Both the button label and pendingState end up describing
 * the state the next click would switch to.
 */
package belvomex.diwali.lakshmidevi.templelockscreen;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;

final class LockToggleClickListener
        implements android.view.View.OnClickListener
{

    final MainActivity3D activity;

    LockToggleClickListener(MainActivity3D activity1)
    {
        super();
        activity = activity1;
    }


    @Override
    public final void onClick(View view)
    {
        // pendingState is rebuilt from the stored preference on every click, so its old value
        // never decides the outcome: "on" gives 0, and any other string gives 1.
        SharedPreferences sharedpreferences = activity.getSharedPreferences("cube2settings", 0);
        String s = sharedpreferences.getString("set_background", "on");
        if(s.equals("on"))
        {
            activity.pendingState = 0;
        } else
        {
            activity.pendingState = 1;
        }
        // Case 0, stored "on": it switches off, the label becomes "Lock Screen ON" and
        // pendingState becomes 1. Case 1, anything else: it switches on, the label becomes "Lock
        // Screen Off" and pendingState becomes 0.
        if(activity.pendingState == 0)
        {
            activity.lockButton.setText("Lock Screen ON");
            activity.pendingState = 1;
            Toast.makeText(activity.getApplicationContext(), "Lock Screen Stops", Toast.LENGTH_SHORT).show();
            android.content.SharedPreferences.Editor editor1 = activity.getSharedPreferences("cube2settings", 0).edit();
            editor1.putString("set_background", "off");
            // commit() writes synchronously, so lockScreenReeiver sees the new value on the next
            // screen-off broadcast.
            editor1.commit();
            return;
        } else
        {
            activity.lockButton.setText("Lock Screen Off");
            android.content.SharedPreferences.Editor editor2 = activity.getSharedPreferences("cube2settings", 0).edit();
            editor2.putString("set_background", "on");
            editor2.commit();
            // Starting TLActivity here shows the lock screen right away instead of waiting for the
            // next screen-off.
            Intent intent = (new Intent()).setClass(activity, TLActivity.class);
            activity.startActivity(intent);
            AdRequest adrequest = (new AdRequest.Builder()).build();
            activity.interstitialAd.loadAd(adrequest);
            activity.pendingState = 0;
            Toast.makeText(activity.getApplicationContext(), "Lock Screen Activate", Toast.LENGTH_SHORT).show();
            return;
        }
    }
}
