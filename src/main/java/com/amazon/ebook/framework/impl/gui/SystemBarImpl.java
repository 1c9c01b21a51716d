package com.amazon.ebook.framework.impl.gui;

import com.amazon.ebook.framework.device.event.BatteryEvent;
import com.amazon.ebook.framework.device.power.BatteryListener;
import com.amazon.ebook.framework.device.events.DataStateEvent;
import com.amazon.ebook.framework.device.events.PowerStateEvent;
import com.amazon.ebook.framework.device.events.ServiceStateEvent;
import com.amazon.ebook.framework.device.AirPlaneModeListener;
import com.amazon.ebook.framework.device.DeviceInfo.AirPlaneModeState;
import com.amazon.ebook.framework.gui.TextureDrawer;
import com.amazon.ebook.framework.gui.UIImageFactory;
import com.amazon.ebook.framework.gui.foundation.KWindow;
import com.amazon.ebook.framework.gui.foundation.OverlayManager;
import com.amazon.ebook.framework.gui.widgets.KWSystemBar;
import com.amazon.ebook.framework.impl.booklet.BookletEnvironment;
import com.amazon.ebook.framework.impl.device.PowerImpl;
import com.amazon.ebook.framework.kos.util.TextFitter;
import com.amazon.ebook.framework.service.PowerService;
import com.amazon.ebook.framework.service.comm.CommService;
import com.amazon.ebook.framework.service.comm.ConnectionType;
import com.amazon.ebook.framework.service.comm.wifi.WifiListener;
import com.amazon.ebook.framework.service.comm.wifi.WifiService;
import com.amazon.ebook.framework.service.comm.wan.WanListener;
import com.amazon.ebook.framework.service.comm.wan.WanDevice;
import com.amazon.ebook.framework.service.comm.wan.WanServiceState;
import com.amazon.ebook.framework.service.comm.wan.WanTech;
import com.amazon.ebook.framework.service.event.ConnectionListener;
import com.amazon.ebook.framework.service.event.SystemEventListener;
import com.amazon.ebook.util.timer.ScheduledTask;
import com.amazon.ebook.util.timer.TaskScheduler;
import com.amazon.ebook.util.kgt.DisplayInfo;
import com.amazon.ebook.util.kgt.DisplayInfo2;
import com.amazon.ebook.util.log.LogEvent;
import com.amazon.ebook.util.log.Logger;
import com.amazon.ebook.util.text.TextUtil;
import com.amazon.ebook.util.unicode.TextMetrics;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.text.DateFormat;
import java.text.MessageFormat;
import java.util.Date;
import java.util.ResourceBundle;
import java.util.TimeZone;

/**
 * 
 * SystemBarImpl - implementation for system bar.
 * 
 */
public final class SystemBarImpl extends KWSystemBar implements BatteryListener, WanListener, SystemEventListener, WifiListener, AirPlaneModeListener, ConnectionListener {

	/**
	 * the log
	 */
	private static final Logger 			LOG 		     = Logger.getInstance("SystemBarImpl");

	/**
	 * The WanService statuses and tech log event.
	 */
	private static final LogEvent		WAN_INFO = new LogEvent("WanActivity", new String[] { "service", "tech" });

	/**
	 * Resource bundle with information for resources
	 */
	private static final String			RESOURCES = "com.amazon.ebook.framework.impl.resources.StatusBarResources";
	private static ResourceBundle		RB = ResourceBundle.getBundle(RESOURCES);

	private static final LogEvent					SPINMSG = new LogEvent("SPIN", new String[] { "spinCount" });

	/**
	 * Define WAN icon resource strings
	 */
	private static final String				WAN_ICON_ASSET_BASE = "asset.wan.icon";
	private static final String				WAN_FULLSPEED_KEY = ".fullspeed";
	private static final String				WAN_FALLBACK_KEY = ".fallback";
	private static final String				WAN_FALLBACK2_KEY = ".fallback2";
	private static final String				WAN_INACTIVE_KEY = ".inactive";
	private static final String 			WAN_TECH_CDMA_KEY = ".cdma";
	private static final String 			WAN_TECH_GSM_KEY = ".gsm";
	private static final String				WAN_BLANK_KEY = WAN_ICON_ASSET_BASE + ".blank";

	/**
	 * Define the main image factory singleton.
	 */
	private static final UIImageFactory		UIF = UIImageFactory.getInstance();

	/**
	 * Battery layout constants
	 */
	private static final int				BATTERY_TILE_OFFX = 2;
	private static final int				BATTERY_TILE_OFFY = 7;
	private static final int				BATTERY_FILL_WIDTH = 30;

	/**
	 * Local storage.
	 */
	private static Dimension				LOADING_SEQUENCE_IMAGE_SIZE;
	private static long						DEFAULT_DELAY = 400;
	private static final long				STATUS_DISMISS_DELAY = 6000;

	/**
	 * mTech is the technology used by the LTE/WAN interface.
	 */
	private volatile WanTech mTech = WanTech.NONE;

	/**
	 * timer task
	 */
	private volatile boolean 				taskAlive = false;
	private volatile boolean				isExpanded = false;

	/**
	 * mCurrentConnection is the ConnectionType reported by the CommService.
	 * All changes to the UI are based on this information from the CommService.
	 * This is used to avoid rebuilding the same icon over and over again.
	 */
	private volatile ConnectionType			mCurrentConnection = ConnectionType.NONE;

	private volatile WanServiceState wsState = null;
	private volatile boolean mWanPowerOn = false;
	private volatile boolean mWanDataAvail = false;


	/**
	 * The System bars component to be drawn
	 */
	private volatile String					systemBarStatus = null;			// Text to override with
	private volatile String					altTitle = null;				// Alternate title
	private volatile int					batteryLevel;
	private volatile int					lastBatteryLevel;
	private volatile boolean				batteryKnown;
	private volatile boolean				isCharging;
	private volatile int					wifiSignalStrength;

	// clock offsets
	private volatile int					textRightMarginOff;
	private volatile int					textRightMargin;
	private volatile int 					wirelessActivityX;
	private int								batteryX;
	private volatile int					wirelessX;
	private int								parentalX;
	private int								airPlaneX;

	// variable positioned components
	private volatile int					titleX = 40;
	private volatile int					titleY = 29;
	private volatile int					activityX = 8;
	private int								activityY = 8;
	private int								storageX = 40;
	private int								storageY = 29;
	private int 							timePosY = 29;
	private int 							batteryMargin  = 40;
	private int 							pillMargin = 30;
	private int				 				iconTopMargin = 9;
	private int 							statusBoxX = 40;
	private int								statusBoxY = 6;
	private int								statusY = 25;
	private int								timeWidth = 0;
	private int 							activity_signal_spacing = 7;
	private int 							signal_battery_spacing = 7;
	private int 							activity_status_spacing = 8;
	private volatile int					wirelessActivityY = 12;
	private int 							batteryY = 11;
	private volatile int					wirelessY = 12;
	private int				 				parentalY;
	private int				 				airPlaneY;

