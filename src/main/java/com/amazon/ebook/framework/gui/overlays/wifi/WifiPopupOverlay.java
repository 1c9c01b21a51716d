package com.amazon.ebook.framework.gui.overlays.wifi;

import com.amazon.ebook.framework.booklet.BookletContext;
import com.amazon.ebook.framework.device.comm.ws.RegistrationEvent;
import com.amazon.ebook.framework.device.comm.ws.RegistrationInfo;
import com.amazon.ebook.framework.device.comm.ws.RegistrationListener;
import com.amazon.ebook.framework.gui.LineRenderer;
import com.amazon.ebook.framework.gui.UIImageFactory;
import com.amazon.ebook.framework.gui.foundation.Actionable.Action;
import com.amazon.ebook.framework.gui.foundation.Actionable.Intent;
import com.amazon.ebook.framework.gui.foundation.Button;
import com.amazon.ebook.framework.gui.foundation.ButtonListener;
import com.amazon.ebook.framework.gui.foundation.InfoMessage;
import com.amazon.ebook.framework.gui.foundation.TextArea;
import com.amazon.ebook.framework.gui.foundation.Widget;
import com.amazon.ebook.framework.gui.overlays.BasicFeaturePanel;
import com.amazon.ebook.framework.gui.overlays.Feature;
import com.amazon.ebook.framework.gui.overlays.FeatureDrivenOverlay;
import com.amazon.ebook.framework.gui.overlays.FeaturePanel;
import com.amazon.ebook.framework.gui.overlays.FeatureView;
import com.amazon.ebook.framework.gui.overlays.MessageView;
import com.amazon.ebook.framework.gui.overlays.Overlay;
import com.amazon.ebook.framework.gui.overlays.PasswordOverlayPanel;
import com.amazon.ebook.framework.gui.widgets.ButtonFactory;
import com.amazon.ebook.framework.kos.util.TextUtil;
import com.amazon.ebook.framework.service.comm.CommService;
import com.amazon.ebook.framework.service.comm.CommService.CaptivePortalOption;
import com.amazon.ebook.framework.service.comm.wifi.WifiNetwork;
import com.amazon.ebook.framework.service.comm.wifi.WifiProfile;
import com.amazon.ebook.framework.service.comm.wifi.WifiService;
import com.amazon.ebook.framework.service.event.PowerStateEvent;
import com.amazon.ebook.framework.service.event.PowerStateListener;
import com.amazon.ebook.framework.service.event.WirelessEventListener;
import com.amazon.ebook.framework.service.media.MediaManager;
import com.amazon.ebook.util.kgt.ScreenInfo;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;
import com.amazon.ebook.util.thread.ThreadPool;
import com.amazon.ebook.util.text.AfmMetrics;
import com.amazon.ebook.util.unicode.UnicodeGraphics;

import edu.emory.mathcs.backport.java.util.concurrent.atomic.AtomicBoolean;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The wifi popup overlay.
 * 
 */
