/*
 * Content observer that re-reads the clock's 12- or 24-hour format through updateFormat whenever a
 * watched setting changes.
 */
package belvomex.diwali.lakshmidevi.templelockscreen;

import android.database.ContentObserver;
import android.os.Handler;

final class ClockObserver extends ContentObserver {

    final DigitalClock clock;

    public ClockObserver(DigitalClock digitalclock) {
        super(new Handler());
        clock = digitalclock;
    }

    @Override
	public final void onChange(boolean flag) {
        clock.updateFormat();
    }
}