	// active status bits
	private boolean							configured = false;
	private boolean							drawHideWifi = false;
	private boolean							drawHideParental = false;

	// number of outstanding spinner requests
	private static int						spinCount = 0;

	// animation counter
	private int animateCount = 0;


	private int pillOff = 12;
	private int pillHeight = 26;
	private int pillY = 8;
	private Rectangle smPillArea;

	private UpdateLongActivity				task;
	private Rectangle						mTextBounds;
	private volatile DismissStatusTimer				dismissStatusTimer;
	private BookletEnvironment				mContext;
	private PowerService					mPower;

	/**
	 * Pointer to the Overlay Manager
	 */
	private OverlayManager wMgr;

	/**
	 * Create the System bar singleton instance.
	 */
	public static void createInstance(BookletEnvironment ctx) {
		thisKWSystemBar = new SystemBarImpl(ctx);
	}
	
	private SystemBarImpl() {

	}


	/**
	 * Constructor
	 * 
	 * @param context
	 */
	private SystemBarImpl(BookletEnvironment context) {

		mContext = context;
		mPower = context.getPowerService();
		if (mPower == null) {
			LOG.debug("Failed to get Power, BookletContext returned null.");
		}

		// Resource values must be loaded and the layout computed before the window is sized and
		// the initial state is drawn.
		if (!configured) {
			init();
			configured = true;
		}

		// init fonts, positions
		currentlyTruncating(3);
		DisplayInfo di = DisplayInfo.getInstance();
		Rectangle displaybounds = di.getDisplay().getBounds();
		RB = ResourceBundle.getBundle(RESOURCES);
		int height = ((Integer)RB.getObject("header.height")).intValue();
		OverlayManager om = OverlayManager.getInstance();
		om.addWindow(this, displaybounds.x, displaybounds.y, displaybounds.width, height);

		this.batteryLevel = mPower.getBatteryLevel();
		// Catch the improbable case where KOS doesn't know what the battery level is
		if (this.batteryLevel < 0) {
			this.batteryLevel = 0;
			batteryKnown = false;
		} else {
			batteryKnown = true;
		}
		this.lastBatteryLevel = batteryLevel;

		isCharging = mPower.isCharging();

		// check for a wan that is already enabled.
		if (context.hasFeature("hardware.wan")) {
			// Any failure reading the initial WAN state is logged and ignored. The fields keep
			// their defaults until a listener event arrives.
			try {
				mWanPowerOn = ((com.amazon.ebook.framework.impl.device.WanDevice) mContext.getDeviceCommService().getWanService()).isWanEnabled();
				mWanDataAvail = ((com.amazon.ebook.framework.impl.device.WanDevice) mContext.getDeviceCommService().getWanService()).getWanStatus() == 1;
				wsState = ((com.amazon.ebook.framework.impl.device.WanDevice) mContext.getDeviceCommService().getWanService()).getWanConnection();
			} catch (Exception ex) {
				// do nothing, probably no WAN.
				LOG.info("No WAN data");
			}
		}

		// register current connectionType
		mCurrentConnection = mContext.getDeviceCommService().getCurrentConnection();

		// register for System bar callbacks
		context.getPowerService().addBatteryListener(this);
		final CommService commService = context.getDeviceCommService();
		if (mContext.hasFeature("hardware.wan")) {
			commService.getWanService().addWanListener(this);
		}
		commService.addConnectionListener(this);
		context.getParentalService().addListener(this);
		context.getDeviceService().addDeviceListener(this);


		// store connections for sanity
		wMgr = OverlayManager.getInstance();
		if (wMgr == null) {
			LOG.error(null, null, "WindowManager did not initialize for SystemBar", null);
		}

		if (context.hasFeature("hardware.wifi")) {
			final WifiService wifiService = commService.getWifiService();
			wifiService.addWifiListener(this);
			wifiSignalStrength = wifiService.getSignalStrength();
		}

		// get initial parental icon state
		drawHideParental = mContext.getFeatureConfig().isFeatureEnabled(1);
	}

	/**
	 * Calculate the maximum available horizontal space for the title.
	 * @return int The width available for the title in pixels.
	 */
	public synchronized int getAvailableTitleSpace() {
		int availWidth = textRightMargin - titleX;
		// When an alternate title is shown with the clock, the title may only run up to the clock
		// and its padding before the first right-hand icon.
		if (systemBarStatus == null && altTitle != null) {
			RB = ResourceBundle.getBundle(RESOURCES);
			if (mContext.getParentalService().isParentalOn()) {
				availWidth = parentalX - titleX - timeWidth - 
								((Integer) RB.getObject("clock.padding.left")).intValue() -
								((Integer) RB.getObject("clock.padding.right")).intValue();
			} else {
				availWidth = (mContext.getDeviceCommService().isActive() ? wirelessActivityX : wirelessX) - titleX - timeWidth - 
								((Integer) RB.getObject("clock.padding.left")).intValue() -
								((Integer) RB.getObject("clock.padding.right")).intValue();				
			}
		}
		if (Logger.isDebugEnabled()) {
			LOG.trace(0, "AvailableTitleSpace: " + availWidth);
		}
		return availWidth;
	}

	/**
	 * Paints a system status string in the system bar.
	 * Typically used to show short-term system activity status.
	 * Repeated calls will overwrite the previous value.
	 * 
	 * @param status message to display.
	 * 
	 */
	public synchronized void showStatus2(String status) {
		if (status == null) {
			throw new IllegalArgumentException("Cannot show null system status");
		}
		Graphics g = getGraphics();
		Rectangle textbounds = getTextBounds();
		drawBackground(g, textbounds);
		// A status already pending with a dismiss timer still holds a spinner request. Dropping it
		// here keeps the count balanced, because startLongActivity adds a new one below. The count
		// is clamped at zero.
		if (dismissStatusTimer != null 
				&& --spinCount < 0) {
			LOG.warn(SPINMSG, new String[] { Integer.toString(spinCount) }, "count <=0 when showStatus() called");
			spinCount = 0;
		}
		drawStatus(status);
		startLongActivity();
	}

	/**
	 * Clears the system status string from the system bar.
	 * Application will have to redraw the title after this call.
	 * 
	 * @param updatetitle if true the bar is not redrawn here
	 * 
	 */
	public synchronized void hideStatus(boolean updatetitle) {
		// The bar is repainted only if a status was actually showing. It is skipped when the
		// caller will redraw the title itself, or when drawing is suspended.
		boolean updateneeded = (systemBarStatus != null);
		stopLongActivity();
		systemBarStatus = null;
		if (dismissStatusTimer != null) {
			dismissStatusTimer.cancel();
			dismissStatusTimer = null;
		}
		if (updateneeded && !updatetitle && !isDrawSuspended()) {
			resetStatus();
		}
	}

	/**
	 * Called to clear the system status string from the system bar. Obligates graphics allocation.
	 */
	private synchronized void resetStatus() {
		systemBarStatus = null;
		paintWindow(getGraphics());   		
	}

