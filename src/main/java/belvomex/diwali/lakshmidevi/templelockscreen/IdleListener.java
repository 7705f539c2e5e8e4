/*
 * Callback that MotionSensorListener calls once the device has settled after a jolt.
 */
package belvomex.diwali.lakshmidevi.templelockscreen;

public interface IdleListener
{

    public abstract void onStill();
}
