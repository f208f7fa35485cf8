/*
 * Checks that each dashboard button starts the right screen, and that every screen ends up with
 * exactly one loaded banner across the usual lifecycle moves. Navigation is checked through the
 * intents the shadow activity records, never by letting the target screen run. The banner test
 * then builds the target activity from that recorded intent, and pauses, stops, restarts and
 * resumes both screens in the order a real back-and-forth would take.
 */
package com.example.flashlight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.ourApps.flashlight.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The launcher screen and the banner slot.
 */
@RunWith(RobolectricTestRunner.class)
public class DashboardTest
{
  @Test
  public void buttonsOpenTheirScreens()
  {
    Activity dashboard = Robolectric.setupActivity(DashboardActivity.class);
    // This array and the next are read by the same index, so the button at position i must send
    // the animation type at position i.
    int[] buttons = { R.id.btnAmbulance, R.id.btnPolice, R.id.btnCandle, R.id.btnColorLight, R.id.btnFlashList };
    String[] types = { "ambulance", "police", "candle", "colorLight", "backTourch" };
    for (int i = 0; i < buttons.length; i++)
    {
      dashboard.findViewById(buttons[i]).performClick();
      // Each call removes the intent it returns, so every pass of the loop sees only the intent
      // started by its own click.
      Intent intent = shadowOf(dashboard).getNextStartedActivity();
      assertEquals(AnimationLightActivity.class.getName(), intent.getComponent().getClassName());
      assertEquals(types[i], intent.getStringExtra("animationType"));
    }
    dashboard.findViewById(R.id.btnSettings).performClick();
    assertEquals(SettingsActivity.class.getName(), shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
  }

  private static void assertOneLoadedBanner(Activity activity)
  {
    ViewGroup slot = activity.findViewById(R.id.admob);
    // A count of exactly 1 catches a second banner added when a screen is resumed again.
    assertEquals(1, slot.getChildCount());
    assertTrue(slot.getChildAt(0) instanceof AdView);
    // The text is only set once a load has been asked for, so a banner that was added but never
    // loaded fails here.
    assertEquals("Ad: " + BaseActivity.adUnitId, ((TextView)slot.getChildAt(0)).getText().toString());
  }

  @Test
  public void eachScreenShowsOneBanner()
  {
    ActivityController<DashboardActivity> dashboard = Robolectric.buildActivity(DashboardActivity.class).setup();
    assertOneLoadedBanner(dashboard.get());
    dashboard.get().findViewById(R.id.btnCandle).performClick();
    Intent intent = shadowOf(dashboard.get()).getNextStartedActivity();
    // The dashboard is paused and stopped before the light screen is set up, as it would be when
    // another activity covers it.
    dashboard.pause().stop();
    ActivityController<AnimationLightActivity> light = Robolectric.buildActivity(AnimationLightActivity.class, intent).setup();
    assertOneLoadedBanner(light.get());
    // A full restart of the light screen must leave the single banner in place.
    light.pause().stop().restart().resume();
    assertOneLoadedBanner(light.get());
    dashboard.restart().resume();
    assertOneLoadedBanner(dashboard.get());
  }
}
