package com.google.android.gms.ads;

/**
 * Stand-in for the ad service's banner size: not the real ad library. Only the size the app reads,
 * {@code BANNER}, the standard 320 x 50 dp banner.
 */
public final class AdSize
{
  public static final AdSize BANNER = new AdSize(320, 50);

  final int width;
  final int height;

  AdSize(int width, int height)
  {
    this.width = width;
    this.height = height;
  }
}
