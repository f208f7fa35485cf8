package android.support.v4.g;

import android.animation.ValueAnimator;
import android.graphics.Paint;
import android.view.View;

/**
 * Level 11 calls.
 */
class r
{
  public static int a(int size, int measureSpec, int state)
  {
    return View.resolveSizeAndState(size, measureSpec, state);
  }

  public static int a(View view)
  {
    return view.getLayerType();
  }

  static long a()
  {
    return ValueAnimator.getFrameDelay();
  }

  public static void a(View view, float value)
  {
    view.setTranslationX(value);
  }

  public static void a(View view, int type, Paint paint)
  {
    view.setLayerType(type, paint);
  }

  public static void a(View view, boolean flag)
  {
    view.setSaveFromParentEnabled(flag);
  }

  public static int b(View view)
  {
    return view.getMeasuredState();
  }

  public static void b(View view, float value)
  {
    view.setTranslationY(value);
  }

  public static void b(View view, boolean flag)
  {
    view.setActivated(flag);
  }

  public static float c(View view)
  {
    return view.getTranslationX();
  }

  public static void c(View view, float value)
  {
    view.setAlpha(value);
  }

  public static void d(View view)
  {
    view.jumpDrawablesToCurrentState();
  }
}