	//--------------------------------
	// long activity support
	//--------------------------------
	/**
	 * Displays a system activity indicator.
	 *
	 * @see #stopLongActivity
	 */
	public void startLongActivity() {
		if (Logger.isDebugEnabled()) {
			LOG.debug("KwSystemBar: startLongActivity called");
		}
		startSpinner(this, DEFAULT_DELAY);
	}

	public void startLongActivityFor(KWindow window) {
		startSpinner(window,DEFAULT_DELAY);
	}

	public synchronized void startSpinner(KWindow window, long frameRate) {
		if (Logger.isDebugEnabled()) {
			LOG.debug("KwSystemBar: startSpinner called");

			if (Logger.isLevelEnabled(16384) && LOG.getLevel() != 268435440) {
				LOG.logStack(16384, SPINMSG, new String[] {Integer.toString (spinCount) }, "startSpinner frameRate=" + frameRate, new Throwable());
			}
		}
		// spinCount counts outstanding start requests. Only the first start while no task exists
		// draws the blank icon and schedules the animation. Later starts just raise the count.
		spinCount++;
		if (window != this || !isDrawSuspended()) {
			if (task == null) {
				Graphics g = window.getGraphics();

				// we draw the blank frame initially
				RB = ResourceBundle.getBundle(RESOURCES);
				UIF.drawImage(RB.getString("activity.blank.icon"), g, activityX, activityY);

				// setup activity drawn region
				Dimension indim = (Dimension)RB.getObject("activity.blank.icon.dim");
				Rectangle activitybounds = new Rectangle(activityX, activityY, indim.width, indim.height);
				window.addDirtyRegion(activitybounds);
				window.flushDisplay(false);

				task = new UpdateLongActivity(window);
				taskAlive = true;
				TaskScheduler.getInstance().scheduleAtRate(task, DEFAULT_DELAY, frameRate);
			}
		}
	}

	public synchronized void startTimedSpinner(KWindow window, long delay, long frameRate) {
		if (Logger.isDebugEnabled()) {
			LOG.debug("KwSystemBar: startSpinner called");

			if (Logger.isLevelEnabled(16384) && LOG.getLevel() != 268435440) {
				LOG.logStack(16384, SPINMSG, new String[] {Integer.toString (spinCount) }, "startSpinner frameRate=" + frameRate, new Throwable());
			}
		}
		spinCount++;
		if (window != this || !isDrawSuspended()) {
			if (task == null) {
				task = new UpdateLongActivity(window);
				taskAlive = true;
				TaskScheduler.getInstance().scheduleAtRate(task, delay, frameRate);
			}
		}
	}

	/**
	 * Turns off the system activity indicator.
	 *
	 * @see #startLongActivity
	 */
	public void stopLongActivity() {
		if (Logger.isDebugEnabled()) {
			LOG.debug("KwSystemBar: stopLongActivity called");			
		}
		stopSpinner2(this);
	}

	/**
	 * Releases one spinner request and removes the indicator from the
	 * given window once no requests remain.
	 */
	public synchronized void stopSpinner2(KWindow window) {
		if (Logger.isDebugEnabled()) {
			LOG.debug("KwSystemBar: stopSpinner called");
			if (Logger.isLevelEnabled(16384) && LOG.getLevel() != 268435440) {
				LOG.logStack(16384, SPINMSG, new String[] {Integer.toString (spinCount) }, "stopSpinner", new Throwable());
			}
		}
		// Extra stops clamp the count at zero instead of going negative. The indicator is removed
		// only when the count reaches zero.
		if (--spinCount < 0) {
			spinCount = 0;
			LOG.warn(SPINMSG, new String[] {Integer.toString (spinCount) }, "count <=0 when stopSpinner() called");
		}
		if (spinCount > 0) return;
		if (task != null) {
			taskAlive = false;
			task.cancel();
			task = null;

			// clean up drawn region
			RB = ResourceBundle.getBundle(RESOURCES);
			Dimension indim = (Dimension)RB.getObject("activity.blank.icon.dim");
			Rectangle activitybounds = new Rectangle(activityX, activityY, indim.width, indim.height);
			Graphics g = window.getGraphics();

			// other windows get a plain white fill, the system bar gets its background.
			if (window != this) {
				Color old = g.getColor();
				g.setColor(Color.white);
				g.fillRect(activitybounds.x, activitybounds.y, activitybounds.width, activitybounds.height);
				g.setColor(old);
			} else {
				// we need to clean up any frame artifact
				drawBackground(g, activitybounds);
			}
			window.addDirtyRegion(activitybounds);

			// only do it if we are not in the middle of screen saver.
			if (window != this || !isDrawSuspended()) {
				window.flushDisplay(false);
			}   		   		
		}
	}

	/**
	 * Stores a text string to display along with the clock
	 * (see getAvailableTitleSpace() to test before calling this).
	 *
	 * @param altTitle the title to set.
	 */
	public void setAltTitle(String altTitle) {

		// only redraw while the menu window is visible
		this.altTitle = altTitle;
		// The alternate title is always stored, but it is only painted while the menu window is
		// visible.
		if (mContext.getUIManager().getMenuWindow().isVisible()) {
			Graphics g = getGraphics();
			// changing this to repaint the space, rather than redraw the whole title bar.
			Rectangle textbounds = getTextBounds();
			drawBackground(g, textbounds);
			if (altTitle != null) {
				drawClock(g);
			}
			drawTitle(g);
			if (isExpanded && !isDrawSuspended()) {
				flushDisplay(false);
			}
		}
	}

	/**
	 * Get the font for the system bar
	 *
	 * @return the default system bar font
	 */
	public Font getBarFont() {
		RB = ResourceBundle.getBundle(RESOURCES);
		return (Font)RB.getObject("default.system.bar.font");
	}

	/**
	 * Set Title text and redraw it
	 */
	public void setTitle(String title) {
		setTitleAndRedraw(title,true);
	}

	public synchronized void setTitleAndRedraw(String title, boolean shouldredraw) {
		String s = getTitle();
		// An unchanged title causes no redraw. A showing status also blocks drawing the title.
		if (s == null || !s.equals(title)) {
			super.setTitle(title);
			if (systemBarStatus == null) {
				Graphics g = getGraphics();
				// changing this to repaint the space, rather than redraw the whole title bar.
				Rectangle textbounds = getTextBounds();
				drawBackground(g, textbounds);
				drawTitle(g);
				if (!isExpanded && shouldredraw && !isDrawSuspended()) {
					flushDisplay(false);
				}   			
			}
		}
	}

	/**
	 * Nothing to do.
	 */
	public void onResumeNoop() {}

