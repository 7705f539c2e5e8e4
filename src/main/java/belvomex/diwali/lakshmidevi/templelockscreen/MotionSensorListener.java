/*
 * Turns accelerometer readings into a single "came to rest" event. A reading above the threshold
 * stamps the detector's stillSince with the current time. A later quiet reading fires onStill once
 * more than stillDelayMs have passed since that stamp, and then clears the stamp.
 */
package belvomex.diwali.lakshmidevi.templelockscreen;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.os.SystemClock;

final class MotionSensorListener
        implements
        android.hardware.SensorEventListener
{

    final MotionDetector detector;

    MotionSensorListener(MotionDetector motiondetector)
    {
        detector = motiondetector;
    }


    @Override
    public final void onAccuracyChanged(Sensor sensor, int i)
    {
    }

    @Override
    public final void onSensorChanged(SensorEvent sensorevent)
    {
        double d;
        // Only accelerometer events are considered.
        if(sensorevent.sensor.getType() != Sensor.TYPE_ACCELEROMETER)
            return;
        // squared magnitude of the acceleration vector
        d = (double)(sensorevent.values[0] * sensorevent.values[0]) + sensorevent.values[1] * sensorevent.values[1] + sensorevent.values[2] * sensorevent.values[2];
        // Both branches store the same time, so stillSince always holds the latest reading above
        // the threshold.
        if(detector.thresholdSquared < d)
        {
            long l = SystemClock.uptimeMillis();
            if(detector.stillSince == 0L)
            {
                detector.stillSince = l;
                return;
            }

            detector.stillSince = l;
            return;
        }
        long l1 = SystemClock.uptimeMillis();
        // The check runs only when a quiet reading arrives. Example: a strong reading at t=1000, a
        // quiet one at 1300 (300 ≤ 500, nothing happens), then a quiet one at 1550 (550 > 500,
        // onStill fires).
        if(detector.stillSince > 0L && l1 - detector.stillSince > detector.stillDelayMs)
        {
            // Clearing the stamp makes onStill fire only once per jolt, until another strong
            // reading sets it again.
            detector.stillSince = 0L;
            if(detector.listener != null)
                detector.listener.onStill();
            return;
        }

    }
}
