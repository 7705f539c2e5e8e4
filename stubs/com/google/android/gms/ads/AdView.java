// Stand-in for the ad SDK's banner AdView, which is not rebuilt here: an empty View that reports
// each load as done to its listener.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View
{

    private AdListener listener;

    public AdView(Context context)
    {
        super(context);
    }

    public void setAdUnitId(String adUnitId)
    {
    }

    public void setAdSize(AdSize adSize)
    {
    }

    public void setAdListener(AdListener adListener)
    {
        listener = adListener;
    }

    public void loadAd(AdRequest request)
    {
        if(listener != null)
            listener.onAdLoaded();
    }
}