public class WifiPopupOverlay extends Overlay implements WifiService.NetworkScanHandler,
    PowerStateListener, WirelessEventListener, RegistrationListener {
    
    /** The width of the popup in pixels. */
    private int width;
    
    /** The top position of the popup in pixels. */
    private int topPos;
    
    /** The height of the popup in pixels. */
    private int height;

    /** The left position of the popup in pixels. */
    private int x;

    /** The left margin of the popup in pixels. */
    private int marginLeft;

    /** The right margin of the popup in pixels. */
    private int marginRight;
    
    /** The top margin of the popup in pixels. */
    private int marginTop;
    
    /** The top margin of body items in pixels. */
    private int marginBodyTop;
    
    /** The top margin of bottom line items in pixels. */
    private int marginLineTop;

    /** The margin between the lock icon and left edge of the label. */
    private int lockMargin;
    
    /** The left position of the network name. */
    private int nameMargin;
    
    /** The height of a network list item in pixels. */
    private int netHeight;
    
    /** The height of a network item in pixels without the cursor. */
    private int netEffectiveHeight;

    /** The title text font */
    private Font titleFont;

    /** The network name font. */
    private Font networkNameFont;
    
    /** The metrics of the network name font. */
    private AfmMetrics networkNameAFM;
    
    /** The action item font */
    private Font actionFont;

    /** The action item font AFM. */
    private AfmMetrics actionAFM;

    /** The page navigation font. */
    private Font pageNumberFont;
    
    /** The "Join a network" link font */
    private Font newNetworkLinkFont;

    /** The connecting text font. */
    private Font connectingFont;
    
    /** The connecting text font AFM. */
    private AfmMetrics connectingAFM;
    
    /** The connect action text. */
    private String connect;

    /** The disconnect action text. */
    private String disconnect;
    
    /** The connecting text. */
    private String connecting;

    /** The "Join a network" link text. */
    private String newNetworkText;
    
    /** The rescanning text. */
    private String rescanningText;

    /** The number of networks text. */
    private MessageFormat netsAvailableText;
    
    /** The page number text. */
    private MessageFormat pageNumText;
    
    /** The re-scan link text. */
    private String rescanLinkText; 
    
    /** The wifi required text area. */
    private TextArea wifiRequiredTextArea;
    
    /** The connecting text color. */
    private Color connectingColor;
        
    /** All available networks. */
    private ArrayList networks = new ArrayList();
    
    /** All networks shown on the current page. */
    private ArrayList currentPageNets = new ArrayList();
    
    /** The current page number. */
    private int currentPage = 1;
    
    /** The total number of pages. */
    private int pageNum = 1;
    
    /**
     * The current cursor position. -1 means the rescan item.
     * The range should always be updated for pagination.
     */
    private int cursor = -1;
    
    /** The total number of existing networks. */
    private int netsNum = 0;
    
    /** The cursor index for the "Join a new network" link. */
    private int newNetLinkIndex =  0;
    
    /** The cursor index for the close button. */
    private int closeButtonIndex = 1;
    
    /** The cursor index for re-scan link. */
    private int rescanIndex  = -1;
    
    /** The number of networks on the current page. */
    private int netsThisPage;
    
    /** The maximum number of networks on any page. */
    private int maxNetsPerPage;
    
    /** Connecting state indicator. */
    private volatile boolean isConnecting;
    
    /** The SSID of the current action. */
    private volatile String connectingSSID;
    
    /** Disconnecting state indicator. */
    private volatile boolean isDisconnecting;
    
    /** Scanning state indicator. */
    private volatile boolean isScanning;
    
    /** Refresh indicator. Set while the network list is being updated. */
    private volatile boolean isRefreshing;
    
    /** Landscape mode indicator. */
    private boolean isLandscapeMode;
    
    /**
     * Indicate whether the popup is closed or not. If the popup is closed
     * we may need to clean up the cached profile.
     */
    private volatile boolean popupIsClosed;
    
    /**
     * The set to hold networks that are connected to for the first time.
     * The SSIDs are unique so Set is enough.
     */
    private HashSet firstTimeSSIDs = new HashSet();
    
    /** A lock object to synchronize WiFi scanning and networks list update. */
    private Object refreshLock = new Object();
    
    /** Automatic re-scan timer. */
    private Timer rescanTimer;
    
    /** The time when we triggered the last scan. */
    private long lastScanTime;
    
    /** Re-scan interval. */
    private static final long SCAN_INTERVAL = 60000;
    
    /** 
     * Time between checks when we don't rescan, used when a scan
     * has to be postponed.
     */
    private static final long SCAN_SOFT_POSTPONE = 15000;

    /**
     * CaptivePortal prompt wait time.
     */
    private static final long CAPTIVE_PORTAL_PROMPT_WAIT = 1000;
    
    /**
     * Set on certain power state changes. A new WiFi network scan is
     * started on the next onOpening event when this is set.
     */
    private boolean rescanOnOpening;
    
    /**
     * WiFi service to be used to search and connect to a WiFi network.
     */
    private WifiService wifi;
    
    /**
     * The wireless service.
     */
    private CommService wireless;
    
    /** Close button. */
    private Button closeButton;

    /** The current booklet context. */
    private BookletContext bookletContext;
    
    /** The option on how to deal with captive portal networks. */
    private CaptivePortalOption mOption;
        
    /** Whether the user hit YES on captive portal prompt.*/
    private boolean mCaptivePortalSwitch;       
    

    /** Whether the user hit 'Cancel' from Static IP prompt or password prompt*/
    private boolean isCanceled = true;
    
    /** flag to show required text. */
    private boolean showWifiRequiredText;
    
    /**
     * Set when a prompt was shown on top of this overlay; the next
     * onOpening then skips posting the overlay's actions. Cleared
     * on every onOpening.
     */
    private boolean disableNextOnOpeningPrompts;
    
    /** The height of the action item cursor in pixels. */
    private int actionItemCursorHeight;
    
    /** The lock image dimension. */
    private Dimension lockImageDim;
    
    /** The signal bar dimension. */
    private Dimension signalBarImageDim;
    
    /**
     * A flag to indicate if the scan was trigger manually or
     * automatically. For manual requests we want the cursor
     * to go back to rescan link upon re-paint, but not
     * for the auto scan.
     */
    private boolean manualScanRequested = false;
    
    private static final String[] SIGNAL_ICONS = 
    {"icon_signal_00.gif", "icon_signal_01.gif", "icon_signal_02.gif",
        "icon_signal_03.gif", "icon_signal_04.gif", "icon_signal_05.gif"};
    
    private static final String RESOURCES =
    "com.amazon.ebook.framework.resources.WifiPopupResources";
    
    private static ResourceBundle rbCache;
    
    /**
     * A value to indicate if it should wait for registration info to be available
     * before dismissing popup.
     */
    private boolean waitForReg;
    
    /** The time to wait for registration info. ONLY if waitForReg is true. */
    private int waitTimeout;
    
    /** The synchronization object for webservice registration. */
    private Object regSyncObject;
    
    /**
     * Flag used to let the captive portal check wait for the overlay
     * to be painted.
     */
    private AtomicBoolean captivePortalDrawSync = new AtomicBoolean(false);
    
    /**
     * Paint and this task meet on this runnable's monitor, and paint locks the same object.
     * Whichever side arrives first sets captivePortalDrawSync. If the task arrives first, it waits
     * up to CAPTIVE_PORTAL_PROMPT_WAIT (1000 ms) for paint to notify it. If paint has already run,
     * compareAndSet fails and the task goes straight on.
     */
    private Runnable captivePortalRunnable = new Runnable() {
        public void run() {
        	synchronized(this) {
        		// Only the first arrival waits. A task started after the overlay was painted never
        		// blocks.
        		if(captivePortalDrawSync.compareAndSet(false, true)) {
        			try {
        				this.wait(CAPTIVE_PORTAL_PROMPT_WAIT);
        			} catch (InterruptedException e) {
					}
        		}
        	}
        	// Runs even if the wait timed out without a paint, so the prompt appears at most about
        	// one second late.
        	handleConnectionSuccess(wifi.getCurrentNetwork(), null);
        }
    };
    
    /**
     * Instantiates a new wifi popup overlay.
     * 
     * @param context the booklet context
     * @param option captive portal option
     * @param showWifiRequired shows required text
     */
    public WifiPopupOverlay(final BookletContext context,
            final CaptivePortalOption option,
            final boolean showWifiRequired) {
    	
    	this.initialize(context, option, showWifiRequired, false, 0);
    }

    /**
     * Instantiates a new wifi popup overlay.
     * 
     * @param context the booklet context
     * @param option captive portal option
     * @param showWifiRequired shows required text
     * @param waitForReg wait for registration
     * @param waitTimeout wait timeout
     */
    public WifiPopupOverlay(final BookletContext context,
            final CaptivePortalOption option,
            final boolean showWifiRequired,
            final boolean waitForReg,
            final int waitTimeout) {
    	
    	this.initialize(context, option, showWifiRequired, waitForReg, waitTimeout);
    }
    
    private void initialize(final BookletContext context,
            final CaptivePortalOption option,
            final boolean showWifiRequired,
            final boolean waitForReg,
            final int waitTimeout) {
    	// NEVER_ALLOW is rejected here, so mOption is always ASK_USER or another allowed option.
    	if (option == CaptivePortalOption.NEVER_ALLOW) {
            throw new IllegalArgumentException("NEVER_ALLOW not allowed here");
        }
        this.mOption = option;
        this.showWifiRequiredText = showWifiRequired;
        setFocusState(2);

        loadResources();
        
        closeButton = (Button) ButtonFactory.createCloseButton(this);

        // The first opening skips the re-announcement, because the initial scan below already
        // speaks the rescanning text.
        disableNextOnOpeningPrompts = true;
        this.bookletContext = context;
        wireless = bookletContext.getWirelessService();
        wifi = wireless.getWifiService();
        this.waitForReg = waitForReg;
        this.waitTimeout = waitTimeout;
        regSyncObject = new Object();
        
        setBounds(x, topPos, width, height);
                
        // Register ourselves with the wireless service for wifi events.
        wireless.addListener(this);

        // Register ourselves with the context's event service.
        context.getEventService().addListener(this);
        
        // Populate the list with the current network before the first scan completes.
        List networkList = new LinkedList();
        // Until the first scan completes, the list holds at most the currently connected network.
        WifiNetwork firstNetwork = wifi.getCurrentNetwork();
        if (firstNetwork != null) {
            networkList.add(firstNetwork);
        }
        updateNetworks(networkList);
        // Before updateNetworks the cursor is -1, which equals rescanIndex, so it already starts
        // on the rescan link. This keeps it there.
        cursor = rescanIndex;
        
        startScan("WifiPopupOverlay() First scan on popup creation");
        startRescanTimer();
        
        if (showWifiRequired) {
            // The captive portal prompt is raised at construction only when the required-text mode
            // is on and the option is ASK_USER. It runs on the task runner so it can wait for the
            // first paint.
            if (wifi.isCaptivePortal()
                && option == CaptivePortalOption.ASK_USER) {
                
                // Run the captive portal check in the background.
                Runnable initCpe = captivePortalRunnable;
                ThreadPool.getInstance().execute(initCpe,
                		"WifiPopupOverlay - captive portal init");
        	}
        }
    }      

    /**
     * Did we just configure captive portal?.
     * 
     * @return mCaptivePortalSwitch whether captive portal SSID was configured
     */
    public boolean isCaptivePortalSwitched() {
        return mCaptivePortalSwitch;
    }
    
    /**
     * Did the user cancel the connection?
     * 
     * @return control's canceled field
     */    
    public boolean isCanceled() {
        return isCanceled;
    }

    public boolean isCancelled() {
        return isCanceled();
    }

    /** The user chose to log in to the captive portal (through the browser). */
    public boolean isLoginRequired() {
        return isCaptivePortalSwitched();
    }
        
    /**
     * Load resources.
     */
    private void loadResources() {
        // rbCache is set here and cleared in dismiss. Later lookups in this class call
        // ResourceBundle.getBundle again.
        final ResourceBundle rb = ResourceBundle.getBundle(RESOURCES); rbCache = rb;        
        width = ((Integer) rb.getObject("dim.width")).intValue();
        topPos = ((Integer) rb.getObject("dim.y")).intValue();
        height = ((Integer) rb.getObject("dim.height")).intValue();

        // If the portrait box does not fit within the screen height, the landscape position and
        // height are used and landscape mode is recorded.
        if (height + topPos < ScreenInfo.getInstance().getScreenSize().getHeight()) {
            x = ((Integer) rb.getObject("dim.x")).intValue();
        } else {
            x = ((Integer) rb.getObject("dim.landscape.x")).intValue();
            topPos = ((Integer) rb.getObject("dim.landscape.y")).intValue();
            height = ((Integer) rb.getObject("dim.landscape.height")).intValue();
            isLandscapeMode = true;
        }
        
        netHeight = ((Integer) rb.getObject("dim.net.height")).intValue();
        netEffectiveHeight = ((Integer) rb.getObject("dim.net.effectiveHeight")).intValue();
        actionItemCursorHeight = ((Integer) rb.getObject("action.item.cursor.height")).intValue();
        marginLeft = ((Integer) rb.getObject("margin.left")).intValue();
        marginRight = ((Integer) rb.getObject("margin.right")).intValue();
        marginTop = ((Integer) rb.getObject("margin.top")).intValue();
        marginBodyTop = ((Integer) rb.getObject("margin.body.top")).intValue();
        marginLineTop = ((Integer) rb.getObject("margin.line.top")).intValue();
        lockMargin = ((Integer) rb.getObject("margin.lock")).intValue();
        nameMargin = ((Integer) rb.getObject("margin.name")).intValue();
        connect = rb.getString("text.connect");
        connecting = rb.getString("text.connecting");
        disconnect = rb.getString("text.disconnect");
        newNetworkText = rb.getString("text.newNetwork");
        rescanningText = rb.getString("text.rescanning");
        
        rescanLinkText = rb.getString("text.rescanLink");
        netsAvailableText = new MessageFormat(rb.getString("message.availableNetworks"));
        pageNumText = new MessageFormat(rb.getString("message.pageNumber"));
        titleFont = (Font) rb.getObject("font.title");
        connectingFont = (Font) rb.getObject("font.action.connecting");
        connectingAFM = AfmMetrics.forFont(connectingFont);
        networkNameFont = (Font) rb.getObject("font.networkName");
        networkNameAFM = AfmMetrics.forFont(networkNameFont);
        actionFont = (Font) rb.getObject("font.action");
        actionAFM = AfmMetrics.forFont(actionFont);
        pageNumberFont = (Font) rb.getObject("font.pageNumber");
        newNetworkLinkFont = (Font) rb.getObject("font.newNetworkLinkFont");
        connectingColor = (Color) rb.getObject("color.connecting");

        if (showWifiRequiredText) {
            final String wifiRequired = rb.getString("text.connectionRequired");
            final int marginRequired = ((Integer) rb.getObject("margin.requireWifiText")).intValue();
            final Font wifiRequiredFont = (Font) rb.getObject("font.wifiRequiredText");
            
            this.wifiRequiredTextArea = new TextArea();
            this.wifiRequiredTextArea.setText(wifiRequired);
            this.wifiRequiredTextArea.setFiveWayMode(true);
            this.wifiRequiredTextArea.setFont(wifiRequiredFont);
            this.wifiRequiredTextArea.setColumns(0);
            this.wifiRequiredTextArea.setMinColumns(0);
            // The first setBounds gives the text area its final width with a generous height, so
            // getRequiredHeight can measure the wrapped text at that width. The second call
            // shrinks the area to that height.
            this.wifiRequiredTextArea.setBounds(this.marginLeft-8,
                    marginRequired,
                    this.width - this.marginLeft
                    - this.marginRight + 8,
                    this.height);
            
            this.wifiRequiredTextArea.setBounds(this.marginLeft-8,
                    marginRequired,
                    this.width - this.marginLeft
                    - this.marginRight + 8,
                    this.wifiRequiredTextArea.getRequiredHeight());

            // The title and body move down by the text height plus half its top margin. For
            // example, a required height of 40 and a marginRequired of 20 add 50 pixels to both.
            this.marginTop += this.wifiRequiredTextArea.getRequiredHeight()
                + marginRequired / 2;
            this.marginBodyTop += this.wifiRequiredTextArea.getRequiredHeight()
                + marginRequired / 2;
        }
        
        // One row of netHeight is held back for the footer. For example, height 600, marginBodyTop
        // 100 and netHeight 50 give 500 / 50 - 1 = 9 networks per page. The paging arithmetic
        // below divides by this value, so it must be at least 1.
        maxNetsPerPage = (height - marginBodyTop) / netHeight - 1;
        lockImageDim = UIImageFactory.getInstance().getImageSize("icon_lock.gif");
        signalBarImageDim = UIImageFactory.getInstance().getImageSize("icon_signal_00.gif");
    }
    
    /**
     * Updates the network list and recalculates the necessary fields such as pages.
     * 
     * @param networkList the network list
     */
    private void updateNetworks(final List networkList) {
            
        // Keep paint from showing a half-updated list.
        isRefreshing = true;
        synchronized (refreshLock) {
	        // Replace the existing list.
            if (!wireless.isWifiEnabled() || networkList == null) {
                // With wifi off or no list, the popup shows no networks and a single page.
                networks = new ArrayList(1);
            } else {
                networks = new ArrayList(networkList);
            }
	        
	        netsNum = networks.size();
	        
	        // Calculate the total pages.
	        if (netsNum == 0) {
	            pageNum = 1;
	        } else {
	            // Ceiling division. 20 networks at 9 per page give 20 / 9 = 2, plus 1 for the
	            // remainder 2, so 3 pages.
	            pageNum = (netsNum / maxNetsPerPage)
	                + ((netsNum  % maxNetsPerPage > 0) ? 1 : 0);
	        }
	        
	        // A manual scan goes back to the first page; otherwise keep the
	        // current page if it still exists.
	        currentPage = (manualScanRequested ? 1 : Math.min(currentPage, pageNum));
	        
	        // Calculate the number of networks on this page.
	        currentPageNets.clear();
	        
	        // With 20 networks, 9 per page and page 3, the slice starts at index 18 and ends at
	        // min(27, 20) = 20, so the last page holds 2 networks.
	        int end = Math.min((currentPage - 1) * maxNetsPerPage
	                + maxNetsPerPage, netsNum);
	        int loop = (currentPage - 1) * maxNetsPerPage;
	        while (loop < end) {
	            currentPageNets.add(networks.get(loop));
	            ++loop;
	        }
	        
	        netsThisPage = currentPageNets.size();
	        
	        // Make sure the cursor doesn't get out of range if netsThisPage changes.
	        if (cursor < 0) {
	            cursor = rescanIndex;
	        } else if (cursor == newNetLinkIndex) {
	            cursor = netsThisPage;
	        } else if (cursor == closeButtonIndex) {
	            cursor = netsThisPage + 1;
	        } else {
	            // Keep the cursor on the last network of the page at most.
	            cursor = Math.min(cursor, Math.max(netsThisPage - 1, 0));
	        }
            // A manual rescan always returns the cursor to the rescan link and clears the request
            // here. An automatic scan leaves the cursor where it was.
            if (manualScanRequested) {
                cursor = rescanIndex;
                manualScanRequested = false;
            }
	       
	        // Cursor layout for the page: -1 is the rescan link, 0 to netsThisPage-1 are networks,
	        // netsThisPage is the join link and netsThisPage+1 is the close button.
	        newNetLinkIndex = netsThisPage;
	        closeButtonIndex = netsThisPage + 1;
        }
        isRefreshing = false;
    }
    
    /**
     * Overrides Overlay.paintContent()
     * 
     * @param g the graphics
     * @param clip the area of this rectangle to paint
     */
    public void paintContent(final Graphics g, final Rectangle clip) {
        // Paint the background.
        eraseBackground();
        
        paintTitle(g, false);
        paintNetworks(g);
        paintFooter(g, false);
        
        // The other half of the handshake in captivePortalRunnable. Notify only if the task is
        // already waiting (flag set), then set the flag so a task arriving later does not wait at
        // all.
        synchronized (this.captivePortalRunnable) {
	        if(this.captivePortalDrawSync.get()) {
	        	this.captivePortalRunnable.notify();
	        }
	        this.captivePortalDrawSync.set(true);
        }
    }
    
    /**
     * Indicates whether this inherited overlay is a transparent overlay
     * 
     * @return false
     */
    public boolean isTransparent() {
        return false;
    }
    
    /**
     * Paints the title section of the overlay.
     * 
     * @param g the graphics
     * @param drawOnly if only draw
     */
    private void paintTitle(final Graphics g, final boolean drawOnly) {
        /*
         * The title area contains the network number text and the 'Re-scan' text.
         */
        
        // Erase the background.
        g.setColor(backgroundColor);
        // Clears only the title band down to marginBodyTop, so drawOnly can flush just this
        // region.
        g.fillRect(marginLeft - 1,
                2,
                width - marginLeft - marginRight + 2,
                marginBodyTop);

        g.setColor(foregroundColor);
        
        if (showWifiRequiredText) {
            this.wifiRequiredTextArea.draw(g);
        }
        
        // Draw the network number text.
        g.setFont(titleFont);
        g.drawString(netsAvailableText.format(new Object[] {new Integer(netsNum)}),
                marginLeft,
                marginTop);
        
        // Draw the re-scan text.
        String rescanString = null;
        if (isScanning) {
            rescanString = rescanningText;
            g.setFont(connectingFont);
        } else {
            rescanString = rescanLinkText;
            g.setFont(actionFont);
        }

        // The rescan text is right-aligned against marginRight. Its underline is solid under the
        // cursor, dotted otherwise, and not drawn while scanning.
        int rescanWidth = g.getFontMetrics().stringWidth(rescanString);
        int rescanLink = width - marginRight - rescanWidth;
        g.drawString(rescanString, rescanLink, marginTop);

        if (!isScanning) {
	        if (cursor == rescanIndex) {
	            g.fillRect(rescanLink + 1, marginTop + 4, rescanWidth - 2, 4);
	        } else {
	            LineRenderer.drawDottedLine(g,
	                    rescanLink + 1,
	                    rescanLink + rescanWidth - 2,
	                    marginTop + 4);
	        }
        }

        if (drawOnly) {
            flushRegion(new Rectangle(marginLeft - 1,
                    2,
                    width - marginLeft - marginRight + 2,
                    marginBodyTop));
        }
    }

    /**
     * Paints all networks on the current page.
     * 
     * @param g the graphics
     */
    private void paintNetworks(final Graphics g) {        
        // Erase the background.
        g.setColor(backgroundColor);
        // Clears all maxNetsPerPage rows, so rows left over from a fuller page disappear.
        g.fillRect(marginLeft - 1,
                marginBodyTop,
                width - marginRight - marginLeft + 2,
                netHeight * maxNetsPerPage);
        
        for (int i = 0; i < netsThisPage; ++i) {
            paintNetwork(g, i, i == cursor, false);
        }
    }
    
    /**
     * Draws the paging and new connection text.
     * 
     * @param g the graphics
     * @param drawOnly if only draw
     */
    private void paintFooter(final Graphics g, final boolean drawOnly) {
        /**
         * The footer area contains "Join new network" text, the page
         * number text and the close button.
         */
        
        int cursorTop = marginBodyTop + (maxNetsPerPage * netHeight);

        // Erase the background.
        g.setColor(backgroundColor);
        g.fillRect(marginLeft - 1,
                cursorTop - 1,
                width - marginRight - marginLeft + 2,
                height - cursorTop - marginLineTop);
        
        // Draw the "Join new network" text.
        g.setColor(foregroundColor);
        g.setFont(newNetworkLinkFont);

        // The footer starts directly below the last possible network row, whatever the number of
        // networks on the page.
        int newNetLink = cursorTop + g.getFontMetrics().getAscent();
        g.drawString(newNetworkText, marginLeft, newNetLink);

        // The 4-pixel underline bar sits 4 pixels below the join-link baseline, the same offset as
        // the rescan underline.
        newNetLink += 4;
        int linkWidth = g.getFontMetrics().stringWidth(newNetworkText);
        if (cursor == newNetLinkIndex) {
            g.fillRect(marginLeft + 1,
                    newNetLink,
                    linkWidth - 2,
                    4);
        } else {
            // The solid bar is erased before the dotted line is drawn, so moving the cursor away
            // leaves no solid remnant.
            g.setColor(backgroundColor);
            g.fillRect(marginLeft + 1,
                    newNetLink,
                    linkWidth - 2,
                    4);
            LineRenderer.drawDottedLine(g,
                    marginLeft + 1,
                    marginLeft + linkWidth - 2,
                    newNetLink);
        }
        
        // Draw the page number text.
        newNetLink += this.marginLineTop * 3;
        g.setColor(foregroundColor);
        g.setFont(pageNumberFont);

        newNetLink += g.getFontMetrics().getHeight();
        String pageStr = getPageNumberText();
        g.drawString(pageStr, marginLeft, newNetLink);
        
        // Draw the close button
        closeButton.setSelected(cursor == closeButtonIndex);
        Dimension dim = closeButton.measure(g);
        int button_x = width - dim.width - marginRight;
        // The close button is lined up with the page number text: its top sits 2 pixels above that
        // text's ascent.
        int button_y = newNetLink - g.getFontMetrics().getAscent() - 2;
        
        closeButton.setBounds(new Rectangle(button_x, button_y, dim.width, dim.height));
        closeButton.draw(g);
        
        if (drawOnly) {
            flushRegion(new Rectangle(marginLeft - 1, cursorTop,
                    width - marginLeft - marginRight + 2,
                    height - cursorTop));
        }
    }

    /**
     * Gets the page number text.
     * @return the text
     */
    private String getPageNumberText() {
        return pageNumText.format(new Object[] {new Integer(currentPage), 
                new Integer(pageNum)});
    }
    
    /**
     * Paints a network in the current page context.
     * 
     * @param g the graphics
     * @param netIndex the index of the network relative to the current page
     * @param selected if this is the selected network
     * @param drawOnly if only draw
     */
    private void paintNetwork(final Graphics g,
    		final int netIndex,
    		final boolean selected,
    		final boolean drawOnly) {
        
        // Guards cursor values outside the page, such as the join link index, when the caller
        // passes the cursor through.
        if (netIndex >= netsThisPage) {
            // Nothing to paint outside the current page.
            return;
        }
        
        // Calculate top position.
        WifiNetwork net = (WifiNetwork) currentPageNets.get(netIndex); 
        final int netTop = marginBodyTop + netHeight * netIndex;
        final int actMarginRight = marginRight;
        
        if (drawOnly) {
            // Erase the background.
            g.setColor(backgroundColor);
            g.fillRect(actMarginRight - 1,
                    netTop,
                    width - actMarginRight - marginLeft + 2,
                    netHeight);
        }
        
        String connectStr = connect;
        g.setFont(actionFont);
        g.setColor(foregroundColor);
        
        // Draw the connect string.
        AfmMetrics btnAfm = actionAFM;
        // A connected network always shows "Disconnect", even under the cursor during a
        // connection. Only the selected, unconnected row shows "connecting", drawn in the
        // connecting font and colour.
        if (net.isConnected()) {
            connectStr = disconnect;
        } else if (selected && isConnecting) {
            connectStr = connecting;
            g.setFont(connectingFont);
            g.setColor(connectingColor);
            btnAfm = connectingAFM;
        }
        
        final int connectWidth = btnAfm.stringWidth(connectStr);
        // The action text is right-aligned, and its width is measured with the AFM metrics of the
        // font that was actually selected.
        final int connectLink = getWidth() - actMarginRight - connectWidth;
        final int connectAdvance = btnAfm.getMaxAscent();
        final int actionTop = netTop + connectAdvance;
        
        g.drawString(connectStr, connectLink, actionTop);

        // Draw the 'connect or disconnect' underline.
        final int underlineLeft = connectLink + 1;
        final int underlineRight = underlineLeft + connectWidth - 2;
        final int actionUnderlineY = actionTop + btnAfm.getDescent() + 1;
        
        if (!selected) {
	        LineRenderer.drawDottedLine(g,
	                underlineLeft,
	                underlineRight,
	                actionUnderlineY);
        } else {
            // No underline is drawn under the selected row while it shows "connecting".
            if (!isConnecting) {
                g.fillRect(underlineLeft,
                        actionUnderlineY,
                        connectWidth - 2,
                        actionItemCursorHeight);
            }
        }
        
        // Draw the lock icon.
        int left = connectLink;
        if (net.isSecure()) {
            // The lock icon sits lockMargin to the left of the action text, and the name is
            // truncated to end before it.
            left -= lockMargin;
            UIImageFactory.getInstance().drawImage("icon_lock.gif",
                    g,
                    left, actionUnderlineY - lockImageDim.height);
        }
        
        // Draw the network name.
        g.setFont(networkNameFont);
        g.setColor(foregroundColor);

        // The SSID is truncated to fit between nameMargin and the lock or action text, minus 1
        // pixel.
        final String availName = TextUtil.truncate(net.getSsid(),
                networkNameAFM,
                left - nameMargin - 1);
        
        UnicodeGraphics.wrap(g).drawString(
                availName, nameMargin, actionUnderlineY);
        
        // Draw the signal bar.
        UIImageFactory.getInstance().drawImage(
                signalIconName(net.getSignalLevel()),
                g,
                marginLeft,
                actionUnderlineY - signalBarImageDim.height + 1);
        
        if (drawOnly) {
            flushRegion(new Rectangle(actMarginRight - 1,
                    netTop,
                    width - marginLeft - marginRight + 2,
                    netEffectiveHeight));
        }
    }

    /**
     * Starts a scan for wifi networks.
     */
    private void startScan(final String reason) {
        LOG.log(LOGMSG_SCAN_REQUEST, 
                new String[] {reason},
                null);
        lastScanTime = System.currentTimeMillis();
        isScanning = true;
        wifi.requestScan(this);
        
        postAction(new Action(Intent.SPEAK,
        		rescanningText,
        		false));
    }

    /**
     * Reloads the networks.
     */
    private void reloadNetworks() {
        updateNetworks(wifi.getNetworks());
        repaint();
    }
    
    public void onScanCompleted(final List scanResults) {
        // scanResults must not be null here; size() is called before any check.
        String logArgs = String.valueOf(scanResults.size());
        LOG.log(LOGMSG_SCANLIST_RESULT, new String[] {logArgs}, "");
        
        isScanning = false;
        
        // Scan results are ignored while a connection runs, so the target network stays at the top
        // of page 1. isScanning is still cleared so the rescan link comes back.
        if (!isConnecting) {
            updateNetworks(scanResults);
            repaint();
            
            // Announce the updated list.
            updateActions(false);
        }
    }
    
    /**
     * Posts the network count, the page number and the current cursor item
     * as actions.
     */
    private void updateActions(boolean drawOnly) {
        
        postAction(new Action(Intent.SPEAK,
        		netsAvailableText.format(new Object[] {new Integer(netsNum)}),
        		drawOnly));
        
        postAction(new Action(Intent.SPEAK,
        		getPageNumberText(),
        		false));
        
        updateCursorAction(false);
    }
    
    /**
     * Overrides Overlay.dismiss().  Returns true.
     * 
     * @return true
     */
    public boolean dismiss() {
        // Teardown order: stop the timer and unregister listeners first, so no scan, power or
        // registration callback reaches a closed popup.
        stopRescanTimer();
        wireless.removeListener(this);
        
        // Unregister from the context's event service.
        bookletContext.getEventService().removeListener(this);
        // Closes whatever overlay, such as a prompt, sits above this popup.
        if (!bookletContext.getUIManager().isOnTop(this)) {
            bookletContext.getUIManager().closeTopOverlay(true);
        }

        MediaManager.getInstance().stop();
 
        // Indicate to the connecting thread that we are closed so it can
        // cleanup cached profiles.
        popupIsClosed = true;
        
        // If we are not in the middle of connecting, we can clean up.
        if (!isConnecting) {
            cleanupFirstTimeProfiles();
        }    
        rbCache = null;
        
        return true;
    }
    
    /**
     * A scan started by a pending power event announces itself, so the other announcements are
     * skipped. disableNextOnOpeningPrompts affects only one opening and is always cleared here.
     */
    public void onOpening() {
    	
        // Start a pending scan, or re-post the actions unless a prompt
        // asked to skip this.
        if (rescanOnOpening) {
            startScan("onOpening() popup is coming back in focus");
            rescanOnOpening = false;
        } else if (!disableNextOnOpeningPrompts) {        	
        	updateActions(true);        	
        }

        disableNextOnOpeningPrompts = false;
    }
    
    /*
     * Ignored.
     */
    public void onButtonClicked(final Widget item,
            final int index) {
        // Do Nothing
    }
    
    public boolean acceptsFocus() {
    	return false;
    }
    
    /*
     * Overrides KeyListener.keyTyped(). Does nothing.
     */
    public void keyTyped(final KeyEvent aE) {
        
    }

    public void keyReleased(final KeyEvent aE) {
    	
    }
    /**
     * Overrides KeyListener.keyPressed(). Handles key events.
     */
    public void keyPressed(final KeyEvent aE) {
        final int keyCode = aE.getKeyCode();
        
        // While connecting or disconnecting only the dismiss keys are handled.
        if ((isConnecting || isDisconnecting)
        	&& keyCode != KeyEvent.VK_HOME
        	&& keyCode != 61441) {
            aE.consume(); return;
        }
        
        // Ignore events that were already consumed.
        if (aE.isConsumed()) {
            return;
        }
        
        switch (keyCode) {
            case KeyEvent.VK_LEFT:
            case KeyEvent.VK_PAGE_UP:
                selectPrevious();
                aE.consume();
                break;
                
            case KeyEvent.VK_RIGHT:
            case KeyEvent.VK_PAGE_DOWN:
                selectNext();
                aE.consume();
                break;
        
            case KeyEvent.VK_HOME:
                // Fall thru
            case 61441:
                bookletContext.getUIManager().dismissOverlay();
                aE.consume();
                break;

            case 61448:
            case 61449:
                nextPage();
                aE.consume();
                break;
                
            case 61450:
            case 61452:
                previousPage();
                aE.consume();
                break;
                
            case 61451:
                doAction();
                aE.consume();
                break;
                
        }
    }
    
    /**
     * Do the "next" item selection.
     */
    private void selectNext() {
        // Navigation stops at the close button (last item) and at the rescan link (first item),
        // with no wrap-around.
        if (cursor == closeButtonIndex) {
            return;
        }
        
        moveCursor(cursor + 1);
    }
    
    /**
     * Do the "previous" item selection.
     */
    private void selectPrevious() {
        if (cursor == rescanIndex) {
            return;
        }
        moveCursor(cursor - 1);
    }

    /**
     * Switch to the next page.
     */
    private void nextPage() {
        // Paging stops at the first and last pages. The cursor only moves when the page changes.
        if (currentPage == pageNum) {
            return;
        }
        
        showPage(currentPage + 1);
    }
    
    /**
     * Switch to the previous page.
     */
    private void previousPage() {
        if (currentPage == 1) {
            return;
        }
        
        showPage(currentPage - 1);
    }

    /**
     * Shows a given page and updates the networks' positions.
     * 
     * @param aPage the page number to be displayed
     */
    private void showPage(final int aPage) {
        int oldPage = currentPage;
        currentPage = aPage;
        currentPageNets.clear();

        // Same slice as in updateNetworks. Page p covers indices (p-1)*max up to p*max, capped at
        // netsNum.
        int end = Math.min(netsNum, currentPage * maxNetsPerPage);
        int loop = (currentPage - 1) * maxNetsPerPage;
        while (loop < end) {
            currentPageNets.add(networks.get(loop));
            ++loop;
        }
        
        netsThisPage = currentPageNets.size();
        
        // Adjust cursor and link indices when the network number changes.
        cursor = 0;
        newNetLinkIndex = netsThisPage;
        closeButtonIndex = netsThisPage + 1;
        
        repaint();

        // Speech is posted only when the page really changed, although the page is repainted
        // either way.
        if (oldPage != currentPage) {
            postAction(new Action(Intent.SPEAK,
            		getPageNumberText(),
            		true));
            
            updateCursorAction(false);
        }
    }
    
    /**
     * Moves the cursor to a given position without doing anything.
     * 
     * @param newCursor the new cursor position
     */
    private void moveCursor(final int newCursor) {
        // Repaints only the regions of the old and new items, then flushes them, instead of the
        // whole overlay.
        if (newCursor == cursor) {
            return;
        }
        
        int oldCursor = cursor;
        cursor = newCursor;
        
        // paint the item that we are moving from.
        if (oldCursor == rescanIndex) {
            paintTitle(getGraphics(), true);
        } else if (oldCursor < netsThisPage) {
            paintNetwork(getGraphics(), oldCursor, false, true);
        } 

        // paint our new location.
        if (newCursor == rescanIndex) {
            paintTitle(getGraphics(), true);
        } else if (newCursor < netsThisPage) {
            paintNetwork(getGraphics(), newCursor, true, true);
        }
        
        // need to cover joinnew item move and close button as well.
        if (oldCursor >= netsThisPage
        		|| newCursor >= netsThisPage) {
        	paintFooter(getGraphics(), true);
        }
        
        repaint(false);

        updateCursorAction(true);
    }
    
    /**
     * Executes an action according to the current cursor position.
     */
    private void doAction() {
        
        // Actions are ignored while updateNetworks is replacing the list, because cursor indices
        // may not yet match currentPageNets.
        if (this.isRefreshing) {
            return;
        }
        
        if (cursor == rescanIndex) {
            // The scan check and the start happen under refreshLock, so a concurrent timer scan
            // cannot start a second one.
            synchronized (refreshLock) {
                if (isScanning) {
                    return;
                }
                
                manualScanRequested = true;
                startScan("doAction() user requested a manual scan");
                repaint();
            }
        } else if (cursor == closeButtonIndex ) {
            bookletContext.getUIManager().dismissOverlay();
        } else if (cursor == newNetLinkIndex ) {
            // Show the new network popup.
             showNewNetworkPrompt(bookletContext);
        } else {
        	
            // Any attempt to use a network counts as not cancelled for isCanceled, even if a
            // prompt follows.
            this.isCanceled = false;
            
            final WifiNetwork net = (WifiNetwork)currentPageNets.get(cursor);           
            mCaptivePortalSwitch = false;
            
            // If the network is not supported, stop doing any further actions
            // and show unsupported information prompt to user.
            if (!net.isSupported()) {
                showUnsupportedNetwork();
                return;
            }

            if (net.isConnected()) {
                disconnectNetwork("doAction() user is disconnecting/forgeting from the network manually");
            } else if (!net.isSecure()) {
                // An open network with no stored profile is remembered as first-time, so its
                // profile can be deleted if the connection does not succeed.
                if (!net.hasProfile()) {
                    firstTimeSSIDs.add(net.getSsid());
                }
                connectNetwork(net, null);
            } else {
            	
            	// Use a stored secure profile if there is one, else ask for a password.
                WifiProfile profile = null;
                // A secure network connects directly only when its stored profile is also secure.
                // Otherwise the password prompt is shown.
                if ((profile = wifi.getProfile(net.getSsid())) != null
                    && profile.isSecure()) {
                    connectNetwork(null, profile);
                } else {
                    showPasswordPrompt(bookletContext, net, null);
                }
            }
        }
    }
    
    /**
     * Update the action area of the screen when the cursor changes.
     * 
     * @param drawOnly if only draw
     */
    private void updateCursorAction(final boolean drawOnly) {
        
        if (this.isRefreshing) {
            return;
        }
        
        if (cursor == rescanIndex) {
            postAction(new Action(Intent.SPEAK,
            		rescanLinkText,
            		drawOnly));
        } else if (cursor == closeButtonIndex) {
            MediaManager mp = MediaManager.getInstance();
            mp.speakButton(closeButton, drawOnly);
            
        } else  if (cursor == newNetLinkIndex) {
            ResourceBundle rb = ResourceBundle.getBundle(
                    RESOURCES);
            postAction(new Action(Intent.SPEAK,
            		rb.getString("text.newNetwork"),
            		drawOnly));
        } else {            
            WifiNetwork net = (WifiNetwork) currentPageNets.get(cursor);
            postAction(new Action(Intent.SPEAK,
            		net.getSsid(),
            		drawOnly));
            
            if (net.isSecure()) {
                ResourceBundle rb = ResourceBundle.getBundle(
                    RESOURCES);
                postAction(new Action(Intent.SPEAK,
                		rb.getString("text.secureNetwork.accessible"),
                		false));
            } else {
                ResourceBundle rb = ResourceBundle.getBundle(
                        RESOURCES);
                postAction(new Action(Intent.SPEAK,
                		rb.getString("text.openNetwork.accessible"),
                		false));
            }
            
            if (net.isConnected()) {
                postAction(new Action(Intent.SPEAK,
                		disconnect,
                		false));
            } else if (isConnecting && net.getSsid().equals(connectingSSID)) {
                postAction(new Action(Intent.SPEAK,
                		connecting,
                		false));
            } else {
                postAction(new Action(Intent.SPEAK,
                		connect,
                		false));
            }
        }
    }

    /**
     * Disconnect from a wifi network.
     */
    private void disconnectNetwork(final String reason) {
        Runnable doit = new Runnable() {
            public void run() {
                LOG.log(LOGMSG_PROFILE_DELETE_REQUEST,
                        new String[] {reason},
                        null);
                // Blocks key handling other than dismiss (see keyPressed) and makes isBusy true,
                // so connection events do not reload the list during the call.
                isDisconnecting = true;
                try {
                    pauseUiUpdates();
                    wifi.disconnect();
                } finally {
                    resumeUiUpdates();
                }
                isDisconnecting = false;
                // The list is reloaded from the service after the disconnect, and the cursor item
                // is then spoken again with its new connect/disconnect state.
                reloadNetworks();
                updateCursorAction(false);
        	}
        };
        
        ThreadPool.getInstance().execute(
                doit, "Disconnecting from a wifi network");
    }
    
    /**
     * Connect in a background task.
     * 
     * @param net the network
     * @param profile the profile
     */
    private void connectNetwork(final WifiNetwork net,
            final WifiProfile profile) {
        // Set on the calling thread, before the task is queued, so key handling and scan results
        // are blocked at once and not only once the task starts.
        isConnecting = true;
        isCanceled = false;
        
        Runnable doit = new Runnable() {
            public void run() {
                boolean connected = false;
                try {
                    pauseUiUpdates();
                    
                    if (net != null) {
                        connectingSSID = net.getSsid();
                    } else if (profile != null) {
                        connectingSSID = profile.getSsid();
                    }
                    isConnecting = true;
                    // Moves the target network to the top of page 1 before the possibly long
                    // connect call, so the row shows "connecting" under the cursor.
                    updateNetworkList(net, profile);                    
	                if (net != null) {
	                    connected = wifi.connectTo(net);
	                } else if (profile != null) {
	                    connected = wifi.connectWith(profile);
	                }
	                
	                // A network that connected keeps its newly saved profile. Only failed
	                // first-time SSIDs remain for cleanupFirstTimeProfiles.
	                if (connected) {
	                    firstTimeSSIDs.remove(connectingSSID);
	                }
	                
	                // Cleared inside the try so the flags are reset before UI updates resume in
	                // the finally block. If connectTo or connectWith throws, these resets are
	                // skipped.
	                isConnecting = false;
	                connectingSSID = null;
                } finally {
                    resumeUiUpdates();
                }
                
                if (connected) {
                    handleConnectionSuccess(net, profile);
                } else {                    
                    reloadNetworks();
                    showConnectionError(bookletContext, net, profile);
                }
                
                // The popup was closed while connecting.
                if (popupIsClosed) {
                	cleanupFirstTimeProfiles();                    
                }
        	}
        };
        
        ThreadPool.getInstance().execute(doit, "Connecting to a wifi network");
    }
    
    /**
     * Services the connection success scenario.
     * 
     * @param net the network object
     * @param profile the profile object
     */
    private void handleConnectionSuccess(final WifiNetwork net,
            final WifiProfile profile) {
        
        // Once we connect, we check only for the selected captive portal option
        if (wifi.isCaptivePortal()
            && mOption == CaptivePortalOption.ASK_USER) {
            
            if (!showCaptivePortalPrompt(bookletContext, net, profile)) {
                
                // User selected 'cancel' from the prompt in which case
                // we should consider that we are not connected at all.
                if (wifi.isCaptivePortal()) {
                    disconnectNetwork("handleConnectionSuccess() user selected 'cancel' from the captive portal prompt");
                }
                
                if (popupIsClosed) {
                    cleanupFirstTimeProfiles();
                }
                return;
            }
        }
        
        // Update network list and wait for registration info.
        reloadNetworks();
        // The popup is dismissed only after the optional registration wait, which is bounded by
        // waitTimeout milliseconds.
        if (waitForReg) {
            LOG.info("Waiting for registration info.");
            waitForRegistration(waitTimeout);
        } else {
            LOG.info("Skipping registration wait.");
        }
        
        // Close the popup if it is still shown.
        if (isVisible()) {
            bookletContext.getUIManager().dismissOverlay();
        }
    }
    
    /**
     * Delete all networks that seem to be first time connect networks.
     */
    private synchronized void cleanupFirstTimeProfiles() {
        // Deletes the profile of each SSID first saved from this popup, except the network
        // currently connected. The set is always cleared afterwards, even if a deletion throws. It
        // is synchronized because both the UI thread and connection tasks call it.
        if (firstTimeSSIDs.size() == 0) {
            return;
        }
        
        // Any exception here is only logged.
        try {
            WifiNetwork curNet = wifi.getCurrentNetwork();
            String ssid = null;
            if (curNet != null) {
                ssid = curNet.getSsid();
            }
            
            Iterator iterator = firstTimeSSIDs.iterator();
            while (iterator.hasNext()) {
                String deleteSsid = (String) iterator.next();
                // A null ssid when nothing is connected matches no entry, so every first-time
                // profile is deleted.
                if (!deleteSsid.equals(ssid)) {
                    LOG.log(LOGMSG_PROFILE_DELETE_REQUEST,
                            new String[] {"finalCleanup() deleting an invalid profile."},
                            null);
                    wifi.deleteProfile(deleteSsid);
                }
            }
        } catch (Exception e) {
            LOG.error("An exception occurred " +
                    "while finalCleanup, t");
        }
        
        firstTimeSSIDs.clear();
    }
    
    /**
     * Moves a given network to the top of the list, adding it if it does
     * not currently exist, and shows the first page.
     * 
     * @param net the network
     * @param profile the profile
     */
    private void updateNetworkList(final WifiNetwork net,
            final WifiProfile profile) {
        
        // Reset the current top connected wifi.
        if (netsNum > 0) {
            ((WifiNetwork) networks.get(0)).setConnected(false);
        }
        
        // Special case for the connecting network.
        if (cursor >= 0
            && cursor < netsThisPage) {
            
            WifiNetwork exnet = (WifiNetwork) currentPageNets.get(cursor);
            // Identity comparison. It matches only when the network object itself came from the
            // current page, which is the case when the user picked it from the list.
            if (exnet == net) {
                networks.remove(net);
                networks.add(0, net);
                showPage(1);
                return;
            }
        }
            
        // Either profile or net must be non-null. When both are given, the profile's SSID wins.
        String newSSID = (profile != null ? profile.getSsid() : net.getSsid());
        boolean found = false;
        for (int i = 0; i < netsNum; ++i) {
            WifiNetwork exnet = (WifiNetwork) networks.get(i);
            if (exnet.getSsid().equals(newSSID)) {
                found = true;
                // Moving an existing entry does not change the list size, so netsNum is bumped
                // only in the not-found branch.
                networks.remove(i);
                networks.add(0, exnet);
                break;
            }
        }
        
        /*
         * If the network is not in the list, add it at the head of the list.
         */
        if (!found) {
            WifiNetwork newNet = null;
            if (net != null) {
                newNet = net;
            } else {
                // A network known only through a profile gets a placeholder entry with signal
                // level 0, so that it can be shown at the top while connecting.
                newNet = new WifiNetwork(newSSID,
                        0,
                        profile.getSecurityType(), false, false, true, false);
            }
            networks.add(0, newNet);
            netsNum++;
        }
        
        // showPage recomputes the page slice and resets the cursor to 0, which is the moved
        // network.
        showPage(1);
    }
    
    /**
     * Blocks background UI updates to prevent them from interfering with
     * the popup work.
     */
    private void pauseUiUpdates() { 
        bookletContext.getUIManager().getUpdateController().pauseUpdates();
    }
    
    /**
     * Resumes UI updates. Called pairwise with pauseUiUpdates().
     */
    private void resumeUiUpdates() {
        bookletContext.getUIManager().getUpdateController().resumeUpdates();
    }
    
    /**
     * Open a wifi static ip address network popup.
     * 
     * @param context the booklet context
     * @param profile the profile
     */
    private void showStaticNetworkPrompt(final BookletContext context,
            final WifiProfile profile) {
        Overlay ov = new WifiStaticNetworkOverlay(
                context, profile, new WifiStaticNetworkOverlay.Handler() {
                    public void onDone(final WifiStaticNetworkOverlay caller) {
                        // Only a confirmed dialog suppresses this popup's announcements on the
                        // next opening. On cancel the popup speaks its state again.
                        if (!caller.isBottomCancelSelected()) {
                            disableNextOnOpeningPrompts = true;
                        }
                        bookletContext.getUIManager().closeTopOverlay(true);

                        if (caller.isBottomCancelSelected()) {
                            return;
                        }
                        
                        WifiProfile prof = caller.buildProfile();
                        // The SSID is recorded as first-time before saving, so a failed connection
                        // deletes the profile that was just saved.
                        if (prof != null
                            && wifi.getProfile(prof.getSsid()) == null) {
                            firstTimeSSIDs.add(prof.getSsid());
                        }
                        
                        if (prof != null && wifi.saveProfile(prof)) {
                            connectNetwork(null, prof);
                        } else {
                            showConnectionError(bookletContext, null, prof);
                        }
                    }
                });
        
        showOverlay(ov);
 
    }
      
    /**
     * @param context the booklet context
     * @param net the network
     * @param profile the profile
     * @return mCaptivePortalSwitch whether captive portal SSID was configured
     */
    private boolean showCaptivePortalPrompt(final BookletContext context,
            final WifiNetwork net,
            final WifiProfile profile) {
        CaptivePortalFeature fp = new CaptivePortalFeature(context);
        FeaturePanel panel = new BasicFeaturePanel(fp);
        Overlay ov = new FeatureDrivenOverlay(panel, false, true);
        showOverlay(ov);
        
        // The result stays -1 unless a button was clicked; only the yes button carries
        // SWITCH_VALUE (100). Cancel or closing without a button counts as declined.
        mCaptivePortalSwitch = (fp.getResult() == CaptivePortalFeature.SWITCH_VALUE);
        if (Log.isDebugEnabled()) {
            LOG.debug(
                    "CaptivePortalDialog, do switch=" + mCaptivePortalSwitch);
        }
        return mCaptivePortalSwitch;
    }

    /**
     * Open a wifi password prompt.
     * 
     * @param context the booklet context
     * @param net the network
     * @param profile the profile
     */
    private void showPasswordPrompt(final BookletContext context,
            final WifiNetwork net,
            final WifiProfile profile) {

        ResourceBundle rb = ResourceBundle.getBundle(
                RESOURCES);
        
        final String pwdText =
            rb.getString("message.enterPassword");
        // The cast relies on auto-unboxing of the Integer resource value.
        final int pwdDialogWidth = (Integer)rb.getObject("dim.overlay.width");
        final String ssid = (net != null ? net.getSsid() : profile.getSsid());
        final WifiProfile wifiProfile = new WifiProfile(ssid);
        final String text = MessageFormat.format(pwdText, new Object[] {ssid});
        // wpaSecured is true when the network or the profile supports WPS. It selects the WPS
        // panel and, in landscape, a different bottom margin.
        final boolean wpaSecured = (((net != null) && (net.supportsWps()))
                || ((profile != null) && (profile.supportsWps())));
        
        PasswordFeature passwordFeature =
            new PasswordFeature(
                    context, text, net, wifiProfile, new FeatureHandler() {
                        public void onFeatureAction(final Feature caller) {
                            PasswordFeature panel = (PasswordFeature) caller;
                            if (panel.isCancelSelected()) {
                                bookletContext.getUIManager().closeTopOverlay(true);
                                return;
                            }
        
                            String pwd = panel.getPassword();
                            final WifiProfile panelProfile = panel.getProfile();
                            final String panelSsid =
                                (panelProfile != null ?
                                        panelProfile.getSsid() :
                                            panel.getNetwork().getSsid());
        
                            // Checked before saving, so only SSIDs with no stored profile are
                            // marked for cleanup.
                            if (wifi.getProfile(panelSsid) == null) {
                                firstTimeSSIDs.add(panelSsid);
                            }
                            
                            WifiProfile newProf;
                            if (panelProfile == null) {
                                newProf = new WifiProfile(panel.getNetwork(), pwd);
                            } else {
                                newProf = panelProfile;
                                // A null password keeps the password already in the profile; only
                                // the key format is updated.
                                if (pwd != null) {
                                    newProf.setPassword(pwd);
                                }
                                newProf.setKeyFormat(panel.getKeyFormat());
                            }
                            isCanceled = false;
                            // The prompt closes before the connection starts, and the next opening
                            // of this popup stays silent.
                            disableNextOnOpeningPrompts = true;
                            bookletContext.getUIManager().closeTopOverlay(true);
                            if (wifi.saveProfile(newProf)) {
                                connectNetwork(null, newProf);
                            } else {
                                showConnectionError(bookletContext, panel.getNetwork(), newProf);
                            }
                        }
                        
                        public void onFeatureClosed(final Feature caller) {
                        }
                    }, this.titleFont, wpaSecured);

        int promptBottomMargin = 
            ((Integer)rb.getObject(
                "margin.landscape.PasswordPromptBottomMargin")).intValue();
        if (this.isLandscapeMode && wpaSecured) {
            promptBottomMargin = ((Integer) rb
                .getObject("margin.landscape.wpsPasswordPromptBottom")).intValue();
        }
        
        FeaturePanel passwordPanel;
        if (!wpaSecured) {
            passwordPanel = new BasicFeaturePanel(passwordFeature);
        } else {
            passwordPanel = new PasswordOverlayPanel.WPSPasswordFeaturePanel(passwordFeature);
        }
        
        FeatureDrivenOverlay ov = new FeatureDrivenOverlay(
            passwordPanel, promptBottomMargin, pwdDialogWidth, true) {
            public boolean isTransparent() {
                return false;
            }
        };
        
        ov.setModal(true);
        showOverlay(ov);
    }
    
    /**
     * Show a popup when a connection attempt fails.
     * 
     * @param context the booklet context
     * @param net the network
     * @param profile the profile
     */
    private void showConnectionError(final BookletContext context,
            final WifiNetwork net,
            final WifiProfile profile) {
        
        // When net is null, profile must be non-null; the SSID below depends on the same rule.
        final boolean wpaSecured = 
            (net == null ? profile.isSecure() : net.isSecure());
        
        final String errorText =
            getErrorText(wifi.getLastError());
        
        final ResourceBundle rb = ResourceBundle.getBundle(RESOURCES);
        StringBuffer msgBuf =
            new StringBuffer(rb.getString("message.unableToConnectHeader"));
        if (errorText != null) {
            msgBuf.append(errorText);
        }
        
        msgBuf.append(MessageFormat.format(
            rb.getString("message.unableToConnect"), new Object[] {
                    net != null ? net.getSsid() : profile.getSsid()}));
        
        if (wpaSecured) {
            msgBuf.append(
                rb.getString("message.manuallyEnterSettingsSecure"));
        } else {
            msgBuf.append(
                rb.getString("message.manuallyEnterSettingsUnsecure"));
        }

        int errDialogWidth =
            ((Integer) rb.getObject("dim.overlay.width")).intValue();
        
        Feature ov  = new ConnectionErrorFeature(
                context, net, profile, msgBuf.toString(),
                new FeatureHandler() {
                    public void onFeatureClosed(final Feature caller) {
                        // Closing the error prompt removes failed first-time profiles, unless a
                        // retry is already connecting.
                        if (!isConnecting) {                                                        
                            cleanupFirstTimeProfiles();                            
                        }
                    }
                    
                    public void onFeatureAction(final Feature caller) {
                        final ConnectionErrorFeature p = (ConnectionErrorFeature) caller;
                        // The options are handled by index: 0 asks for the password again, 1 opens
                        // the static settings, 2 cancels, and 3 retries or finishes if already
                        // connected.
                        switch (p.getSelectedOption()) {
                            case 0:
                                // Ask for the password again.
                                disableNextOnOpeningPrompts = true;
                                bookletContext.getUIManager().closeTopOverlay(false);
                                showPasswordPrompt(
                                        bookletContext, p.getNetwork(),
                                        p.getProfile());
                                break;
                                
                            case 1:
                                // Let the user enter static network settings.
                                WifiProfile newProf = p.getProfile();
                                final WifiNetwork p_net = p.getNetwork();
                                
                                String name = 
                                    newProf != null ? newProf.getSsid() : p_net.getSsid();
                                    
                                // An existing stored profile is reused and only its key is
                                // updated. A new one is marked first-time so it is deleted unless
                                // the connection succeeds.
                                WifiProfile prof = wifi.getProfile(name);
                                if (prof == null) {
                                    firstTimeSSIDs.add(name);
                                    if (newProf == null) {
                                        prof = new WifiProfile(name);
                                    } else {
                                        prof = newProf;
                                    }
                                } else if (newProf != null) {
                                    prof.setSecurityKey(newProf.getSecurityKey());
                                }
                                
                                disableNextOnOpeningPrompts = true;
                                bookletContext.getUIManager().closeTopOverlay(false);
                                showStaticNetworkPrompt(
                                    bookletContext,
                                    prof);
                                
                                break;
                                
                            case 2:
                                // Cancel; drop a captive portal connection.
                                if (wifi.isCaptivePortal()) {
                                    disconnectNetwork("User hit cancel on the error prompt and we are connected to captive portal.");
                                }
                                bookletContext.getUIManager().closeTopOverlay(false);
                                 
                                break;
                                
                            case 3:
                                // Close the error overlay.
                                bookletContext.getUIManager().closeTopOverlay(true);
                                // If the device got connected meanwhile, this goes straight to the
                                // success path instead of reconnecting.
                                if (wifi.isConnected()) {
                                    handleConnectionSuccess(p.getNetwork(), p.getProfile());
                                } else {
                                    connectNetwork(p.getNetwork(), p.getProfile());
                                }
                                break;
                        }
                    }
                });
        
        final FeaturePanel ep = new BasicFeaturePanel(ov);
        ep.setAlertStyle(true);
        
        showOverlay(new FeatureDrivenOverlay(ep, -1, errDialogWidth));
    }
    
    /**
     * Gets the error text from resource bundle.
     *  
     * @param errorCode the connection error code
     * @return the text, if there's no text returns null
     */
    private String getErrorText(final int errorCode) {
        final ResourceBundle rb = ResourceBundle.getBundle(RESOURCES);
        String text = null;
        
        // These codes have no message text. The header and the SSID message are shown without a
        // reason. Any other code needs a text.error.<code> entry, because ResourceBundle.getString
        // throws MissingResourceException for a missing key.
        switch (errorCode) {
            case -1:
            case 108:
            case 200:
            case 208:
                LOG.log(LOGMSG_ERROR_CODE_TEXT_UKNOWN,
                        new String[] {String.valueOf(errorCode)},
                        "Couldn't get the text for this error code. " +
                        "Not a known or valid error code");
                return null;
                
            default:
                StringBuffer key = new StringBuffer();
                key.append("text.error.");
                key.append(errorCode);
                text = rb.getString(key.toString());
        }
        
        return text;
    }

    /**
     * Registration changed.
     * 
     * @param event the event
     */
    public void onRegistrationChanged(
        final RegistrationEvent event) {
        synchronized (this.regSyncObject) {
            LOG.info(new StringBuffer()
            .append("Got registration change event:")
            .append(event.getType()).toString());
            // Only UPDATED events wake the waiter. Other event types are only logged.
            if (event.getType()
                == RegistrationEvent.RegistrationInfoEventType.UPDATED) {
                this.regSyncObject.notify();
            }
        }
    }
    
    /**
     * Waits up to the given time for registration info if none is cached.
     * 
     * @param timeout the maximum time to wait in milliseconds
     */
    public void waitForRegistration(final long timeout) {

        // The listener is added for the length of the wait only and is always removed afterwards,
        // whether registration info was cached, arrived or timed out.
        bookletContext.getDeviceServices().getWebServices().addRegistrationListener(this);
        RegistrationInfo cachedRegInfo = getRegistrationInfo();
        
        // The wait happens only when no registration info is cached. A failed lookup counts as not
        // cached.
        if (cachedRegInfo == null) {
            pauseUiUpdates();
            LOG.info("No registration info in cache..waiting");
            
            synchronized (this.regSyncObject) {
                try {
                    // Returns early when onRegistrationChanged reports UPDATED; otherwise it
                    // returns after the timeout. A timeout of 0 would make Object.wait wait until
                    // notified.
                    this.regSyncObject.wait(timeout);
                } catch (InterruptedException e) {
                    LOG.info("The update registration thread interrupted.");
                }
            }
            resumeUiUpdates();
        } else {
            LOG.info("Registration info found in cache.");
        }
        bookletContext.getDeviceServices().getWebServices().removeRegistrationListener(this);
    }
    
    private RegistrationInfo getRegistrationInfo() {
        RegistrationInfo cachedRegInfo = null;
        try {
            cachedRegInfo = bookletContext.getDeviceServices().getWebServices()
                .getRegistrationInfo();
        } catch (final Exception ex) {
            LOG.info(
                    new StringBuffer()
                    .append("Error while retrieving registration information")
                    .append(": ").append(ex.getClass().getName())
                    .append(" : ").append(ex.getMessage()).toString());
        }    
        return cachedRegInfo;
    }
      
    /**
     * Open a new network popup.
     * 
     * @param context the booklet context
     */
    private void showNewNetworkPrompt(final BookletContext context) {
        final Feature ov  = new NewNetworkFeature(
                context, new FeatureHandler() {
                    public void onFeatureClosed(final Feature caller) {

                    }
                    
                    public void onFeatureAction(final Feature caller) {                       
                        NewNetworkFeature p = (NewNetworkFeature) caller;
                                                
                        // Any non-cancel choice, including static settings, suppresses the next
                        // opening's announcements.
                        if (!p.isCancelSelected()) {
                            disableNextOnOpeningPrompts = true;
                        }
                        bookletContext.getUIManager().closeTopOverlay(true);
                        
                        if (p.isStaticSelected()) {
                            // Show the static network prompt.
                            showStaticNetworkPrompt(bookletContext,
                                    p.getProfile());
                            return;
                        }
                        
                        if (p.isCancelSelected()) {
                            return;
                        }
                        
                        WifiProfile newProf = p.getProfile();
                        // New SSIDs are tracked so their profiles can be removed if the connection
                        // fails or the popup closes first.
                        if (wifi.getProfile(newProf.getSsid()) == null) {
                            firstTimeSSIDs.add(newProf.getSsid());
                        }
                        isCanceled = false;
                        if (wifi.saveProfile(newProf)) {
                            connectNetwork(null, newProf);
                        } else {                            
                            showConnectionError(bookletContext, null, newProf);
                        }                        
                    }
                });
        
        final FeaturePanel featurePanel = new NewNetworkPanels.NewWiFiNetworkFeaturePanel(ov);
        ResourceBundle rb = ResourceBundle.getBundle(RESOURCES);
        int newNetPromptWidth =
            ((Integer)rb.getObject(
                "new.network.widget.action.overlay.width")).intValue();
        int bottomMargin = -1;
        if (this.isLandscapeMode) {
            bottomMargin = ((Integer) rb.
                getObject("margin.landscape.newNetworkPromptBottomMargin")).intValue();
        }
        final FeatureDrivenOverlay fdo  = new FeatureDrivenOverlay(
                featurePanel, bottomMargin, newNetPromptWidth, true) {
            public boolean isTransparent() {
                return false;
            }
        };
        
        fdo.setModal(true);
        showOverlay(fdo);
    }
    
    /**
     * Show an information popup about the fact that the scanned network
     * type is not supported, or connection to it is disabled.
     */
    private void showUnsupportedNetwork() {
        ResourceBundle rBundle =
            ResourceBundle.getBundle(RESOURCES);
         String info = rBundle.getString("text.msg.unsupportedNetwork");

         bookletContext.getUIManager().showInfo(new InfoMessage(info));
    }
    
    /**
     * Shows an overlay on top of this one, if this popup is visible.
     * 
     * @param ov the overlay to be shown
     */        
    private void showOverlay(final Overlay ov) {
        // Closes an overlay stacked above this popup before showing the new one. Nothing is shown
        // if the popup is no longer visible.
        if (!bookletContext.getUIManager().isOnTop(this)) {
            bookletContext.getUIManager().closeTopOverlay(false);
        }
        
        if (!isVisible()) {
            return;
        }
        bookletContext.getUIManager().showOverlay(ov);
    }
    
    /**
     * Gets the signal icon name from the signal strength level.
     * 
     * @param sigLevel the signal level
     * 
     * @return the icon name
     */ 
    private static String signalIconName(final int sigLevel) {
        // Levels outside 0 to 5 fall back to the empty-signal icon, so an unexpected value cannot
        // index past the icon table.
        if (sigLevel < 0 || sigLevel >= SIGNAL_ICONS.length) {
            return SIGNAL_ICONS[0];
        } else {
            return SIGNAL_ICONS[sigLevel];
        }
    }

    public void onConnectionChanged(final CommService.Connection connection) {
        // Connection events do not reload the list while a connect, disconnect, scan or refresh is
        // in progress, so they cannot replace the list that the worker is changing.
        if (!isBusy()) {
            reloadNetworks();
        }
    }
    
    /**
     * Turning wifi off while the popup is shown closes it. Turning wifi on always starts a scan.
     */
    public void onWirelessSwitch(final boolean enabled) {
        if (enabled) {
            startScan("onSwitchChange() wireless is turned on");
        } else if (isVisible()) {
            bookletContext.getUIManager().dismissOverlay();
        }
    }
    
    private boolean isBusy() {
        return isConnecting || isDisconnecting || isScanning || isRefreshing;
    }
    
    /**
     * Creating the timer at most once keeps a single rescan chain alive. It is started from
     * initialize and stopped in dismiss.
     */
    private synchronized void startRescanTimer() {
        if (rescanTimer == null) {
        	rescanTimer = new Timer();
        	rescanTimer.schedule(createRescanTask(), SCAN_INTERVAL);
        }
    }
    
    private synchronized void stopRescanTimer() {
        if (rescanTimer != null) {
        	rescanTimer.cancel();
        	rescanTimer = null;
        }
    }

    /**
     * Each run schedules the next one, so there is never more than one pending task. If the last
     * scan, manual or automatic, was less than SCAN_INTERVAL ago, the task waits only for the rest
     * of it. For example, a scan 20 s ago gives 60000 - 20000 = 40000 ms. If busy, it checks again
     * after 15 s. If the popup is hidden or out of focus, no scan starts and it checks again after
     * 15 s.
     */
    private TimerTask createRescanTask() {
        return new TimerTask() {
            public void run() {
            	long interval = SCAN_SOFT_POSTPONE;
            	// Math.abs keeps the elapsed time non-negative if the clock moves backwards.
            	long elapsed = Math.abs(System.currentTimeMillis() - lastScanTime);
            	
            	if (elapsed < SCAN_INTERVAL) {
            		interval = SCAN_INTERVAL - elapsed;
            	} else if (isBusy()) {
            		interval = SCAN_SOFT_POSTPONE;
            	} else if (isVisible() && isInFocus()) {
                    // Holding refreshLock makes the isScanning check in doAction and this scan
                    // start mutually exclusive, so a manual and an automatic scan cannot both
                    // start.
                    synchronized (refreshLock) {
                        interval = SCAN_INTERVAL;
                        startScan("getRescanTimerTask()  automatic rescan");
                        repaint();
                    }  
            	}
                
                // The timer may have been cancelled and cleared by dismiss().
                synchronized (WifiPopupOverlay.this) {
                    if (rescanTimer != null) { 
                    	rescanTimer.schedule(createRescanTask(), interval);
                    }
                }
            }
        };
        
    }
   
    /**
     * Handles power state changes.
     * 
     * @param event the power state event
     */
    public void onPowerStateChange(final PowerStateEvent event) {
        // These power events mark that a fresh scan is due. onOpening starts it the next time the
        // popup regains focus.
        switch (event.getEvent()) {
            case 3:
            case 7:
            case 9:
                // Trigger a scan when the popup is opened again.
                rescanOnOpening = true;
                break;

            default:
                break;
        }
    }

    /**
     * Posts an action to the speech player.
     */
    private void postAction(final Action action) {
    	MediaManager.getInstance().post(action);
    }
    
    
    /**
     * The Class CaptivePortalFeature.
     */
    private static class CaptivePortalFeature extends Feature
        implements ButtonListener {
        private BookletContext bookletContext;
        
        /** The current feature panel */
        private FeatureView featurePanel;

        private List buttons;
        
        private int result = -1;
        
        public static final int SWITCH_VALUE = 100;
        
        /**
         * Constructor.
         * 
         * @param context the booklet context
         */
        CaptivePortalFeature(final BookletContext context) {
            this.bookletContext = context;
            
            ResourceBundle rBundle =
                ResourceBundle.getBundle(RESOURCES);
            String title = rBundle.getString("captive.title");
            String msg = rBundle.getString("captive.msg");
            featurePanel = new MessageView(title, msg);
        }
        
        public int getResult() {
            return result;
        }
        
        public List getButtons() {
            ResourceBundle rBundle =
                ResourceBundle.getBundle(RESOURCES);            
            
            String yesButton = rBundle.getString("captive.button.text");            
            buttons = new ArrayList(2);
            buttons.add(0, new Button(yesButton, SWITCH_VALUE, -1, this));
            buttons.add(1, ButtonFactory.createCancelButton(this));
            return buttons;
        }
        
        public FeatureView getFeaturePanel() {
            return featurePanel;
        }
        
        public Button getSecondaryButton() {
            return null;
        }
        
        public void onButtonClicked(final Widget apainter,
                final int aButtonId) {
            // Only clicks on buttons record a result, and they close the prompt.
            if (apainter instanceof Button) {
                result = ((Button) apainter).getId();
                
                bookletContext.getUIManager().closeTopOverlay(true);
            }
        }
    }

    /** Logging. */
    private static final Log LOG = Log.getInstance(
            "WifiPopupOverlay");

    /** Scan list result log message. */
    private static final LogMessage LOGMSG_SCANLIST_RESULT =
        new LogMessage("new scan result", new String[] {"size"});
    
    /** Unknown error code log message. */
    private static final LogMessage LOGMSG_ERROR_CODE_TEXT_UKNOWN =
    	new LogMessage("NoTextErrorCode", new String[] {"code"});
    
    /** Scan request log message. */
    private static final LogMessage LOGMSG_SCAN_REQUEST =
    	new LogMessage("WifiScanRequest", new String[] {"reason"});
    
    /** Profile delete request log message. */
    private static final LogMessage LOGMSG_PROFILE_DELETE_REQUEST =
    	new LogMessage("ProfileDeleteRequest", new String[] {"reason"});
}
