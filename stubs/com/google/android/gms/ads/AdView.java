// Stand-in for the ad SDK's banner view (the SDK is not served here, and ads are not rebuilt).
// It inflates from a layout and keeps the last request and listener; with no ad server, no ad
// loads, the view stays empty and no callback fires.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    AdRequest request;
    AdListener listener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest adRequest) {
        request = adRequest;
    }

    public void setAdListener(AdListener adListener) {
        listener = adListener;
    }
}
