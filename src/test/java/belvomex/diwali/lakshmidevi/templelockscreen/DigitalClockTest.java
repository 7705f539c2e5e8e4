/*
 * Checks that the lock screen's DigitalClock formats time by the 12/24-hour system setting and
 * moves its calendar after a second of looper time. It also checks that the clock follows a
 * setting change through a content observer, which a destroyed screen removes.
 */
package belvomex.diwali.lakshmidevi.templelockscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSettings;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class DigitalClockTest
{

    @Test
    public void ticksEachSecondAndFollowsThe24HourSetting()
    {
        ShadowSettings.set24HourTimeFormat(false);
        TLActivity activity = Robolectric.buildActivity(TLActivity.class).setup().get();
        DigitalClock clock = activity.digitalClock;
        // "h:mm aa" is expected for the 12-hour setting, and "k:mm" for 24-hour further down.
        assertEquals("h:mm aa", clock.format);
        assertEquals(android.text.format.DateFormat.format("h:mm aa", System.currentTimeMillis()).toString(), clock.getText().toString());

        long shown = clock.calendar.getTimeInMillis();
        // Robolectric's clock only moves when the main looper is idled, so this one second is what
        // lets a tick run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNotEquals(shown, clock.calendar.getTimeInMillis());

        ShadowSettings.set24HourTimeFormat(true);
        // Changing the shadow setting notifies nobody by itself; this notifyChange on the
        // TIME_12_24 uri reaches the clock's observer, and the idle that follows runs its
        // callback.
        activity.getContentResolver().notifyChange(Settings.System.getUriFor(Settings.System.TIME_12_24), null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("k:mm", clock.format);

        // Only the open screen's clock listens: the destroyed screen's clock no longer does.
        Robolectric.buildActivity(TLActivity.class).setup().destroy();
        assertEquals(1, shadowOf(activity.getContentResolver()).getContentObservers(Settings.System.CONTENT_URI).size());
    }
}
