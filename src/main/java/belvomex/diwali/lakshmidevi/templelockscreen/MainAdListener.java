/*
 * Ad listener for MainActivity3D. When the interstitial finishes loading, it is shown only if it
 * reports loaded and the activity's exitCode is 0. A failed load is only passed to the superclass.
 */
package belvomex.diwali.lakshmidevi.templelockscreen;

import android.content.Context;

final class MainAdListener
        extends AdLoadListener
{
    final MainActivity3D activity;


    MainAdListener(MainActivity3D activity, Context context)
    {
        super(context);
        this.activity = activity;
    }


    @Override
    public final void onAdFailedToLoad(int i)
    {
        super.onAdFailedToLoad(i);
    }

    @Override
    public final void onAdLoaded()
    {
        super.onAdLoaded();
        if(activity.interstitialAd.isLoaded())
        {
        	if(activity.exitCode == 0)
        		activity.interstitialAd.show();	

        }
    }
}
