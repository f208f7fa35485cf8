/*
 * Finds the activity that the launcher would open by resolving the launcher intent against this
 * package. It builds that activity with the same intent and prints its title, then walks the
 * content view tree depth first, printing one line per view. Each line gives the class name, the
 * resource id entry when there is one, and the text of any TextView.
 */
package com.example.flashlight;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app under Robolectric as the launcher would, and prints each view of the first screen
 * with its id and text. Run: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp
{
  @Test
  public void start() throws Exception
  {
    String app = RuntimeEnvironment.getApplication().getPackageName();
    Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app);
    // The resolution uses the manifest's launcher filter, so the first screen is never hard-coded.
    ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launch, 0);
    Class<? extends Activity> start = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
    Activity activity = Robolectric.buildActivity(start, launch).setup().get();
    System.out.println(activity.getTitle() + " (" + start.getSimpleName() + ")");
    // The walk starts at the content root, which leaves out the window's own decor views.
    print(activity.getWindow().getDecorView().findViewById(android.R.id.content), "");
  }

  private static void print(View view, String indent)
  {
    // Views without an id are skipped, since NO_ID has no resource entry to look up.
    String id = view.getId() == View.NO_ID ? "" : " #" + view.getResources().getResourceEntryName(view.getId());
    String text = view instanceof TextView ? " \"" + ((TextView)view).getText() + "\"" : "";
    System.out.println(indent + view.getClass().getSimpleName() + id + text);
    // Each level of depth adds two spaces of indent, so the printed lines mirror the nesting.
    if (view instanceof ViewGroup)
      for (int i = 0; i < ((ViewGroup)view).getChildCount(); i++)
        print(((ViewGroup)view).getChildAt(i), indent + "  ");
  }
}
