// Stand-in for the ad service (not the real SDK): only what MainActivity calls.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * What the interstitial and rewarded stand-ins share: the load answers on the main looper, as the
 * service would, and a show runs the full-screen callback from shown to dismissed.
 */
public abstract class FullScreenAd {
    private final String adUnitId;
    private FullScreenContentCallback callback;

    protected FullScreenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    protected static void answer(String kind, String adUnitId, Runnable onLoaded) {
        Log.i(MobileAds.TAG, "load " + kind + " " + adUnitId);
        new Handler(Looper.getMainLooper()).post(onLoaded);
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    protected void present(String kind, Runnable whileShown) {
        Log.i(MobileAds.TAG, "show " + kind + " " + adUnitId);
        if (callback != null) callback.onAdShowedFullScreenContent();
        whileShown.run();
        if (callback != null) callback.onAdDismissedFullScreenContent();
    }
}
