/*
 * Checks how the menu's banner asks for ads. Being in the ad package gives access to AdView's
 * package-private request and listener fields. So the test can fire the failure callback itself
 * and see whether a new request replaced the last one.
 */
package com.google.android.gms.ads;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import com.gardatix.sam91.romanianaudiblememes.ArtistsActivity;
import com.gardatix.sam91.romanianaudiblememes.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** In the ad stand-in's package, to read the request and listener that the menu hands its banner. */
@RunWith(RobolectricTestRunner.class)
public class BannerTest {

    /**
     * Declared here because AdRequest in this package defines only the internal-error code.
     */
    private static final int ERROR_CODE_NO_FILL = 3;

    @Test
    public void menuBannerAsksForAnAdAndAsksAgainOnlyAfterAnInternalError() {
        ArtistsActivity menu = Robolectric.buildActivity(ArtistsActivity.class).setup().get();
        AdView banner = menu.findViewById(R.id.adView);
        AdRequest first = banner.request;
        assertNotNull(first);

        banner.listener.onAdFailedToLoad(ERROR_CODE_NO_FILL);
        assertSame(first, banner.request);

        banner.listener.onAdFailedToLoad(AdRequest.ERROR_CODE_INTERNAL_ERROR);
        assertNotSame(first, banner.request);
    }
}
