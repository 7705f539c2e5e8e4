/*
 * Runnable that redraws the clock once a second. Each run sets the shared calendar to now, formats
 * it with the clock's current pattern, and reposts itself on the clock's handler until the clock
 * is detached.
 */
package belvomex.diwali.lakshmidevi.templelockscreen;

import android.os.SystemClock;

final class ClockTicker
    implements Runnable
{

    final DigitalClock clock;

    ClockTicker(DigitalClock digitalclock)
    {
        clock = digitalclock;
    }

    public final void run()
    {
        if(!clock.detached)
        {
            clock.calendar.setTimeInMillis(System.currentTimeMillis());
            clock.setText(android.text.format.DateFormat.format(clock.format, clock.calendar));
            clock.invalidate();
            // schedule the next tick at the start of the next full second
            long l = SystemClock.uptimeMillis();
            // Example: an uptime of 12345 adds 1000 - 345 = 655, giving 13000. At exactly 13000 it
            // adds a full 1000, so the next tick is always later than now.
            l += 1000L - l % 1000L;
            clock.handler.postAtTime(clock.tickRunnable, l);
        }
    }
}
