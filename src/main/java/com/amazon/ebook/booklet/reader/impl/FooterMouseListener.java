/*
 * Turns mouse clicks on the reader's footer area into the content panel's footer action. Press and
 * enter events record the point of the latest left-button or no-button event. A later button 3
 * click fires the action if it came from the progress bar, or if that remembered point lies low on
 * the root panel. Clicks are ignored while a table viewer is active, the UI is locked or the
 * content panel's menu is active. A static flag, set through enable and disable, switches off
 * every instance at once.
 */
package com.amazon.ebook.booklet.reader.impl;

import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.ITableViewer;
import com.amazon.ebook.booklet.reader.sdk.ui.ProgressBar;
import com.amazon.ebook.booklet.reader.sdk.ui.ReaderUI;
import com.amazon.ebook.util.log.Log;

import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.AbstractAction;

public class FooterMouseListener
  extends MouseAdapter
{
  private static final Log LOG = Log.getLogger("FooterMouseListener");
  
  private ReaderSDK sdk;
  
  /**
   * Static, so it applies to every listener instance; it is written only under lock.
   */
  private static boolean enabled = true;
  
  private static final Object lock = new Object();
  
  /**
   * Null until the first qualifying press or enter, so y falls back to 0 and only progress-bar
   * clicks can fire the action.
   */
  private Point lastPressPoint;
  
  public FooterMouseListener(ReaderSDK sdk)
  {
    this.sdk = sdk;
  }
  
  @Override
  public void mouseClicked(MouseEvent e)
  {
    if (!enabled)
    {
      LOG.debug("Footer listener manually disabled, skipping mouse event.");
      return;
    }
    logEvent("mouseClicked", e);
    
    super.mouseClicked(e);
    ReaderUI ui = sdk.getReaderUI();
    
    ContentPanel contentPanel = (ContentPanel)ui.getContentPanel();
    boolean menuActive = (contentPanel != null) && (contentPanel.isMenuActive());
    
    boolean isTableViewerActive = isTableViewerActive();
    if ((isTableViewerActive) || (isUiLocked()) || (menuActive)) {
      return;
    }
    // Only AWT BUTTON3 clicks go on from here.
    if (e.getButton() != 3) {
      return;
    }
    ProgressBar pb = ui.getProgressBar();
    AbstractAction footerAction = ((ContentPanel)ui.getContentPanel()).getFooterAction();
    
    // Presses in the bottom part of the screen count as footer presses
    int footerPressMinY = (int)(ui.getRootPanel().getHeight() * 0.88F);
    double y = lastPressPoint != null ? lastPressPoint.getY() : 0.0D;
    
    boolean clickedOnProgressbar = e.getSource() == pb;
    // With a root panel 800 high the threshold is 704, so a remembered press at y 750 fires the
    // action and one at 700 does not, unless the click came from the progress bar.
    if ((pb != null) && (footerAction != null) && ((clickedOnProgressbar) || (y > footerPressMinY)))
    {
      if (contentPanel != null) {
        // Runs before the action, which receives a null event.
        contentPanel.prepareFooterAction();
      }
      LOG.debug("Firing footer action");
      footerAction.actionPerformed(null);
    }
  }
  
  @Override
  public void mouseEntered(MouseEvent e)
  {
    if (!enabled)
    {
      LOG.debug("Footer listener manually disabled, skipping mouse event.");
      return;
    }
    logEvent("mouseEntered", e);
    super.mouseEntered(e);
    rememberPressPoint(e);
  }
  
  @Override
  public void mousePressed(MouseEvent e)
  {
    if (!enabled)
    {
      LOG.debug("Footer listener manually disabled, skipping mouse event.");
      return;
    }
    logEvent("mousePressed", e);
    super.mousePressed(e);
    rememberPressPoint(e);
  }
  
  public static void enable()
  {
    synchronized (lock)
    {
      enabled = true;
    }
  }
  
  public static void disable()
  {
    synchronized (lock)
    {
      enabled = false;
    }
  }
  
  private void rememberPressPoint(MouseEvent e)
  {
    // Keeps the point only for BUTTON1 or NOBUTTON events, so right-button presses leave it
    // unchanged.
    if ((e.getButton() == 1) || (e.getButton() == 0)) {
      lastPressPoint = e.getPoint();
    }
  }
  
  private boolean isTableViewerActive()
  {
    ITableViewer tableViewer = sdk.getContentSDK().getTableViewer();
    // A missing table viewer counts as inactive.
    if (tableViewer == null) {
      return false;
    }
    return tableViewer.isActive();
  }
  
  private boolean isUiLocked()
  {
    // Each link is null-checked, so a missing SDK or UI reads as unlocked.
    return (sdk != null) && (sdk.getReaderUI() != null) && (sdk.getReaderUI().isLocked());
  }
  
  private void logEvent(String methodName, MouseEvent e)
  {
    LOG.debug(methodName + "() invoked. Event ID = " + e.getID() + ", Component: " + e.getSource().getClass().getName() + ", Button = " + e.getButton() + ", Point = " + e.getPoint());
  }
}
