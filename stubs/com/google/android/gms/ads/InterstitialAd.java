// Stand-in for the ad SDK's InterstitialAd, which is not rebuilt here: a load completes at once and
// tells the listener; show() displays nothing, logs the ad unit and uses the load up.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public final class InterstitialAd
{

    private String adUnitId;
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context)
    {
    }

    public void setAdUnitId(String id)
    {
        adUnitId = id;
    }

    public void setAdListener(AdListener adListener)
    {
        listener = adListener;
    }

    public void loadAd(AdRequest request)
    {
        loaded = true;
        if(listener != null)
            listener.onAdLoaded();
    }

    public boolean isLoaded()
    {
        return loaded;
    }

    public void show()
    {
        loaded = false;
        Log.i("InterstitialAd", "shown: " + adUnitId);
    }
}
