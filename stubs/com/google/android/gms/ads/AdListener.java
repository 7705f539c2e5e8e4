// Stand-in for the ad SDK's AdListener, which is not rebuilt here: only the members the app calls.
package com.google.android.gms.ads;

public abstract class AdListener
{

    public void onAdLoaded()
    {
    }

    public void onAdFailedToLoad(int errorCode)
    {
    }
}
