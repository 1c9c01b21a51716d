/*
 * Contract for a top-level host that shows, hides and disposes itself, manages a set of KWindows
 * and displays a title, message and status text. It also reports how many windows it holds and
 * which font it uses by default.
 */
package com.amazon.ebook.framework.gui;

import com.amazon.ebook.framework.gui.foundation.KWindow;

import java.awt.Font;

public abstract interface WindowHost
{
  public abstract void setTitle(String title);

  public abstract void setVisible(boolean visible);

  public abstract void show();

  public abstract void hide();

  public abstract void dispose();

  public abstract void refresh();

  public abstract void addWindow(KWindow window, long time);

  public abstract void insertWindow(KWindow window, long start, long end);

  public abstract void removeWindow(KWindow window);

  public abstract void activateWindow(KWindow window);

  public abstract void setMessage(String message, boolean enabled);

  public abstract void setStatus(String status);

  public abstract int getWindowCount();

  public abstract Font getDefaultFont();
}
