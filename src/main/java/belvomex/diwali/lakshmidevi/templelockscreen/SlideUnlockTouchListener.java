package belvomex.diwali.lakshmidevi.templelockscreen;

import android.content.Context;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

/**
 * Drags the droid image sideways and unlocks when it reaches the home image.
 */
final class SlideUnlockTouchListener
        implements android.view.View.OnTouchListener
{

    final TLActivity activity;

    SlideUnlockTouchListener(TLActivity tlactivity)
    {
        super();
        activity = tlactivity;
    }


    @Override
    public final boolean onTouch(View view, MotionEvent motionevent)
    {
        activity.droidLayoutParams = (android.widget.RelativeLayout.LayoutParams)view.getLayoutParams();
        Vibrator vibrator = (Vibrator)activity.getSystemService(Context.VIBRATOR_SERVICE);
        switch(motionevent.getAction())
        {
        default:
            break;

        // The home image's screen position becomes the target: slotIndex is its x and slotOffset
        // its y.
        case MotionEvent.ACTION_DOWN:
        	int ai[] = new int[2];
            activity.valueArray = new int[2];
            activity.homeImage.getLocationOnScreen(ai);
            activity.slotIndex = ai[0];
            activity.slotOffset = ai[1];
            vibrator.vibrate(40L);
            break;

        case MotionEvent.ACTION_UP:
            int j1 = (int)motionevent.getRawX();
            int j2 = (int)motionevent.getRawY();
            int k2 = activity.screenWidth / 24;
            int l2 = activity.slotIndex - j1;
            // A release outside the unlock window snaps the droid back to a margin of one
            // twenty-fourth of the screen width.
            if(j1 - activity.slotIndex > 5 * k2 || l2 > 4 * k2 || activity.slotOffset - j2 > 5 * (activity.screenHeight / 32))
            {
                activity.droidLayoutParams.leftMargin = activity.screenWidth / 24;
                view.setLayoutParams(activity.droidLayoutParams);
            }
            break;

        case MotionEvent.ACTION_MOVE:
            int i = (int)motionevent.getRawX();
            int j = (int)motionevent.getRawY();
            // Clamps the finger position so the droid stays two units inside the right and bottom
            // edges.
            if(i > activity.screenWidth - activity.screenWidth / 24)
                i = activity.screenWidth - 2 * (activity.screenWidth / 24);
            if(j > activity.screenHeight - activity.screenHeight / 32)
                j = activity.screenHeight - 2 * (activity.screenHeight / 32);
            activity.droidLayoutParams.leftMargin = i;
            activity.droidImage.getLocationOnScreen(activity.valueArray);
            view.setLayoutParams(activity.droidLayoutParams);
            int k = activity.screenWidth / 24;
            int l = activity.slotIndex - i;
            // Unlocks when x is from 4 units left to 5 units right of the target and y is at most
            // 5 height units above it. A width of 720 gives 30 px units, so a target at x 600
            // unlocks for x 480 to 750.
            if(i - activity.slotIndex <= 5 * k && l <= 4 * k && activity.slotOffset - j <= 5 * (activity.screenHeight / 32))
            {
                vibrator.vibrate(50L);
                view.setVisibility(View.GONE);
                activity.finish();
            }
            break;
        }
        // Always consumes the event so that move and up events keep arriving.
        return true;
    }
}