	public synchronized void onBatteryChanged(BatteryEvent event) {
		if (event.isCharging()) {
			// A repeated charging event while already charging causes no redraw.
			if (isCharging) return;
			isCharging = true;
			if (!isDrawSuspended()) {
				Graphics g = getGraphics();
				drawBattery(g);
				flushDisplay(false);
			}
		} else {   		
			boolean isCharged = false;
			if (isCharging) {
				isCharging = false;
				isCharged = true;
			}
			this.batteryLevel = event.getBatteryLevel();
			// A negative level means the level is unknown. It is stored as 0 with batteryKnown
			// false, so drawBattery shows the unknown icon.
			if (this.batteryLevel < 0) {
				if (Logger.isDebugEnabled()) {
					LOG.debug("KWSystemMenu.onBatteryLevelChanged the new battery level is " + this.batteryLevel + " *INVALID* - not changing bar");
				}
				batteryKnown = false;
				this.batteryLevel = 0;
			} else {
				batteryKnown = true;
				if (Logger.isDebugEnabled()) {
					LOG.debug("KWSystemMenu.onBatteryLevelChanged the old battery level is " + this.batteryLevel);
				}   				
			}
			// The bar is redrawn only when charging has just stopped, or when the level lands on a
			// new multiple of 5. For example, going from 47 to 46 draws nothing, while reaching 45
			// draws. This keeps display refreshes rare.
			if (isCharged || (this.batteryLevel % 5 == 0 && this.batteryLevel != lastBatteryLevel)) {
				lastBatteryLevel = this.batteryLevel;
				if (!isDrawSuspended()) {
					Graphics g = getGraphics();
					drawBattery(g);
					flushDisplay(false);
				}   			
				if (Logger.isDebugEnabled()) {
					LOG.debug("KWSystemMenu: the new battery level is " + this.batteryLevel);
				}   			        		
			}
		}
	}

	public void onDataStateChanged(DataStateEvent event) {
		boolean oldval = mWanDataAvail;
		mWanDataAvail = (event.getDataState() == 1);
		if (Logger.isDebugEnabled()) {
			LOG.debug("KWSystemMenu: WAN data state changed: " + mWanDataAvail);
		}
		if (!isDrawSuspended() && oldval != mWanDataAvail) {
			Graphics g = getGraphics();
			drawBattery(g);
			flushDisplay(false);   		
		}
	}

	public void onPowerStateChanged(PowerStateEvent event) {
		mWanPowerOn = event.getPowerState() == 1;
		if (Logger.isDebugEnabled()) {
			LOG.debug("KWSystemMenu: WAN power state changed " + mWanPowerOn);
		}
		if (!isDrawSuspended()) {
			Graphics g = getGraphics();
			drawBattery(g);
			flushDisplay(false);   		
		}
	}

	public void onServiceStateChanged(ServiceStateEvent event) {
		wsState = event.getServiceState();
		if (wsState != null) {
			if (Logger.isDebugEnabled()) {
				LOG.debug("KWSystemMenu: WAN service state changed " + wsState);
			}   				
		}
		if (!isDrawSuspended()) {
			Graphics g = getGraphics();
			drawBattery(g);
			flushDisplay(false);   		
		}
	}

	/**
	 * All changes in connection go through this
	 */
	public void onConnectionChanged(ConnectionType connType) {
		if (Logger.isDebugEnabled()) {
			LOG.trace(1, "SystemBarImpl onConnectionChange. connection changed to " + connType.name());
		}
		if (mCurrentConnection != connType) {
			// Leaving wifi flags the wifi icon for erasing, so a later drawWanUnknown clears its
			// area.
			if (mCurrentConnection == ConnectionType.WIFI) {
				drawHideWifi = true;
			}
			mCurrentConnection = connType;	
			if (mCurrentConnection == ConnectionType.WAN) {
				mWanPowerOn = ((com.amazon.ebook.framework.impl.device.WanDevice) mContext.getDeviceCommService().getWanService()).isWanEnabled();
				mWanDataAvail = ((com.amazon.ebook.framework.impl.device.WanDevice) mContext.getDeviceCommService().getWanService()).getWanStatus() == 1;
				wsState = ((com.amazon.ebook.framework.impl.device.WanDevice) mContext.getDeviceCommService().getWanService()).getWanConnection();
			} else if (mCurrentConnection == ConnectionType.WIFI) {
				wifiSignalStrength = mContext.getDeviceCommService().getWifiService().getSignalStrength();
			}
			/*
			 * this is called from another thread.  Use invokeLater to redraw on the event dispatch thread
			 */
			EventQueue.invokeLater(laterDraw);
		}
	}

	private Runnable laterDraw = new Runnable() {
		public void run() {
			if (!isDrawSuspended()) {
				drawBattery(getGraphics());
				addDirtyRegion(getBounds());
				flushDisplay(false);
			}
		}
	};

	public void onWanAvailabilityChanged(boolean isAvailable) {
		if (!isAvailable) {
			wsState = null;
		}
		if (!isAvailable && mCurrentConnection == ConnectionType.WIFI) {
			drawHideWifi = true;
		}
		EventQueue.invokeLater(laterDraw);
	}

	public void setParentalVisible(boolean visible) {
		drawHideParental = visible;
		drawAll(getGraphics());
		flushDisplay(false);
	}

	/** The wifi service's name for setWifiSignal. */
	public void onSignalStrengthChanged(int level) {
		setWifiSignal(level);
	}

	public void setWifiSignal(int i) {
		if (wifiSignalStrength != i) {
			wifiSignalStrength = i;
			/*
			 * this is called from another thread.  Use invokeLater to redraw on the event dispatch thread
			 */
			EventQueue.invokeLater(laterDraw);
		}
	}

	/**
	 * Perform a full re-paint of the bar
	 */
	public void paintWindow(Graphics g) {
		if (Logger.isDebugEnabled()) {
			LOG.debug("drawWindow paint called");
		}   

		Rectangle clipbound = g.getClipBounds();   
		// drop a partial clip so the whole bar is drawn
		if (clipbound != null && !clipbound.equals(getBounds())) {
			g.setClip(null);
		}
		drawAll(g);
		if (!isDrawSuspended()) {
			flushDisplay(true);
		}
	}

	public void setWidth(int pixels) {
		DisplayInfo di = DisplayInfo.getInstance();
		DisplayInfo2 di2 = di.getDisplay();
		// recompute the layout for the display width
		computeLayout();
		Rectangle bounds = new Rectangle(0, 0, di2.getWidth(), getHeight());
		setWindowBounds(bounds.x, bounds.y, bounds.width, bounds.height);
		drawAll(getGraphics());
		refresh(true);
		if (Logger.isDebugEnabled()) {
			LOG.debug("Setting width to:" + di2.getWidth());
		}   
	}

	private void drawAll(Graphics g) {
		Rectangle r = getBounds();
		if (!isDrawSuspended()) {
			drawBackground(g,r);
			// When expanded without an alternate title, storage and the clock replace the title.
			if (isExpanded && altTitle == null) {
				drawStorage(g);
				drawClock(g);
			} else {
				if (altTitle != null) {
					drawClock(g);
				}
				drawTitle(g);
			}	
			drawBattery(g);
			drawStatus(systemBarStatus);
			drawParentalIcon(g);
			drawAirplaneIcon(g);
			addDirtyRegion(r);
		}
	}

