// Stand-in for the ad SDK's AdRequest (the SDK is not served here, and ads are not rebuilt).
// A request carries nothing: there is no ad server to send it to.
package com.google.android.gms.ads;

public class AdRequest {

    public static final int ERROR_CODE_INTERNAL_ERROR = 0;

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
