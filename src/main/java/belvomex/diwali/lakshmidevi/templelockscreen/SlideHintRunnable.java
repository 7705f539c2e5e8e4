/*
 * Animates the unlock hint once per second. Each run shows one, two or three arrows depending on
 * the activity's lastValue counter and picks a random color for the text. It then advances the
 * counter and posts itself again on the activity's handler.
 */
package belvomex.diwali.lakshmidevi.templelockscreen;

import android.graphics.Color;
import android.util.Log;

final class SlideHintRunnable
        implements Runnable
{

    final TLActivity activity;

    SlideHintRunnable(TLActivity tlactivity)
    {
        super();
        activity = tlactivity;
    }


    @Override
    public final void run()
    {
       Log.v("hai","Runnable"+activity.lastValue);
        if(activity.lastValue == 1)
        {
            activity.blinkText.setText("\t\t>       Slide to Unlock");
            // nextInt(255) yields 0 to 254, so each color channel stays within that range.
            activity.blinkText.setTextColor(Color.rgb(activity.random.nextInt(255), activity.random.nextInt(255), activity.random.nextInt(255)));
        } else
        if(activity.lastValue == 2)
        {
            activity.blinkText.setText("\t\t>>     Slide to Unlock");
            activity.blinkText.setTextColor(Color.rgb(activity.random.nextInt(255), activity.random.nextInt(255), activity.random.nextInt(255)));
        } else
        if(activity.lastValue == 3)
        {
            activity.blinkText.setText("\t\t>>>   Slide to Unlock");
            activity.blinkText.setTextColor(Color.rgb(activity.random.nextInt(255), activity.random.nextInt(255), activity.random.nextInt(255)));
        }
        // The counter cycles 1, 2, 3, 4. At 4 no branch matches, so the three-arrow text stays for
        // an extra second, then 0 plus the increment wraps the counter back to 1.
        if(activity.lastValue == 4)
           activity.lastValue = 0;
        ++activity.lastValue;
        // Reposting itself keeps the cycle running; it stops only if this runnable is removed from
        // the handler.
        activity.handler.postDelayed(this, 1000L);
    }
}
