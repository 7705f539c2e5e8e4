/*
 * Follows the path from system broadcasts to the lock screen. While MyService is created, its
 * lockScreenReeiver starts TLActivity in a new task on screen off unless set_background is "off",
 * and tracks screen state in screenOn. Once the service is destroyed, screen off starts nothing.
 * Boot completion starts the lock screen with no service running, and StartLockScreen starts
 * MyService and finishes.
 */
package belvomex.diwali.lakshmidevi.templelockscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class ScreenOffTest
{

    private final Application app = RuntimeEnvironment.getApplication();

    private void broadcast(String action)
    {
        app.sendBroadcast(new Intent(action));
        // Idling the main looper runs the pending onReceive calls before the asserts read what
        // they started.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void assertLockScreenStarted()
    {
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(TLActivity.class.getName(), started.getComponent().getClassName());
        // An application context, not an activity, starts the screen, and Android requires
        // FLAG_ACTIVITY_NEW_TASK for that.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void screenOffWhileMyServiceRunsShowsTheLockScreen()
    {
        ServiceController<MyService> service = Robolectric.buildService(MyService.class).create();
        broadcast(Intent.ACTION_SCREEN_OFF);
        assertLockScreenStarted();
        // Read statically from the class: screen off sets it false, and screen on sets it true.
        assertFalse(lockScreenReeiver.screenOn);
        broadcast(Intent.ACTION_SCREEN_ON);
        assertTrue(lockScreenReeiver.screenOn);
        // Screen on only updates the flag; it starts nothing.
        assertNull(shadowOf(app).getNextStartedActivity());

        app.getSharedPreferences("cube2settings", 0).edit().putString("set_background", "off").commit();
        broadcast(Intent.ACTION_SCREEN_OFF);
        // With the flag "off" the receiver still gets screen off but starts nothing.
        assertNull(shadowOf(app).getNextStartedActivity());

        service.destroy();
        app.getSharedPreferences("cube2settings", 0).edit().putString("set_background", "on").commit();
        broadcast(Intent.ACTION_SCREEN_OFF);
        // Destroy unregisters the receiver, so even with the flag back on, screen off starts
        // nothing.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void bootShowsTheLockScreenUnlessTurnedOff()
    {
        app.getApplicationInfo().targetSdkVersion = 24;
        broadcast(Intent.ACTION_BOOT_COMPLETED);
        assertLockScreenStarted();
        app.getSharedPreferences("cube2settings", 0).edit().putString("set_background", "off").commit();
        // The same broadcast after the flag turns "off" starts nothing.
        broadcast(Intent.ACTION_BOOT_COMPLETED);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void startLockScreenStartsMyServiceAndFinishes()
    {
        StartLockScreen activity = Robolectric.buildActivity(StartLockScreen.class).create().get();
        assertEquals(MyService.class.getName(), shadowOf(activity).getNextStartedService().getComponent().getClassName());
        // StartLockScreen finishes inside onCreate, so create alone is enough to see it.
        assertTrue(activity.isFinishing());
    }
}
