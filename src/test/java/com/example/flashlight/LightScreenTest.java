/*
 * Drives the light screen end to end under Robolectric. Each test taps a dashboard button, hands
 * the recorded intent to a newly built light activity, and keeps its controller for later
 * lifecycle steps. The helpers turn a progress value into a touch on a bar, advance the main
 * looper's clock and read back the parent layout's colour. The tests then check background,
 * brightness, torch state, blink timing, battery and timer text, and what destroy releases.
 */
package com.example.flashlight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Camera;
import android.os.Looper;
import android.os.PowerManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ourApps.flashlight.R;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPowerManager;

/**
 * The light screen, opened from the intent that a dashboard button sends.
 */
@RunWith(RobolectricTestRunner.class)
public class LightScreenTest
{
  /**
   * Set by every call of open, so tests can pause or destroy the screen that open returned.
   */
  private ActivityController<AnimationLightActivity> controller;

  private AnimationLightActivity open(int button)
  {
    Activity dashboard = Robolectric.setupActivity(DashboardActivity.class);
    dashboard.findViewById(button).performClick();
    Intent intent = shadowOf(dashboard).getNextStartedActivity();
    // Focus is given after setup, so whatever the screen does on gaining focus has already run
    // before any assertion.
    this.controller = Robolectric.buildActivity(AnimationLightActivity.class, intent).setup().windowFocusChanged(true);
    return this.controller.get();
  }

