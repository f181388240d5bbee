// Stand-in for the ad service (not the real SDK): only what MainActivity calls.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
}
