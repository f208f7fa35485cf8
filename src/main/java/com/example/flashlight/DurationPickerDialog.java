/*
 * A 24-hour TimePickerDialog used to pick a duration, with a title that follows the wheels as they
 * move.
 */
package com.example.flashlight;

import android.app.TimePickerDialog;
import android.content.Context;
import android.widget.TimePicker;

public class DurationPickerDialog extends TimePickerDialog
{
  public DurationPickerDialog(Context context, TimePickerDialog.OnTimeSetListener listener, int hours, int minutes)
  {
    super(context, listener, hours, minutes, true);
    updateTitle(hours, minutes);
  }

  private String pad(int value)
  {
    // Pads to two digits: 5 gives 05 and 12 stays 12, so the title reads like Duration: 1:05.
    return (value < 10 ? "0" : "") + value;
  }

  public void onTimeChanged(TimePicker picker, int hours, int minutes)
  {
    super.onTimeChanged(picker, hours, minutes);
    updateTitle(hours, minutes);
  }

  public void updateTitle(int hours, int minutes)
  {
    setTitle("Duration: " + hours + ":" + pad(minutes));
  }
}
