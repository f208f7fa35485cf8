/*
 * Passes two View getters through unchanged; both need API 17.
 */
package android.support.v4.g;

import android.view.View;

/**
 * Level 17 calls.
 */
class t
{
  public static int a(View view)
  {
    return view.getLayoutDirection();
  }

  public static int b(View view)
  {
    return view.getLabelFor();
  }
}
