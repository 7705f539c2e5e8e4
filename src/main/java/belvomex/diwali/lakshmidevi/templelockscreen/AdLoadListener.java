package belvomex.diwali.lakshmidevi.templelockscreen;

import android.content.Context;

import com.google.android.gms.ads.AdListener;

/**
 * The app's ad callback for the banner; MainAdListener extends it for the interstitial.
 */
class AdLoadListener
        extends AdListener
{

    AdLoadListener(Context context)
    {
        super();
    }
}
