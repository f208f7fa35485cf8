package android.support.v4.g;

import android.view.View;

import java.lang.ref.WeakReference;

/**
 * Animator handle for one view. It keeps the view weakly, so the map in p.e can still drop it.
 */
public class x
{
  private WeakReference<View> a;

  x(View view)
  {
    this.a = new WeakReference<>(view);
  }
}
