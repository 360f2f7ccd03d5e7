/*
 * Shows the preference screen defined in the settings XML resource and makes its aboutButton entry
 * open the EULA activity.
 */
package it.galsania.guitartools;

import android.content.Intent;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;

public class SettingsActivity extends PreferenceActivity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.settings);
		// The XML must define a preference with this key; findPreference returns null otherwise.
		final Preference eulaButton = findPreference("aboutButton");
		eulaButton.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
			public boolean onPreferenceClick(Preference preference) {
				Intent intentEULA = new Intent(getApplicationContext(), EULA.class);
				startActivity(intentEULA);
				return true;
			}
		});
	}
}
