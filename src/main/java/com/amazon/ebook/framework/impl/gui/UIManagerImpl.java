/*
 * Implements the UI manager: it builds a main container inside the platform's root container,
 * places the alert, menu and reader screen in it, creates the overlay stack, and registers key
 * hooks with the AWT focus manager. Key events reach processKeyEvent, which routes each one to the
 * visible alert, menu or overlay and remembers which one got each press so the matching release
 * goes to the same place. Overlays can be shown modally: a caller off the event thread blocks
 * while a nested event loop runs on that thread until the overlay hides. Static helpers drive a
 * progress bar through a device file that holds one integer, and the locale methods load language
 * pack property files on first use into static collections that every instance shares.
 */
package com.amazon.ebook.framework.impl.gui;

import com.amazon.ebook.framework.Booklet;
import com.amazon.ebook.framework.BookletException;
import com.amazon.ebook.framework.impl.booklet.ScreenSource;
import com.amazon.ebook.framework.font.FontFactory;
import com.amazon.ebook.framework.gui.DisplayConfig;
import com.amazon.ebook.framework.gui.SystemBar;
import com.amazon.ebook.framework.gui.UIManagerBase;
import com.amazon.ebook.framework.gui.event.AlertListener;
import com.amazon.ebook.framework.gui.event.MenuListener;
import com.amazon.ebook.framework.gui.event.OverlayListener;
import com.amazon.ebook.framework.gui.event.ShortcutKeyEvent;
import com.amazon.ebook.framework.gui.event.ShortcutKeyListener;
import com.amazon.ebook.framework.gui.foundation.Alert;
import com.amazon.ebook.framework.gui.foundation.Menu;
import com.amazon.ebook.framework.gui.foundation.MenuWindow;
import com.amazon.ebook.framework.gui.foundation.OverlayManager;
import com.amazon.ebook.framework.gui.foundation.Screen;
import com.amazon.ebook.framework.gui.overlays.Overlay;
import com.amazon.ebook.framework.impl.DeviceConfig;
import com.amazon.ebook.framework.impl.Framework;
import com.amazon.ebook.framework.impl.FrameworkManagerImpl;
import com.amazon.ebook.framework.impl.device.mario.MarioDisplayInfo;
import com.amazon.ebook.framework.service.media.MediaManager;
import com.amazon.ebook.pl.service.Display;
import com.amazon.ebook.util.file.FileInfo;
import com.amazon.ebook.util.kgt.DisplayInfo;
import com.amazon.ebook.util.kgt.DisplayInfo2;
import com.amazon.ebook.util.log.LogConfig;
import com.amazon.ebook.util.log.LogEvent;
import com.amazon.ebook.util.log.Logger;
import com.amazon.ebook.util.text.PathUtil;

import java.awt.AWTEvent;
import java.awt.ActiveEvent;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.KeyEventDispatcher;
import java.awt.KeyEventPostProcessor;
import java.awt.KeyboardFocusManager;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.StringTokenizer;

/**
 * The highest, non-booklet specific, implementation of UIManager.
 */

