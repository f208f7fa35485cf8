/*
 * Runs the View facade p against a real Robolectric view. Where the View has a getter, each facade
 * setter is checked against it. Otherwise the view is set directly and then read back through the
 * facade.
 */
package android.support.v4.g;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The View compat calls on SDK 35, through the facade as callers use it.
 */
@RunWith(RobolectricTestRunner.class)
public class pTest
{
  @Test
  public void callsReachTheViewOfThisLevel()
  {
    View view = new View(RuntimeEnvironment.getApplication());
    p.a(view, 12.5f);
    assertEquals(12.5f, p.d(view), 0f);
    p.b(view, 3f);
    assertEquals(3f, view.getTranslationY(), 0f);
    p.c(view, 0.5f);
    assertEquals(0.5f, view.getAlpha(), 0f);
    p.a(view, View.LAYER_TYPE_SOFTWARE, null);
    assertEquals(View.LAYER_TYPE_SOFTWARE, p.a(view));
    view.setMinimumWidth(42);
    assertEquals(42, p.e(view));
    view.setLabelFor(7);
    assertEquals(7, p.g(view));
    p.b(view, true);
    assertTrue(view.isActivated());
    // Two calls for the same view must give the same object, so the facade keeps one handle per
    // view rather than making a new one each time.
    assertSame(p.f(view), p.f(view));
  }
}