	private void drawClock(Graphics g) {
		if (systemBarStatus != null) {
			return;
		}
		RB = ResourceBundle.getBundle(RESOURCES);
		Font clockfont = (Font)RB.getObject("clock.font");

		DateFormat df = (DateFormat)RB.getObject("clock.date.format");
		df.setTimeZone(TimeZone.getDefault());
		DisplayInfo di = DisplayInfo.getInstance();
		int screenwidth = di.getDisplay().getWidth();

		String time = df.format(new Date());

		// timeWidth is kept because getAvailableTitleSpace subtracts it from the room left for the
		// title.
		timeWidth = TextUtil.getMetrics(clockfont, g.getFontMetrics(clockfont)).stringWidth(time);
		// The value from clock.pos.y is used as the text baseline.
		int timeX = (Integer)RB.getObject("clock.pos.y");
		// With no alternate title, the clock is centred. For example, a 600 pixel screen with an
		// 80 pixel time gives x = 260.
		int offset = screenwidth - timeWidth;
		if (altTitle == null) {
			offset = offset / 2;
		} else {
			// we still have an alternate title
			g.setFont((Font)RB.getObject("default.system.bar.font"));
			int titlewidth = TextMetrics.forGraphics(g).stringWidth(altTitle);
			int leftmargin = ((Integer) RB.getObject("clock.padding.left")).intValue();
			int rightmargin = ((Integer) RB.getObject("clock.padding.right")).intValue();

			// If the title plus padding reaches past the centre of the screen, the clock moves
			// left of the right-hand icons. It sits next to the parental icon when parental
			// controls are on, otherwise next to the wireless icon.
			if (titlewidth + leftmargin + rightmargin + (timeWidth / 2) > screenwidth / 2) {
				// move clock to the upper right of the title
				if (mContext.getParentalService().isParentalOn()) {
					offset = parentalX - rightmargin - timeWidth;					
				} else {
					offset = (mContext.getDeviceCommService().isActive() ? wirelessActivityX : wirelessX) - rightmargin - timeWidth;
				}
			} else {
				offset = offset / 2;
			}
		}

		g.setColor((Color)RB.getObject("default.system.bar.color.foreground"));
		g.setFont(clockfont);
		drawTextWithShadow(g, time, (Color)RB.getObject("default.system.bar.color.highlight"), (Color)RB.getObject("default.system.bar.color.foreground"), offset, timeX);
	}


	/**
	 * draw the title in the current graphic
	 */
	private void drawTitle(Graphics g) {
		boolean newMenu = altTitle != null && isExpanded;

		if (!isExpanded || newMenu) {
			RB = ResourceBundle.getBundle(RESOURCES);
			Font defsbf =  (Font)RB.getObject("default.system.bar.font");
			g.setFont(defsbf);

			String ttlstr;
			if (newMenu) {
				ttlstr = TextFitter.fitText(altTitle, g, getAvailableTitleSpace());
			} else {
				String tmp = getTitle();   			
				ttlstr = TextFitter.fitText(tmp, g, getAvailableTitleSpace());
			}

			if (systemBarStatus == null) {
				drawTextWithShadow(g, ttlstr, (Color)RB.getObject("default.system.bar.color.highlight"), 
						(Color)RB.getObject("default.system.bar.color.foreground"), titleX, titleY);

				addDirtyRegion(getTextBounds());   
			}

		}
	}

	/**
	 * 
	 * <DT> Draws battery/wireless </DT>
	 * <DD> 
	 *   Draws the battery icon for the current charge state,
	 *   then the wireless icons
	 * </DD>
	 * 
	 *
	 */
	private void drawBattery(Graphics g) {
		try {
			RB = ResourceBundle.getBundle(RESOURCES);

			if (mPower.isCharging()) {
				UIF.drawImage(RB.getString("charged.battery.icon"), g, batteryX, batteryY);
				Dimension dim = (Dimension) RB.getObject("charged.battery.icon.dim");
				addDirtyRegion(new Rectangle(batteryX, batteryY, dim.width, dim.height));
			} else if (!batteryKnown) {
				UIF.drawImage(RB.getString("unknown.battery.icon"), g, batteryX, batteryY);   			
				Dimension dim = (Dimension) RB.getObject("unknown.battery.icon.dim");
				addDirtyRegion(new Rectangle(batteryX, batteryY, dim.width, dim.height));   			
			} else {

				drawBatteryLevel(g);
			}
			drawWirelessIcons(g);
		} catch (Exception ex) {
			LOG.logError(Logger.ERROR, null, "Error drawing battery & wireless indicators.", ex);
		}
	}

	/**
	 * Draws the battery outline filled with tiles according to the current level,
	 * or the low battery icon.
	 */
	private void drawBatteryLevel(Graphics g) {
		// The fill width is scaled against BATTERY_FILL_WIDTH of 30. For example, a level of 50
		// gives 30 * 50 / 100 = 15, and 2 is added below 80 to give 17. A level of 80 gives 24
		// with nothing added.
		int fillsize = (BATTERY_FILL_WIDTH * batteryLevel / 100);
		if (batteryLevel < 80) {
			fillsize += 2;			
		}

		RB = ResourceBundle.getBundle(RESOURCES);

		if (((PowerImpl) mPower).isBatteryLow2()) {

			UIF.drawImage(RB.getString("low.battery.icon"), g, batteryX, batteryY);
			Dimension dim = (Dimension) RB.getObject("low.battery.icon.dim");
			addDirtyRegion(new Rectangle(batteryX, batteryY, dim.width, dim.height));   			   			
		} else {

			UIF.drawImage(RB.getString("empty.battery.icon"), g, batteryX, batteryY);

			Dimension dim = (Dimension) RB.getObject("empty.battery.icon.dim");
			Dimension tiledim = (Dimension) RB.getObject("battery.fill.tile.dim");
			int width = 0;

			// Tiles are laid from the left edge until the scaled fill width is covered. The first
			// pass uses width 0 and later passes step by the tile width.
			for (int i = 0; i < fillsize; i += width ) {
				UIF.drawImage(RB.getString("battery.fill.tile"), g, batteryX + BATTERY_TILE_OFFX + i, batteryY + BATTERY_TILE_OFFY);
				width = tiledim.width;   				
			}
			// The dirty region is widened to at least the outline size, so the whole icon is
			// refreshed even at a low fill.
			fillsize = Math.max(fillsize, dim.width);
			int height = Math.max(dim.height, tiledim.height + BATTERY_TILE_OFFY);

			addDirtyRegion(new Rectangle(batteryX, batteryY, fillsize, height));
		}   		     	
	}

	private void drawWirelessIcons(Graphics g) {

		RB = ResourceBundle.getBundle(RESOURCES);
		if (mContext.getDeviceCommService().isActive()) {
			if (mCurrentConnection == ConnectionType.WAN) {
				drawWanIcon(g, RB);
			} else if (mCurrentConnection == ConnectionType.WIFI) {
				drawWifiIcon(g, RB);
			} else {
				drawWanUnknown(g, RB);
			}   			
		}
	}

