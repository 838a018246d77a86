/*
 * Exercises the four-tab cartoon screen, whose ViewPager pages are fragments found by the tag the
 * pager adapter gives them. Each test moves through the pages with page, which switches without
 * animation and drains the main looper so the target fragment exists before tab looks it up.
 * MediaHost's setup records every MediaPlayer the tabs create, so tests can read the newest one
 * and its shadow state.
 */
package com.gardatix.sam91.romanianaudiblememes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.media.MediaPlayer;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.gardatix.sam91.romanianaudiblememes.ui.main.TabEdd;
import com.gardatix.sam91.romanianaudiblememes.ui.main.TabPpg;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContentResolver.InsertStatement;
import org.robolectric.shadows.ShadowMediaPlayer.State;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CartoonTabsTest extends MediaHost {

    private SatanaCartoons cartoons;
    private ViewPager pager;

    @Before
    public void openCartoons() {
        cartoons = Robolectric.buildActivity(SatanaCartoons.class).setup().get();
        pager = cartoons.findViewById(R.id.view_pager);
    }

    @Test
    public void fourTitledTabsWhoseButtonsPlayTheirClips() {
        TabLayout tabs = cartoons.findViewById(R.id.tabs);
        int[] titles = {R.string.tab_text_scooby, R.string.tab_text_dildau, R.string.tab_text_edd, R.string.tab_text_ppg};
        assertEquals(titles.length, tabs.getTabCount());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(cartoons.getString(titles[i]), tabs.getTabAt(i).getText());
            // Uses the tab title as the failure label and taps every Button inside that page's
            // view.
            assertEachButtonPlays(tabs.getTabAt(i).getText().toString(), page(i).getView());
        }
    }

    @Test
    public void pagingAwayFromATabStopsItsClip() {
        page(0).getView().findViewById(R.id.daphne).performClick();
        MediaPlayer playing = lastPlayer();
        assertTrue(playing.isPlaying());
        page(1);
        // Only the page change happened in between, so reaching END shows that leaving tab 0
        // released its player.
        assertEquals(State.END, shadowOf(playing).getState());
    }

    @Test
    public void aLongPressChoiceIsHandledOnlyByTheTabWhoseButtonWasPressed() {
        // Granted up front so the long-press choice acts at once instead of opening a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        page(2).getView().findViewById(R.id.cruda).performLongClick();
        // The Edd tab's dialog is dismissed without a choice, so any later action must come from
        // the Ppg tab's own dialog.
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        Fragment ppg = page(3);
        assertTrue(ppg instanceof TabPpg && tab(2) instanceof TabEdd);

        // Picks item 0, the ringtone, in the dialog that long-pressing the Ppg button opens.
        LongPressTest.choose(ppg.getView().findViewById(R.id.taci), LongPressTest.RINGTONE);

        List<InsertStatement> inserts = shadowOf(cartoons.getContentResolver()).getInsertStatements();
        // Exactly one insert, for ppg_taci, means the earlier Edd dialog triggered nothing on this
        // choice.
        assertEquals(1, inserts.size());
        assertTrue(inserts.get(0).getContentValues().getAsString(MediaStore.MediaColumns.DATA).endsWith("/ppg_taci.mp3"));
    }

    private Fragment page(int position) {
        pager.setCurrentItem(position, false);
        shadowOf(Looper.getMainLooper()).idle();
        return tab(position);
    }

    private Fragment tab(int position) {
        // Builds the tag format the support FragmentPagerAdapter uses, e.g. "android:switcher:" +
        // the view_pager id + ":2" for the third tab; returns null if that page was never created.
        return cartoons.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + position);
    }
}
