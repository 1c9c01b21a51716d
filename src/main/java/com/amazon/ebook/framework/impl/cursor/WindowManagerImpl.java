package com.amazon.ebook.framework.impl.cursor;

import com.amazon.ebook.framework.Booklet;
import com.amazon.ebook.framework.BookletException;
import com.amazon.ebook.framework.gui.GraphicsException;
import com.amazon.ebook.framework.gui.ScreenProvider;
import com.amazon.ebook.framework.gui.event.KeyboardAwareness;
import com.amazon.ebook.framework.gui.event.MenuActiveListener;
import com.amazon.ebook.framework.gui.event.MenuVisibilityListener;
import com.amazon.ebook.framework.gui.event.OverlayListener;
import com.amazon.ebook.framework.gui.foundation.KWindow;
import com.amazon.ebook.framework.gui.foundation.OverlayEventSource;
import com.amazon.ebook.framework.gui.foundation.OverlayManager;
import com.amazon.ebook.framework.gui.foundation.ScreenRefreshListener;
import com.amazon.ebook.framework.gui.foundation.UpdateCallback;
import com.amazon.ebook.framework.gui.overlays.Overlay;
import com.amazon.ebook.framework.impl.Framework;
import com.amazon.ebook.framework.impl.FrameworkManagerImpl;
import com.amazon.ebook.framework.impl.gui.MainUIContainer;
import com.amazon.ebook.framework.impl.gui.ScreenImpl;
import com.amazon.ebook.pl.config.Configuration;
import com.amazon.ebook.pl.service.Display;
import com.amazon.ebook.util.event.ListenerList;
import com.amazon.ebook.util.event.ListenerNotifier;
import com.amazon.ebook.util.kgt.DisplayInfo;
import com.amazon.ebook.util.kgt.DisplayMetrics;
import com.amazon.ebook.util.log.LogEvent;
import com.amazon.ebook.util.log.LogTimer;
import com.amazon.ebook.util.log.Logger;
import com.amazon.ebook.util.log.LoggerFactory;
import com.amazon.ebook.util.task.ScheduledTask;
import com.amazon.ebook.util.task.TaskScheduler;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

// This class holds the root container into which all windows are placed,
// which gives all the windows access to its Graphics object.
// Besides providing access to the Graphics object, this class allows
// entire sets of windows to be hidden and later brought back, composes
// the visible windows onto the screen, and notifies listeners after
// screen refreshes.
// Windows are ordered by their layer; Components other than KWindows
// are placed after all the KWindows.