	private void drawParentalIcon(Graphics g) {
		// draw the parental control lock icon only when it is enabled
		if (drawHideParental) {
			RB = ResourceBundle.getBundle(RESOURCES);   			
			Dimension dim = (Dimension)RB.getObject("parental.on.icon.dim");
			
			if (mContext.getDeviceCommService().isActive()) {
				parentalX = wirelessActivityX;
			} else {
				if (mContext.getDeviceService().getAirplaneMode() == AirPlaneModeState.ON) {
					parentalX = airPlaneX;
				} else {
					parentalX = batteryX;
				}
			}
			// The lock icon goes left of whichever icon is rightmost-visible next to it: the
			// wireless activity icon, the airplane icon, or the battery.
			parentalX = parentalX - activity_signal_spacing - dim.width;
			UIF.drawImage(RB.getString("parental.on.icon"), g, parentalX, parentalY);
		}
   	}

	private void drawAirplaneIcon(Graphics g) {
		if (mContext.getDeviceService().getAirplaneMode() == AirPlaneModeState.ON) {
			RB = ResourceBundle.getBundle(RESOURCES);
			UIF.drawImage(RB.getString("airplane.on.icon"), g, airPlaneX, airPlaneY);
		}
	}

	private void drawWanIcon(Graphics g, ResourceBundle rb) {
		if (mWanPowerOn) {
			int signalStrength = 0;
			if (mWanDataAvail) {
				if (wsState != null) {
					signalStrength = wsState.getSignalStrength();
				}
			}
			// Only strengths 0 to 5 have wan.on.icon.N resources; any other value draws no signal
			// icon.
			if (signalStrength >= 0 && signalStrength <= 5) {
				drawWanSignal(g, rb, signalStrength);
			}
		} else {
			drawWanUnknown(g, rb);   			
		}   		   		
		drawWanPill(g);
	}   	
	private void drawWifiIcon(Graphics g, ResourceBundle rb) {
		int i = wifiSignalStrength;
		// A negative wifi strength is shown as 0 bars.
		if (i < 0) i = 0;
		drawWanSignal(g, rb, i);
		UIF.drawImage(rb.getString("wifi.connected.icon"), g, wirelessActivityX, wirelessActivityY);
	}   	

	private void drawHiddenWifiIcon(Graphics g, ResourceBundle rb) {
		if (!drawHideWifi) {
			return;
		}   		
		Dimension wifidimension = (Dimension)rb.getObject("wifi.connected.icon.dim");
		Rectangle icon = new Rectangle(mContext.getDeviceCommService().isActive() ? wirelessActivityX : wirelessX, wirelessActivityY, wifidimension.width, wifidimension.height);
		drawBackground(g, icon);
		addDirtyRegion(icon);
		// The flag is cleared after one erase, so the background is painted only once per wifi
		// loss.
		drawHideWifi = false;
	}

	private void drawWanSignal(Graphics g, ResourceBundle rb, int signalStrength) {
		String wanIconKey = rb.getString("wan.on.icon." + signalStrength);
		Dimension wandimension = UIF.getImageSize(wanIconKey);
		UIF.drawImage(wanIconKey, g, wirelessX, wirelessY);
		addDirtyRegion(new Rectangle(wirelessX, wirelessY, wandimension.width, wandimension.height));   			   		
	}

	private void drawWanUnknown(Graphics g, ResourceBundle rb) {
		
		drawHiddenWifiIcon(g, rb);
		
		UIF.drawImage(rb.getString("wan.signal.unknown.icon"), g, wirelessX, wirelessY);
		Dimension dim = (Dimension)rb.getObject("wan.signal.unknown.icon.dim");
		addDirtyRegion(new Rectangle(wirelessX, wirelessY, dim.width, dim.height));                                       
	}

	/**
	 * 
	 * <DT> Draws storage </DT>
	 * <DD> Draws storage based on availability 
	 * </DD>
	 * 
	 * @param g
	 */
	private synchronized void drawStorage(Graphics g) {
		long ts = mContext.getStorageService().getTotalSpace();
		long f = mContext.getStorageService().getFreeSpace();

		if (Logger.isDebugEnabled()) {
			LOG.debug("totalSpace = " + ts + " FreeSpace= " + f);
		}

		/**
		 * Subtract a fixed reserve of 20480 from the free space
		 */
		f = Math.max(0, f - 20480);
		// The storage text is skipped when free space exceeds total space or when the total is
		// zero or negative.
		if (f > ts || ts <= 0) {
			return; // do not show storage icon in this system.
		}

		RB = ResourceBundle.getBundle(RESOURCES);
		Font batsfont =  (Font)RB.getObject("battery.font");
		g.setFont(batsfont);
		drawTextWithShadow(g, MessageFormat.format(RB.getString("mb.free.pattern"), new Long(f / 1024)), (Color)RB.getObject("default.system.bar.color.highlight"),  (Color)RB.getObject("default.system.bar.color.foreground"), storageX, storageY);
	}

	public void showExpanded(boolean shouldexpand, boolean noRepaint) {   		
		if (Logger.isDebugEnabled()) {
			LOG.debug("called showExpanded:" + shouldexpand);
		}
		isExpanded = shouldexpand;

		Graphics g = getGraphics();
		Rectangle r = getBounds();
		g.setClip(r);
		drawAll(g);
		// noRepaint lets the caller group this redraw with its own flush.
		if (!noRepaint && !isDrawSuspended()) {
			flushDisplay(!KWindow.USE_CLIPBOUNDS);
		}
	}


	/**
	 * Nothing to do.
	 */
	public void onShowNoop() {}

	/**
	 * Nothing to do.
	 */
	public void onHideNoop() {}

	/**
	 * Draws the wan strength.
	 */
	private synchronized boolean drawWanPill(Graphics g) {

		CommService commService = mContext.getDeviceCommService();
		int iBarCount = 0;
		// only when the device has WAN hardware
		if (mContext.hasFeature("hardware.wan")) {

			// get the current signal strength
			final WanDevice wanDevice = mContext.getDeviceCommService().getWanService();
			iBarCount = wanDevice.getBarCount();
			WanTech tech = wanDevice.getTech();
			// mTech keeps the last technology that was not NONE, so a brief NONE report does not
			// switch the icon family.
			if (tech != WanTech.NONE) {
				mTech = tech;
			}

		}

		boolean activeCommService = commService.isActive();


		// The key is built from parts. For example, service mode 1 on GSM gives
		// asset.wan.icon.fullspeed.inactive.gsm, and the size key adds .dim. Mode 2 uses fallback,
		// and any other nonzero mode uses fallback2.
		StringBuffer wanFrameKey = new StringBuffer(WAN_ICON_ASSET_BASE);
		String baseWanKey = null;
		Dimension iconSize = null;

		if (Logger.isDebugEnabled()) {
			LOG.debugEvent(WAN_INFO, new String[] {wsState == null ? "Off" : String.valueOf(wsState.getServiceMode()), String.valueOf(mTech)}, "drawing Wan Icon");
		}



		int serviceState = wsState != null ? wsState.getServiceMode() : 0;

		// No pill is drawn without a service state, when the comm service is inactive, when the
		// service mode is 0, or when there are zero bars.
		if (wsState == null || !activeCommService || serviceState == 0 || iBarCount == 0) {
			baseWanKey = null;
		} else {
			switch (serviceState) {
			case 1:
				wanFrameKey.append(WAN_FULLSPEED_KEY);
				break;
			case 2:
				wanFrameKey.append(WAN_FALLBACK_KEY);
				break;
			default:
				wanFrameKey.append(WAN_FALLBACK2_KEY);
			}
			wanFrameKey.append(WAN_INACTIVE_KEY);
			if (mTech == WanTech.CDMA) {
				wanFrameKey.append(WAN_TECH_CDMA_KEY);
			} else {
				wanFrameKey.append(WAN_TECH_GSM_KEY);
			}

			RB = ResourceBundle.getBundle(RESOURCES);
			baseWanKey = RB.getString(wanFrameKey.toString());
			iconSize = (Dimension)RB.getObject(wanFrameKey.append(".dim").toString());
		}

		Rectangle smTileRect = new Rectangle(smPillArea);

		if (baseWanKey != null && iconSize != null) {

			UIF.drawImage(baseWanKey, g, wirelessActivityX, wirelessActivityY);

			addDirtyRegion(smTileRect);
			return true;
		} else {
			return false;
		}   
	}

