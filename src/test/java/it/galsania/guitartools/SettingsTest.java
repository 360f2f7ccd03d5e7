/*
 * Opens the settings screen and checks the default value of each preference, both in the
 * preference objects and in the shared preferences that other screens read. It then taps the about
 * row and checks that EULA starts. The second test opens EULA directly and checks its background,
 * its text and its exit button.
 */
package it.galsania.guitartools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.PreferenceManager;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    @Test
    public void settingsHoldTheFourPreferencesAndAboutOpensTheAboutScreen() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // Lets posted work finish, so the preference list has been built before it is read.
        shadowOf(Looper.getMainLooper()).idle();

        // Defaults come from the preference definitions: theme "pesci", white background on, and
        // loop stored as the string "3", not a number.
        assertEquals("pesci", ((ListPreference) settings.findPreference("tema")).getValue());
        assertTrue(((CheckBoxPreference) settings.findPreference("checkboxWhiteSummary")).isChecked());
        assertEquals("3", ((ListPreference) settings.findPreference("loop")).getValue());
        // Stored under the keys and in the types that the other screens read.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(settings);
        assertEquals("pesci", prefs.getString("tema", null));
        assertTrue(prefs.getBoolean("checkboxWhiteSummary", false));
        assertEquals("3", prefs.getString("loop", null));

        ListView list = settings.getListView();
        // Zero-based, so the about row is the fourth row of the list, after the three settings.
        int about = 3;
        assertEquals(settings.findPreference("aboutButton"), list.getItemAtPosition(about));
        // Passes the row's view, position and id, as a tap on that row would, so the activity's
        // own click handling starts the next screen.
        list.performItemClick(list.getChildAt(about), about, list.getItemIdAtPosition(about));
        assertEquals(EULA.class.getName(),
                shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aboutShowsItsTextOnTheThemeBackgroundAndItsButtonClosesIt() {
        // Opened with no intent extras.
        EULA about = Robolectric.buildActivity(EULA.class).setup().get();
        assertTrue(about.findViewById(R.id.eulaLinLayout).getBackground() instanceof BitmapDrawable);
        assertEquals(about.getString(R.string.captionDisclaimer),
                ((TextView) about.findViewById(R.id.textEULA)).getText().toString());

        about.findViewById(R.id.buttonEULAExit).performClick();
        // The exit button finishes the activity rather than starting another screen.
        assertTrue(about.isFinishing());
    }
}