public class WindowManagerImpl extends OverlayManager
		implements OverlayListener, KeyboardAwareness, MenuActiveListener, MenuVisibilityListener
{
	private static final Logger LOG = LoggerFactory.getLogger("WindowManagerImpl");

	private static final LogEvent			ROOT_WINDOW_NOT_SET		= new LogEvent("rootWindowNotSet", null);				
	private static final LogEvent			WINDOW_ALREADY_ADDED 	= new LogEvent("WindowAlreadyAdded", null);			
	private static final LogEvent			NULL_PARAMETER 			= new LogEvent("NullParameter", null);				
	private static final LogEvent			NO_WINDOWS_IN_LIST	 	= new LogEvent("NoWindowsInList", null);				
	private static final LogEvent			FATAL				 	= new LogEvent("Fatal", null);						
	private static final LogEvent			TEMPERATURE_RANGE_AND_PAGES		= new LogEvent("TemperatureRangeAndPages", new String[] {"Start temperature", "End temperature", "Pages"});
	private static final LogEvent			NEW_TEMPERATURE_AND_PAGES	= new LogEvent("NewTemperatureAndPages", new String[] {"temperature", "pages"});
	private static final LogEvent			TIMER_NOT_CANCELED 			= new LogEvent("TimerNotCanceled", null);						
	private static final LogEvent			UNSUPPORTED_GL16			= new LogEvent("UnsupportedHardwareForGL16", null);			
	private static final LogEvent			MODIFYING_OPEN_COUNTER		= new LogEvent("ModifyingOpenCounter", new String[] {"openCounter"});
	private static final LogEvent			INVALID_OPEN_COUNTER		= new LogEvent("InvalidOpenCounter", new String[] {"openCounter"});
	private static final LogEvent			PAGE_TRANSITION_BEHAVIOR	= new LogEvent("PageTransitionBehavior", new String[] {"USE_GL16"});
	
	private static boolean			fullScreenMode			= false;
	private static final LogTimer	compositorLog			= new LogTimer("Compositor", LOG);
		
	private Stack						windowStack			= new Stack();	
	private boolean						emulatorMode		= false;
	private Container					rootContainer		= null;			
	private final FrameBufferManagerImpl frameBuffer;
	private final ListenerList			refreshListeners;
	private final ListenerNotifier		refreshNotifier;
	private static boolean				gl16Enabled				= true;		
	// The following are variables for the timer that determines what behavior to use on page transition
	private static volatile boolean		temperatureMonitoring	= false;			
	private static int					gl16UpdateCount 		= 0;				
	private static volatile int			currentPages			= 0;				
		
	private static final String			TEMPERATURE_FILE_KEY	= "TEMPERATURE_FILE_NAME"; 
	private static final String			NUM_RANGES_KEY			= "NUM_TEMPERATURE_RANGES";
	private static final String			MIN_TEMPERATURE_KEY		= "MIN_TEMPERATURE";
	private static final String			MAX_TEMPERATURE_KEY		= "MAX_TEMPERATURE";
	private static final String			PAGES_KEY				= "PAGES";
	private TaskScheduler 				displayInfo				= null;		
	private ScheduledTask					temperatureTask;				
	private static String				temperatureFilePath;						
	private static final int			MAX_TEMPERATURE_RANGES			= 10;		
	private static final String			READ_INTERVAL_KEY				= "PAPYRUS_TEMPERATURE_READ_INTERVAL";
	private static long					readIntervalMillis				= 120000L;	
	// The following are member variables that are modified during execution.  
	private int							temperatureRangeCount	= 0;				
	private TemperatureRangeAndPageNum[]	temperatureRanges = new TemperatureRangeAndPageNum[MAX_TEMPERATURE_RANGES];				
	private static volatile boolean		gl16Blocked				= false;			
	// Set once, from the hardware capabilities
	private static final boolean			gl16Supported 			= Framework.getInstance().getPlatform().getHardware().supportsGL16();
	//
	//---------- SINGLETON SUPPORT ----------
	//
	public static void createInstance(Display services)
	{
		instance = new WindowManagerImpl(services);
	}
	
	public WindowManagerImpl(Display services)
	{
		super();
		
		String isEmulator = System.getProperty("EmulatorWindow");
		if (isEmulator != null)
		{
			emulatorMode = true;
		}
		else
		{
			LOG.debug("Not running under Emulator ");
		}
		
		// Create list of listeners to screen refresh events.
		refreshListeners = new ListenerList();
		// Give the notifier function access to the listener objects.
		refreshNotifier = new ListenerNotifier() {
				public void apply(Object targetObject)
				{
					ScreenRefreshListener l = (ScreenRefreshListener)targetObject;
					l.screenRefreshDone();
				}
			};
		// Initialize GL16 variables
		frameBuffer = FrameBufferManagerImpl.getInstance();
        
        if (null == frameBuffer)
        {
            LOG.fatal(FATAL, null, "FrameBufferManagerImpl did not initialize.", null);
        }
        
        if (!gl16Supported)
        {
        	LOG.info(UNSUPPORTED_GL16, null, "Hardware does not support GL16");
        	gl16Enabled = false;
        }
        else
        {
        	gl16Enabled = Framework.getSettings().getBoolean("USE_GL16", true);
        }
        
        LOG.info(Framework.GL16_SETTING_CHANGED, 
    			new String[]{"init", Boolean.toString(!gl16Enabled), Boolean.toString(gl16Enabled)},
    			null);
        // END GL16 initializations
        
        // GL16 constants
        temperatureFilePath = Framework.getInstance().getPlatform().getConfig().getString(TEMPERATURE_FILE_KEY, null);

        if (null == temperatureFilePath)
        {
        	LOG.error(FATAL, null, "Unable to get temperature file path", null);
        }
        loadTemperatureRanges();
        loadReadInterval();
        
        // END GL16 constants
        
        displayInfo = TaskScheduler.getInstance();
        
        // Initialize GL16 members
        temperatureTask = null;
        // END GL16 member initialization
	}
	
	
	/** Sets the root window that new windows will be placed into.  */
	public void setRootContainer(Container rootContainer)
	{
		this.rootContainer = rootContainer;
	}

	/** Gets the root window that new windows are placed into.  */
	public Container getRootContainer()
	{
		return rootContainer;
	}
	
	/** Gets the graphics context into which all windows are placed.  */
	public Graphics getRootGraphics() throws GraphicsException
	{
		if (rootContainer == null)
		{
			throw new GraphicsException(
				"rootWindow is null.  The Window Manager was never initialized.");
		}

		return rootContainer.getGraphics();
	}

	/** Adds a window with the specified bounds to the screen.  */
	public void addWindowWithBounds( KWindow component,
		int x, int y, int width, int height )
	{
		component.setBounds(x, y, width, height);
		insertWindow( component );
	}


	/** Adds a window to the screen.  */
	public void addWindow( KWindow window)
	{
		insertWindow(window);
	}

	/** Inserts a window into proper position in the screenRoot.  */
	private void insertWindow( KWindow newKWindow)
	{
		// set to a non-existant layout manager
		newKWindow.setLayout(null);
		// make sure background is set
		newKWindow.setBackground( new Color(0xCCEECC) );

		if (rootContainer == null)
		{
			LOG.error(ROOT_WINDOW_NOT_SET, null, "while adding " +
				newKWindow.getClass().toString(), null);
			return;
		}

		int index = findInsertIndex(newKWindow);
		if (index == -1)
		{
			// it is already added, exit out of here
			LOG.error(WINDOW_ALREADY_ADDED, null, newKWindow.getClass().toString(), null);
			return;
		}

		// Starts unmodified and without input; a caller has to enable input later.
		newKWindow.setModified(false);
		newKWindow.setInputEnabled(false);
		rootContainer.add( newKWindow, index);
		
		// notify newly created window as necessary
		newKWindow.onWindowManagerInitialized();
		
		if (newKWindow.isVisible())
		{
			repaintRect(newKWindow.getBounds() );
		}
	}
	
	/** No longer shows a window on the screen.  */
	public void hideWindow( KWindow theKWindow )
	{
		theKWindow.setInputEnabled(false);
        
        removeWindow(theKWindow);
	}

	/** Moves windows in overlay to corect position no call to repaint .  */
	public void reorderWindow( KWindow theKWindow)
	{
		// The window is removed first so findInsertIndex does not report it as present and return
		// -1.
		rootContainer.remove(theKWindow);
		int index = findInsertIndex(theKWindow);
		rootContainer.add(theKWindow, index);
	}

	/** Returns true if the window is already in the root container.  */
	public boolean containsWindow( KWindow theKWindow)
	{
		// Returns true for a window already present, since findInsertIndex gives -1 only then.
		int index = findInsertIndex(theKWindow);
		if (index == -1)
		{
			// it is already added
			return true;
		}
		else
		{
			// it is not added
			return false;
		}
	}


	/* This finds the correct position in the root container's components
	* to insert the window passed in based on the window's layer.
	* @param newKWindow window to be inserted
	* @return the position the window should be inserted at, or -1 if it
	* 	already exists and should not be added.
	*/
	public int findInsertIndex( KWindow newKWindow)
	{
		// First loop finds duplicates anywhere, including after non-KWindow components; second
		// loop places the window before the first KWindow of equal or higher layer, or before the
		// first non-KWindow.
		Component[] currentKWindows = rootContainer.getComponents();
		Component component;
		int index;
		int total = currentKWindows.length;
		KWindow theKWindow;

		// check to make sure it is not already in the vector
		for (index = 0; index < total; index++)
		{
			component = currentKWindows[index];
			if (component instanceof KWindow)
			{
				theKWindow = (KWindow)component;
				if (theKWindow == newKWindow) return -1;
			}
		}

		// this is done inside two for loops so that mixed
		// windows and components get the windows placed first
		for (index = 0; index < total; index++)
		{
			component = currentKWindows[index];
			if (!(component instanceof KWindow)) return index;
			
			theKWindow = (KWindow)component;
			if (theKWindow == newKWindow) return -1;
			// Using <= puts a new window below existing windows of the same layer.
			if (newKWindow.getLayer() <= theKWindow.getLayer())
			{
				return index;
			}
		}

		return total;
	}

	/** Repaints every visible window in the display. */
	public void repaintVisibleWindows()
	{
		Component[] currentKWindows = rootContainer.getComponents();
		Component component;
		int index;
		int total = currentKWindows.length;

		for (index = 0; index < total; index++)
		{
			component = currentKWindows[index];

			if (component instanceof KWindow)
			{
				if (component.isVisible()) component.repaint();
			}
		}
	}

	/** Repaints the specified rect in the display.  */
	public void repaintRect(Rectangle refreshRect)
	{
		rootContainer.getGraphics().setClip( refreshRect );
		rootContainer.repaint(refreshRect.x, refreshRect.y,
			refreshRect.width, refreshRect.height);
	}
	
	/** Flips up the composed window output to the screen. */
	public void refresh()
	{
		resetWindowStates();
		
		Component[] currentKWindows = rootContainer.getComponents();
		if (currentKWindows.length < 1)
		{
			repaintRect(rootContainer.getBounds() );
			return;
		}

		// always call from top-most window.
		Graphics g = 
			(currentKWindows[currentKWindows.length-1]).getGraphics();

		g.setClip(null);
		repaintRect(rootContainer.getBounds() );

	}

	/** Change the drawing buffer to map to a different orientation.  */
	public void setDisplayRotation(int rotationSettings)
	{
		frameBuffer.rotationChanged = true;

		((ScreenImpl)ScreenProvider.getInstance().getScreen()).getRawGraphics().setClip(null);

		Component[] currentKWindows = rootContainer.getComponents();
		Component component;
		
		for (int index = 0; index < currentKWindows.length; index++)
		{
			component = currentKWindows[index];

			if (component instanceof	KWindow)
			{
				((KWindow)component).setRotation(rotationSettings);
			}
		}
	}

	/** Adds a listener to screen refresh events.*/
	public void addRefreshListener(ScreenRefreshListener newListener)
	{
		refreshListeners.add(newListener);
	}
	
	/** Removes a listener from screen refresh events.*/
	public void removeRefreshListener(ScreenRefreshListener listener)
	{
		refreshListeners.remove(listener);
	}

	/** Calls the screenRefreshDone() method of all listeners. */
	private void dispatchRefreshEvents()
	{
		if (!refreshListeners.isEmpty())
		{
			refreshListeners.notifyListeners(refreshNotifier);
		}
	}
	
	/** Refreshes the screen from the top container to the top window.  */
	public void refreshContainer(Container topMostCotainer, boolean fullRefresh, boolean isPreDraw)
	{
		KWindow topMostKCA = (KWindow)topMostCotainer;
		
		if (!topMostKCA.isSelfRefreshing())
		{
			if (!emulatorMode)
			{
				// On the device the compose runs under this instance's lock, as do the GL16 state
				// changes; under the emulator it is not locked.
				synchronized(this)
				{
					compose(topMostCotainer, fullRefresh, isPreDraw);
				}
			}
			else
			{
				compose(topMostCotainer, fullRefresh, isPreDraw);
			}
		}
		else
		{
			topMostKCA.refreshSelf(fullRefresh);
		}
		// Listeners are notified after composing and outside the lock, also for self-refreshing
		// windows.
		dispatchRefreshEvents();
	}

	/** Refreshes the screen from the top container to the top window.  */
	public void updateContainer(Container topMostCotainer, boolean fullRefresh)
	{
		refreshContainer(topMostCotainer, fullRefresh, false);
	}
	
	/** Refreshes the whole screen.  */
	public void refreshAll(boolean fullRefresh)
	{
		if (!emulatorMode)
		{
			synchronized(this)
			{
				compose(null, fullRefresh, false);
			}
		}
		else
		{
			compose(null, fullRefresh, false);
		}
		dispatchRefreshEvents();
	}
	
	/**
	 * Sometimes, updating does not directly go through the compositor.  In this case,
	 * we should at least synchronize the frame buffer.
	 */ 
	public void syncFrameBuffer()
	{
		frameBuffer.syncBuffers();
	}
	
	public void setTemperatureMonitoring(boolean enableMonitor)
	{
		synchronized (this)
		{
			if (!gl16Supported)
			{
				LOG.info(UNSUPPORTED_GL16, null, "Hardware does not support GL16");
				gl16Enabled = false;
			}
			else
			{
				gl16Enabled = Framework.getSettings().getBoolean("USE_GL16", true);
				if (gl16Enabled || !enableMonitor)
				{
					// Starts monitoring only on an off-to-on change, so listeners are not
					// registered twice. A leftover task is cancelled first so that two timers
					// never run together.
					if (enableMonitor && !temperatureMonitoring)
					{
						if (null != temperatureTask)
						{
							LOG.warn(TIMER_NOT_CANCELED, null, "TimerTask already exists, cancel it");
							temperatureTask.cancel();
							temperatureTask = null;
						}
						
						temperatureTask = new TemperatureMonitor(temperatureFilePath);
						// The first temperature read runs immediately (delay 0), then every
						// readIntervalMillis.
						displayInfo.schedule(temperatureTask, 0L, readIntervalMillis);
						gl16Blocked = false;
						// The counters restart because events seen before the listeners were
						// registered are not tracked.
						openCounter = 0;
						Framework.getInstance().getUIManager().addKeyboardAwareness(this);
						Framework.getInstance().getUIManager().addMenuActiveListener(this);
						Framework.getInstance().getUIManager().addMenuVisibilityListener(this);
						OverlayEventSource.getInstance().addOverlayListener(this);
						LOG.info(PAGE_TRANSITION_BEHAVIOR, new String[] {Boolean.valueOf(gl16Enabled).toString()}, null);
					}
					else if (!enableMonitor && (null != temperatureTask))
					{
						temperatureTask.cancel();
						temperatureTask = null;
						Framework.getInstance().getUIManager().removeKeyboardAwareness(this);
						Framework.getInstance().getUIManager().removeMenuActiveListener(this);
						Framework.getInstance().getUIManager().removeMenuVisibilityListener(this);
						OverlayEventSource.getInstance().removeOverlayListener(this);
						gl16Blocked = false;
						openCounter = 0;
					}
					
					// Stored even when the request changed nothing; when GL16 is disabled, only
					// a stop request reaches this line.
					temperatureMonitoring = enableMonitor;
				}
				else
				{
					LOG.info(PAGE_TRANSITION_BEHAVIOR, new String[] {Boolean.valueOf(gl16Enabled).toString()}, null);
				}
			}
		}
		
	}
	
	/**
	 * Recomposes the whole screen with a full refresh while temperature
	 * monitoring is temporarily switched off.
	 * @return true if the screen was recomposed
	 */
	public boolean flushPendingUpdate()
	{
		boolean updated = false;
		synchronized(this)
		{
			// compose checks canUseGL16, which needs temperatureMonitoring; switching it off here
			// forces the normal flashing update. The flag is restored before the lock is released,
			// so other threads never see it off.
			if (temperatureMonitoring)
			{
				temperatureMonitoring = false;
				compose(null, true, false);
				temperatureMonitoring = true;
				updated = true;
			}
			else
			{
				updated = false;
			}
		}
		if (updated)
		{
			// listeners are notified outside the synchronized block
			dispatchRefreshEvents();
		}
		
		return updated; 
	
	}
	
	//----------COMPOSING THE SCREEN FROM VISIBLE CONTAINERS----------
	/** Compose the (modified) visible containers into the screen buffer 
	 * and refresh the screen.
	 * If bottomMostCotainer is null, the whole stack of visible windows
	 * is composed within the current clip of the root graphics.
	 *	@param bottomMostCotainer null, or to know where to refresh
	 * @param fullRefresh whether this is a full or partial refresh
	 * @param isPreDraw indicates whether the non-buffered area update
	 *			of the frame buffer is used
	 */
	 private void compose(Container bottomMostCotainer, boolean fullRefresh, boolean isPreDraw)
	 {
		 compositorLog.start(false);
		 
		 if (LoggerFactory.isDebugEnabled())
		 {
			 LOG.log(64, null, null, "compositor(KContainerAdapter) ", null);
			 if (bottomMostCotainer instanceof KWindow)
			 {
				 LOG.log(64, null, null, "compositor passed in a " +
					 describeComponent(bottomMostCotainer), null);
			 }
		 }
 
		 if (rootContainer == null) return;
 
		 Component[] currentKWindows = rootContainer.getComponents();
		 if (currentKWindows.length < 1)
		 {
			 LOG.error(NO_WINDOWS_IN_LIST, null, "exiting from compositor()", null);
			 return;
		 }
 
		 // Get the graphics context from the top-most Component.
		 // Note: the top-most component is cast to ScreenImpl to call
		 // getRawGraphics.
		 Component topMostComp = currentKWindows[currentKWindows.length-1];
	 
		 if (LoggerFactory.isDebugEnabled())
		 {
			 LOG.log(64, null, null, "compositor() Getting graphic from " + 
				 describeComponent(topMostComp), null);
		 }
 
		 Graphics rootGraphics = ((ScreenImpl)topMostComp).getRawGraphics();
		 Graphics g = rootGraphics.create();
		 
		 if (LoggerFactory.isDebugEnabled())
		 {
			 LOG.log(64, null, null, "compositor() Clip rect for " + 
				 describeComponent(topMostComp) + " is " + g.getClipBounds(), null);
		 }
 
		 // This rectangle will be used to calculate the clip or bounds returned.
		 Rectangle clipBounds = null;
		 Rectangle menuBounds = null;
		 boolean menuOverlay = false;
		 
		 // First pass, from the top of the stack down: records the menu-layer (3) bounds, and
		 // notes whether a layer-4 window is visible without update rects.
		 for (int index = currentKWindows.length - 1; index >= 0; index--)
		 {
		 	 Component component = currentKWindows[index];
		 	 if (component instanceof KWindow)
		 	 {
		 	 	if (component.isVisible())
		 	 	{
		 	 		// menu layer
		 	 		if (((KWindow)component).getLayer() == 3)
		 	 		{
		 	 			menuBounds = component.getBounds();
		 	 		}
		 	 		
		 	 		if (((KWindow)component).getLayer() == 4)
		 	 		{
		 	 			if (!((KWindow)component).hasUpdateRects())
		 	 			{
		 	 				menuOverlay = true;
		 	 			}
		 	 		}
		 	 	}
		 	 }
		 }
		
		 // The menu area is added to the clip only when such a layer-4 window is visible.
		 if (!menuOverlay)
		 {
		 	menuBounds = null;
		 }
 
 
		 if (bottomMostCotainer == null)
		 {
			 clipBounds = g.getClipBounds();
			 if (LoggerFactory.isDebugEnabled())
			 {
				 if (clipBounds == null)
				 {
					 LOG.log(64, null, null,
						 "compositor()  rootWindow clipBound is NULL ",  null);
				 }
				 else
				 {
					 LOG.log(64, null, null,
						 "compositor()  rootWindow clipBound is " + clipBounds, null);
				 }
			 }
		 }
		 else
		 {
			 if (LoggerFactory.isDebugEnabled())
			 {
				 LOG.log(64, null, null, "compositor bottomMostKca=" + 
					 bottomMostCotainer.getClass().getName() + ", flash=" + 
					 fullRefresh, null);
			 }
			 // if the window being refreshed is already deemed invisible, don't
			 //  bother.
			 if (!bottomMostCotainer.isVisible())
			 {
				 if (LoggerFactory.isDebugEnabled())
				 {
					 LOG.log(64, null, null, "compositor() " + 
						 "the window to be refreshed is not visible.  " + 
						 "Not composing ", null);
				 }
				 return;
			 }
			 // regenerate according to bottomMostComponent.
			 clipBounds = computeClipBounds(bottomMostCotainer, g);
			 if (LoggerFactory.isDebugEnabled())
			 {
				 LOG.log(64, null, null, "compositor() " +
					 "computed clipBound is " + clipBounds, null);
			 }
		 }
		 
		 if (menuBounds != null)
		 {
		 	if (LoggerFactory.isDebugEnabled())
			 {
		 		LOG.log(64, null, null, "compositor() " +
					 "Menu is up, adding SMB rect to clipBound " + menuBounds, null);
		 	}
			if (clipBounds != null)
			{
				// Rectangle.add grows clipBounds in place to the union, so the composed area
				// covers the menu too.
				clipBounds.add(menuBounds);
			}
			else
			{
				clipBounds = menuBounds;
			}
			
			g.setClip(clipBounds);
		 }
		 
		 // Now compose the current visible components  in order.
		 currentKWindows = rootContainer.getComponents();
		 Component currentKCA;
		 KWindow currentKWindow;
 
		 boolean componentFoundToRepaint = true;
		 boolean windowVisibleAndInBounds;
		 // With a given bottom container, windows above it are only walked over; composing starts
		 // at that container and continues to the bottom.
		 if (bottomMostCotainer != null)
		 {
			 componentFoundToRepaint = false;
		 }
		 boolean windowPainted = false;
		 StringBuffer line = null;
		 
		 if (LoggerFactory.isDebugEnabled())
		 {
			 line = new StringBuffer("compositor() ");
		 }
		 
		 for (int index = currentKWindows.length - 1;
			 index >= 0; index--)
		 {
			 currentKCA = currentKWindows[index];
 
			 if (LoggerFactory.isDebugEnabled())
			 {
				 
				 line.append(" #" + index + " " + describeComponent(currentKCA));
			 }
 
			 // Search downward in the stack of visible containers until the
			 // one that was marked as needing refresh is found; it and all
			 // the ones below it are composed.
			 if (!componentFoundToRepaint && currentKCA == bottomMostCotainer)
			 {
				 componentFoundToRepaint = true;
			 }

			 if (componentFoundToRepaint)
			 {
				 if (currentKCA instanceof KWindow)
				 {
					 if (LoggerFactory.isDebugEnabled())
					 {
						LOG.log(64, null, null,line.toString() + " <- processing... ",  null);
						line = new StringBuffer("compositor() ");
					 }
 
					 currentKWindow = (KWindow)currentKCA;
					 
					 if (currentKWindow.isVisible())
					 {
						 // Determine if this component intersects the area to be
						 // repainted; windows outside of it are skipped.
						 windowVisibleAndInBounds = true;
						 if (clipBounds != null)
						 {
							 windowVisibleAndInBounds = false;
							 // Windows that do not intersect the clip are skipped. A null clip
							 // means every visible window is composed.
							 if (clipBounds.intersects(currentKCA.getBounds()) )
							 {
								 windowVisibleAndInBounds = true;
							 }
						 }
 
						 if (!windowVisibleAndInBounds)
						 {
							 if (LoggerFactory.isDebugEnabled())
							 {
								 LOG.log(64, null, null, "compositor() "
								 + "This window is coming up for the first time.  " + 
								 "Any user rects will be ignored.", null);
							 }
						 }
						 else
						 {
						 	 windowPainted = true;
							 if (LoggerFactory.isDebugEnabled())
							 {
								 LOG.log(64, null, null,
									 "compositor() Window is visible and intersects clip. ", null);
							 }
							 // now check for backing store and use it
							 if (currentKWindow.hasBackingStore() &&
								 currentKWindow.isBackingStoreValid())
							 {
								 if (LoggerFactory.isDebugEnabled())
								 {
									 LOG.log(64, null, null,
										 "compositor() Composing from backing stoe...", null);
								 }
								 // Limit the clip rectangle to the area where
								 //  this window covers the background clip rect
								 Rectangle saveClip = g.getClipBounds();
								 
								 Rectangle clip = getClippedBounds(currentKWindow, g);
								 g.setClip(clip);
								 
								 if (LoggerFactory.isDebugEnabled())
								 {
									 LOG.log(64, null, null,
										 "compositor() --- Image clip is " + clip, null);
								 }
								 if (Logger.isLevelEnabled(8192) &&
									 LOG.getLevel() != 268435440)
								 {
									 LOG.log(8192,
										 new LogEvent("CopyBufferedIimage", null), null, 
										 currentKWindow.toString(), null);
								 }
								 g.drawImage(currentKWindow.getBackingStore(),
									 currentKWindow.getX(),
									 currentKWindow.getY(), null);

								 // now, restore the clip rectangle.
								 g.setClip(saveClip);
							 }
						 }
					 }
				 }
				 else
				 {
					 if (LoggerFactory.isDebugEnabled())
					 {
						 LOG.log(64, null, null,
							 line.toString() + " <- Not processing, not a KCA",  null);
					 }
				 }
			 }
		}

        // If nothing intersected, the frame buffer is not touched and no display update happens.
        if (!windowPainted)
		{
			rootGraphics.setClip(null);
			compositorLog.stop("compositor() ---TOTAL RUN TIME ---, NO UPDATE to eInk");
			return;
		}
 

		// We are done compositing to the backbuffer.  Now we will update the 
		// frameBuffer area.
		boolean newMethodHasBeenInvoked = false;

		// Optimize for user Rects, try to get the underlying area covered by
		// the KCA if it is a KWindow...
		if (bottomMostCotainer instanceof KWindow)
		{	
			// Check if there are user rects.
			if ( ((KWindow)bottomMostCotainer).hasUpdateRects())
			{
				Rectangle[] theRects = ((KWindow)bottomMostCotainer).getUpdateRects();
				int count = theRects.length;

				if (count != 0)
				{
					// First we must trivially combine them
					Rectangle bigRect = (Rectangle)theRects[0].clone();
					for(int i = 1; i < count; i++)
					{
						Rectangle current = (Rectangle)theRects[i].clone();
						bigRect.add(current);
					}
					// Now to use the bigRect, we must translate it
					Rectangle bounds = bottomMostCotainer.getBounds();
					bigRect.x = bigRect.x + bounds.x;
					bigRect.y = bigRect.y + bounds.y;

					if (isPreDraw)
					{
						if (LoggerFactory.isDebugEnabled())
						{
							LOG.log(64, null, null,
								"compositor() calling FrameBuffer.nonBufferedAreaUpdate(Rect)" + 
								" with union of user's updateRect(s) " + bigRect, null);
						}
						frameBuffer.nonBufferedAreaUpdate(bigRect, fullRefresh);
					}
					else
					{
						if (LoggerFactory.isDebugEnabled())
						{
							LOG.log(64, null, null,
								"compositor() calling FrameBuffer.areaUpdate(Rect)" + 
								" with union of user's updateRect(s) " + bigRect, null);
						}
						frameBuffer.areaUpdate(bigRect, fullRefresh);
					}
						
					((KWindow)bottomMostCotainer).clearUpdateRects();

					newMethodHasBeenInvoked = true;
				}
			}
			else
			{
				 if (LoggerFactory.isDebugEnabled())
				 {
					LOG.log(64, null, null,
						"compositor() " +
						"This window is coming up for the first time.  " + 
						"Any user rects will be ignored.", null);
				 }
			}
		}

		if (!newMethodHasBeenInvoked)
		{
			// A clip covering the whole display is treated as no clip,
			// so that the full frame buffer update is used.
			DisplayMetrics dinfo = DisplayInfo.getInstance().getMetrics();
			if (clipBounds != null)
			{
				// A clip matching the display, such as (0,0,width,height), is turned into no clip,
				// so the full update path, which may use GL16, is taken.
				if (clipBounds.x == 0 && clipBounds.y == 0)
				{
					
					if (clipBounds.width == dinfo.getWidth())
					{
						if (clipBounds.height == dinfo.getHeight())
						{
							// Call update
							clipBounds = null;
						}
					}
				}
			}

			if (clipBounds == null)
			{
				if (fullRefresh)
				{
					if (LoggerFactory.isDebugEnabled())
					{
						LOG.log(64, null, null, "compositor() calling FrameBuffer.update() " +
							"(this will flash)", null);
					}
					// The GL16 choice applies only to full-screen flashing updates; every non-GL16
					// full update restarts the run count.
					if (canUseGL16())
					{
						incrementGL16Counter();
						frameBuffer.updateGL16();
					}
					else
					{
						resetGL16Counter();
						frameBuffer.update();
					}
				 }
				 else
				 {
					if (LoggerFactory.isDebugEnabled())
					{
						LOG.log(64, null, null, "compositor() calling FrameBuffer.partialUpdate() " +
							"(this will not flash)", null);
					}
					frameBuffer.partialUpdate();
				 }
			 }
			 else
			 {
				 if (isPreDraw)
				 {
					if (LoggerFactory.isDebugEnabled())
					{
					  LOG.log(64, null, null, "compositor() calling " +
						"FrameBuffer.nonBufferedAreaUpdate(Rect) " +
						clipBounds + " flash = " + fullRefresh, null);
					}
					frameBuffer.nonBufferedAreaUpdate(clipBounds, fullRefresh);
				 }
				 else
				 {
					if (LoggerFactory.isDebugEnabled())
					{
					  LOG.log(64, null, null, "compositor() calling " +
						"FrameBuffer.areaUpdate(Rect) " +
						clipBounds + " flash = " + fullRefresh, null);
					}
					frameBuffer.areaUpdate(clipBounds, fullRefresh);
				 }
			 }
		}
		
		// Now, clear the clip from the backing store so that an update
		// will happen
		rootGraphics.setClip(null);
		compositorLog.stop("compositor() ---TOTAL RUN TIME ---");
		return;
	}

	/** private method to create a translated clippedBounds. */
	private Rectangle getClippedBounds(Container theKCA, Graphics g)
	{
		if (g == null)
		{
			LOG.error(NULL_PARAMETER, null, "Graphics", null);
			return null;
		}
		if (theKCA == null)
		{
			LOG.error(NULL_PARAMETER, null, "Container", null);
			return null;
		}
		
		// Combines the clip and the theKCA's bounds.
		Rectangle clip = g.getClipBounds();

		if (clip == null)
		{
			// If there was no clip, use the KWindow's bounds.
			clip = theKCA.getBounds();
		}
		else
		{
			Rectangle absoluteBounds =
				(Rectangle)clip.clone();

			// The clone keeps the caller's rectangle intact; the result is the overlap of clip and
			// window, which may be empty.
			clip = absoluteBounds.intersection( theKCA.getBounds() );
		}
		
		return clip;
	}

	/** private method to create a translated clippedBounds. */
	private Rectangle computeClipBounds(Container tmpKCA, Graphics g)
	{
		// An existing clip on g is returned unchanged; the window's own bounds or update rects are
		// used only when there is no clip.
		Rectangle clipBounds = g.getClipBounds();

		if (clipBounds == null)
		{
			// We will also set the clipping to be the components
			// bounds.
			clipBounds = tmpKCA.getBounds();
			Rectangle[] theRects = null;

			// If bottomMostCotainer is a KWindow with update rects, then we
			// can get its area shape to compose the update
			if (tmpKCA instanceof KWindow &&
				((KWindow)tmpKCA).hasUpdateRects())
			{
				theRects = ((KWindow)tmpKCA).getUpdateRects();

				int count = theRects.length;

				if (count != 0)
				{
					Rectangle theClip = (Rectangle)theRects[0].clone();
					if (LoggerFactory.isDebugEnabled())
					{
						LOG.log(64, null, null, "compositor() " +
							"generating area shape based on rect list. ", null);
					}
					 
					for (int i = 1; i<count; i++)
					{
						// Null entries after the first are skipped; the first entry must not be
						// null.
						if (theRects[i] == null) continue;
						theClip.add( theRects[i] );
					}
					// Translate to the containers bounds.
					theClip.x = theClip.x + clipBounds.x;
					theClip.y = theClip.y + clipBounds.y;
					clipBounds = theClip;

					g.setClip(clipBounds);

				}
				else
				{
					g.setClip(clipBounds);
				}
			}
			else
			{
				g.setClip(clipBounds);
			}
		}

		return clipBounds;
	}
	//------------------------------------------------------------------

	/** Removes a window from the screen along with all of its contained components.  */
	public void removeWindow(KWindow theKWindow )
	{
		// Visibility is captured before shutdown and dispose, which may change it, so that the
		// vacated area is still repainted.
		boolean	 componentWasVisible = theKWindow.isVisible();

		// perform necessary shutdown of the window
		theKWindow.shutdown();

		theKWindow.dispose();

		rootContainer.remove(theKWindow);
		
        if (componentWasVisible)
		{
			repaintRect(theKWindow.getBounds() );
		}
		
	}

	/** Hides all visible windows and puts them in a stack.  */
	public void hideAllAndPush()
	{
		if (LoggerFactory.isDebugEnabled())
		{
			LOG.debug("hideAllAndPush() called");
		}

		Component[] currentKWindows =	rootContainer.getComponents();
		KWindow theKWindow;
		Component component;
		List savedKWindowList = new ArrayList();
		Rectangle updateRect = null;

		for (int index = currentKWindows.length -1; index >= 0; index--)
		{
			component = currentKWindows[index];

			// Windows of layer 1024 stay visible through full-screen mode and are never pushed.
			if (component instanceof	KWindow &&
				(theKWindow =	 (KWindow)component).getLayer() != 1024)
			{
				if (theKWindow.isVisible())
				{
					if (LoggerFactory.isDebugEnabled())
					{
						LOG.debug("hideAllAndPush() hiding " + describeComponent( theKWindow));
					}
					savedKWindowList.add(theKWindow);
					theKWindow.setShown(false);
					if (updateRect == null)
					{
						updateRect = theKWindow.getBounds();
					}
					else
					{
						updateRect.add( theKWindow.getBounds() );
					}
				}
			}
		}

		// Push an array with the copy of visible windows
		// on the stack.
		windowStack.push(savedKWindowList.toArray(new KWindow[0]));

		if (updateRect != null)
		{
			rootContainer.getGraphics().setClip( updateRect );
		}

		if (LoggerFactory.isDebugEnabled())
		{
			LOG.debug("hideAllAndPush() exiting, stack size is " + windowStack.size() +
				" rootWindow clip is " + updateRect);
		}
	}

	/** Shows all windows that were hidden by the last hideAllAndPush().*/
	public void popAllAndShow()
	{
		if (LoggerFactory.isDebugEnabled())
		{
			LOG.debug("popAllAndShow() called ");
		}

		if (windowStack.isEmpty() == true)
		{
			LOG.alert("popAllAndShow() called on empty stack.", null);
			return;
		}

		KWindow[] savedKWindows = (KWindow[])windowStack.pop();

		if (savedKWindows == null)
		{
			return;
		}

		for (int i = 0; i < savedKWindows.length; i++)
		{
			if (LoggerFactory.isDebugEnabled())
			{
				LOG.debug("popAllAndShow() showing " +
					describeComponent( savedKWindows[i]));
			}
			savedKWindows[i].setShown(true);
		}

		if (LoggerFactory.isDebugEnabled())
		{
			LOG.debug("popAllAndShow() exiting, stack size is " + windowStack.size());
		}
	}

	/** Resets all window states.  */
	private void resetWindowStates()
	{
		Component[] currentKWindows = rootContainer.getComponents();
		Component component;
		KWindow window;

		for (int i = currentKWindows.length - 1; i >= 0; i--)
		{
			component = currentKWindows[i];

			if (component instanceof KWindow)
			{
				window = (KWindow)component;
				if (window.isModified())
				{
					// Modified flags are cleared only on visible windows; hidden ones stay marked.
					if (window.isVisible()) 
					{
						window.setModified(false);
					}
				}
			}
		}
	}

	/** Returns the description of a component used for debugging.  */
	private String describeComponent(Component component)
	{
		KWindow window;
		StringBuffer s = new StringBuffer();
		Rectangle bounds = component.getBounds();
		boolean visible = component.isVisible();

		int windowType = -1;

		if (component instanceof	KWindow)
		{
			window = (KWindow)component;
			s.append(component.getClass().toString() + " (K");
			windowType = 
				window.getLayer();
		}

		if (s.length() == 0)
		{
			s.append(component.getClass().toString() + " (C");
		}

		s.append(" " + bounds.x + " " + bounds.y);
		s.append(" " + bounds.width + " " + bounds.height);
		if (visible) s.append(" V ");
		else s.append(" I ");
		if (windowType != -1) s.append(" D= " + windowType);
		// Keeps only the text after the last dot, which drops the package part of the class name.
		return 
			s.substring(s.lastIndexOf(".")+1, s.length());
	}

	/** Begins an update of the frame buffer. */
	public synchronized void beginUpdate()	
	{
		frameBuffer.beginUpdate();	
	}
	
	/** Ends a full page update of the frame buffer. */
	public synchronized void endFullPageUpdate()
	{
		// A return value above 2 from the frame buffer is taken as a flashing full page update, so
		// the GL16 run count restarts.
		if(2 < frameBuffer.endFullPageUpdate() && temperatureMonitoring)
		{
			// reset the gl16UpdateCount if you know better than the native layer that this is an update
			// that will flash
			if(LoggerFactory.isDebugEnabled())
			{
				LOG.log(64, null,null,
					"endFullPageUpdate resetting GL16 count as we are using GC16 update",null);
			}
			resetGL16Counter();
		}
	}

	/** Finishes an update of the frame buffer. */
	public synchronized void finishUpdate()	
	{
		frameBuffer.finishUpdate();
	}
	
	/** Returns whether the frame buffer is updating. */
	public synchronized boolean isUpdating()	
	{
		return frameBuffer.isUpdating();
	}	
	
	/** Forces a full page update of the frame buffer. */
	public void forceFullPageUpdate()	
	{
		// Same rule as endFullPageUpdate: a return value above 2 restarts the GL16 run count.
		if(2 < frameBuffer.forceFullPageUpdate() && temperatureMonitoring)
		{
			// reset the gl16UpdateCount if you know better than the native layer that this is an update
			// that will flash
			if(LoggerFactory.isDebugEnabled())
			{
				LOG.log(64, null,null,
					"forceFullPageUpdate resetting GL16 count as we are using GC16 update",null);
			}
			resetGL16Counter();
		}
	}	
	
	/**
	 * Sets whether the windows should be enabled or not.
	 * @param enabled Whether the windows should be enabled or not.
	 */
	public void setWindowsEnabled(boolean enabled)
	{
		((MainUIContainer)rootContainer).setInputEnabled(enabled);

		Component[] currentKWindows = rootContainer.getComponents();
		Container container;

		for (int index = currentKWindows.length - 1;	index >= 0; index--)
		{
			container = (Container)currentKWindows[index];	
			setWindowEnabled( container, enabled );
		}
	}

	/**
	 * Sets whether a single window should be enabled or not.
	 * @param theKCA The Container whose KWindow should be enabled
	 *	or disabled.
	 * @param enabled Whether the window should be enabled or not.
	 */
	private void setWindowEnabled( Container theKCA, boolean enabled)
	{
		if (theKCA instanceof KWindow)
		{
			((KWindow)theKCA).setInputEnabled(enabled);
		}
	}

	public void setFullScreenMode(Booklet booklet, boolean enable)
		throws BookletException
	{
		if (Logger.isDebugEnabled())
			LOG.debug("setFullScreenMode = " + enable);

		// if the current booklet is not the same as the booklet passed in,
		// then the requesting object does not have focus and is *not*
		// active
		if (FrameworkManagerImpl.getCurrentBooklet() != booklet)
			throw new BookletException("");

		applyFullScreenMode(enable);
	}


	public void applyFullScreenMode(boolean createFullScreen)
	{
		if (Logger.isDebugEnabled())
			LOG.debug("setFullScreenMode = " + createFullScreen);

		// we are already in this state, no need to do additional work
		if (createFullScreen == fullScreenMode)
		{
			return;
		}
		
		fullScreenMode = createFullScreen;

		if (fullScreenMode)
			hideAllAndPush();
		else
			popAllAndShow();
	}


	// is full screen mode enabled.
	public boolean isFullScreenMode()
	{
		return fullScreenMode;
	}
	
	public void setUpdateCallback(UpdateCallback panelHook) {
		frameBuffer.setUpdateCallback(panelHook);		
	}
		
	// allow the application to clear the screen
	public void clearScreen()
	{
		frameBuffer.clearScreen();
	}
	
	/**
	 * <CODE>
	 * <pre>
	 * if (there is a temperature monitor in progress  && 
         (the update count doesn't exceed the current pages) && 
	     the updates aren't blocked)
	 * the canUseGL16() method will return true
	 * </pre>
	 * </CODE>
	 * @return true if the full page update should be gl16
	 */
	private boolean canUseGL16()
	{
		// GL16 is chosen only while monitoring is on, fewer GL16 updates have run than the current
		// temperature range allows, and no overlay, menu or keyboard has blocked it. With
		// currentPages 3, the fourth consecutive full refresh falls back to a normal update and
		// resets the count.
		if(temperatureMonitoring && 
			(gl16UpdateCount < currentPages) &&
            (!gl16Blocked))
		{
			return true;
		} 
		
		// A negative openCounter means more close events than open events arrived; it is clamped
		// back to zero so later blocking decisions start from a sane base.
		if (openCounter < 0)
		{
			LOG.warn(INVALID_OPEN_COUNTER, 
					new String[] {Integer.toString(openCounter)}, 
					"Resetting the open counter");
			openCounter = 0;
		}
		
		return false;
	}
	
	/**
	 * Increment the gl16UpdateCount
	 */
	private void incrementGL16Counter()
	{
		// keep track
		gl16UpdateCount++;	
	}
	
	/**
	 * Reset the counter used to reset gl16 updates
	 */
	private void resetGL16Counter()
	{
		// Resetting after a flashing update clears the GL16 run; the block is kept only while
		// something counted by openCounter is still open.
		gl16UpdateCount = 0;
		
		if (openCounter > 0)
		{
			gl16Blocked = true;
		}
		else
		{
			gl16Blocked = false;
		}
	}
	
	/**
	 * implements the OverlayListener interface
	 * @param overlay the overlay that sent the event
	 * @param opened true if opened, false if closed
	 */
	public void onOverlayChanged(Overlay overlay, boolean opened) 
	{
		if (opened)
		{
			// Opening an overlay blocks GL16 at once, but closing one does not unblock it. The
			// block is lifted only by the next resetGL16Counter, that is, after a flashing full
			// update.
			gl16Blocked = true;
			openCounter++;
		}
		else
		{
			openCounter--;
		}
		
		LOG.info(MODIFYING_OPEN_COUNTER, 
				new String[] {Integer.toString(openCounter)}, 
				"Updating open/closed overlay counter");
	}

	
	/**
	 * implements the KeyboardAwareness interface
	 * @return default boolean value
	 */	
	public boolean keyboardRequested()
	{
		// Counts the keyboard as an open item like overlays and menus; the return value is always
		// false.
		gl16Blocked = true;
		openCounter++;
		LOG.info(MODIFYING_OPEN_COUNTER, 
				new String[] {Integer.toString(openCounter)}, 
				"Updating open/closed keyboard counter");
		return false;
	}
	
	/**
	 * implements the KeyboardAwareness interface
	 * @return default boolean value
	 */	
	public boolean keyboardStopping()
	{
		openCounter--;
		LOG.info(MODIFYING_OPEN_COUNTER, 
				new String[] {Integer.toString(openCounter)}, 
				"Updating open/closed keyboard counter");
		return false;
	}
	

	/**
	 * implements the MenuActiveListener interface
	 * @param menuActive
	 */
	public void setMenuActive(boolean menuActive)
	{
		// set the value so that full page update based on this
		if (menuActive)
		{
			gl16Blocked = true;
			openCounter++;
		}
		else
		{
			openCounter--;
		}
		LOG.info(MODIFYING_OPEN_COUNTER, 
				new String[] {Integer.toString(openCounter)}, 
				"Updating open/closed menu counter");
	}

	/**
	 * implements the MenuVisibilityListener interface
	 * @param menuVisible
	 */
	public void setMenuVisible(boolean menuVisible)
	{
		// set the value so that full page update based on this
		if (menuVisible)
		{
			gl16Blocked = true;
			openCounter++;
		}
		else
		{
			openCounter--;
		}
		LOG.info(MODIFYING_OPEN_COUNTER, 
				new String[] {Integer.toString(openCounter)}, 
				"Updating open/closed menu counter");
	}
	
	/**
	 * Called from the constructor to create the range and page number
	 * array from the configuration values.
	 * 
	 * A temperature is considered to be in a range if: minTemp <= temperature < maxTemp
	 */
	private void loadTemperatureRanges() {
		// load range values
		Configuration config = Framework.getInstance().getPlatform().getConfig();
		// More than MAX_TEMPERATURE_RANGES (10) ranges would overrun the temperatureRanges array.
		temperatureRangeCount = config.getInt(NUM_RANGES_KEY, 0);
		
		for (int i = 0; i < temperatureRangeCount; i++)
		{
			// Get the keys for reading values
			String minKey = MIN_TEMPERATURE_KEY + Integer.toString(i+1);
			String maxKey = MAX_TEMPERATURE_KEY + Integer.toString(i+1);
			String pagesKey = PAGES_KEY + Integer.toString(i+1);
			// A missing key reads as 0, so a range with both bounds 0 matches no temperature.
			temperatureRanges[i] = new TemperatureRangeAndPageNum(config.getInt(minKey, 0),
																	config.getInt(maxKey, 0),
																	config.getInt(pagesKey, 0));
			LOG.info(TEMPERATURE_RANGE_AND_PAGES, 
					new String[] {
							config.getString(minKey, null),
							config.getString(maxKey, null),
							config.getString(pagesKey, null)
					},
					null);
		}
	}
	
	private void loadReadInterval() {
		readIntervalMillis = Framework.getInstance().getPlatform().getConfig().getLong(READ_INTERVAL_KEY, 
																readIntervalMillis);
	}
	
	
	/**
	 * Sets the number of pages a full page update should be performed in gl16
	 * from the range the temperature falls in.
	 * @param temperature the temperature of the Display Controller
	 * 
	 * If the temperature doesn't fall in any known range the number of pages is set to zero.
	 */
	private void applyTemperature(int temperature) {
		boolean found = false;
		// The first matching range wins when ranges overlap; only the first temperatureRangeCount
		// entries are filled.
		for (int i = 0; i < temperatureRangeCount && !found; i++) {
			if (temperatureRanges[i].containsTemperature(temperature)) {
				currentPages = temperatureRanges[i].getPages();
				found = true;
			}
		}
		// if we don't find the range reset the pages to 0
		if (!found) {
			currentPages = 0;
		}
		
		LOG.info(NEW_TEMPERATURE_AND_PAGES, 
				new String[] {
						Integer.toString(temperature),
						Integer.toString(currentPages)
						},
				"Updated temperature and pages");
	}
	
	/**
	 * 
	 * Internal class that determines if the temperature falls in the range
	 *
	 */
	private class TemperatureRangeAndPageNum {
		/**
		 * @param min
		 * @param max
		 * @param pageCount
		 */
		public TemperatureRangeAndPageNum(int min, int max, int pageCount) {
			minTemperature = min;
			maxTemperature = max;
			pages = pageCount;			
		}
		
		/**
		 * @param temperature
		 * @return true if the temperature passed in falls in this range
		 * 
		 * If the temperature doesn't fall in the range it returns false.
		 */
		public boolean containsTemperature(int temperature) {
			// The lower bound is inclusive and the upper bound exclusive. With min 0 and max 10, 9
			// is in the range and 10 is not.
			return (minTemperature <= temperature && temperature < maxTemperature);
		}
		
		/**
		 * @return the number of pages associated with the temperature range
		 */
		public int getPages() {
			return pages;
		}
		
		private final int minTemperature;
		private final int maxTemperature;
		private final int pages;
	}
	
	/**
	 * 
	 * Private class for the timer task used to periodically read temperatures
	 *
	 */
	private class TemperatureMonitor extends ScheduledTask {
		/**
		 * @param path the path of the temperature file
		 */
		public TemperatureMonitor(String path) {
			super();
			this.filePath = path;
		}
		            
		public void run() {
			boolean monitor = false;
			
			// we need to get the state of the monitoring we don't need to lock up our instance
			// here the instance variable is just used to get access to the lock
			synchronized(instance) {
				monitor = temperatureMonitoring;
			}
			
			if (monitor) {
				if (null != filePath) {
					BufferedReader reader = null;
					try {
						reader = (new BufferedReader(new FileReader(filePath)));
						// An empty file makes readLine return null, and parseInt throws
						// NumberFormatException, which drops currentPages to 0.
						temperature = Integer.parseInt(reader.readLine());
						applyTemperature(temperature);
					} catch (NumberFormatException nfex) {
						// Any read failure sets currentPages to 0, which disables GL16 until a
						// later read succeeds.
						currentPages = 0;
						LOG.warn(unavailableMessage, null, "Error reading in integer");
					} catch (IOException ioex) {
						currentPages = 0;
						LOG.warn(unavailableMessage, null, "IO error reading temperature file");
					} finally {
						if (null != reader) {
							try {
								reader.close();
							} catch (IOException ioex2) {
								LOG.warn(unavailableMessage, null, "IO error closing temperature file");
							}
						}
					}
				} else {
					// no file to read, so set the pages to zero for a full update
					currentPages = 0;
					LOG.warn(unavailableMessage, null, "Invalid BufferedStream passed");
				}
			}
		}
		
		private final LogEvent 					unavailableMessage = new LogEvent("TemperatureUnavailable", null);
		private int								temperature;
		private String							filePath;
	}
}
