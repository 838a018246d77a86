// Stand-in for the ad SDK's AdListener (the SDK is not served here, and ads are not rebuilt).
// Nothing calls it here: with no ad server, no load ever finishes or fails.
package com.google.android.gms.ads;

public class AdListener {

    public void onAdFailedToLoad(int errorCode) {
    }
}
