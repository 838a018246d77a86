/*
 * Checks the artists menu and the categories screen. The first test walks the menu buttons in step
 * with SCREENS. Each click must start the matching activity. After it, every menu button must
 * refuse clicks until the menu goes through a full pause, stop, restart, start and resume cycle,
 * as when the user comes back. The second test checks that the categories toolbar shows the app
 * name and is the action bar that is showing.
 */
package com.gardatix.sam91.romanianaudiblememes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ArtistsMenuTest {

    /**
     * Package-visible so LaunchTest can check that the launched screen shows these same buttons;
     * index i pairs with SCREENS[i].
     */
    static final int[] ARTISTS = {R.id.gigi, R.id.nelson, R.id.ioanbecali, R.id.vadimtudor, R.id.satana, R.id.folclor};
    private static final Class<?>[] SCREENS = {Gigi.class, NelsonMemes.class, IoanBecali.class, VadimTudor.class, SatanaCartoons.class, Folclor.class};

    @Test
    public void eachArtistButtonOpensItsScreenAndTheMenuWaitsUntilItResumes() {
        ActivityController<ArtistsActivity> controller = Robolectric.buildActivity(ArtistsActivity.class).setup();
        ArtistsActivity menu = controller.get();
        for (int i = 0; i < ARTISTS.length; i++) {
            menu.findViewById(ARTISTS[i]).performClick();
            assertEquals(SCREENS[i].getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
            for (int id : ARTISTS) {
                assertFalse(menu.findViewById(id).isClickable());
            }
            // Replays a return to the menu; the next loop pass clicks again, so the buttons must
            // be clickable by then.
            controller.pause().stop().restart().start().resume();
            for (int id : ARTISTS) {
                assertTrue(menu.findViewById(id).isClickable());
            }
        }
    }

    @Test
    public void categoriesScreenShowsItsToolbarAsTheActionBar() {
        CategoriesActivity categories = Robolectric.buildActivity(CategoriesActivity.class).setup().get();
        Toolbar toolbar = categories.findViewById(R.id.toolbar);
        assertEquals(categories.getString(R.string.app_name), toolbar.getTitle());
        assertTrue(categories.getSupportActionBar().isShowing());
    }
}