  /** A finger put down and lifted on the bar at the place of the given progress. */
  private static void slide(SeekBar bar, int progress)
  {
    // This maps progress onto the track between the paddings. For example, width 300 with 20 of
    // padding on each side and progress 40 gives 20 + 260 * 40 / 100 = 124. The 100f divisor keeps
    // the fraction and treats 100 as the bar's maximum.
    float x = bar.getPaddingLeft() + (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight()) * progress / 100f;
    // A down and an up at the same x, 10 ms apart, act as a tap that sets the progress and ends
    // tracking.
    bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 5, 0));
    bar.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, 5, 0));
    assertEquals(progress, bar.getProgress());
  }

  private static void idle(long millis)
  {
    // Advances the looper's virtual clock and runs every message that falls due by then, including
    // delayed posts, in order.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
  }

  private static boolean shown(Activity activity, int id)
  {
    return activity.findViewById(id).getVisibility() == View.VISIBLE;
  }

  private static int background(Activity activity)
  {
    // The cast holds only for screens whose background is a plain colour, such as the colour
    // light.
    return ((ColorDrawable)activity.findViewById(R.id.lytParent).getBackground()).getColor();
  }

  @Test
  public void animatedLightsRunWithBrightnessBarOnly()
  {
    int[] buttons = { R.id.btnAmbulance, R.id.btnPolice, R.id.btnCandle };
    int[] animations = { R.drawable.ambulance_animation, R.drawable.police_animation, R.drawable.candle_animation };
    for (int i = 0; i < buttons.length; i++)
    {
      AnimationLightActivity activity = open(buttons[i]);
      AnimationDrawable animation = (AnimationDrawable)activity.findViewById(R.id.lytParent).getBackground();
      // Compares the resource the drawable was inflated from, since the frames themselves can't be
      // compared directly.
      assertEquals(animations[i], shadowOf(animation).getCreatedFromResId());
      assertTrue(animation.isRunning());
      assertFalse(shown(activity, R.id.lytColorPlate));
      assertTrue(shown(activity, R.id.lytBrightener));
      assertFalse(shown(activity, R.id.lytBlinkerPnel));
      assertFalse(shown(activity, R.id.toggleFlashButton));
    }
  }

  @Test
  public void colorBarSamplesThePaletteMirrored()
  {
    AnimationLightActivity activity = open(R.id.btnColorLight);
    assertTrue(shown(activity, R.id.lytColorPlate));
    assertTrue(shown(activity, R.id.lytBrightener));
    assertFalse(shown(activity, R.id.lytBlinkerPnel));
    SeekBar bar = activity.findViewById(R.id.seekBarColor);
    // Full right gives opaque red, the midpoint gives opaque cyan and full left gives opaque
    // white. Each slide replaces the colour of the one before.
    slide(bar, 100);
    assertEquals(0xFFFF0000, background(activity));
    slide(bar, 50);
    assertEquals(0xFF00FFFF, background(activity));
    slide(bar, 0);
    assertEquals(0xFFFFFFFF, background(activity));
  }

  @Test
  @Config(qualifiers = "xhdpi")
  public void colorBarSamplesThePaletteOnADenseScreen()
  {
    // On a denser screen the midpoint still gives cyan, so the colour follows progress and not the
    // bar's width in pixels.
    AnimationLightActivity activity = open(R.id.btnColorLight);
    slide(activity.findViewById(R.id.seekBarColor), 50);
    assertEquals(0xFF00FFFF, background(activity));
  }

  @Test
  public void brightnessBarSetsScreenBrightness()
  {
    AnimationLightActivity activity = open(R.id.btnColorLight);
    slide(activity.findViewById(R.id.seekBarBrighteness), 40);
    // Progress 40 of 100 gives a window brightness of 0.4, with 0.001 allowed for float rounding.
    assertEquals(0.4f, activity.getWindow().getAttributes().screenBrightness, 0.001f);
  }

  @Test
  public void torchTurnsOnAndToggleSwitchesIt()
  {
    AnimationLightActivity activity = open(R.id.btnFlashList);
    assertEquals(R.drawable.bg_main_black, shadowOf(activity.findViewById(R.id.lytParent).getBackground()).getCreatedFromResId());
    assertTrue(shown(activity, R.id.lytBlinkerPnel));
    assertTrue(shown(activity, R.id.toggleFlashButton));
    assertFalse(shown(activity, R.id.lytColorPlate));
    assertFalse(shown(activity, R.id.lytBrightener));
    // The torch is already lit when the screen opens, before any touch.
    assertTrue(activity.torch.isOn());
    ImageButton toggle = activity.findViewById(R.id.toggleFlashButton);
    // Each click flips the torch and swaps the toggle's icon to match the new state.
    toggle.performClick();
    assertFalse(activity.torch.isOn());
    assertEquals(R.drawable.btn_back_tourch_off, shadowOf(toggle.getDrawable()).getCreatedFromResId());
    toggle.performClick();
    assertTrue(activity.torch.isOn());
    assertEquals(R.drawable.btn_back_tourch_on, shadowOf(toggle.getDrawable()).getCreatedFromResId());
  }

  @Test
  public void blinkerSetsTheIntervalOfItsStep()
  {
    AnimationLightActivity activity = open(R.id.btnFlashList);
    SeekBar blinker = activity.findViewById(R.id.seekBarBlinker);
    // At progress 35 the light stays on for 1599 ms, goes off at 1600 ms and is back on 1600 ms
    // later. This step therefore alternates phases of 1600 ms each.
    slide(blinker, 35);
    idle(1599);
    assertTrue(activity.torch.isOn());
    idle(1);
    assertFalse(activity.torch.isOn());
    idle(1600);
    assertTrue(activity.torch.isOn());
    // Step 0 is steady light.
    slide(blinker, 5);
    // Five seconds with no change shows that no blinking runs at all.
    idle(5000);
    assertTrue(activity.torch.isOn());
  }

  @Test
  public void toggleInTheDarkPhaseKeepsOneBlinkChain()
  {
    AnimationLightActivity activity = open(R.id.btnFlashList);
    slide(activity.findViewById(R.id.seekBarBlinker), 100);
    // At full progress the first dark phase has begun by 200 ms.
    idle(200);
    assertFalse(activity.torch.isOn());
    // The toggle in the dark phase relights the torch. One more 200 ms step then darkens it,
    // keeping the same rhythm as before.
    activity.findViewById(R.id.toggleFlashButton).performClick();
    assertTrue(activity.torch.isOn());
    idle(200);
    assertFalse(activity.torch.isOn());
  }

  @Test
  public void batteryReadoutShowsLevelAndWholeFahrenheit()
  {
    AnimationLightActivity activity = open(R.id.btnCandle);
    // Battery temperature is sent in tenths of a degree Celsius. So 254 is 25.4 °C, and 25.4 * 9 /
    // 5 + 32 = 77.72, shown as 77 with the fraction dropped.
    activity.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 57).putExtra("temperature", 254));
    // Zero idle still runs the queued broadcast delivery.
    idle(0);
    assertEquals("57%", ((TextView)activity.findViewById(R.id.txtBattery)).getText().toString());
    assertEquals("77 \u2109", ((TextView)activity.findViewById(R.id.txtTemp)).getText().toString());
    this.controller.pause();
    activity.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 12).putExtra("temperature", 300));
    idle(0);
    // Once the screen is paused, the later broadcast of 12 leaves the readout at 57%.
    assertEquals("57%", ((TextView)activity.findViewById(R.id.txtBattery)).getText().toString());
  }

  private static DurationPickerDialog pick(Activity activity, int hours, int minutes)
  {
    // Tapping the timer text opens the picker. The newest dialog is taken, and confirming it with
    // the positive button starts the countdown.
    activity.findViewById(R.id.txtTimer).performClick();
    DurationPickerDialog dialog = (DurationPickerDialog)ShadowDialog.getLatestDialog();
    dialog.updateTime(hours, minutes);
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    return dialog;
  }

  @Test
  public void timerCountsDownAndGoesHome()
  {
    AnimationLightActivity activity = open(R.id.btnPolice);
    TextView timer = activity.findViewById(R.id.txtTimer);
    // The dialog title echoes the pick. The readout is hours:minutes:seconds without zero padding,
    // and it shows the full time after the first second, then counts down.
    assertEquals("Duration: 1:30", shadowOf(pick(activity, 1, 30)).getTitle().toString());
    idle(1000);
    assertEquals("1:30:0", timer.getText().toString());
    idle(1000);
    assertEquals("1:29:59", timer.getText().toString());
    // Another 90 minutes runs the countdown out, which finishes the screen and starts the home
    // launcher.
    idle(90 * 60 * 1000);
    assertTrue(activity.isFinishing());
    Intent home = shadowOf(activity).getNextStartedActivity();
    assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
  }

  @Test
  public void timerPickRules()
  {
    AnimationLightActivity activity = open(R.id.btnPolice);
    TextView timer = activity.findViewById(R.id.txtTimer);
    assertEquals("Duration: 0:01", shadowOf(pick(activity, 0, 1)).getTitle().toString());
    idle(2000);
    assertEquals("0:0:59", timer.getText().toString());
    // A 0:00 pick starts nothing; a new pick replaces the running countdown.
    pick(activity, 0, 0);
    idle(2000);
    // Still counting from the first pick, so the 0:00 pick changed nothing.
    assertEquals("0:0:57", timer.getText().toString());
    pick(activity, 0, 2);
    idle(61000);
    assertFalse(activity.isFinishing());
    // Had the 57-second countdown survived, the screen would be finishing. The readout of 0:1:0 is
    // 2 minutes less 60 s, so only the new countdown is running.
    assertEquals("0:1:0", timer.getText().toString());
  }

  @Test
  public void screenStaysOnUntilDestroyed() throws Exception
  {
    AnimationLightActivity activity = open(R.id.btnFlashList);
    PowerManager.WakeLock wakeLock = ShadowPowerManager.getLatestWakeLock();
    // Opening the screen takes a wake lock and sets the keep-screen-on window flag.
    assertTrue(wakeLock.isHeld());
    assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
    // A running countdown is started so that destroy can be shown to stop it.
    pick(activity, 0, 1);
    idle(2000);
    // The camera is a private field, so reflection is the only way for the test to check that it
    // was released.
    Field camera = TorchController.class.getDeclaredField("camera");
    camera.setAccessible(true);
    // Held before destroy, so the torch can still be inspected afterwards.
    TorchController torch = activity.torch;
    this.controller.pause().stop().destroy();
    assertFalse(wakeLock.isHeld());
    assertTrue(shadowOf((Camera)camera.get(torch)).isReleased());
    assertFalse(torch.isOn());
    TextView timer = activity.findViewById(R.id.txtTimer);
    CharSequence left = timer.getText().toString();
    idle(5000);
    // The readout is unchanged five seconds after destroy, so the countdown no longer posts
    // updates.
    assertEquals(left, timer.getText().toString());
  }
}
