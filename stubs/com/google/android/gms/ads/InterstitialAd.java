// Stand-in for the ad SDK's full-screen ad (the SDK is not served here, and ads are not rebuilt).
// With no ad server, no ad ever loads: isLoaded answers false and show shows nothing.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest adRequest) {
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
