package belvomex.diwali.lakshmidevi.templelockscreen;

import android.media.MediaPlayer;
import android.view.View;
import android.view.animation.AnimationUtils;

final class AnimateBellClickListener
        implements
        android.view.View.OnClickListener
{

    final TLActivity activity;

    AnimateBellClickListener(TLActivity tlactivity)
    {
        super();
        activity = tlactivity;
    }


    /**
     * Swings thirdImage and rings the bell. Each click creates its own MediaPlayer, so rapid taps
     * play overlapping sounds. Each player is released when its sound ends.
     */
    @Override
    public final void onClick(View view)
    {
        activity.secondAnimation = AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.anima);
        activity.thirdImage.startAnimation(activity.secondAnimation);
        MediaPlayer player = MediaPlayer.create(activity.getApplicationContext(), R.raw.bell);
        player.setOnCompletionListener(MediaPlayer::release);
        player.start();
    }
}
