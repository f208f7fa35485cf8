/*
 * Forwards one insets request unchanged to the given view.
 */
package android.support.v4.g;

import android.view.View;

/**
 * Level 21 calls.
 */
class u
{
  public static void a(View view)
  {
    view.requestApplyInsets();
  }
}
