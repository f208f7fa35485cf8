/*
 * Shared base for the light screens: it keeps the screen awake, shows a banner ad, handles the
 * color, brightness and blinker seek bars, and runs a shutdown timer. Picking a duration in the
 * dialog starts a CountDownTimer one second later; it updates timerText each second and sends the
 * user home when it ends. Seek bar listeners and the color-sampling geometry are bound in
 * onWindowFocusChanged, so they need the subclass's content view to hold those ids. onDestroy
 * frees the torch, the wake lock and the timer.
 */
package com.example.flashlight;

import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.PowerManager;
import android.util.Log;
import android.util.TypedValue;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.TimePicker;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.ourApps.flashlight.R;

public class BaseActivity extends Activity
  implements SeekBar.OnSeekBarChangeListener
{
  public static String adUnitId = "YOUR_AD_UNIT_ID";
  /**
   * Last picked duration, passed back into the dialog as its starting value; it is 0 h 1 min until
   * the user picks.
   */
  public int hours = 0;
  public int minutes = 1;
  public TorchController torch;
  private CountDownTimer countDownTimer = null;
  private RelativeLayout parentLayout;
  private ImageView seekBarImage;
  public TimePickerDialog.OnTimeSetListener timeSetListener = new TimePickerDialog.OnTimeSetListener()
  {
    public void onTimeSet(TimePicker picker, int pickedHours, int pickedMinutes)
    {
      BaseActivity.this.hours = pickedHours;
      BaseActivity.this.minutes = pickedMinutes;
      // A zero duration starts nothing and leaves any running timer going.
      if ((BaseActivity.this.minutes > 0) || (BaseActivity.this.hours > 0))
        new Handler().postDelayed(new Runnable()
        {
          public void run()
          {
            if (BaseActivity.this.countDownTimer != null)
              BaseActivity.this.countDownTimer.cancel();
            // Length in milliseconds is (hours * 60 + minutes) * 60000: 1 h 30 min gives
            // 5,400,000, and even 23:59 stays within int range. Any running timer is cancelled
            // first, so only one counts down.
            BaseActivity.this.countDownTimer = new CountDownTimer((BaseActivity.this.hours * 60 + BaseActivity.this.minutes) * 60 * 1000, 1000L)
            {
              public void onFinish()
              {
                BaseActivity.this.goHome();
              }

              public void onTick(long remaining)
              {
                BaseActivity.this.updateTimerText(remaining);
              }
            }
            .start();
          }
        }
        , 1000L);
    }
  };
  TextView batteryText;
  TextView tempText;
  TextView timerText;
  private int imageWidth;
  private float xScale;
  private int xValue;
  private int yValue;
  private PowerManager.WakeLock wakeLock;

  /**
   * Finishes, then goes to the home screen.
   */
  private void goHome()
  {
    finish();
    Intent intent = new Intent(Intent.ACTION_MAIN);
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    intent.addCategory(Intent.CATEGORY_HOME);
    startActivity(intent);
  }

  /**
   * Splits the remaining milliseconds into unpadded h:m:s: 3,725,000 gives 3725 s, then 62 min and
   * 5 s, then 1 h and 2 min, shown as 1:2:5.
   */
  private void updateTimerText(long remaining)
  {
    Log.d("BaseActivity", "tick");
    int secs = (int)(remaining / 1000L);
    int mins = secs / 60;
    secs %= 60;
    int hrs = mins / 60;
    mins %= 60;
    this.timerText.setText(hrs + ":" + mins + ":" + secs);
  }

  public float dpToPx(int dp)
  {
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
  }

  protected void onCreate(Bundle bundle)
  {
    super.onCreate(bundle);
    // The dim wake lock keeps the screen on and is released in onDestroy. The window flag also
    // keeps the screen on.
    this.wakeLock = ((PowerManager)getSystemService(Context.POWER_SERVICE)).newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, "My Tag");
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    this.wakeLock.acquire();
  }

  protected void onDestroy()
  {
    if (this.torch != null)
      this.torch.release();
    if (this.wakeLock != null)
      this.wakeLock.release();
    if (this.countDownTimer != null)
    {
      this.countDownTimer.cancel();
      this.countDownTimer = null;
    }
    super.onDestroy();
  }

  public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
  {
    switch (seekBar.getId())
    {
    case R.id.seekBarColor:
    {
      try
      {
        // Samples the color strip from its right end: with width 400 (xScale 4), progress 25 reads
        // x 300 and progress 100 reads x 0; progress 0 gives 0, which is bumped to 2, so x is 398
        // rather than the width itself.
        this.xValue = (int)(progress * this.xScale);
        if (this.xValue == 0)
          this.xValue = 2;
        this.xValue = (this.imageWidth - this.xValue);
        int pixel = ((BitmapDrawable)this.seekBarImage.getDrawable()).getBitmap().getPixel(this.xValue, this.yValue);
        int red = Color.red(pixel);
        int blue = Color.blue(pixel);
        int green = Color.green(pixel);
        Log.d("ColorActivityDebut", "Progress: " + progress + "  X value: " + this.xValue + " Y value " + this.yValue + " Pixel: " + pixel + " RED: " + red + " Blue: " + blue + " Gree: " + green);
        int color = Color.rgb(red, green, blue);
        if (this.parentLayout != null)
          this.parentLayout.setBackgroundColor(color);
      }
      catch (Exception exception)
      {
        exception.printStackTrace();
      }
      break;
    }
    case R.id.seekBarBrighteness:
    {
      WindowManager.LayoutParams attributes = getWindow().getAttributes();
      // Maps progress onto the window brightness fraction, so 50 gives 0.5.
      attributes.screenBrightness = (progress / 100.0F);
      getWindow().setAttributes(attributes);
      break;
    }
    default:
      break;
    }
  }

  /**
   * Each start builds a new banner that replaces whatever the admob container held.
   */
  protected void onStart()
  {
    super.onStart();
    AdView adView = new AdView(this);
    adView.setAdSize(AdSize.BANNER);
    adView.setAdUnitId(adUnitId);
    LinearLayout layout = findViewById(R.id.admob);
    if (layout != null)
    {
      layout.removeAllViews();
      layout.addView(adView);
    }
    adView.loadAd(new AdRequest.Builder().build());
  }

  public void onStartTrackingTouch(SeekBar seekBar)
  {
  }

  public void onStopTrackingTouch(SeekBar seekBar)
  {
    int interval = 0;
    switch (seekBar.getId())
    {
    case R.id.seekBarBlinker:
    {
      // Higher progress blinks faster: each tenth of progress is one step, reversed as 11 - step
      // and multiplied by 200 ms. Progress 35 gives step 3, then 8, so 1600 ms; progress 100 gives
      // 200 ms. Below 10 the step is 0 and the torch stays on steadily.
      int step = seekBar.getProgress() / 10;
      if (step == 0)
      {
        this.torch.setBlinkInterval(0);
      }
      else
      {
        step = 11 - step;
        interval = step * 200;
        this.torch.setBlinkInterval(interval);
      }
      Log.d("BackTourchDebug", "Seek bar progress : " + seekBar.getProgress() + " progSate " + step + "  blinking period : " + interval);
      break;
    }
    default:
      break;
    }
  }

  /**
   * Runs on each focus change, so listeners and sizes are bound after layout; xScale is one
   * hundredth of the image width, and yValue picks its middle row.
   */
  public void onWindowFocusChanged(boolean hasFocus)
  {
    super.onWindowFocusChanged(hasFocus);
    this.parentLayout = findViewById(R.id.lytParent);
    this.seekBarImage = findViewById(R.id.imgSeekBar);
    SeekBar colorSeekBar = findViewById(R.id.seekBarColor);
    SeekBar brightnessSeekBar = findViewById(R.id.seekBarBrighteness);
    SeekBar blinkerSeekBar = findViewById(R.id.seekBarBlinker);
    if (colorSeekBar != null)
      colorSeekBar.setOnSeekBarChangeListener(this);
    if (brightnessSeekBar != null)
      brightnessSeekBar.setOnSeekBarChangeListener(this);
    if (blinkerSeekBar != null)
      blinkerSeekBar.setOnSeekBarChangeListener(this);
    this.imageWidth = this.seekBarImage.getWidth();
    this.xScale = (float)(this.imageWidth / 100.0D);
    this.yValue = (this.seekBarImage.getHeight() / 2);
  }
}
