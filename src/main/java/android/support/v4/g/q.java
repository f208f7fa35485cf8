package android.support.v4.g;

import android.view.View;

import java.lang.reflect.Field;

/**
 * Below level 16: the minimum width is read from View's mMinWidth field, as there is no getter.
 */
class q
{
  private static Field a;
  private static boolean b;

  /**
   * Gives 0 when the field can't be read.
   */
  static int a(View view)
  {
    if (!b)
    {
      try
      {
        a = View.class.getDeclaredField("mMinWidth");
        a.setAccessible(true);
      }
      catch (NoSuchFieldException exception)
      {
      }
      b = true;
    }
    if (a != null)
    {
      try
      {
        return ((Integer)a.get(view)).intValue();
      }
      catch (Exception exception)
      {
      }
    }
    return 0;
  }
}
