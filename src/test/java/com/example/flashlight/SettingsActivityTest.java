/*
 * Opens settings the way the dashboard's button does, then clicks each of its three list entries
 * by position. The test reads back the intent each click starts: a store search for the publisher,
 * this app's store page by package name, and a chooser that wraps a plain-text share.
 */
package com.example.flashlight;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceActivity;
import android.widget.ListView;

import com.ourApps.flashlight.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The settings screen, opened from the dashboard's settings button.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest
{
  @Test
  public void entriesStartStoreAndShareIntents()
  {
    Activity dashboard = Robolectric.setupActivity(DashboardActivity.class);
    dashboard.findViewById(R.id.btnSettings).performClick();
    Intent open = shadowOf(dashboard).getNextStartedActivity();
    PreferenceActivity settings = Robolectric.buildActivity(SettingsActivity.class, open).setup().get();
    ListView list = settings.getListView();
    // Exactly three entries, which the clicks below address as positions 0, 1 and 2 in that order.
    assertEquals(3, list.getAdapter().getCount());

    list.performItemClick(null, 0, 0);
    Intent more = shadowOf(settings).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, more.getAction());
    assertEquals("market://search?q=pub:" + AppActions.PUBLISHER, more.getDataString());

    list.performItemClick(null, 1, 0);
    Intent rate = shadowOf(settings).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, rate.getAction());
    assertEquals("market://details?id=com.ourApps.flashlight", rate.getDataString());

    list.performItemClick(null, 2, 0);
    Intent chooser = shadowOf(settings).getNextStartedActivity();
    assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    // The chooser carries the real send intent under EXTRA_INTENT, so the action and text are
    // checked there.
    Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals(Intent.ACTION_SEND, share.getAction());
    // The settings screen's share text is followed by a space and this app's store page address,
    // built from its package name.
    assertEquals("Its Usefull https://play.google.com/store/apps/details?id=com.ourApps.flashlight",
        share.getStringExtra(Intent.EXTRA_TEXT));
  }
}
