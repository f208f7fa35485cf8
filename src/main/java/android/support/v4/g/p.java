/*
 * Routes every public static call to one implementation object that the static block picks once,
 * at class load, by the device's SDK level. The nested classes form one inheritance chain from a
 * up to j, where each level keeps its parent's behaviour and overrides only the calls it changes,
 * so a device gets the newest override found along the chain. Class a holds the fallbacks: fixed
 * zero or true results, no-ops, View.resolveSize, and postDelayed with an extra fixed delay. From
 * d onward the public names do not match the interface names they call; for example d calls e and
 * j calls d.
 */
package android.support.v4.g;

import android.graphics.Paint;
import android.os.Build;
import android.view.View;

import java.util.WeakHashMap;

public class p
{
  /**
   * Set once by the static block and used by every public method; the classes here never reassign
   * it.
   */
  static k a;

  /**
   * Checks run from the highest level down, so the first match wins: SDK 18 fails the 21 and 19
   * tests and gets g, SDK 15 gets e, and anything below 7 gets a. No branch creates h.
   */
  static
  {
    if (Build.VERSION.SDK_INT >= 21)
    {
      a = new j();
    }
    else if (Build.VERSION.SDK_INT >= 19)
    {
      a = new i();
    }
    else if (Build.VERSION.SDK_INT >= 17)
    {
      a = new g();
    }
    else if (Build.VERSION.SDK_INT >= 16)
    {
      a = new f();
    }
    else if (Build.VERSION.SDK_INT >= 14)
    {
      a = new e();
    }
    else if (Build.VERSION.SDK_INT >= 11)
    {
      a = new d();
    }
    else if (Build.VERSION.SDK_INT >= 9)
    {
      a = new c();
    }
    else if (Build.VERSION.SDK_INT >= 7)
    {
      a = new b();
    }
    else
    {
      a = new a();
    }
  }

  public static int a(int size, int measureSpec, int state)
  {
    return a.a(size, measureSpec, state);
  }

  public static int a(View view) {
    return a.a(view);
  }

  public static void a(View view, float value) {
    a.a(view, value);
  }

  public static void a(View view, int type, Paint paint) {
    a.a(view, type, paint);
  }

  public static void a(View view, Runnable runnable) {
    a.a(view, runnable);
  }

  public static void a(View view, Runnable runnable, long delay) {
    a.a(view, runnable, delay);
  }

  public static void a(View view, boolean flag) {
    a.a(view, flag);
  }

  public static int b(View view) {
    return a.b(view);
  }

  public static void b(View view, float value) {
    a.b(view, value);
  }

  public static void b(View view, boolean flag) {
    a.b(view, flag);
  }

  public static int c(View view) {
    return a.c(view);
  }

  public static void c(View view, float value) {
    a.c(view, value);
  }

  public static float d(View view) {
    return a.e(view);
  }

  public static int e(View view) {
    return a.f(view);
  }

  public static x f(View view) {
    return a.g(view);
  }

  public static int g(View view) {
    return a.h(view);
  }

  public static void h(View view) {
    a.i(view);
  }

  public static void i(View view) {
    a.j(view);
  }

  public static boolean j(View view) {
    return a.d(view);
  }

  static class a
    implements p.k
  {
    /**
     * Per-view cache for x, left null here and filled lazily only by e's override of g; a itself
     * returns a fresh x on each g call.
     */
    WeakHashMap<View, x> a = null;

    public int a(int size, int measureSpec, int state)
    {
      return View.resolveSize(size, measureSpec);
    }

    public int a(View view) {
      return 0;
    }

    /**
     * Extra delay in milliseconds added to each post below; with 10, a(view, runnable, 250) posts
     * after 260 ms. Class d replaces it with r.a().
     */
    long a() {
      return 10L;
    }

    public void a(View view, float value)
    {
    }

    public void a(View view, int type, Paint paint)
    {
    }

    public void a(View view, Runnable runnable) {
      view.postDelayed(runnable, a());
    }

    public void a(View view, Runnable runnable, long delay) {
      view.postDelayed(runnable, a() + delay);
    }

    public void a(View view, boolean flag)
    {
    }

    public int b(View view) {
      return 0;
    }

    public void b(View view, float value)
    {
    }

    public void b(View view, boolean flag)
    {
    }

    public int c(View view) {
      return 0;
    }

    public void c(View view, float value)
    {
    }

    public boolean d(View view) {
      return true;
    }

    public float e(View view) {
      return 0.0F;
    }

    public int f(View view) {
      return q.a(view);
    }

    public x g(View view) {
      return new x(view);
    }

    public int h(View view) {
      return 0;
    }

    public void i(View view) {
    }

    public void j(View view) {
    }
  }

