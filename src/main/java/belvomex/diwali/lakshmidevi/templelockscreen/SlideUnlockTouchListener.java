/*
 * On press it records the home image's screen position as the target and vibrates briefly. While
 * the finger moves, it sets the view's left margin to the finger's raw x and finishes TLActivity
 * once the finger enters a box around home. Releasing outside that box snaps the view back. Screen
 * size, home position and the layout params are fields on the activity, shared between events.
 */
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
        // The cast needs the view's parent to be a RelativeLayout, otherwise it throws
        // ClassCastException.
        activity.droidLayoutParams = (android.widget.RelativeLayout.LayoutParams)view.getLayoutParams();
        Vibrator vibrator = (Vibrator)activity.getSystemService(Context.VIBRATOR_SERVICE);
        switch(motionevent.getAction())
        {
        default:
            break;

        // The home image's screen position becomes the target.
        case MotionEvent.ACTION_DOWN:
        	int[] homeLocation = new int[2];
            activity.droidLocation = new int[2];
            activity.homeImage.getLocationOnScreen(homeLocation);
            activity.homeX = homeLocation[0];
            activity.homeY = homeLocation[1];
            vibrator.vibrate(40L);
            break;

        case MotionEvent.ACTION_UP:
            int releaseX = (int)motionevent.getRawX();
            int releaseY = (int)motionevent.getRawY();
            int releaseUnit = activity.screenWidth / 24;
            int releaseLeftOfHome = activity.homeX - releaseX;
            // This is the exact negation of the box test used while moving, so only a release
            // outside the box resets the margin to one unit, which is one 24th of the width.
            if(releaseX - activity.homeX > 5 * releaseUnit || releaseLeftOfHome > 4 * releaseUnit || activity.homeY - releaseY > 5 * (activity.screenHeight / 32))
            {
                activity.droidLayoutParams.leftMargin = activity.screenWidth / 24;
                view.setLayoutParams(activity.droidLayoutParams);
            }
            break;

        case MotionEvent.ACTION_MOVE:
            int x = (int)motionevent.getRawX();
            int y = (int)motionevent.getRawY();
            // The finger position is clamped near the right and bottom edges. Example: with a
            // width of 1080 the unit is 45, so any x above 1035 becomes 990.
            if(x > activity.screenWidth - activity.screenWidth / 24)
                x = activity.screenWidth - 2 * (activity.screenWidth / 24);
            if(y > activity.screenHeight - activity.screenHeight / 32)
                y = activity.screenHeight - 2 * (activity.screenHeight / 32);
            activity.droidLayoutParams.leftMargin = x;
            activity.droidImage.getLocationOnScreen(activity.droidLocation);
            view.setLayoutParams(activity.droidLayoutParams);
            int unit = activity.screenWidth / 24;
            int leftOfHome = activity.homeX - x;
            // The box spans 4 units left and 5 units right of homeX and at most 5 × (height/32)
            // above homeY; there is no limit below. Example: 1080×1920 gives homeX−180 to
            // homeX+225, with y no more than 300 px above homeY.
            if(x - activity.homeX <= 5 * unit && leftOfHome <= 4 * unit && activity.homeY - y <= 5 * (activity.screenHeight / 32))
            {
                vibrator.vibrate(50L);
                view.setVisibility(View.GONE);
                activity.finish();
            }
            break;
        }
        // Returning true for every event keeps the MOVE and UP events coming to this view after
        // DOWN.
        return true;
    }
}
