/*
 * Shows one light effect chosen by the animationType extra: a looping background animation, a
 * plain color screen, or the camera torch with a blinker panel. It builds on BaseActivity, which
 * owns the torch, timer and seek bars, and fills in that class's battery, temperature and timer
 * text views in onCreate. Battery readings arrive only between onResume and onPause, while the
 * receiver is registered.
 */
package com.example.flashlight;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.AnimationDrawable;
import android.os.BatteryManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.ourApps.flashlight.R;

public class AnimationLightActivity extends BaseActivity
{
  RelativeLayout animationLayout;
  private int counter = 0;
  /**
   * Writes the level as a percent and the temperature in whole degrees Fahrenheit; both text views
   * must already be bound, otherwise the broadcast is ignored.
   */
  public BroadcastReceiver batteryReceiver = new BroadcastReceiver()
  {
    public void onReceive(Context context, Intent intent)
    {
      if ((AnimationLightActivity.this.tempText != null) && (AnimationLightActivity.this.batteryText != null))
      {
        int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
        int temperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0);
        AnimationLightActivity.this.batteryText.setText(level + "%");
        // battery temperature is reported in tenths of a degree Celsius
        temperature = temperature * 9 / 5 + 320;
        AnimationLightActivity.this.tempText.setText(temperature / 10 + " \u2109");
      }
    }
  };

  /**
   * Opens the camera through TorchController and lights it steadily; within this class only this
   * path creates torch.
   */
  private void startBackTorch()
  {
    this.animationLayout.setBackground(getResources().getDrawable(R.drawable.bg_main_black));
    this.torch = new TorchController(this);
    this.torch.turnOn();
  }

  /**
   * Blinker mode shows only the blinker panel and the flash toggle.
   */
  void setPanelMode(boolean blinkerMode)
  {
    if (blinkerMode)
    {
      findViewById(R.id.lytBrightener).setVisibility(View.GONE);
      findViewById(R.id.lytColorPlate).setVisibility(View.GONE);
      findViewById(R.id.lytBlinkerPnel).setVisibility(View.VISIBLE);
      findViewById(R.id.toggleFlashButton).setVisibility(View.VISIBLE);
      return;
    }
    findViewById(R.id.lytColorPlate).setVisibility(View.VISIBLE);
    findViewById(R.id.lytBrightener).setVisibility(View.VISIBLE);
    findViewById(R.id.lytBlinkerPnel).setVisibility(View.GONE);
    findViewById(R.id.toggleFlashButton).setVisibility(View.GONE);
  }

  protected void onCreate(Bundle bundle)
  {
    super.onCreate(bundle);
    setContentView(R.layout.animation_layout);
    this.animationLayout = findViewById(R.id.lytParent);
    this.batteryText = findViewById(R.id.txtBattery);
    this.tempText = findViewById(R.id.txtTemp);
    this.timerText = findViewById(R.id.txtTimer);
    this.timerText.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View view)
      {
        new DurationPickerDialog(AnimationLightActivity.this, AnimationLightActivity.this.timeSetListener, AnimationLightActivity.this.hours, AnimationLightActivity.this.minutes).show();
      }
    });
    // The extra must be present, because it picks both the panel layout and the effect below.
    String animationType = getIntent().getStringExtra("animationType");
    if (animationType.equals("backTourch"))
      setPanelMode(true);
    else
      setPanelMode(false);
    switch (animationType)
    {
    // Color light returns early so the color plate stays visible; the back torch also returns
    // early and starts no background animation.
    case "colorLight":
      return;
    case "backTourch":
      startBackTorch();
      return;
    case "candle":
      this.animationLayout.setBackgroundResource(R.drawable.candle_animation);
      break;
    case "police":
      this.animationLayout.setBackgroundResource(R.drawable.police_animation);
      break;
    case "ambulance":
      this.animationLayout.setBackgroundResource(R.drawable.ambulance_animation);
      break;
    default:
      break;
    }
    // Animated modes hide the color plate and start the drawable set as the background; the null
    // check skips starting when there is no background.
    findViewById(R.id.lytColorPlate).setVisibility(View.GONE);
    AnimationDrawable animation = (AnimationDrawable)this.animationLayout.getBackground();
    if (animation != null)
      animation.start();
  }

  protected void onDestroy()
  {
    if (this.torch != null)
      this.torch.release();
    super.onDestroy();
  }

  /**
   * Turning off also stops blinking. Turning on calls setBlinking(true), which lights steadily
   * when the interval is 0 and otherwise restarts the blink chain. The toggle button is shown only
   * in blinker mode, the mode that creates torch.
   */
  public void onOffTourch(View view)
  {
    if (this.torch.isOn())
    {
      this.torch.turnOff();
      ((ImageButton)view).setImageDrawable(getResources().getDrawable(R.drawable.btn_back_tourch_off));
      this.torch.setBlinking(false);
      return;
    }
    this.torch.turnOn();
    ((ImageButton)view).setImageDrawable(getResources().getDrawable(R.drawable.btn_back_tourch_on));
    this.torch.setBlinking(true);
  }

  protected void onPause()
  {
    super.onPause();
    unregisterReceiver(this.batteryReceiver);
  }

  protected void onResume()
  {
    super.onResume();
    // The battery broadcast is sticky, so registering here delivers the current state at once.
    registerReceiver(this.batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
  }
}
