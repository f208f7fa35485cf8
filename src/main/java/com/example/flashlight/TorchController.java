/*
 * Drives the back camera flash as a torch through the Camera API, holding the camera from
 * construction until release. Blinking runs on a Handler: blinkRunnable toggles the flash and
 * reposts itself every blinkInterval milliseconds while blinking is true, so one full on-off cycle
 * takes twice the interval. turnOn and turnOff update torchOn only when setting the parameters
 * succeeds; on any exception they print it and leave the state unchanged.
 */
package com.example.flashlight;

import android.content.Context;
import android.hardware.Camera;
import android.os.Handler;
import android.util.Log;

public class TorchController
{
  private int blinkInterval = 0;

  Runnable blinkRunnable = new Runnable()
  {
    public void run()
    {
      // Clearing blinking stops the chain at its next run, because nothing is reposted.
      if (TorchController.this.blinking)
      {
        TorchController.this.toggleFlash();
        Log.d("BackTourchDebug", "Intensity " + TorchController.this.blinkInterval + " posted next");
        TorchController.this.handler.postDelayed(TorchController.this.blinkRunnable, TorchController.this.blinkInterval);
      }
    }
  };
  private boolean blinking;
  private Camera camera;
  private Camera.Parameters cameraParams;
  private final boolean flashSupported = true;
  Handler handler;
  private boolean torchOn;

  /**
   * Camera parameters are read once here and reused by every turnOn and turnOff.
   */
  TorchController(Context context)
  {
    if (this.flashSupported)
    {
      if (this.handler == null)
        this.handler = new Handler();
      if (this.camera == null)
        this.camera = Camera.open();
      if (this.camera != null)
        this.cameraParams = this.camera.getParameters();
    }
  }

  private void toggleFlash()
  {
    if (this.torchOn)
    {
      turnOff();
      return;
    }
    turnOn();
  }

  public boolean isOn()
  {
    return this.torchOn;
  }

  /**
   * Turns the flash off and stops the blink chain before freeing the camera; the handler is set to
   * null here.
   */
  public void release()
  {
    if (this.camera != null)
    {
      turnOff();
      this.blinkInterval = 0;
      this.blinking = false;
      if (this.handler != null)
      {
        this.handler.removeCallbacks(this.blinkRunnable);
        this.handler = null;
      }
      this.camera.release();
    }
  }

  /**
   * An interval of 0 stops blinking and leaves the flash on steadily. Any other value restarts the
   * chain at once when the torch is lit; when it is off, blinking starts with the next
   * setBlinking(true).
   */
  public void setBlinkInterval(int interval)
  {
    this.blinkInterval = interval;
    if (interval == 0)
    {
      this.handler.removeCallbacks(this.blinkRunnable);
      this.blinking = false;
      turnOn();
      return;
    }
    this.blinking = true;
    if (this.torchOn)
    {
      // keep a single blink chain running
      this.handler.removeCallbacks(this.blinkRunnable);
      this.handler.postDelayed(this.blinkRunnable, this.blinkInterval);
    }
  }

  public void setBlinking(boolean enabled)
  {
    if (enabled)
    {
      this.blinking = true;
      if (this.blinkInterval == 0)
      {
        turnOn();
        return;
      }
      this.handler.removeCallbacks(this.blinkRunnable);
      this.handler.postDelayed(this.blinkRunnable, this.blinkInterval);
      return;
    }
    this.blinking = enabled;
  }

  public void turnOff()
  {
    try
    {
      this.cameraParams.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
      this.camera.setParameters(this.cameraParams);
      this.torchOn = false;
      return;
    }
    catch (Exception exception)
    {
      exception.printStackTrace();
    }
  }

  public void turnOn()
  {
    try
    {
      this.cameraParams.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
      this.camera.setParameters(this.cameraParams);
      this.torchOn = true;
      return;
    }
    catch (Exception exception)
    {
      exception.printStackTrace();
    }
  }
}