public class UIManagerImpl extends UIManagerBase
      implements ComponentListener
{
   private static final Logger log = Logger.getInstance("UIManagerImpl");

   /**
    * Directory scanned by loadLanguagePacks for language pack ".properties" files; it is resolved
    * once, when the class loads.
    */
   private static final String localesDir = DeviceConfig.getInstance().getConfigDirectory() + File.separator + "locales";

   // Log Events
   private static final LogEvent screenInfoEvent =
         new LogEvent("ScreenInfo", new String[]
               { "width", "height", "bpp" });
   private static final LogEvent errorCallbackEvent = new LogEvent("ErrorPerformingCallback", null);
   private static final LogEvent listModifiedEvent = new LogEvent("ListModified", null);
   private static final LogEvent dismissAllEvent = new LogEvent("DismissAll", null);
   private static final LogEvent localeChangeEvent = new LogEvent("LocaleChange", new String[]
      { "locale" });
   private static final LogEvent showOverlayEvent =
         new LogEvent("ShowOverlay", new String[]
               { "class" });
   private static final LogEvent dismissOverlayEvent =
         new LogEvent("DismissOverlay", new String[]
               { "class" });

   /**
    * Full-scale progress value: completeProgressTask spreads the distance to this value over the
    * tasks, and resetProgress writes it to fill the bar.
    */
   private static final int progressMax = 100;
   private static final boolean disabledFlag = false;
   private static final boolean enabledFlag = true;
   /**
    * Device file holding the bar position as one decimal integer; readProgress and writeProgress
    * each open it, do a single read or write, and close it.
    */
   private static final String progressBarPath = "/sys/devices/platform/eink_fb.0/progressbar";
   
   // Members
   private ScreenImpl screen = null;
   /**
    * Package-visible so other classes in this package can reach the container that holds the
    * alert, menu and screen.
    */
   MainUIContainer mainContainer = null;
   private FrameworkKeyEventDispatcher keyEventDispatcher = null;
   private FrameworkKeyEventPostProcessor keyEventPostProcessor = null;
   private Container rootContainer = null;
   private OverlayImpl overlay = null;
   private MenuImpl menu = null;
   private AlertImpl alert = null;
   /**
    * ShortcutKeyListener instances, in registration order; dispatchShortcut walks them front to
    * back.
    */
   private List listeners = new LinkedList();
   
   /**
    * Bar position used while tasks complete; zero means the per-task step has not yet been
    * computed since the last reset.
    */
   private static int progressValue = 0;
   /**
    * Number of completion steps taken so far; it is compared with progressThreshold to decide when
    * the spare points start going out.
    */
   private static int progressIndex = 0;
   /**
    * Tasks added since the last reset; the first completion adds one more slot to it before
    * dividing.
    */
   private static int progressCount = 0;
   /**
    * Points added per completed task, computed on the first completion as the remaining distance
    * divided by progressCount.
    */
   private static int progressIncrement = 0;
   /**
    * Points left over from that division; they are handed out one per step once progressIndex
    * reaches progressThreshold.
    */
   private static int progressRemainder = 0;
   /**
    * Step index from which the leftover points start, about halfway through the steps that lack
    * one, or zero when nothing is left over.
    */
   private static int progressThreshold = 0;
   /**
    * Lazily set by getFontManager; being static, it is shared by every UIManagerImpl.
    */
   private static FontFactory fontManager = null;
   private static SystemBar systemBar = null;
   /**
    * Locale tags from all language packs, filled by loadLanguagePacks; it is reloaded while null
    * or empty.
    */
   private static List supportedLocales = null;
   /**
    * Maps each locale tag to the display name its pack gives; a later pack that lists the same tag
    * replaces the earlier entry.
    */
   private static Map localeDisplayNames = null;
   
   private Display platform;
   private ScreenSource framework;
   /**
    * Maps a key code (as Integer) to the KeyListener that received its KEY_PRESSED, so the release
    * is sent only to that listener.
    */
   private HashMap pressedKeys;

   /**
    * Constructor
    *
    * @param platform
    */
   public UIManagerImpl(Display platform, ScreenSource framework)
   {
      // show properties of FB
      this.platform = platform;
      this.framework = framework;
      this.pressedKeys = new HashMap();
      
      // Width and height are logged from the platform bounds, while the bits per pixel come from
      // the shared display info.
      DisplayInfo2 info = DisplayInfo.getInstance().getScreenInfo();
      Rectangle bounds = platform.getBounds();
      log.info(screenInfoEvent, new String[]
         { String.valueOf(bounds.width), String.valueOf(bounds.height), String.valueOf(info.getBitsPerPixel()) }, "Graphics Data");

      // Initialize components
      initComponents();
   }

   public static void installUIManager(ScreenSource FW)
   {
      // Called only for its side effect: the screen source builds or returns its UI manager; the
      // result is discarded.
      FW.getUIManager();
   }

   public void addOverlayListener(OverlayListener listener) {
      this.overlay.addOverlayListener(listener);
   }
   
   public Alert getAlert() {
      return alert.getCurrentAlert();
   }

   public void removeOverlayListener(OverlayListener listener) {
      this.overlay.removeOverlayListener(listener);
   }
   
   public void showOverlayFor(Booklet booklet, Overlay newOverlay) throws BookletException
   {
      // The booklet is only checked for null; it has no other effect on which overlay is shown.
      if (booklet == null)
         throw new IllegalArgumentException("null argument!");
      showOverlay(newOverlay);
   }

   public void showOverlay(Overlay newOverlay)
   {
      if (newOverlay == null) {
         throw new IllegalArgumentException("null argument!");
      }
      
      if (Logger.isLevelEnabled(8192) && log.getLevel() != 268435440) {
         log.log(8192, showOverlayEvent, new String[]
               { newOverlay.getClass().getName() }, null, null);
      }
      // Pushes the overlay onto the stack so it becomes the top overlay seen by getOverlay and
      // processKeyEvent.
      this.overlay.addOverlay(newOverlay);
   }

   public void showOverlayModal(final Overlay modal) {
      // The overlay is shown first, so it is already visible when either branch starts waiting on
      // it.
      showOverlay(modal);

      // Off the event thread, the caller must not pump events itself, so the nested loop is posted
      // to the event thread and this thread blocks instead.
      if (!EventQueue.isDispatchThread()) {
         // this method was invoked by the booklet thread

         boolean interrupted = false;
         try {
            // The Runnable is posted while the modal's monitor is held, and wait releases that
            // monitor; the loop rechecks isVisible after each wake-up, so it returns only once the
            // modal is hidden.
            synchronized (modal) {
               EventQueue.invokeLater(new Runnable() {
                  public void run() {
                     invokeModalDispatch(UIManagerImpl.this, modal);
                  }
               });

               try {
                  while (modal.isVisible()) {
                     modal.wait();
                  }
               } catch(InterruptedException ie) {
                  // The interrupt ends the wait early; the finally block then dismisses the modal
                  // so the nested loop on the event thread can also end.
                  interrupted = true;
               }
            }
         } finally {
            if (interrupted)
               overlay.dismiss(modal, true);
         }
      } else { // called on the dispatch thread so we can run the dispatch loop here...
         // On the event thread, blocking would freeze the UI, so events are pumped here until the
         // modal hides.
         runModalDispatch(modal);
      }
   }

   /**
    * Runs a nested event loop on the event thread: each event is taken from the system queue and
    * dispatched, then the modal's visibility is rechecked; any exception ends the loop and is
    * logged, leaving the modal as it was.
    */
   private void runModalDispatch(Overlay modal) {
      try {
         EventQueue queue = Toolkit.getDefaultToolkit().getSystemEventQueue();
         boolean keepGoing = true;
         while (keepGoing) {
            // this can be an ActiveEvent where the dispatch method does
            // interesting stuff like update the screen (e.g., repaint).
            AWTEvent event = queue.getNextEvent();
            Object source = event.getSource();
            // ActiveEvents such as posted Runnables run their own dispatch; events whose source is
            // not a Component are taken off the queue and not dispatched.
            if (event instanceof ActiveEvent) {
               ((ActiveEvent)event).dispatch();
            } else if (source instanceof Component) {
               ((Component) source).dispatchEvent(event);
            }

            // The visibility check holds the overlay stack's lock, so it does not run at the same
            // moment as another block that holds that lock.
            synchronized(overlay) {
               keepGoing = modal.isVisible();
            }
         }
      } catch (Exception e) {
         log.error(Logger.USER,null,"Error during modal dispatch",e);
      }
   }

   public void dismissAllOverlays()
   {
      log.info(dismissAllEvent, null, "Dismissing all Overlays");
      // Loops until the stack is empty; each pass removes the current top without animation and
      // logs its class first.
      while (overlay.getTopOverlay() != null)
      {
         if (Logger.isLevelEnabled(8192) && log.getLevel() != 268435440) {
            log.log(8192, dismissOverlayEvent, new String[]
                  { overlay.getTopOverlay().getClass().getName() }, null, null);
         }
         overlay.dismissTop(false);
      }
   }

   /** Closes every overlay (the Home key). */
   public void closeOverlays()
   {
      dismissAllOverlays();
   }

   /** Whether the top overlay is a modal one. */
   public boolean isModalShowing()
   {
      // Safe to call before initOverlay has run; a null overlay stack counts as no modal showing.
      Overlay top = (overlay == null) ? null : overlay.getTopOverlay();
      return top != null && top.isVisible() && top.isModal();
   }

   /** Nothing in this framework turns key input off, so keys always reach the UI. */
   public boolean isKeyInputDisabled()
   {
      return false;
   }

   /** This framework has no fast-forward view. */
   public boolean isFastForwardShowing()
   {
      return false;
   }

   public void closeFastForward()
   {
   }

   public void dismissOverlay(boolean animated)
   {
      if (Logger.isDebugEnabled())
         log.debug("dismissOverlay");
      if (Logger.isLevelEnabled(8192) && log.getLevel() != 268435440) {
         Overlay top;
         if ((top = overlay.getTopOverlay()) != null)
            log.log(8192, dismissOverlayEvent, new String[]
                  { top.getClass().getName() }, null, null);
      }
      // Removes whatever is on top of the stack; when it is empty, the effect depends on
      // dismissTop.
      overlay.dismissTop(animated);
   }

   public void removeOverlay (com.amazon.ebook.framework.gui.overlays.Overlay target, boolean animated) {
      if (Logger.isDebugEnabled())
         log.debug("dismissOverlay");
      if (Logger.isLevelEnabled(8192) && log.getLevel() != 268435440)
      {
         log.log(8192, dismissOverlayEvent, new String[]
               { target.getClass().getName() }, null, null);
      }
      // Removes the given overlay wherever it sits in the stack, not only when it is on top.
      overlay.dismiss(target, animated);
   }

   public Overlay getOverlay()
   {
      if (overlay != null)
      {
         // Returns the top of the stack, or null when no overlay is shown.
         return overlay.getTopOverlay();
      }
      return null;
   }

   public void showMenu(Menu menuItems) throws BookletException
   {
      // Always passes the current booklet, so the booklet check in showMenuFor passes and only the
      // null checks can fail.
      showMenuFor(FrameworkManagerImpl.getCurrentBooklet(), menuItems);
   }

   private void showMenuFor(Booklet booklet, Menu menuItems) throws BookletException
   {
      if (Logger.isDebugEnabled())
         log.debug("UIManagerImpl.showMenu " + booklet);
      // The booklet check runs before the null check; with no current booklet and a null booklet
      // it passes and the IllegalArgumentException follows.
      if (FrameworkManagerImpl.getCurrentBooklet() != booklet)
         throw new IllegalStateException("Not active booklet! " + booklet);
      if (booklet == null || menuItems == null)
         throw new IllegalArgumentException("null argument!");
      // When the menu or main container is missing, the call returns without showing anything.
      if (menu == null || mainContainer == null)
         return;
      SystemBarImpl bar = (SystemBarImpl) this.getSystemBar();
      // Expands the system bar and stops media playback before the menu items are set, so the menu
      // appears with the bar expanded and nothing playing.
      bar.showExpanded(true, true);
      MediaManager.getInstance().stop();
      this.menu.setMenu(menuItems);
   }

   public void dismissMenu()
   {
      // Undoes showMenuFor in reverse: focus is cleared, the menu is hidden and emptied, and then
      // the system bar is collapsed.
      OverlayManager.getInstance().clearFocus();
      if (Logger.isDebugEnabled())
         log.debug("UIManagerImpl.dismissMenu");
      this.menu.setVisible(false);
      this.menu.setMenu(null);
      SystemBarImpl bar = (SystemBarImpl) this.getSystemBar();
      bar.showExpanded(false, false);
   }

   public MenuWindow getMenuWindow()
   {
      return this.menu;
   }

   public boolean isOverlayActive(Overlay overlay)
   {
      // Compares by reference, so only the exact overlay object on top counts as active.
      return (this.overlay.getTopOverlay() == overlay);
   }

   public OverlayImpl getOverlayImpl()
   {
      return overlay;
   }

   public Screen getScreen()
   {
      return screen;
   }

   public void showAlert(Alert alert)
   {
      if (alert == null)
         throw new IllegalArgumentException("Alert is null");
      // Queues the alert with the alert component, which decides when it appears.
      this.alert.postAlert(alert);
   }

   public boolean hasAlert(Alert alert)
   {
      if (alert == null)
         throw new IllegalArgumentException("Alert is null");
      // Returns the result of removeAlert for this alert.
      return this.alert.removeAlert(alert);
   }

   public void clearAlert()
   {
      this.alert.clearPassiveAlerts();
   }

   public void setAlertVisible(boolean visible)
   {
      this.alert.setAlertDisplayEnabled(visible);
   }

   /**
    * Initializes the main container and its components.
    */
   private void initComponents()
   {
      // Order matters: the main container must exist before the alert, menu and screen are added
      // to it. The overlay is created here but not added to the main container.
      createMainContainer();
      initAlert();
      initMenu();
      initOverlay();
      initScreen();
   }

   /**
    * Creates the Main container
    */
   private void createMainContainer()
   {
      if (Logger.isDebugEnabled())
         log.debug("UIManagerImpl.createMainContainer");
      // The main container is placed inside the platform's root container, so sizing and key
      // listeners on the root also affect it.
      rootContainer = platform.getRootContainer();
      if (Logger.isDebugEnabled())
         log.debug("UIManagerImpl.createMainContainer " + rootContainer);

      // Create the main container
      mainContainer = new MainUIContainer();
      rootContainer.add(mainContainer);
      mainContainer.addComponentListener(this);

      keyEventDispatcher = new FrameworkKeyEventDispatcher(framework);
      keyEventPostProcessor = new FrameworkKeyEventPostProcessor(framework);

      // add menu key dispatcher
      KeyboardFocusManager.getCurrentKeyboardFocusManager().addKeyEventDispatcher(keyEventDispatcher);
      KeyboardFocusManager.getCurrentKeyboardFocusManager().addKeyEventPostProcessor(keyEventPostProcessor);

      // The overlay manager draws its overlays into the main container, not the root container.
      OverlayManager.getInstance().setRootContainer(mainContainer);

   }

   public KeyEventDispatcher getKeyEventDispatcher()
   {
      return keyEventDispatcher;
   }

   public KeyEventPostProcessor getKeyEventPostProcessor()
   {
      return keyEventPostProcessor;
   }

   public void addContainerKeyListener(KeyListener listener)
   {
      rootContainer.addKeyListener(listener);
   }

   public void removeContainerKeyListener(KeyListener listener)
   {
      rootContainer.removeKeyListener(listener);
   }

   /**
    * Resize containers.
    *
    * @param width New Width for the containers
    * @param height New Height for the containers
    */
   public void resizeContainers(int width, int height)
   {
      // Does nothing until createMainContainer has set the root container; after that, the root,
      // main container and screen content all take the same size.
      if (rootContainer != null)
      {
         Dimension newSize = new Dimension(width, height);

         rootContainer.setSize(newSize);
         mainContainer.setSize(newSize);

         // The screen content is anchored at the origin, so it fills the whole resized area.
         screen.setContentBounds(0, 0, newSize.width, newSize.height);
      }
   }

   /**
    * Creates the Alert and adds it to the main container.
    */
   private void initAlert()
   {
      // Create the alert
      alert = new AlertImpl();
      // The alert is marked modal before it is added to the container and initialized.
      alert.setModal(true);

      // add alert component to the main container
      this.mainContainer.add(alert);
      alert.onWindowManagerInitialized();
      alert.initialize();
      alert.addComponentListener(this);
   }

   /**
    * Creates the application menu, registers it with the overlay manager and adds it to the main
    * container.
    */
   private void initMenu()
   {
      DisplayInfo2 info = DisplayInfo.getInstance().getScreenInfo();
      // The menu is sized to the full screen from display info, not to the main container's
      // current size.
      this.menu = new MenuImpl(this, info.getWidth(), info.getHeight());
      // The overlay manager is given the menu window before it is added to the container, so it
      // knows the menu from the start.
      OverlayManager.getInstance().setMenuWindow(menu);
      // add menu window to the main container, as the alert
      this.mainContainer.add(menu);
      menu.onWindowManagerInitialized();
      menu.addComponentListener(this);
   }

   /**
    * Creates the overlay and listens to its component events.
    */
   private void initOverlay()
   {
      overlay = new OverlayImpl();
      overlay.addComponentListener(this);
   }

   /**
    * Initializes screen and adds it to the main container.
    */
   private void initScreen()
   {
      // Create the screen
      screen = new ScreenImpl();
      // The screen is added through addBookletComponent rather than plain add, unlike the alert
      // and menu.
      mainContainer.addBookletComponent(screen);
      screen.onWindowManagerInitialized();
      screen.setTransparent(false);
      screen.setRefreshFlags(1024);
      screen.initialize();
   }

   /**
    * Resizes the reader screen area to the given size if it differs from the current one.
    *
    * @param preferred_size Reader screen area's preferred size (null means no reflow)
    * @return true if a reflow was needed and done; false otherwise
    */
   boolean reflowBooklet(Dimension preferred_size)
   {
      if (Logger.isDebugEnabled())
         log.debug("reflowBooklet " + preferred_size);

      // Returns false without resizing when there is no requested size or no screen yet.
      if (preferred_size == null || getScreen() == null)
         return false;

      if (Logger.isDebugEnabled())
         log.debug("reflowBooklet " + preferred_size);
      // Get the current bounds of the screen.
      Rectangle preferred_bounds = getScreen().getBounds();
      // Width and height are compared separately; for example a screen of 600x800 asked for
      // 600x760 is resized and the call returns true, while a request for 600x800 returns false.
      // Only the size changes; the location stays the same.
      if (preferred_bounds.getSize().height != preferred_size.height
            || preferred_bounds.getSize().width != preferred_size.width)
      {
         // Set the screen's size to what booklet has asked for.
         screen.setSize(preferred_size);

         return true;
      }

      return false;
   }

   /**
    * Shuts down the UIManager's implementation.
    */
   public void shutdown()
   {
   }

   public void repaintMainContainer()
   {
      mainContainer.repaint();
   }

   public boolean isOverlayVisible()
   {
      // Reports the overlay component's own visibility, which may differ from whether the stack
      // has a top overlay.
      return (overlay != null) && overlay.isVisible();
   }

   public boolean isMenuVisible()
   {
      return menu.isVisible();
   }

   public boolean isAlertVisible()
   {
      return alert.isVisible();
   }

   public void centerAlert()
   {
      if (alert.isVisible())
      {
         // Centres against the full display bounds, not the main container; for example, a 600x800
         // display and a 400x200 alert give location (100, 300). If the alert is larger than the
         // display, the offsets are negative.
         DisplayInfo2 screenInfo = DisplayInfo.getInstance().getScreenInfo();
         Rectangle dim = screenInfo.getBounds();

         Rectangle dim2 = alert.getBounds();

         alert.setLocation((dim.width - dim2.width) / 2, (dim.height - dim2.height) / 2);
      }
   }

   public void pauseUi()
   {
      // The menu is closed first, then alerts are held back, then the top overlay is told it lost
      // focus; resumeUi reverses these steps.
      if (isMenuVisible())
      {
         dismissMenu();
      }
      alert.setAlertDisplayEnabled(disabledFlag);
      Overlay top;
      if ((top = overlay.getTopOverlay()) != null)
         overlay.notifyFocusChange(top, disabledFlag);
   }

   public void resumeUi()
   {
      Overlay top;
      if ((top = overlay.getTopOverlay()) != null)
      {
         // The top overlay is repainted and told it has focus again before its onResume runs;
         // alerts are allowed again last.
         repaintOverlay();
         overlay.notifyFocusChange(top, enabledFlag);
         top.onResume();
      }
      alert.setAlertDisplayEnabled(enabledFlag);
   }

   public KeyListener getMenuKeyListener()
   {
      return this.menu;
   }

   public KeyListener getAlertKeyListener()
   {
      return this.alert;
   }

   public void componentResized(ComponentEvent e)
   {
   }

   public void componentMoved(ComponentEvent e)
   {
   }

   public void componentShown(ComponentEvent e)
   {
      if (Logger.isDebugEnabled())
         log.debug(e.toString());
   }

   public void componentHidden(ComponentEvent e)
   {
      if (Logger.isDebugEnabled())
         log.debug(e.toString());
   }

   /**
    * Force overlay to repaint itself.
    */
   public void repaintOverlay()
   {
      // Repaints only the top overlay; overlays below it are not repainted.
      if ((overlay != null) && (overlay.getTopOverlay() != null))
      {
         overlay.getTopOverlay().repaint();
      }
   }

   boolean isMainContainerShowing()
   {
      // Reports whether the main container is painting, not whether it is visible.
      return mainContainer.isPainting();
   }
   
   /**
    * Updates the progress bar knowing the number of tasks
    * @param up true adds a task and bumps the bar by one; false completes a task and advances the bar towards the maximum
    */
   static void updateProgressBar(boolean up){
   	
      // Adding a task moves the bar up by one point right away and counts the task for the later
      // split of the remaining distance.
      if(up){
         
         writeProgress(readProgress() + 1);
         progressCount++;
      }else{

         // On the first completion after a reset the remaining distance is split. For example,
         // after three adds from 0 the bar reads 3: remaining 97, count 4, step 24, leftover 1,
         // threshold (4-1)>>1 = 1. The completions then write 27, 52 (the leftover point is added
         // at index 1), 76 and 100.
         if(0 == progressValue){

            progressValue = (progressMax - readProgress());
            // Incrementing the count before dividing also means it is never zero, even when
            // completions come without any prior add.
            progressCount++;
            progressIncrement = progressValue / progressCount;
            progressRemainder = progressValue % progressCount;
            // Turns progressValue back from the remaining distance into the bar position it
            // started from, ready for the step to be added.
            progressValue = progressMax - progressValue;
            progressThreshold = (0 != progressRemainder) ?
                  (progressCount - progressRemainder) >> 1 : 0;
         }
         progressValue += progressIncrement;
         // Hands out one leftover point per step once the threshold is reached, until none remain,
         // so the final position lands on progressMax.
         if(0 < progressRemainder && progressIndex >= progressThreshold){

            --progressRemainder;
            ++progressValue;
         }
         writeProgress(progressValue);
         ++progressIndex;	
      }
   }
   
   /* +--------------------------------------------------------------------+
    * |                     SET PROGRESS BAR                          	    |
    * +--------------------------------------------------------------------+
	 */

  /**
   *  Convenience method to set the progress bar
   */
  public static void addProgressTask(){
	  
	  updateProgressBar(true);
  }  

  public static void completeProgressTask(){

	  updateProgressBar(false);
  }
   
  public static void resetProgress(){
	  
	  // Fills the bar unless the last completion already wrote the maximum, then clears the
	  // counters; progressIncrement, progressRemainder and progressThreshold are recomputed on the
	  // next first completion because progressValue is zero.
	  if(progressValue != progressMax)
        writeProgress(progressMax);
	  progressCount = 0;
	  progressIndex = 0;
	  progressValue = 0;
  }

   public DisplayInfo2 getScreenInfo()
   {
      return MarioDisplayInfo.getInstance(platform);
   }
   
   public DisplayConfig getDisplayConfig()
   {
      return DisplayConfigImpl.getInstance();
   }
   /* +--------------------------------------------------------------------+
    * |                     Utility Functions                              |
    * +--------------------------------------------------------------------+
	 */
  
   private static int readProgress(){
   
      // Falls back to 50, half of progressMax, when the file cannot be read or does not hold an
      // integer; an empty file gives a null line, and Integer.parseInt then throws
      // NumberFormatException.
      int progress = progressMax >> 1;
      BufferedReader br = null;
      try{
   		
         progress = Integer.parseInt((br = new BufferedReader(
               new FileReader(progressBarPath))).readLine());
      }
      catch (NumberFormatException e){
   		
         log.logError("Trying to convert a non integer string");
      }
      catch (IOException ioe){
   		
         log.logError("Error reading line from BufferedReader: "
               + ioe.getMessage());
      }finally{
   		
         // The reader is closed in finally whether parsing worked or not; a failed close is only
         // logged.
         if (br != null){
   			
            try{
   				
               br.close();
            }catch(IOException ioe){
   				
               log.logError("Error closing BufferedReader");
            }
         }			
      }
		
      return progress;
   }
	
  private static void writeProgress(int progress){
		
      BufferedWriter bw = null;
      try{
     	
         (bw = new BufferedWriter(
               new FileWriter(progressBarPath))).
               write(Integer.toString(progress));
      }catch(IOException ioe){
			
         log.logError("Error writing to BufferedWriter");
      }finally{
			
         // Stays null when the file cannot be opened, and then nothing is closed.
         if (bw != null){
					
            try{
         	
               bw.close();
            }catch (IOException ioe){
         	
               log.logError("Error closing BufferedWriter");
            }
         }		
      }
   }
   
   /**
    * Processes the given key event by routing it to the visible alert, menu or overlay, in that order.
    * @param event Key Event
    * @return Whether event was handled or not.
    */
   public boolean processKeyEvent(KeyEvent event)
   {
      // Get any key listener necessary, menu overrules overlay
      KeyListener keyListener = null;
      // Priority is alert, then menu, then overlay; only one of them gets the event, even if more
      // are visible.
      if(isAlertVisible()) {
         keyListener = getAlertKeyListener();
      } else if (isMenuVisible()) {
         keyListener = getMenuKeyListener();
      } else if (isOverlayVisible()) {
         keyListener = getOverlayImpl();
      }
      // With nothing visible, a release is swallowed only if its press was recorded earlier. For
      // example, a key pressed while the menu is open and released after it closes returns true
      // here, so the release is not passed on.
      if (keyListener == null) {
         // no key listener so just remove released key from map of pressed keys so we release them
         if ((event.getID() == KeyEvent.KEY_RELEASED)
               && (pressedKeys.remove(new Integer(event.getKeyCode())) != null)) {
            return true;
         }
         // didn't process event
         return false;
      }

      switch (event.getID()) {
         case KeyEvent.KEY_PRESSED: {
            // Put in the cache, such that we do not leave any key pressed
            pressedKeys.put(new Integer(event.getKeyCode()), keyListener);
            keyListener.keyPressed(event);
            break;
         }
         case KeyEvent.KEY_RELEASED: {
            // if the KeyListener associated with the same key as the released
            // one IS NOT available in key listeners cache, we do nothing
            if (keyListener == pressedKeys.remove(new Integer(event.getKeyCode()))) {
               keyListener.keyReleased(event);
            }
            break;
         }
         case KeyEvent.KEY_TYPED: {
            // Typed events go to the current target with no pairing check.
            keyListener.keyTyped(event);
            break;
         }
      }
      // we completely handled the key event
      return true;
   }
   
   @Override
   public boolean hasActiveUi()
   {
      // Any visible alert, overlay or menu counts as active UI.
      return isAlertVisible() || isOverlayVisible() || isMenuVisible();
   }

   public void addShortcutListener(ShortcutKeyListener listener)
   {
      listeners.add(listener);
   }

   public void removeShortcutListener(ShortcutKeyListener listener)
   {
      listeners.remove(listener);
   }

   /**
    * Passes the shortcut event to the listeners until one consumes it; restarts if the listener list changes meanwhile.
    */
   public synchronized void dispatchShortcut(ShortcutKeyEvent event)
   {
      if (event == null)
      {
         return;
      }
      boolean done = false;
      ShortcutKeyListener listener;
      // The walk restarts from the first listener whenever the list changes during iteration, so
      // listeners that already ran may receive the same event again.
      while (!done)
      {
         try
         {
            for (Iterator iter = listeners.iterator(); iter.hasNext();)
            {
               listener = (ShortcutKeyListener) iter.next();
               try
               {
                  listener.shortcutKeyPerformed(event);
                  // Stops at the first listener that consumes the underlying key event; later
                  // listeners never see it.
                  if (event.getKeyEvent().isConsumed())
                  {
                     if (LogConfig.isDebugEnabled())
                     {
                        log.debug("Shortcut key processed: " + event);
                     }
                     break;
                  }
               }
               catch (Throwable ex)
               {
                  // A listener that throws is logged and skipped, and the walk continues with the
                  // next listener.
                  log.error(errorCallbackEvent, null, "", ex);
               }
            }
            done = true;
         }
         catch (ConcurrentModificationException e)
         {
            log.warn(listModifiedEvent, null, "Shortcut Key, re-starting");
         }
      }
   }

   public synchronized FontFactory getFontManager()
   {
      // Fetched on first use; the lock is this instance, while the field is static and shared.
      if (fontManager == null)
      {
         fontManager = FontFactory.getInstance();
      }
      return fontManager;
   }

   public synchronized SystemBar getSystemBar()
   {
      // Same lazy pattern as getFontManager; the cast in showMenuFor and dismissMenu expects this
      // to be a SystemBarImpl.
      if (systemBar == null)
         systemBar = SystemBarImpl.getInstance();
      return systemBar;
   }

   public void installLanguagePack(File languagePack)
   {
      // Installation is handed off entirely, together with the screen source given to the
      // constructor.
      LanguagePackInstaller.install(framework, languagePack);
   }

   public boolean isDeviceSupported()
   {
      return false;
   }

   private void loadLanguagePacks()
   {
      File localeDir = new File(localesDir);
      List languagePacks;

      // Both collections are replaced before scanning, so a reload drops any earlier content.
      localeDisplayNames = new HashMap();
      supportedLocales = new ArrayList();

      // Load the locales from the language pack directory
      if (localeDir.exists() && localeDir.isDirectory())
      {
         languagePacks = new ArrayList();
         // File.listFiles gives no guaranteed order, so which pack's display name wins for a
         // shared tag depends on the directory listing.
         File[] files = localeDir.listFiles();
         for (int i = 0; i < files.length; i++)
         {
            String lowercaseFileName = files[i].getName().toLowerCase(Locale.US);
            if (lowercaseFileName.endsWith(".properties"))
            {
               // Check to see that there isn't another language pack that claims to support this language
               try
               {
                  Properties props = new Properties();
                  // Each pack must give "locale", a comma-separated "locales.supported" list, and
                  // a "display.name.<tag>" for each listed tag.
                  props.load(new FileInputStream(files[i]));
                  String locale = props.getProperty("locale");

                  // A duplicate pack locale is only warned about; it is still recorded, and its
                  // languages are still read.
                  if (languagePacks.contains(locale))
                  {
                     log.logWarning("Multiple language packs claim to support: " + locale);
                  }

                  languagePacks.add(locale);

                  // Grab the languages that this pack supports
                  String supportedLocs = props.getProperty("locales.supported");
                  // A pack without "locales.supported" makes this throw; the catch below logs it,
                  // and only that pack's languages are skipped.
                  StringTokenizer st = new StringTokenizer(supportedLocs, ",");
                  while (st.hasMoreTokens())
                  {
                     String lang = st.nextToken().trim(); // get the next tag and trim whitespace
                     if (!supportedLocales.contains(lang))
                     {
                        supportedLocales.add(lang);
                     } else
                     {
                        // Repeated tags stay in the list once, but the display name below is still
                        // overwritten by this pack.
                        log.logWarning("multiple language packs have language:" + lang);
                     }

                     if (Logger.isDebugEnabled())
                     {
                        log.debug("getting display name for: " + lang);
                     }

                     // Add it to the display name list
                     String displayName = props.getProperty("display.name." + lang);
                     localeDisplayNames.put(lang, displayName);
                  }
               } catch (Exception e)
               {
                  // A bad pack file is logged and skipped; the other files are still read.
                  log.logException("", e);
               }
            }
         }

         // Add en-US if no language pack supports it
         if (!supportedLocales.contains("en-US"))
         {
            supportedLocales.add("en-US");
         }
      }
   }

   public List getSupportedLocales()
   {
      // Loads on first use and again whenever the list is empty.
      if (supportedLocales == null || supportedLocales.size() == 0)
      {
         loadLanguagePacks();
      }
      return supportedLocales;
   }

   public String getLocaleDisplayName(String locale)
   {
      if (localeDisplayNames == null || localeDisplayNames.size() == 0)
      {
         loadLanguagePacks();
      }
      // Uses the pack's display name when one was loaded; otherwise it falls back to the Java name
      // of the locale written in that locale's own language.
      String displayName = (String) localeDisplayNames.get(locale);
      if (displayName == null)
      {
         // get display name for the specified locale
         Locale loc = PathUtil.getLocaleFromLocaleString(locale);
         displayName = loc.getDisplayName(loc);
      }
      return displayName;
   }

   public String getLocaleTag(String language)
   {
      return null;
   }

   public void handleFrameworkEvent(String event)
   {
      log.debug("*** restartFramework called ***");

      // Ignores null or empty events, and only "frameworkstart" triggers a restart; any other
      // value has no effect.
      if ((event == null) || (event.length() == 0))
         return;

      // Restart the framework when asked to
      if (event.equals("frameworkstart"))
      {
         framework.getLauncher().restartFramework();
      }
   }

   public void setLocale(String locale)
   {
      // A missing locale is stored as the empty string rather than skipped.
      if (locale == null || locale.length() == 0)
         locale = "";
      log.info(localeChangeEvent, new String[]
         { locale }, null);

      // The setting is saved before the JVM default locale changes, so the stored value and the
      // running default match once the call returns.
      FileInfo info = Framework.getSettings();
      info.setProperty("locale", locale);
      info.save();
      java.util.Locale.setDefault(PathUtil.getLocaleFromLocaleString(locale));
   }

   public void addAlertListener(AlertListener listener)
   {
      alert.addAlertListener(listener);
   }

   public void removeAlertListener(AlertListener listener)
   {
      alert.removeAlertListener(listener);
   }

   public void addMenuVisibilityListener(com.amazon.ebook.framework.gui.event.MenuVisibilityListener listener)
   {
      // Visibility listeners are registered through the same addMenuListener as plain menu
      // listeners.
      menu.addMenuListener(listener);
   }

   public void removeMenuVisibilityListener(com.amazon.ebook.framework.gui.event.MenuVisibilityListener listener)
   {
      menu.removeMenuListener(listener);
   }

   public void addMenuListener(MenuListener listener)
   {
      menu.addMenuListener(listener);
   }

   public void removeMenuListener(MenuListener listener)
   {
      menu.removeMenuListener(listener);
   }

   /**
    * Static bridge used by the Runnable in showModalOverlay to start the nested loop on the event
    * thread.
    */
   static void invokeModalDispatch(UIManagerImpl manager, Overlay modal) {
      manager.runModalDispatch(modal);
   }
}
