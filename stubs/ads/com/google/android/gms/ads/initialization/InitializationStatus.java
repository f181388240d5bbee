// Stand-in for the ad service (not the real SDK): only what MainActivity calls.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
