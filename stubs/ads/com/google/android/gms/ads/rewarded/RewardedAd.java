// Stand-in for the ad service (not the real SDK): only what MainActivity calls.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public class RewardedAd extends FullScreenAd {
    /** The amount every reward of this stand-in carries. */
    public static final int REWARD_AMOUNT = 3;

    private RewardedAd(String adUnitId) {
        super(adUnitId);
    }

    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback callback) {
        answer("rewarded", adUnitId, () -> callback.onAdLoaded(new RewardedAd(adUnitId)));
    }

    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        present("rewarded", () -> listener.onUserEarnedReward(new RewardItem(REWARD_AMOUNT)));
    }
}
