/*
 * Exercises MainActivity3D against the settings file cube2settings, whose set_background key holds
 * "on" or "off". Opening the activity adds a banner, starts MyService and labels the lock button
 * from the flag; the button flips the flag. The preview, wallpaper and rate handlers start their
 * activities, and back finishes. Interstitial display is detected through the log line
 * InterstitialAd.show() writes, since show() draws nothing.
 */
package belvomex.diwali.lakshmidevi.templelockscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.KeyEvent;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivity3DTest
{

    private static MainActivity3D open()
    {
        return Robolectric.buildActivity(MainActivity3D.class).setup().get();
    }

    /**
     * Null until something writes the key; opening the activity writes "on" on a first run.
     */
    private static String storedFlag()
    {
        return RuntimeEnvironment.getApplication().getSharedPreferences("cube2settings", 0).getString("set_background", null);
    }

    /**
     * show() logs "shown: " plus the ad unit under this tag, so any such captured entry counts as
     * one display.
     */
    private static boolean interstitialShown()
    {
        for(ShadowLog.LogItem item : ShadowLog.getLogsForTag("InterstitialAd"))
            if(item.msg.startsWith("shown"))
                return true;
        return false;
    }

    /**
     * Builds just enough of a ResolveInfo for the shadow package manager to treat an intent as
     * resolvable; the package and class names are arbitrary.
     */
    private static ResolveInfo resolveInfo(String packageName)
    {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = packageName;
        info.activityInfo.name = packageName + ".Main";
        return info;
    }

    @Test
    public void opensWithBannerServiceAndLockLabel()
    {
        MainActivity3D activity = open();
        LinearLayout root = activity.findViewById(R.id.rootViewGroup);
        // The banner is expected as the root layout's last child, after the inflated views.
        assertTrue(root.getChildAt(root.getChildCount() - 1) instanceof AdView);
        assertEquals(MyService.class.getName(), shadowOf(activity).getNextStartedService().getComponent().getClassName());
        assertEquals("Lock Screen Off", activity.lockButton.getText().toString());
        assertEquals("on", storedFlag());

        RuntimeEnvironment.getApplication().getSharedPreferences("cube2settings", 0).edit().putString("set_background", "off").commit();
        // The label is read from the stored flag when the screen opens: "off" gives "Lock Screen
        // On".
        assertEquals("Lock Screen On", open().lockButton.getText().toString());
    }

    @Test
    public void lockButtonTogglesTheStoredFlag()
    {
        // From target 24 on, world-readable or world-writable settings files are refused.
        RuntimeEnvironment.getApplication().getApplicationInfo().targetSdkVersion = 24;
        MainActivity3D activity = open();
        // Starting from "on", one click turns the lock off: the flag becomes "off", a toast
        // appears, and no interstitial is shown.
        activity.lockButton.performClick();
        assertEquals("off", storedFlag());
        assertEquals("Lock Screen ON", activity.lockButton.getText().toString());
        assertEquals("Lock Screen Stops", ShadowToast.getTextOfLatestToast());
        assertFalse(interstitialShown());

        // Turning the lock back on also opens TLActivity and shows the interstitial loaded when
        // the screen opened.
        activity.lockButton.performClick();
        assertEquals("on", storedFlag());
        assertEquals("Lock Screen Off", activity.lockButton.getText().toString());
        assertEquals("Lock Screen Activate", ShadowToast.getTextOfLatestToast());
        assertEquals(TLActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(interstitialShown());
    }

    @Test
    public void previewShowsTheLockScreenAndAnAd()
    {
        MainActivity3D activity = open();
        // The handlers take the clicked View; these tests pass null, which they are expected not
        // to touch.
        activity.test(null);
        assertEquals(TLActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(interstitialShown());
    }

    @Test
    public void wallAsksToSetGanaWallpaper()
    {
        MainActivity3D activity = open();
        // Only the live wallpaper preview resolves, so a launch of anything else records nothing.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
                new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER), resolveInfo("wallpaper"));
        // checkActivities makes the shadow application refuse any intent the package manager
        // cannot resolve, which the resolve info above allows only for the live-wallpaper change.
        shadowOf(activity.getApplication()).checkActivities(true);
        activity.wall(null);
        // Started for result, carrying GanaWallpaper's component in the live-wallpaper extra.
        Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(new ComponentName(activity, GanaWallpaper.class),
                intent.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
        assertTrue(interstitialShown());
    }

    @Test
    public void rateOpensTheMarketOrElseTheWebStore()
    {
        MainActivity3D activity = open();
        activity.rate(null);
        // Without resolution checks the first intent tried, the market uri, is recorded.
        assertEquals(Uri.parse("market://details?id=" + activity.getPackageName()), shadowOf(activity).getNextStartedActivity().getData());

        // Without a market app only the web page resolves.
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName()));
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(web, resolveInfo("browser"));
        // Turning on checks after the first call makes the market intent fail, so this second call
        // exercises the fallback.
        shadowOf(activity.getApplication()).checkActivities(true);
        activity.rate(null);
        assertEquals(web.getData(), shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void backFinishesAndLaterAdsStayHidden()
    {
        MainActivity3D activity = open();
        // Back returns false from onKeyDown, sets exitCode to 10 and finishes the activity.
        assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(10, activity.exitCode);
        assertTrue(activity.isFinishing());
        // The load reports onAdLoaded to the activity's listener; the missing "shown" log proves
        // the finishing activity did not display the ad.
        activity.interstitialAd.loadAd(new AdRequest.Builder().build());
        assertTrue(activity.interstitialAd.isLoaded());
        assertFalse(interstitialShown());
    }
}