	public boolean isExpanded() {
		return isExpanded;
	}

	/**
	 * Paints a system status string in the system bar and starts the timer
	 * that dismisses it again.
	 * 
	 * @param status message to show.
	 * 
	 */
	private synchronized void drawStatus(String status) {
		if (status != null) {
			Graphics g = getGraphics();
			Rectangle r = getBounds();

			drawBackground(g,r);
			drawBattery(g);
			addDirtyRegion(r);
			RB = ResourceBundle.getBundle(RESOURCES);
			Font defsf =  (Font)RB.getObject("default.system.bar.font");

			UIF.drawImage(RB.getString("download.bar"), getGraphics(), statusBoxX, statusBoxY);
			Dimension indim = (Dimension)RB.getObject("download.bar.dim");
			addDirtyRegion(new Rectangle(statusBoxX, statusBoxY, indim.width, indim.height));

			g.setColor((Color)RB.getObject("default.system.bar.color.foreground"));


			g.setFont(defsf);

			TextMetrics fm = TextMetrics.forGraphics(g);
			systemBarStatus = status.trim();

			// The status is trimmed and fitted to the download bar minus 6 pixels, then centred in
			// that box.
			systemBarStatus = TextFitter.fitText(systemBarStatus, g, indim.width - 6);

			int ttlwidth = fm.stringWidth(systemBarStatus);
			// Centring example: a 200 pixel box with 120 pixel text puts the text 40 pixels in
			// from statusBoxX.
			int offset = statusBoxX+((indim.width - ttlwidth) / 2);
			fm.drawString(systemBarStatus, offset, statusY);
			addDirtyRegion(getTextBounds());

			// kill existing timer if we have one
			if (dismissStatusTimer != null) {
				dismissStatusTimer.cancel();
			}
			// launch one with our handle
			dismissStatusTimer = new DismissStatusTimer(this);
			TaskScheduler.getInstance().schedule(dismissStatusTimer, STATUS_DISMISS_DELAY);
		} else {
			systemBarStatus = null;
		}
	}

	/**
	 * get the bounding rect of drawn text in the system bars surface.
	 * 
	 * @return Rectangle
	 */
	private synchronized Rectangle getTextBounds() {
		// The bounds are cached until computeLayout clears them.
		if (mTextBounds == null) {
			mTextBounds = new Rectangle(titleX, 0, textRightMargin - titleX, getHeight());
		}
		return mTextBounds;
	}

	/**
	 * Draws the background (texture) of the bar into the passed-in graphics, limiting
	 * itself to the requested bounds, plus the end caps where the bounds reach them.
	 * 
	 * @param g Graphics
	 * @param clip area to draw
	 */
	private synchronized void drawBackground(Graphics g, Rectangle clip) {
		RB = ResourceBundle.getBundle(RESOURCES);
		Dimension capleft = (Dimension)RB.getObject("system.bar.cap.left.dim");
		Dimension capright = (Dimension)RB.getObject("system.bar.cap.right.dim");
		Dimension texturedim = (Dimension) RB.getObject("system.bar.texture.dim");
		Rectangle texturerect = new Rectangle(clip);

		//left end cap
		if (clip.x < capleft.width) {
			UIF.drawImage(RB.getString("system.bar.cap.left"), g, 0, 0);
			final int newX = capleft.width;
			final int diffX = newX - texturerect.x;
			texturerect.x = newX;
			texturerect.width -= diffX;
		}

		// right end cap
		DisplayInfo di = DisplayInfo.getInstance();
		DisplayInfo2 di2 = di.getDisplay();
		int width = di2.getWidth();   		

		// When the area reaches the right cap, the cap is drawn at the display edge and the
		// texture is shortened by the overlap.
		if (clip.x + clip.width >= width - capright.width) {
			UIF.drawImage(RB.getString("system.bar.cap.right"), g, width - capright.width, 0);
			final int diffX = (clip.x + clip.width) - (width - capright.width);
			texturerect.width -= diffX;
		}

		TextureDrawer.drawTexture(g, texturerect, RB.getString("system.bar.texture"), texturedim);   		
	}   	

	/**
	 * Draws text with a highlight copy one pixel below it.
	 */
	private void drawTextWithShadow(Graphics g, String text, Color highlight, Color foreground, int x, int y) {

		g.setColor(highlight);
		TextMetrics fm = TextMetrics.forGraphics(g);
		fm.drawString(text, x, y+1);

		g.setColor(foreground);
		fm.drawString(text, x, y);

	}   

	/**
	 * Get all the resource data for the status bar. 
	 * 
	 *
	 */
	private void init() {

		RB = ResourceBundle.getBundle(RESOURCES);
		titleX = ((Integer)RB.getObject("title.x")).intValue();
		titleY = ((Integer)RB.getObject("title.y")).intValue();
		activityX = ((Integer)RB.getObject("activity.x")).intValue();
		activityY = ((Integer)RB.getObject("activity.y")).intValue();
		batteryMargin = ((Integer)RB.getObject("battery.margin")).intValue();
		pillMargin = ((Integer)RB.getObject("pill.margin")).intValue();
		storageX = ((Integer)RB.getObject("storage.x")).intValue();
		storageY = ((Integer)RB.getObject("storage.y")).intValue();
		statusY = ((Integer)RB.getObject("status.y")).intValue();
		pillY = ((Integer)RB.getObject("pill.y")).intValue();
		iconTopMargin = ((Integer)RB.getObject("icon.top.margin")).intValue();
		timePosY = ((Integer)RB.getObject("clock.pos.y")).intValue();
		statusBoxY =  ((Integer)RB.getObject("status.box.y")).intValue();
		activity_signal_spacing = ((Integer)RB.getObject("activity.signal.spacing")).intValue();
		signal_battery_spacing = ((Integer)RB.getObject("signal.battery.spacing")).intValue();
		activity_status_spacing = ((Integer)RB.getObject("activity.status.spacing")).intValue();
		textRightMarginOff = ((Integer)RB.getObject("text.right.margin")).intValue();
		DEFAULT_DELAY = ((Integer) RB.getObject("default.delay")).intValue();
		LOADING_SEQUENCE_IMAGE_SIZE = (Dimension)RB.getObject("activity.sequence.dim");
		if (Logger.isDebugEnabled()) {
			LOG.debug("loaded resource image sizes");
		}   
		computeLayout();  	   	
	}


