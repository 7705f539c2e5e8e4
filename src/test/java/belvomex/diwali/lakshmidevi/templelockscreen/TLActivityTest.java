/*
 * Checks TLActivity, the lock screen. On opening it fills the date and clock, plays a turning
 * animation that ends hidden, starts MyService, listens for call state, places the droid image by
 * screen size and cycles an arrow hint. Dragging the droid onto the home image unlocks, and tapped
 * bells swing and ring. An off-hook call closes the screen, back and several hardware keys are
 * held, and a kill extra closes it at once.
 */
package belvomex.diwali.lakshmidevi.templelockscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.os.Vibrator;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TLActivityTest
{

    private static TLActivity open(Intent intent)
    {
        // visible() attaches the window so views are laid out and report screen locations; the
        // idle then runs posts made during setup.
        TLActivity activity = Robolectric.buildActivity(TLActivity.class, intent).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void idleFor(long ms)
    {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void opensWithDateClockHintServiceAndCallListener()
    {
        TLActivity activity = open(null);
        // Day name, short month and two-digit day in the default locale, as the activity is
        // expected to format the date.
        assertEquals(new SimpleDateFormat("EEEE MMM dd").format(new Date()), activity.dateTextView.getText().toString());
        assertFalse(activity.digitalClock.getText().toString().isEmpty());
        // The host runs view animations to their end at once: the image turns, then hides.
        assertTrue(activity.rotateAnimation.hasEnded());
        assertEquals(View.INVISIBLE, activity.rotatingImage.getVisibility());
        assertEquals(MyService.class.getName(), shadowOf(activity).getNextStartedService().getComponent().getClassName());
        assertTrue(shadowOf((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE)).getListener() instanceof CallStateListener);
        RelativeLayout.LayoutParams droid = (RelativeLayout.LayoutParams) activity.droidImage.getLayoutParams();
        // The droid starts at a twenty-fourth of the width from the left and 28/32 of the height
        // from the top, with integer division: a 480 by 800 screen gives 20 and 25 * 28 = 700.
        assertEquals(activity.screenWidth / 24, droid.leftMargin);
        assertEquals(activity.screenHeight / 32 * 28, droid.topMargin);

        // Each second the hint shows one, two, three arrows, keeps three for a second, then wraps.
        StringBuilder arrows = new StringBuilder();
        for(int i = 0; i < 8; i++)
        {
            idleFor(1000);
            String hint = activity.blinkText.getText().toString();
            assertTrue(hint.endsWith(" Slide to Unlock"));
            // Counts arrows as the inclusive span between the first and last '>', so ">>> Slide to
            // Unlock" gives 2 - 0 + 1 = 3.
            arrows.append(hint.lastIndexOf('>') - hint.indexOf('>') + 1);
        }
        // Eight samples cover more than one cycle and the start phase is unknown, so only the run
        // 1, 2, 3, 3, 1 somewhere in them is required.
        assertTrue(arrows.toString(), arrows.toString().contains("12331"));
    }

    private static MotionEvent touch(int action, int x, int y)
    {
        // Zero down and event times and no meta state; only the action and the coordinates matter
        // to the droid's listener.
        return MotionEvent.obtain(0, 0, action, x, y, 0);
    }

    @Test
    public void slidingTheDroidOntoHomeUnlocks()
    {
        TLActivity activity = open(null);
        View droid = activity.droidImage;
        int[] home = new int[2];
        activity.homeImage.getLocationOnScreen(home);
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);

        // Released far left of home: the droid goes back to its margin and the screen stays.
        droid.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 0, home[1]));
        // Touching the droid starts a vibration at once.
        assertTrue(shadowOf(vibrator).isVibrating());
        droid.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 7, home[1]));
        // During a move the left margin follows the touch x, here 7.
        assertEquals(7, ((RelativeLayout.LayoutParams) droid.getLayoutParams()).leftMargin);
        droid.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 7, home[1]));
        // A release short of home restores the starting margin, screenWidth / 24.
        assertEquals(activity.screenWidth / 24, ((RelativeLayout.LayoutParams) droid.getLayoutParams()).leftMargin);
        assertFalse(activity.isFinishing());

        droid.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 0, home[1]));
        // A move onto home's screen position hides the droid and finishes the activity without any
        // release event.
        droid.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, home[0], home[1]));
        assertEquals(View.GONE, droid.getVisibility());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void bellsSwingAndRing()
    {
        TLActivity activity = open(null);
        // Gives the bell's raw resource uri a 400 ms duration and no prepare delay, so shadow
        // players built from it can start and complete.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(activity.getApplicationContext(),
                Uri.parse("android.resource://" + activity.getPackageName() + "/" + R.raw.bell)),
                new ShadowMediaPlayer.MediaInfo(400, 0));
        List<MediaPlayer> players = new ArrayList<>();
        // Collects every MediaPlayer created from here on, so each bell's player can be checked.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));

        activity.thirdImage.performClick();
        assertNotNull(activity.thirdImage.getAnimation());
        activity.fourthImage.performClick();
        assertNotNull(activity.fourthImage.getAnimation());
        // Each tap creates its own player, two in all, and both play at once.
        assertEquals(2, players.size());
        assertTrue(players.get(0).isPlaying() && players.get(1).isPlaying());
        // After the 400 ms clip both players reach END, the state a released player is in, so
        // completion releases them.
        idleFor(400);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.get(0)).getState());
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.get(1)).getState());
    }

    @Test
    public void offHookCallClosesTheLockScreenButRingingDoesNot()
    {
        ActivityController<TLActivity> controller = Robolectric.buildActivity(TLActivity.class).setup();
        TLActivity activity = controller.get();
        TelephonyManager telephony = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
        // The shadow telephony manager calls the registered listener at once, so finishing can be
        // asserted straight after.
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_RINGING);
        assertFalse(activity.isFinishing());
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
        // Only the off-hook state closes the lock screen.
        assertTrue(activity.isFinishing());

        controller.destroy();
        // Destroy unregisters the listener by listening for LISTEN_NONE.
        assertEquals(PhoneStateListener.LISTEN_NONE, shadowOf(telephony).getEventFlags());
    }

    @Test
    public void keysCannotLeaveAndKillExtraCloses()
    {
        TLActivity activity = open(null);
        activity.onBackPressed();
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // Neither onBackPressed nor raw back key events in either direction leave the lock screen.
        assertFalse(activity.isFinishing());
        for(int key : new int[] {KeyEvent.KEYCODE_VOLUME_DOWN, KeyEvent.KEYCODE_VOLUME_UP, KeyEvent.KEYCODE_POWER,
                KeyEvent.KEYCODE_CAMERA, KeyEvent.KEYCODE_HOME})
            assertTrue(activity.onKeyDown(key, new KeyEvent(KeyEvent.ACTION_DOWN, key)));
        // Keys outside that set fall through, returning false.
        assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_A, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));

        // An intent with a kill extra of 1 finishes the activity while it opens.
        assertTrue(open(new Intent().putExtra("kill", 1)).isFinishing());
    }
}