  /**
   * Empty levels such as b, c, h and i add nothing, so the device gets its parent's behaviour
   * unchanged.
   */
  static class b extends p.a
  {
  }

  static class c extends p.b
  {
  }

  /**
   * First level that overrides most calls, handing each to r; calls it does not override keep the
   * fallbacks from a.
   */
  static class d extends p.c
  {
    public int a(int size, int measureSpec, int state) {
      return r.a(size, measureSpec, state);
    }

    public int a(View view) {
      return r.a(view);
    }

    long a() {
      return r.a();
    }

    public void a(View view, float value) {
      r.a(view, value);
    }

    public void a(View view, int type, Paint paint) {
      r.a(view, type, paint);
    }

    public void a(View view, boolean flag) {
      r.a(view, flag);
    }

    public void b(View view, float value) {
      r.b(view, value);
    }

    public void b(View view, boolean flag) {
      r.b(view, flag);
    }

    public int c(View view) {
      return r.b(view);
    }

    public void c(View view, float value) {
      r.c(view, value);
    }

    public float e(View view) {
      return r.c(view);
    }

    public void j(View view) {
      r.d(view);
    }
  }

  static class e extends p.d
  {
    static boolean b = false;

    /**
     * Returns the same x for a view on repeated calls by caching it in the inherited weak map; an
     * entry can go once its view is no longer strongly reachable.
     */
    public x g(View view) {
      if (a == null) {
        a = new WeakHashMap<>();
      }
      x result = a.get(view);
      if (result == null) {
        result = new x(view);
        a.put(view, result);
      }
      return result;
    }
  }

  /**
   * Overrides the posting calls, so the fixed extra delay from a() is no longer added at this
   * level and above.
   */
  static class f extends p.e
  {
    public void a(View view, Runnable runnable) {
      s.a(view, runnable);
    }

    public void a(View view, Runnable runnable, long delay) {
      s.a(view, runnable, delay);
    }

    public boolean d(View view) {
      return s.c(view);
    }

    public int f(View view) {
      return s.a(view);
    }

    public void i(View view) {
      s.b(view);
    }
  }

  static class g extends p.f
  {
    public int b(View view) {
      return t.a(view);
    }

    public int h(View view) {
      return t.b(view);
    }
  }

  static class h extends p.g
  {
  }

  static class i extends p.h
  {
  }

  /**
   * Top of the chain, chosen for SDK 21 and above; it changes only i and inherits everything else.
   */
  static class j extends p.i
  {
    public void i(View view) {
      u.a(view);
    }
  }

  static abstract interface k
  {
    public abstract int a(int size, int measureSpec, int state);

    public abstract int a(View view);

    public abstract void a(View view, float value);

    public abstract void a(View view, int type, Paint paint);

    public abstract void a(View view, Runnable runnable);

    public abstract void a(View view, Runnable runnable, long delay);

    public abstract void a(View view, boolean flag);

    public abstract int b(View view);

    public abstract void b(View view, float value);

    public abstract void b(View view, boolean flag);

    public abstract int c(View view);

    public abstract void c(View view, float value);

    public abstract boolean d(View view);

    public abstract float e(View view);

    public abstract int f(View view);

    public abstract x g(View view);

    public abstract int h(View view);

    public abstract void i(View view);

    public abstract void j(View view);
  }
}