	private synchronized void computeLayout() {
		DisplayInfo di = DisplayInfo.getInstance();
		DisplayInfo2 di2 = di.getDisplay();

		int dispwidth = di2.getWidth();   		

		RB = ResourceBundle.getBundle(RESOURCES);
		Dimension indim = (Dimension)RB.getObject(WAN_BLANK_KEY +".dim");
		Dimension batterydim = (Dimension)RB.getObject("empty.battery.icon.dim");
		Dimension wandim = (Dimension)RB.getObject("wan.off.icon.dim");
		Dimension indim2 = (Dimension)RB.getObject("activity.blank.icon.dim");
		Dimension indim3 = (Dimension)RB.getObject("parental.on.icon.dim");
		Dimension indim4 = (Dimension)RB.getObject("airplane.on.icon.dim");

		// force default draw area recompute
		mTextBounds = null;
		// position all the icons, assuming here that all of them are visible
		textRightMargin = textRightMarginOff + dispwidth;

		// A negative configured x is taken as an offset from the right edge. For example, -100 on
		// a 600 pixel display becomes 500. After this the value is positive, so a later call
		// leaves it unchanged.
		if (titleX < 0) {
			titleX += dispwidth;
		}
		if (activityX < 0) {
			activityX += dispwidth;
		}
		if (storageX < 0) {
			storageX += dispwidth;
		}
		// Icons are placed right to left. The battery sits batteryMargin in from the right edge,
		// then the signal icon, then the activity icon, each separated by its configured spacing.
		batteryX = dispwidth - batterydim.width - batteryMargin;
		batteryY = iconTopMargin;
		wirelessX = batteryX - signal_battery_spacing - wandim.width;
		wirelessY = iconTopMargin;	
		wirelessActivityX = wirelessX - activity_signal_spacing - indim.width;
		wirelessActivityY = iconTopMargin;
		pillOff = batteryMargin-pillMargin;
		parentalX = wirelessActivityX - activity_signal_spacing - indim3.width;
		airPlaneX = batteryX - activity_signal_spacing - indim4.width;
		
		// The text margin reserves room for the parental icon even when that icon is hidden.
		textRightMargin -= activity_signal_spacing + indim3.width;
		
		parentalY = iconTopMargin;
		airPlaneY = iconTopMargin;	
		statusBoxX = activityX + indim2.width + activity_status_spacing;
		int smPillOff = wirelessX - pillOff;
		// The pill area runs from pillOff left of the signal icon to pillMargin short of the right
		// display edge.
		smPillArea = new Rectangle(smPillOff, pillY, dispwidth - pillMargin  - smPillOff, pillHeight);  		

	}   	

	/**
	 * Draw an activity frame onto this KWindow.  This lets the application
	 * use the system bar even from within a modal dialog. 
	 */
	synchronized void drawActivityFrame(KWindow wW) {
		RB = ResourceBundle.getBundle(RESOURCES);
		Dimension indim = (Dimension)RB.getObject("activity.blank.icon.dim");
		Rectangle activitybounds = new Rectangle(activityX, activityY, indim.width, indim.height);
		// taskAlive, not task, decides whether a frame is drawn, because stopSpinner2 clears it
		// before cancelling.
		if (taskAlive) {
			// The sequence frame is centred inside the blank activity icon. For example, a 30 by
			// 30 blank with a 20 by 20 frame puts the frame 5 pixels in from activityX and
			// activityY.
			int left_x = activityX + (indim.width - LOADING_SEQUENCE_IMAGE_SIZE.width)/2;
			int left_y = activityY + (indim.height - LOADING_SEQUENCE_IMAGE_SIZE.height)/2;
			UIF.drawImage(RB.getString("activity.blank.icon"), wW.getGraphics(), activityX, activityY);
			String seq[] = (String[])RB.getObject("activity.sequence");		        		       		
			// animateCount steps through the frames in order and wraps to 0 after the last one, so
			// the animation loops for as long as taskAlive stays true.
			UIF.drawImage(seq[animateCount++], wW.getGraphics(), left_x, left_y);
			if (animateCount == seq.length) {
				animateCount = 0;
			}
			wW.addDirtyRegion(activitybounds);
		} else {
			// we need to clean up any frame artifact.
			drawBackground(wW.getGraphics(), activitybounds);
			wW.addDirtyRegion(activitybounds);   			
		}
		// only do it if we are not in the middle of screen saver.
		if (wW != this || !isDrawSuspended()) {
			wMgr.repaintWindow(wW, false, true);
		}   		

	}

	private class UpdateLongActivity extends ScheduledTask {
		KWindow window;

		public UpdateLongActivity(KWindow wW) {
			window = wW;   			
		}

		public void onTimer() {
			try {
				drawActivityFrame(window);	    		
			} catch (Throwable ex) {
				LOG.logError(Logger.ERROR, null, "Exception drawing animation", ex);
			}
		}
	}

	private class DismissStatusTimer extends ScheduledTask {
		KWindow window;
		private DismissStatusTimer(KWindow wW) {
			window = wW;   			
		}

		public void onTimer() {
			// Holding the bar's lock makes stopping the spinner, clearing the timer and resetting
			// the status happen as one step relative to showStatus2 and hideStatus.
			synchronized(SystemBarImpl.this) {
				stopSpinner2(window); // turn off any indicator icon
				// With the field cleared, hideStatus and showStatus2 no longer cancel this
				// finished timer or release its spinner request a second time.
				dismissStatusTimer = null; // short circuit extra stop spin
				resetStatus(); // clean up status
			}
		}
	}

	/**
	 * Return true if the screen saver is active or the bar is not visible.
	 *
	 * @return boolean, true if drawing is suspended, false if not.
	 */
	private boolean isDrawSuspended() {
		// With no power service, drawing is never treated as suspended.
		if (mPower != null) {
			return ((PowerImpl) mPower).isScreenSaverActive() || !isVisible();	
		} else {
			return false;
		}
	}

	/**
	 * Nothing to do.
	 */
	public void onDetachNoop() {}

	/**
	 * Air Plane mode changed Listener; redraws the bar on the event dispatch thread.
	 */
	public void onAirPlaneModeChanged(AirPlaneModeState aMode) {
		EventQueue.invokeLater(airPlaneIconDraw);
	}
	private Runnable airPlaneIconDraw = new Runnable() {
		public void run() {
			if (!isDrawSuspended()) {
				drawAll(getGraphics());
				addDirtyRegion(getBounds());
				flushDisplay(true);
			}
		}
	};

}
