package com.google.android.gms.ads;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Stand-in for the ad service's banner view: not the real ad library, and it fetches no ad. It
 * takes the banner's size and, once asked to load, shows a plain "Ad" placeholder with its ad unit
 * id in the slot.
 */
public class AdView extends TextView
{
  private String adUnitId;

  public AdView(Context context)
  {
    super(context);
    setGravity(Gravity.CENTER);
  }

  public void setAdSize(AdSize size)
  {
    float density = getResources().getDisplayMetrics().density;
    setMinimumHeight((int)(size.height * density));
  }

  public void setAdUnitId(String adUnitId)
  {
    this.adUnitId = adUnitId;
  }

  public void loadAd(AdRequest request)
  {
    setText("Ad: " + this.adUnitId);
  }
}
