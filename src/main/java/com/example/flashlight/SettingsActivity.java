/*
 * Loads the general preferences in onPostCreate and routes clicks on three of them, found by key,
 * to AppActions.
 */
package com.example.flashlight;

import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;

import com.ourApps.flashlight.R;

public class SettingsActivity extends PreferenceActivity
  implements Preference.OnPreferenceClickListener
{
  private void bindPreferenceListeners()
  {
    addPreferencesFromResource(R.xml.pref_general);
    findPreference(getString(R.string.key_more_apps)).setOnPreferenceClickListener(this);
    findPreference(getString(R.string.key_rate_app)).setOnPreferenceClickListener(this);
    findPreference(getString(R.string.key_share_app)).setOnPreferenceClickListener(this);
  }

  protected void onPostCreate(Bundle bundle)
  {
    super.onPostCreate(bundle);
    bindPreferenceListeners();
  }

  public boolean onPreferenceClick(Preference preference)
  {
    // Clicks are told apart by title resource, so each hooked preference's title must be one of
    // these three strings. Returning false leaves the click unconsumed.
    switch (preference.getTitleRes())
    {
    case R.string.title_more_apps:
      AppActions.openMoreApps(this);
      break;
    case R.string.title_rate_app:
      AppActions.rateApp(this);
      break;
    case R.string.title_share_app:
      AppActions.shareApp(this, "Its Usefull");
      break;
    default:
      break;
    }
    return false;
  }
}
