/*
 * Drives GanaWallpaper with accelerometer events and checks which frame the engine decodes. A
 * shake followed by two still readings 300 ms apart moves frame from 1 to 2, and the next redraw
 * shows it. onStill wraps 12 to 0, and a hidden engine stops decoding.
 */
package belvomex.diwali.lakshmidevi.templelockscreen;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.SystemClock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.SensorEventBuilder;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class GanaWallpaperTest
{

    /**
     * Hands one reading to every listener registered with the shadow sensor manager, stamped with
     * the uptime that idleFor advances.
     */
    private static void accelerate(SensorManager sensors, float x, float y, float z)
    {
        SensorEvent event = SensorEventBuilder.newBuilder()
                .setSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
                .setValues(new float[] {x, y, z})
                .setTimestamp(SystemClock.uptimeMillis())
                .build();
        shadowOf(sensors).sendSensorEventToListeners(event);
    }

    private static void idleFor(long ms)
    {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Maps the bitmap back to its frame through the resource id it was decoded from; -1 means none
     * of FRAMES.
     */
    private static int shownFrame(GanaWallpaper wallpaper)
    {
        int resId = shadowOf(wallpaper.bitmap).getCreatedFromResId();
        for(int frame = 0; frame < LiveWallpaperEngine.FRAMES.length; frame++)
            if(LiveWallpaperEngine.FRAMES[frame] == resId)
                return frame;
        return -1;
    }

    @Test
    public void aShakeThenStillnessShowsTheNextFrame()
    {
        GanaWallpaper wallpaper = Robolectric.setupService(GanaWallpaper.class);
        SensorManager sensors = (SensorManager) wallpaper.getSystemService(Context.SENSOR_SERVICE);
        LiveWallpaperEngine engine = (LiveWallpaperEngine) wallpaper.onCreateEngine();
        engine.onVisibilityChanged(true);
        // The engine's first draw decodes frame 1, so the wallpaper starts there.
        assertEquals(1, shownFrame(wallpaper));

        accelerate(sensors, 20f, 0f, 0f);
        idleFor(300);
        accelerate(sensors, 0f, 0f, 9.8f);
        // One still reading after the shake does not advance the frame; only the second, 300 ms
        // later, does.
        assertEquals(1, wallpaper.frame);
        idleFor(300);
        accelerate(sensors, 0f, 0f, 9.8f);
        assertEquals(2, wallpaper.frame);
        // frame changed at once, but the bitmap only follows on the engine's next scheduled draw.
        idleFor(LiveWallpaperEngine.REDRAW_DELAY_MS);
        assertEquals(2, shownFrame(wallpaper));

        wallpaper.frame = 12;
        wallpaper.onStill();
        // Advancing past the last index, 12, wraps back to 0.
        assertEquals(0, wallpaper.frame);

        engine.onVisibilityChanged(false);
        idleFor(LiveWallpaperEngine.REDRAW_DELAY_MS);
        // The hidden engine has cancelled its redraw, so the bitmap still shows frame 2 although
        // frame is now 0.
        assertEquals(2, shownFrame(wallpaper));
    }
}
