/*
 * Entry screen: each light button opens AnimationLightActivity with an animationType extra naming
 * its effect, and the settings button opens SettingsActivity. Its banner ad uses the unit id from
 * BaseActivity.
 */
package com.example.flashlight;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.ourApps.flashlight.R;

public class DashboardActivity extends Activity
{
  protected void onCreate(Bundle bundle)
  {
    super.onCreate(bundle);
    setContentView(R.layout.dashboard_layout);
  }

  protected void onStart()
  {
    super.onStart();
    // A new banner is built on every onStart and takes the place of the one before it.
    AdView adView = new AdView(this);
    adView.setAdSize(AdSize.BANNER);
    adView.setAdUnitId(BaseActivity.adUnitId);
    LinearLayout layout = findViewById(R.id.admob);
    if (layout != null)
    {
      layout.removeAllViews();
      layout.addView(adView);
    }
    adView.loadAd(new AdRequest.Builder().build());
  }

  /**
   * Bound from the layout as a click handler; the view argument is not read.
   */
  public void settings(View view)
  {
    startActivity(new Intent(this, SettingsActivity.class));
  }

  /**
   * Each button maps to one animationType string that AnimationLightActivity switches on, so these
   * strings must match its cases exactly; btnFlashList maps to backTourch, the torch mode.
   */
  public void startLight(View view)
  {
    Intent intent = new Intent();
    switch (view.getId())
    {
    case R.id.btnAmbulance:
      intent.setClass(this, AnimationLightActivity.class);
      intent.putExtra("animationType", "ambulance");
      break;
    case R.id.btnPolice:
      intent.setClass(this, AnimationLightActivity.class);
      intent.putExtra("animationType", "police");
      break;
    case R.id.btnCandle:
      intent.setClass(this, AnimationLightActivity.class);
      intent.putExtra("animationType", "candle");
      break;
    case R.id.btnColorLight:
      intent.setClass(this, AnimationLightActivity.class);
      intent.putExtra("animationType", "colorLight");
      break;
    case R.id.btnFlashList:
      intent.setClass(this, AnimationLightActivity.class);
      intent.putExtra("animationType", "backTourch");
      break;
    default:
      break;
    }
    startActivity(intent);
  }
}
