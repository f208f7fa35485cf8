package com.example.flashlight;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Store and share actions of the settings screen. The store is another app on the phone, reached by
 * plain intents.
 */
public class AppActions
{
  static final String PUBLISHER = "ourApps";

  /**
   * The store's list of the publisher's apps.
   */
  public static void openMoreApps(Context context)
  {
    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:" + PUBLISHER)));
  }

  /**
   * The store page of this app, found by its package name.
   */
  public static void rateApp(Context context)
  {
    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName())));
  }

  /**
   * Shares the text with this app's store link through a chooser.
   */
  public static void shareApp(Context context, String text)
  {
    Intent intent = new Intent(Intent.ACTION_SEND);
    intent.setType("text/plain");
    intent.putExtra(Intent.EXTRA_TEXT, text + " https://play.google.com/store/apps/details?id=" + context.getPackageName());
    context.startActivity(Intent.createChooser(intent, null));
  }
}
