/*
 * Starts the app from the launcher intent that the manifest declares and checks that it opens
 * mainmenu. It then checks the menu's bitmap background and its ad banner, and clicks each of the
 * four buttons in turn, reading which activity each click started.
 */
package it.galsania.guitartools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.LinearLayout;

import com.google.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the app from its launcher intent, as the README's start command does. */
@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {
    @Test
    public void launcherOpensTheMainMenuWhoseButtonsOpenTheFourScreens() {
        Context app = RuntimeEnvironment.getApplication();
        // Resolved from the manifest's launcher entry, so a change to that entry fails the first
        // assertion.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(mainmenu.class.getName(), launch.getComponent().getClassName());

        mainmenu menu = Robolectric.buildActivity(mainmenu.class, launch).setup().get();
        assertTrue(menu.findViewById(R.id.mainMenuLinLayout).getBackground() instanceof BitmapDrawable);
        LinearLayout banner = menu.findViewById(R.id.mainmenuAdMobLayout);
        // The banner layout's first child must be the AdView that the menu adds.
        assertTrue(banner.getChildAt(0) instanceof AdView);

        // buttons[i] must pair with screens[i]; keep the two arrays in the same order.
        int[] buttons = {R.id.mostraAccordi, R.id.mostraAccordatore, R.id.mostraMetronomo,
                R.id.mostraImpostaziohi};
        Class<?>[] screens = {MainActivity.class, activityAccordatore.class, activityMetronomo.class,
                SettingsActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            menu.findViewById(buttons[i]).performClick();
            // Each call takes the next started intent off the shadow's queue, so each pass reads
            // only the intent from its own click.
            Intent started = shadowOf(menu).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
        }
    }
}
