/*
 * Watches the accelerometer to notice when the device comes to rest after a strong movement, and
 * reports that to an IdleListener. The detector holds the threshold, delay and timestamp that
 * MotionSensorListener reads and updates on every reading. stop() unregisters that listener.
 */
package belvomex.diwali.lakshmidevi.templelockscreen;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public final class
        MotionDetector
{

    private SensorManager sensorManager = null;
    long stillSince = 0L;
    double thresholdSquared;
    long stillDelayMs;
    IdleListener listener;

    private SensorEventListener sensorListener = new MotionSensorListener(this);

    public MotionDetector(Context context, IdleListener idlelistener)
    {
        // squared acceleration threshold: (1.25 g)^2
        thresholdSquared = 1.5625D;
        // GRAVITY_EARTH is 9.80665 m/s², so the threshold is about 1.5625 × 96.17 ≈ 150.3 (m/s²)².
        // Readings are compared against it squared, which avoids a square root.
        thresholdSquared = thresholdSquared * SensorManager.GRAVITY_EARTH * SensorManager.GRAVITY_EARTH;
        // Milliseconds on SystemClock.uptimeMillis that must pass after the last strong reading
        // before onStill fires.
        stillDelayMs = 500L;
        listener = idlelistener;
        sensorManager = (SensorManager)context.getSystemService(Context.SENSOR_SERVICE);
        // Listening starts as soon as the detector is built.
        sensorManager.registerListener(sensorListener, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_UI);
    }

    void stop()
    {
        sensorManager.unregisterListener(sensorListener);
    }
}
