/*
 * TextView that shows the time and updates itself each second while attached to a window.
 * Attaching registers a ClockObserver on system settings and starts a ClockTicker on a new
 * Handler. Detaching sets detached, removes the pending tick and unregisters the observer. The
 * calendar, format, handler and ticker are package fields that the ticker reads directly.
 */
package belvomex.diwali.lakshmidevi.templelockscreen;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Calendar;

public class DigitalClock extends TextView
{

    Calendar calendar;
    String format;
    boolean detached;
    private ClockObserver observer;
    Handler handler;
    Runnable tickRunnable;

    public DigitalClock(Context context)
    {
        super(context);
        detached = false;
        init(context);
    }

    public DigitalClock(Context context, AttributeSet attributeset)
    {
        super(context, attributeset);
        detached = false;
        init(context);
    }

    /**
     * Chooses a 24-hour pattern or a 12-hour pattern with an AM/PM marker from the user's setting.
     * Nothing is redrawn here, so a new pattern appears only at the next tick.
     */
    final void updateFormat()
    {
        if(android.text.format.DateFormat.is24HourFormat(getContext()))
            format = "k:mm";
        else
            format = "h:mm aa";
    }

    private void init(Context context)
    {
        if(calendar == null)
            calendar = Calendar.getInstance();
        observer = new ClockObserver(this);
        updateFormat();
    }

    protected void onAttachedToWindow()
    {
        detached = false;
        super.onAttachedToWindow();
        // re-read the 12/24-hour setting whenever system settings change, while attached
        getContext().getContentResolver().registerContentObserver(android.provider.Settings.System.CONTENT_URI, true, observer);
        // Each attach creates a new Handler and ticker. Running the ticker at once draws the time
        // immediately and queues the next tick.
        handler = new Handler();
        tickRunnable = new ClockTicker(this);
        tickRunnable.run();
    }

    /**
     * The pending tick is removed, and once detached is set a ticker that still runs does nothing
     * and stops rescheduling.
     */
    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        detached = true;
        handler.removeCallbacks(tickRunnable);
        getContext().getContentResolver().unregisterContentObserver(observer);
    }
}
