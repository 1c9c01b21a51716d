/*
 * Maps the screen-saver and display-off events to the short phrases stored under keys ending in
 * spoken.
 */
package com.amazon.ebook.framework.impl.resources;

import java.util.ListResourceBundle;

public class ScreenSaverResources extends ListResourceBundle {

  static final Object[][] contents = {
      { "screensaver.show.spoken",            "screen saver" },
      { "display.off.spoken",                 "turning off" },
  };

  protected Object[][] getContents() {
    return contents;
  }
}
