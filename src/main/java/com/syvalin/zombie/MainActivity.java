/*
 * Android entry point that hosts the libGDX game and acts as its callbacks object, routing game
 * events to ads, toasts and feedback dialogs. onCreate checks connectivity once. Only when the
 * device is online does it configure Mobile Ads and preload one interstitial and one rewarded ad,
 * and every later show returns early if that check found no connection. Interstitials run when the
 * levels screen opens, when a level fails, and after a completed level unless a like or rate
 * prompt is due instead. A finished rewarded video revives the player on the play screen, and each
 * ad reference is cleared and reloaded after use.
 */
package com.syvalin.zombie;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.widget.Toast;

import com.badlogic.gdx.Screen;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.syvalin.zombie.callback.Callbacks;
import com.syvalin.zombie.main.PlayScreen;
import com.syvalin.zombie.main.SuperZombie;
import com.syvalin.zombie.main.Text;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public class MainActivity extends AndroidApplication implements Callbacks {

    private SuperZombie game;
    private Context context;
    /**
     * Assigned only in onCreate and never refreshed, so ads stay off for the whole session if the
     * app starts offline.
     */
    private boolean isConnected;
    private FeedbackPrompt fPrompt;
	/**
	 * Null until a load succeeds, and null again once the ad is shown or a load fails.
	 */
	private InterstitialAd mInterstitialAd;
	private String interestialAdunitId;
	private RewardedAd mRewardedAd;
	private String rewardedVideoAdunitId;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
		
		// Checked before initAds, because ad setup runs only when online.
		isConnected = isConnected();
		if(isConnected){
			initAds();
		}

        AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
        config.useImmersiveMode = true;
        // The game gets this activity as its Callbacks, so game events come back into the
        // overrides below.
        game = new SuperZombie(this);
        initialize(game, config);
        
        // Any resource value other than ID selects English texts.
        if(getString(R.string.lang).equals("ID")){
            Text.setID();
        } else {
            Text.setEN();
        }
        
        // Created after the game because the dialogs write their flags into it.
        fPrompt = new FeedbackPrompt(this, game);     
        
    }
	
	private void initAds() {
		interestialAdunitId = getString(R.string.interestial_ad_unit_id);
		rewardedVideoAdunitId = getString(R.string.rewarded_video_ad_unit_id);

		// The completion listener is empty, so the loads below start without waiting for
		// initialization.
		MobileAds.initialize(
				this,
				new OnInitializationCompleteListener() {
					@Override
					public void onInitializationComplete(InitializationStatus initializationStatus) {
					}
				});
		// The child-directed and under-age tags and the G rating apply to every later request, so
		// they are set before the loads.
		RequestConfiguration.Builder configBuilder = MobileAds.getRequestConfiguration().toBuilder();
    	configBuilder.setTagForChildDirectedTreatment(1);
    	configBuilder.setTagForUnderAgeOfConsent(1);
		configBuilder.setMaxAdContentRating("G");
		MobileAds.setRequestConfiguration(configBuilder.build());
		
		loadInterstitial();
        loadRewardedVideo();
	}
    
    private void loadInterstitial(){
		AdRequest adRequest = new AdRequest.Builder().build();
		InterstitialAd.load(this, interestialAdunitId, adRequest, new InterstitialAdLoadCallback() {
			@Override
			public void onAdLoaded(InterstitialAd interstitialAd) {
				// The mInterstitialAd reference will be null until an ad is loaded.
				mInterstitialAd = interstitialAd;
				mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback(){
					@Override
					public void onAdShowedFullScreenContent(){
						// The reference is cleared and a new load starts as soon as the ad
						// appears, so the next show finds a fresh ad or starts another load.
						mInterstitialAd = null;
						loadInterstitial();
					}
					@Override 
					public void onAdDismissedFullScreenContent(){}
					@Override 
					public void onAdFailedToShowFullScreenContent(AdError adError){}
				});
			}

			@Override
			public void onAdFailedToLoad(LoadAdError loadAdError) {
				mInterstitialAd = null;
			}
		});
	}
    
    private void showInterstitial(){
        if(!isConnected) return;
		// Game callbacks can arrive from the libGDX render thread, so the ad is shown on the UI
		// thread.
		runOnUiThread(() -> {        
			if (mInterstitialAd != null) {
				mInterstitialAd.show(MainActivity.this);
			} else {
				// With no ad ready, nothing is shown this time and a load is started for the next
				// request.
				loadInterstitial();
			}
		});
	}
    
    private void loadRewardedVideo(){
		AdRequest adRequest = new AdRequest.Builder().build();
		RewardedAd.load(this, rewardedVideoAdunitId, adRequest, new RewardedAdLoadCallback() {
			@Override
			public void onAdFailedToLoad(LoadAdError loadAdError) {
				mRewardedAd = null;
			}

			@Override
			public void onAdLoaded(RewardedAd rewardedAd) {
				mRewardedAd = rewardedAd;
				mRewardedAd.setFullScreenContentCallback(new FullScreenContentCallback(){
					@Override 
					public void onAdShowedFullScreenContent(){
					}
					@Override 
					public void onAdDismissedFullScreenContent(){
						// Unlike the interstitial, the rewarded ad is reloaded only after it is
						// dismissed.
						mRewardedAd = null;
						loadRewardedVideo();
					}
					@Override 
					public void onAdFailedToShowFullScreenContent(AdError adError){}
				});
			}
		});
	}
	
	private void showRewardedVideo(){
		if(!isConnected) return;
		runOnUiThread(() -> {
			if (mRewardedAd != null) {
				mRewardedAd.show(MainActivity.this, rewardItem ->{
						// The reward amount becomes the revived player's health.
						savePlayerLife(rewardItem.getAmount());
						toast(Text.rewardedAdFinished);
					}
				);
			} else {
				loadRewardedVideo();
			}
		});
	}

    @Override
    public void onBackPressed() {
        // Back is handed to the game to exit instead of finishing the activity directly.
        game.exit();
    }
    
    @Override
    public void toast(final String message) {
        runOnUiThread(() -> Toast.makeText(context, message, Toast.LENGTH_LONG).show());
    }
    
    /**** CALLBACKS ****/
    @Override
    public void onShowScreen(Screen s) {
        // Compared by reference with the screen registered under "levels".
        if(s == game.getScreen("levels")){
            showInterstitial();
        }
    }
    
    @Override
    public void onHideScreen(Screen s) {
    }
    
    @Override
    public void onPauseLevel() {
    }

    @Override
    public void onStartLevel() {
    }

    @Override
    public void onLevelFailed() {
        showInterstitial();
    }

    @Override
    public void onLevelCompleted() {
        // With progress 5, the like dialog not yet shown and no dialog this session, the like
        // dialog is shown. Once it has been answered, the rate dialog is shown only while remind
        // is true. In every other case, including progress below 5, an interstitial runs instead,
        // so a prompt and an ad never follow the same level.
        if(game.levelProgress() >= 5 && (!game.hasShowDialogLike() || game.remindToRate()) && !game.hasShowDialogSession()){
			if(!game.hasShowDialogLike()){
				showLikeDialogFromGame();
			} else {
				if(game.remindToRate()){
					showRateDialogFromGame();				
				}
			}
        } else {
            showInterstitial();
        }
    }

    @Override
    public boolean isRewardedVideoAdLoaded() {
        // Lets the game offer the revive option only when an ad can actually play.
        return isConnected && mRewardedAd != null;
    }

    @Override
    public void showRewardedVideoAdFromGame() {
        showRewardedVideo();
    }
    
    private void savePlayerLife(int num) {
        // Respawns first, then sets health, then switches the UI back to play mode.
        PlayScreen s = (PlayScreen) game.getScreen("play");
        s.respawnPlayer();
        s.getPlayer().setHealthAmount(num);
        s.getGamePlayUi().playMode();
    }
    
    private boolean isConnected() {
        ConnectivityManager connectivityManager 
            = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // A null NetworkInfo means there is no active network and counts as offline.
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }
    
    public void showLikeDialogFromGame() {
        // The dialogs need the UI thread, so these wrappers move the calls there from the game
        // thread.
        runOnUiThread(() -> fPrompt.showLikeDialog());
    }
    
    public void showRateDialogFromGame() {
        runOnUiThread(() -> fPrompt.showRateDialog());
    }
}
