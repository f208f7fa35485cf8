/*
 * Forwards each call unchanged to a View method that first appeared at API 16, with no version
 * check here; below 16 the minimum width is read through q instead.
 */
package android.support.v4.g;

import android.view.View;

/**
 * Level 16 calls.
 */
class s
{
  public static int a(View view)
  {
    return view.getMinimumWidth();
  }

  public static void a(View view, Runnable runnable)
  {
    view.postOnAnimation(runnable);
  }

  public static void a(View view, Runnable runnable, long delay)
  {
    view.postOnAnimationDelayed(runnable, delay);
  }

  public static void b(View view)
  {
    view.requestFitSystemWindows();
  }

  public static boolean c(View view)
  {
    return view.hasOverlappingRendering();
  }
}
