/*
 * Presents a form for entering a Wi-Fi network's settings: network name, DHCP or static addressing
 * with four address fields, a security type with password, and Cancel and Connect buttons. Nine
 * Row wrappers in the rows array are stacked top to bottom, and the cursor index picks the focused
 * one. Each key event goes first to that row's widget; only unconsumed keys move the cursor or
 * dismiss the overlay. Selection changes enable or disable rows and stash or restore what was
 * typed, while validateFields and onFieldValidityChanged keep invalidFieldsNum in step so that
 * Connect is enabled only when it is zero. Enter on the bottom row calls finish, and the caller
 * then reads buildProfile, getConfig or isCancelled. Layout numbers, fonts and labels come from
 * the static bundle rb, which the nested classes read on their first paint, so the constructor
 * must load it before anything is drawn.
 */
package com.amazon.ebook.framework.gui.overlays.wifi;

import com.amazon.ebook.framework.gui.event.KeyHandler;
import com.amazon.ebook.framework.gui.event.KeyboardRequestHandler;
import com.amazon.ebook.framework.gui.event.SelectionListener;
import com.amazon.ebook.framework.gui.foundation.Actionable;
import com.amazon.ebook.framework.gui.foundation.Actionable.Action;
import com.amazon.ebook.framework.gui.foundation.BaseWidget;
import com.amazon.ebook.framework.gui.foundation.Button;
import com.amazon.ebook.framework.gui.foundation.Focusable;
import com.amazon.ebook.framework.gui.foundation.KWindow;
import com.amazon.ebook.framework.gui.event.KWindowListener;
import com.amazon.ebook.framework.gui.foundation.KeyboardManager;
import com.amazon.ebook.framework.gui.foundation.KeyboardPopup;
import com.amazon.ebook.framework.gui.foundation.OptionItem;
import com.amazon.ebook.framework.gui.foundation.SelectableWidget;
import com.amazon.ebook.framework.gui.foundation.TextArea;
import com.amazon.ebook.framework.gui.foundation.TextField;
import com.amazon.ebook.framework.gui.foundation.Widget;
import com.amazon.ebook.framework.gui.overlays.Overlay;
import com.amazon.ebook.framework.gui.widgets.ButtonFactory;
import com.amazon.ebook.framework.gui.widgets.KWSystemBar;
import com.amazon.ebook.framework.service.comm.wifi.SecurityType;
import com.amazon.ebook.framework.service.comm.wifi.WifiProfile;
import com.amazon.ebook.framework.service.media.MediaManager;
import com.amazon.ebook.util.kgt.DisplayManager;
import com.amazon.ebook.util.log.LogMessage;
import com.amazon.ebook.util.log.Logger;
import com.amazon.ebook.util.text.StringUtil;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.util.ResourceBundle;

/**
 * Listens to its own window so it can unregister its keyboard handlers on close, handles keyboard
 * show and stop requests for the address rows, and receives selection changes from both Selection
 * widgets.
 */
public class WifiStaticNetworkOverlay extends Overlay implements KWindowListener, KeyboardRequestHandler, SelectionListener {

	private static final Logger LOG = Logger.getInstance("WifiStaticNetworkOverlay");

	/**
	 * The overlay's on-screen bounds; positionKeyboardPopup adds x and y to row-relative widget
	 * bounds, and getLocationOnScreen returns them directly.
	 */
	private int height;
	private int width;
	private int x;
	private int y;  
	private int marginLeft;  
	private int marginRight;
	private int marginTop;
	private int marginBodyTop;
	/**
	 * Vertical offset and height of the header TextArea, loaded separately for portrait and
	 * landscape.
	 */
	int marginHeaderText;
	int headerTxtHeight;
	private int rowHeight;
    
	private Font titleFont;
	private Font widgetFont;
	private Font headerTextFont;
	private String title;
	private String headerText;
	/**
	 * Index into rows of the focused row, from 0 up to ROW_INDEX_BOTTOM; it starts on the network
	 * name row.
	 */
	private int cursor = 0;
	
	/**
	 * The row index constants run from 0 to 8, so rows sized by ITEM_NUM has exactly one slot for
	 * each.
	 */
	private static final int ITEM_NUM = 9;
	private static final int ROW_INDEX_NETNAME = 0;
	private static final int ROW_INDEX_CONTYPE = 1;
	private static final int ROW_INDEX_IP = 2;
	private static final int ROW_INDEX_SUBMASK = 3;
	private static final int ROW_INDEX_ROUTER = 4;
	private static final int ROW_INDEX_DNS = 5;
	private static final int ROW_INDEX_SECTYPE = 6;
	private static final int ROW_INDEX_PASSWORD = 7;
	private static final int ROW_INDEX_BOTTOM = 8;

	private static final String RESOURCES_TEXT = "com.amazon.ebook.framework.resources.WifiStaticNetworkResources";
	
	/**
	 * Static so the nested Row, Selection, WifiTextField and BottomRow classes can read layout
	 * keys at paint time; each new overlay loads it again.
	 */
	private static ResourceBundle rb;

	private com.amazon.ebook.framework.booklet.BookletContext bookletContext;

	private WifiTextField networkName;
	private WifiTextField password;
	private IpAddressField ipAddress;
	private IpAddressField subMask;
	private IpAddressField router;
	private IpAddressField dns;
	/**
	 * Values saved when a field is disabled, so that enabling it again restores them; they stay
	 * null until that field has been disabled once.
	 */
	private String lastPasswordEntered;
	private String lastIpAddressEntered;
	private String lastSubMaskEntered;
	private String lastRouterEntered;
	private String lastDNSEntered;
	
	/**
	 * Decides whether moving onto an address row opens the keyboard popup; keyboardStopping clears
	 * it there and keyboardRequested sets it again.
	 */
	private boolean showDigitsMenuAutomatically = true;

	private Selection conType;
	private Selection securityType;

	/**
	 * DHCP is option 0 and static is option 1, matching the order built in createConTypeSelection.
	 */
	private static final int CON_TYPE_STATIC_INDEX = 1;
	
	private TextArea headerTxt;

    
	BottomRow bottomRow;
	
	private WifiProfile profile;
    private Row[] rows;
	
	private String networkNameText;
	private String conTypeText;
	private String ipAddressText;
	private String subnetMaskText;
	private String routerText;
	private String dnsText;
	private String secTypeText;
	private String passwordText;

	/**
	 * Count of enabled rows whose widget implements ValidatedField and reports invalid;
	 * validateFields recomputes it in full, and onFieldValidityChanged moves it by one.
	 */
	private int invalidFieldsNum;

	// Same order as the options of the security type selection
	private static final SecurityType[] SEC_TYPES = {
		SecurityType.NONE,
		SecurityType.WEP,
		SecurityType.WPA,
		SecurityType.WPA2
	};

	/**
	 * Logged once per profile property, with the property name as key and its value, or a masked
	 * form of it, as value.
	 */
	private static final LogMessage LOGMSG_PRINT_WIFI_PROFILE = new LogMessage("PrintWifiProfile", new String[]{
        "key", 
        "value"});
	private static final LogMessage LOGMSG_PROFILE_NULL = new LogMessage("ProfileNullMsg", null);
	private static final LogMessage LOGMSG_NET_CONFIG_EXISTS = new LogMessage("NetConfigExists", null);
	private static final LogMessage LOGMSG_NET_CONFIG_NULL = new LogMessage("NetConfigNull", null);
	
    /**
     * Rows whose widget implements this take part in the validity count; isValid is polled after
     * every consumed typed key.
     */
    public static interface ValidatedField {
    	boolean isValid();
    }
	
    /**
     * finish calls onFinish when Enter is pressed on the bottom row; the default forwards to
     * onDone, so implementers need only onDone.
     */
    public static interface Handler  {
 		void onDone(WifiStaticNetworkOverlay overlay);

 		default void onFinish(WifiStaticNetworkOverlay overlay) { onDone(overlay); }
    }

	/**
	 * Order matters: loadResources must run before setBounds because x, y, width and height are
	 * zero until then, and createWidgets must precede validateFields, which walks rows and enables
	 * or disables bottomRow's Connect button.
	 */
	public WifiStaticNetworkOverlay(com.amazon.ebook.framework.booklet.BookletContext obj, WifiProfile profile) {

		super();
		setPriority(2);

		loadResources();

		bookletContext = obj;
		setBounds(x, y, width, height);
		this.profile = profile;

		createWidgets(); 
		validateFields();

		addWindowListener(this);
		KeyboardManager.getInstance().register(this);
	}
	
	/**
	 * finalHandler is set only after the delegated constructor returns; nothing that constructor
	 * calls reads it.
	 */
	public WifiStaticNetworkOverlay(com.amazon.ebook.framework.booklet.BookletContext obj, WifiProfile profile, Handler final_Handler) {
		this(obj, profile);
		this.finalHandler = final_Handler;
	}

	/**
	 * Picks portrait or landscape geometry. If the portrait y plus height is strictly less than
	 * the screen height, the portrait keys are used; otherwise the landscape keys replace x, y,
	 * height, row height and margins. Width always comes from dim.width. For example, y 100 and
	 * height 700 on a 600-pixel screen give 800, which is not less than 600, so landscape is used.
	 */
	private void loadResources() {	
		rb = ResourceBundle.getBundle(RESOURCES_TEXT);

		// Each numeric entry must be stored as an Integer; any other type throws
		// ClassCastException, and a missing key throws MissingResourceException.
		width = (Integer) rb.getObject("dim.width");
		y = (Integer) rb.getObject("dim.y");
		height = (Integer) rb.getObject("dim.height");
		
    	if (height + y < DisplayManager.getInstance().getScreenSize().getHeight()) {
    		x = (Integer) rb.getObject("dim.x");
    		rowHeight = (Integer) rb.getObject("dim.row.height");
    		marginBodyTop = (Integer) rb.getObject("margin.body.top");
    		marginHeaderText=(Integer) rb.getObject("margin.headerText");
    	} 
    	else {
    		x = (Integer) rb.getObject("dim.landscape.x");
    		y = (Integer) rb.getObject("dim.landscape.y");
    		height = (Integer) rb.getObject("dim.landscape.height");
    		rowHeight = (Integer) rb.getObject("dim.landscape.row.height");
    		marginBodyTop = (Integer) rb.getObject("margin.landscape.body.top");
    		marginHeaderText=(Integer) rb.getObject("margin.landscape.headerText");
    	} 
    	
    	marginTop = (Integer) rb.getObject("margin.top");
    	marginLeft = (Integer) rb.getObject("margin.left");
    	marginRight = (Integer) rb.getObject("margin.right");
    	headerTxtHeight=(Integer) rb.getObject("margin.textHeight");

    	title = rb.getString("text.title");
    	headerText=rb.getString("text.headerText");
    	
    	titleFont = (Font) rb.getObject("font.title");
    	widgetFont = (Font) rb.getObject("font.widget");
    	headerTextFont=(Font) rb.getObject("font.headerText");
    	
    	networkNameText = rb.getString("text.rowlabel.networkName");
    	conTypeText = rb.getString("text.rowlabel.conType");
    	ipAddressText = rb.getString("text.rowlabel.ipAddress");
    	subnetMaskText = rb.getString("text.rowlabel.subnetMask");
    	routerText = rb.getString("text.rowlabel.router");
    	dnsText = rb.getString("text.rowlabel.dns");
    	secTypeText = rb.getString("text.rowlabel.secType");
    	passwordText = rb.getString("text.rowlabel.password");
    }

	/**
	 * Builds every widget, wraps each in a Row in display order, stacks the rows, and then
	 * restores enabled state and values from the profile, if one was given.
	 */
	private void createWidgets() {

		networkName = new WifiTextField();
		networkName.setOwner(this);
		networkName.showKeyboardFor(null, false);
		if (profile != null) {
			networkName.setText(profile.getSsid());
			networkName.setCursorPosition(0);
		}
		networkName.setFont(widgetFont);
		KeyboardManager.getInstance().register(networkName);

		password = new WifiTextField(true);
		if (profile != null) {
			// The saved password is prefilled only when the profile has one and its security type
			// is not OTHER.
			if (profile.hasPassword() && profile.getSecurityType() != SecurityType.OTHER) {
				password.setText(profile.getPassword());
			}
		}
		password.setOwner(this);
		password.showKeyboardFor(null, true);
		password.setFocusInternal(false, false);
		password.setFont(widgetFont);
		KeyboardManager.getInstance().register(password);


		conType = createConTypeSelection();
		conType.setSelectionListener(this);
		securityType = createSecurityTypeSelection();
		securityType.setSelectionListener(this);

		ipAddress = new IpAddressField(widgetFont);
		subMask = new IpAddressField(widgetFont);
		router = new IpAddressField(widgetFont);
		dns = new IpAddressField(widgetFont);

		bottomRow = new BottomRow(this);

		// The array order is both the display order and the order the cursor moves through.
		rows = new Row[ITEM_NUM];
		rows[ROW_INDEX_NETNAME] = new Row(networkNameText, networkName); 
    	rows[ROW_INDEX_CONTYPE] = new Row(conTypeText, conType);
		rows[ROW_INDEX_IP] = new Row(ipAddressText, ipAddress); 
		rows[ROW_INDEX_SUBMASK] = new Row(subnetMaskText, subMask);
		rows[ROW_INDEX_ROUTER] = new Row(routerText, router);
		rows[ROW_INDEX_DNS] = new Row(dnsText, dns);
		rows[ROW_INDEX_SECTYPE] = new Row(secTypeText, securityType);
		rows[ROW_INDEX_PASSWORD] = new Row(passwordText, password);
		rows[ROW_INDEX_BOTTOM] = bottomRow;
		
		// Row i sits at marginBodyTop + i * rowHeight, and all rows share one width; with
		// marginBodyTop 120 and rowHeight 40, the IP row lands at 200 and the bottom row at 440.
		int rowY = marginBodyTop;
		int rowW = width - marginLeft - marginRight;
    	for (int i = 0; i < rows.length; i++) {
    		rows[i].setBounds(marginLeft, rowY, rowW, rowHeight);
    		rowY += rowHeight;
    	}
		
		// Restore state of last network configuration
		if (profile != null) {
			// repaint is false here because the overlay is still being built; the constructor
			// calls validateFields right after this method.
			if (profile.getStaticNetworkInfo() == null) {
				setStaticFieldsEnabled(false, false);
			} else {
				WifiProfile.StaticNetworkInfo netInfo = profile.getStaticNetworkInfo();
				ipAddress.setAddress(netInfo.ipAddress);
				subMask.setAddress(netInfo.subnetMask);
				router.setAddress(netInfo.router);
				dns.setAddress(netInfo.dns);
				setStaticFieldsEnabled(true, false);
			}
			// Password is enabled for WEP, WPA and WPA2; any other profile type maps to option 0
			// and leaves it disabled.
			setPasswordEnabled(securityType.getSelectedIndex() > 0, false);
		} else {
			setStaticFieldsEnabled(false, false);
			setPasswordEnabled(false, false);
		}
		
		headerTxt=new TextArea();
		headerTxt.setText(headerText);
		headerTxt.setFiveWayMode(true);
		headerTxt.setFont(headerTextFont);
		headerTxt.setColumns(0);
		headerTxt.setMinColumns(0);
		// The header text starts 8 pixels left of the rows and is 8 pixels wider to match.
		headerTxt.setBounds(marginLeft-8,marginHeaderText,rowW+8,headerTxtHeight);
	}

	/**
	 * Static is preselected exactly when the profile carries static network info, the same test
	 * createWidgets uses to fill the address fields.
	 */
	private Selection createConTypeSelection() {
		String dhcp = rb.getString("text.contype.dhcp");
		String _static = rb.getString("text.contype.static");

		OptionItem dhcpOpt = new OptionItem(dhcp);
		OptionItem staticOpt = new OptionItem(_static);

		int selectedIndex = 0;
		if (profile != null && profile.getStaticNetworkInfo() != null) {
			selectedIndex = 1;
		}
		
		return new Selection(new OptionItem[]{dhcpOpt, staticOpt}, widgetFont, selectedIndex);
	}

	/**
	 * Maps the profile's security type to an option index; any other type, or a null profile,
	 * stays at 0.
	 */
	private Selection createSecurityTypeSelection() {
		String none = rb.getString("text.security.none");
		String wep = rb.getString("text.security.wep");
		String wpa = rb.getString("text.security.wpa");
		String wpa2 = rb.getString("text.security.wpa2");
		
		int selectedIndex = 0;

		if (profile != null) {
			SecurityType secType;
			if (((secType = profile.getSecurityType()) == SecurityType.WEP)) {
				selectedIndex = 1;
			} else if (secType == SecurityType.WPA) {
				selectedIndex = 2;
			} else if (secType == SecurityType.WPA2) {
				selectedIndex = 3;
			}			
		}
				
		OptionItem[] options = {
		  new OptionItem(none),
		  new OptionItem(wep),
		  new OptionItem(wpa),
		  new OptionItem(wpa2)};

			
		return new Selection(options, widgetFont, selectedIndex);
	}

	/**
	 * Paints the background, then the title and header text, then the body rectangle and every row
	 * over it.
	 */
	public void paintContent(Graphics g, Rectangle bounds) {
		paintBackground();
        paintHeader(g);
        paintRows(g);
    }
    
	public boolean isTransparent() {
        return false;
    }
    
    private void paintHeader(Graphics g) {
        g.setColor(foregroundColor);
        g.setFont(titleFont);
        
        g.drawString(title, marginLeft, marginTop);
        headerTxt.draw(g);
    }
    
    private void paintRows(Graphics g) {
        g.setColor(backgroundColor);
        // The body fill runs 1 pixel wider than the rows on each side and stops 4 pixels above the
        // overlay's bottom edge.
        g.fillRect(marginLeft - 1, marginBodyTop, width - marginRight - marginLeft + 2, height - marginBodyTop - 4);

    	for (int i = 0; i < rows.length; i++) {
    		rows[i].draw(g);
    	}
        
    }
	
	/**
	 * Hides the keyboard popup and stops MediaManager output, and always returns true.
	 */
	public boolean handleBack() {
		hideKeyboard();
		MediaManager.getInstance().stop();
		return true;
	}

	// Keeps only the last two parts of a valid address, e.g. "xxx.xxx.3.4"
	private String maskIpAddress(String ip) {
		StringBuffer ret = new StringBuffer();
		if (isValidIpAddress(ip)) {
			String sub = "xxx.xxx.";
			int second_dot_index;
			int first_dot_index = ip.indexOf('.');
			second_dot_index = ip.indexOf('.', first_dot_index+1);
			ret.append(sub);
			ret.append(ip.substring(second_dot_index+1));
		}

		return ret.toString();
	}

	private boolean isValidIpAddress(String ip) {
		boolean ret = true;

		String[] components = StringUtil.split(ip, '.');
		ret &= components.length == 4;
		for (int i = 0; i < 4 && ret; i++) {
			int n = Integer.parseInt(components[i]);
			if(n < 0 || n > 255) {
				ret = false;
			}
		}

		return ret;
	}

	/**
	 * Logs the SSID (passed through PrivacyFilter in shipping mode), only whether a password
	 * exists, and the security type. Static addresses are shortened by maskIpAddress in shipping
	 * mode. Any exception is caught and logged, so buildProfile still returns its result.
	 */
	private void logProfile(WifiProfile profile) {
		try {
			if (profile == null) {
				LOG.info(LOGMSG_PROFILE_NULL, null, "profile is null");
			} else {
				
				LOG.info(LOGMSG_PRINT_WIFI_PROFILE, new String[] {"ssid", bookletContext.getDeviceInfo().isShippingMode() ? com.amazon.ebook.util.privacy.PrivacyFilter.mask(profile.getSsid()) : profile.getSsid()}, null);
				LOG.info(LOGMSG_PRINT_WIFI_PROFILE, new String[] {"password", profile.getPassword() != null ? "is not null" : "is null"}, null);
				LOG.info(LOGMSG_PRINT_WIFI_PROFILE, new String[] {"securityType", profile.getSecurityType().name()}, null);

				WifiProfile.StaticNetworkInfo netConfig = profile.getStaticNetworkInfo();
				if (netConfig != null) {
					LOG.info(LOGMSG_NET_CONFIG_EXISTS, null, "netconfig info exists");
					if (bookletContext.getDeviceInfo().isShippingMode()) {
						LOG.info(LOGMSG_PRINT_WIFI_PROFILE, new String[] {"ip", maskIpAddress(netConfig.ipAddress)}, null);
						LOG.info(LOGMSG_PRINT_WIFI_PROFILE, new String[] {"subnet", maskIpAddress(netConfig.subnetMask)}, null);
						LOG.info(LOGMSG_PRINT_WIFI_PROFILE, new String[] {"router", maskIpAddress(netConfig.router)}, null);
						LOG.info(LOGMSG_PRINT_WIFI_PROFILE, new String[] {"dns", maskIpAddress(netConfig.dns)}, null);
						
					} else {
						LOG.info(LOGMSG_PRINT_WIFI_PROFILE, new String[] {"ip", netConfig.ipAddress}, null);
						LOG.info(LOGMSG_PRINT_WIFI_PROFILE, new String[] {"subnet", netConfig.subnetMask}, null);
						LOG.info(LOGMSG_PRINT_WIFI_PROFILE, new String[] {"router", netConfig.router}, null);
						LOG.info(LOGMSG_PRINT_WIFI_PROFILE, new String[] {"dns", netConfig.dns}, null);
					}
				} else {
					LOG.info(LOGMSG_NET_CONFIG_NULL, null, "netconfig info is null");
				}
			}
		} catch (Exception e) {
			LOG.error(LOGMSG_PRINT_WIFI_PROFILE, null, "An error happened when profile was printing", e);
		}
	}

	/**
	 * Announces the focused row first. For the connection type, choosing static restores the saved
	 * addresses and enables their rows, while choosing DHCP saves the four addresses, clears them
	 * and disables the rows; the enable calls revalidate and repaint.
	 */
	public void onSelectionChanged(SelectableWidget sender, int index) {
		
		MediaManager.getInstance().announce(rows[cursor], true);
		
		if (sender == conType) {
			if (conType.getSelectedIndex() == CON_TYPE_STATIC_INDEX) {
				ipAddress.setAddress(lastIpAddressEntered);
				subMask.setAddress(lastSubMaskEntered);
				router.setAddress(lastRouterEntered);
				dns.setAddress(lastDNSEntered);
				setStaticFieldsEnabled(true, true);
			} else {
				lastIpAddressEntered = ipAddress.getAddress();
				lastSubMaskEntered = subMask.getAddress();
				lastRouterEntered = router.getAddress();
				lastDNSEntered = dns.getAddress();
				ipAddress.setAddress(null);
				subMask.setAddress(null);
				router.setAddress(null);
				dns.setAddress(null);
				setStaticFieldsEnabled(false, true);
			}
		}
		
		else if (sender == securityType) {
			// Only moves across index 0 matter. Moving between WEP, WPA and WPA2 leaves the
			// password untouched. Moving away from none restores the last typed password, or else
			// the profile's. Moving to none saves the text, turning null into "", so a later
			// restore uses "" rather than the profile password.
			int previousIndex = securityType.getPreviousIndex();
			int selectedIndex = securityType.getSelectedIndex();
			
			if ((previousIndex == 0) && (selectedIndex > 0)) {
				if (lastPasswordEntered != null) {
					password.setText(lastPasswordEntered);
				} else if (profile != null){
					password.setText(profile.getPassword());
				}	
				setPasswordEnabled(true, true);
			} else if((selectedIndex == 0) && (previousIndex > 0)) {
				lastPasswordEntered = password.getText();
				if (lastPasswordEntered == null) {
					lastPasswordEntered = "";
				}
				password.setText(null);
				setPasswordEnabled(false, true);
			}
		}

		
	}

	/**
	 * Enabling or disabling rows changes which fields are counted, so with repaint true the count
	 * is rebuilt before redrawing.
	 */
	private void setStaticFieldsEnabled(boolean enabled, boolean repaint) {
		rows[ROW_INDEX_IP].setEnabled(enabled);
		rows[ROW_INDEX_SUBMASK].setEnabled(enabled);
		rows[ROW_INDEX_ROUTER].setEnabled(enabled);
		rows[ROW_INDEX_DNS].setEnabled(enabled);
		if (repaint) {
			validateFields();
			repaint();
		}
	}

	private void setPasswordEnabled(boolean enabled, boolean repaint) {
		rows[ROW_INDEX_PASSWORD].setEnabled(enabled);
		if (repaint) {
			validateFields();
			repaint();
		}
	}

	/**
	 * Forwards the key to the focused row. If it was consumed by a validated widget whose validity
	 * flipped, the row's cached flag and the count are updated. When that triggers a full repaint,
	 * the row repaint is skipped. For example, deleting the last character of the name makes it
	 * invalid, adds one to the count and disables Connect.
	 */
	public void keyTyped(KeyEvent e) {
		Row currRow = rows[cursor];
		currRow.keyTyped(e);
		if (e.isConsumed()) {
			if (Row.getWidget(currRow) instanceof ValidatedField) {
				boolean valid = ((ValidatedField) Row.getWidget(currRow)).isValid();
				if (currRow.valid != valid) {
					currRow.valid = valid;
					if (onFieldValidityChanged(valid))
						return;	
				} 	
			}
			repaintRow(currRow);
			updateDisplay(false);
		}
	}

	/**
	 * Forwards the release to the focused row and repaints only that row if it was consumed.
	 */
	public void keyReleased(KeyEvent e) {
		rows[cursor].keyReleased(e);
		if (e.isConsumed()) {
			repaintRow(rows[cursor]);
			updateDisplay(false);
		}
	}

	/**
	 * The focused row gets the key first: Selection consumes left and right only when it can move,
	 * and BottomRow consumes its own navigation keys and Enter. Anything left over may move the
	 * cursor with the page keys or dismiss the overlay.
	 */
	public void keyPressed(KeyEvent e) {
		if (e.isConsumed())
			return;

		int keyCode = e.getKeyCode();
		rows[cursor].keyPressed(e);
		if (e.isConsumed()) {
			repaintRow(rows[cursor]);
			updateDisplay(false);
			return;
		}

		switch (keyCode) {
			case KeyEvent.VK_PAGE_UP:
				moveCursorUp();
				e.consume();
				break;
		
			case KeyEvent.VK_PAGE_DOWN:
				moveCursorDown();
				e.consume();
				break;

			// these keys dismiss this UI
			case KeyEvent.VK_HOME:
			case 61441:
				bookletContext.getUIManager().dismissOverlay();
				e.consume();
				break;
			
			// This key code is consumed with no action taken.
			case 65482:
				e.consume();
				break;
		}
		
	}
	
	/**
	 * Draws the row at once with the overlay's Graphics, then records its bounds as a dirty
	 * region.
	 */
	private void repaintRow(Row row) {
		row.paintContent(this.getGraphics());
		Rectangle bounds = row.getBounds();
		addDirtyRegion(bounds);
	}

	/**
	 * Skips disabled rows, and the cursor stays put if no enabled row lies below. With DHCP
	 * chosen, rows 2 to 5 are disabled, so from the connection type row the cursor jumps to the
	 * security type row.
	 */
	private void moveCursorDown() {
		if (cursor == ROW_INDEX_BOTTOM)
			return;

		for (int i = cursor+1; i < rows.length; i++) {
			if (rows[i].isEnabled()) {
				setCursor(i);
				return;
			}
		}
	}

	/**
	 * The network name row is never disabled in this class, so moving up from any row always finds
	 * a target.
	 */
	private void moveCursorUp() {
		if (cursor == 0)
			return;

		for (int i = cursor-1; i >= 0; i--) {
			if (rows[i].isEnabled()) {
				setCursor(i);
				return;
			}
		}
	}

	/**
	 * Moves focus between the two rows and repaints both. On an address row it repositions a
	 * visible keyboard or, when auto-show is on, opens it; on any other row it hides it. Finally
	 * it repaints everything and announces the new row.
	 */
	private void setCursor(int index) {
		if (index == cursor)
			return;

		rows[cursor].setFocused(false);
		repaintRow(rows[cursor]);
		cursor = index;
		rows[cursor].setFocused(true);
		repaintRow(rows[cursor]);

		// Show keyboard popup when cursor is on text input row
		if (isTextInputRow()) {
			if (KeyboardManager.getInstance().isVisible()) {
				positionKeyboardPopup();
			} else if (showDigitsMenuAutomatically){
				showKeyboardPopup();
			}
		} else {
			hideKeyboard();
		}
		
		repaint();
		
		//announce
		MediaManager.getInstance().announce(rows[cursor], true);
	}
	
	/**
	 * The popup is positioned first so that its bounds already hold the target spot passed to
	 * showKeyboard.
	 */
	protected void showKeyboardPopup() {
		KeyboardPopup menu = KeyboardManager.getInstance().getKeyboardPopup();
		if (menu.isVisible()) {
			return;
		}

		positionKeyboardPopup();
		KeyboardManager.getInstance().showKeyboard(null, menu.getBounds().x, menu.getBounds().y, true, false);
	}
	
	private void hideKeyboard() {
		KeyboardManager.getInstance().hideKeyboard();
	}
	
	/**
	 * Centres the popup over the overlay and places it above the focused widget unless it would
	 * then overlap the system bar, in which case it goes below. With overlay y 100, a system bar
	 * 40 high and a popup 300 high, a widget at y 60 gives 340 > 160, so the popup goes below; a
	 * widget at y 400 gives 340 < 500, so it sits at 200.
	 */
	public void positionKeyboardPopup() {
		Rectangle cursorBounds = Row.getWidget(rows[cursor]).getBounds();
		KeyboardPopup kb = KeyboardManager.getInstance().getKeyboardPopup();
		Dimension size = kb.getSize();
		int x = this.x + (width - size.width)/2;
		
		int min_y = 0;
		KWSystemBar s = KWSystemBar.getInstance();
		if (s != null && s.isVisible()) 
			min_y = s.getHeight();
		
		int y;
		if ((min_y + size.height) > (this.y + cursorBounds.y))
			y = this.y + cursorBounds.y + cursorBounds.height;
		else
			y = this.y + cursorBounds.y - size.height;
		
		kb.setLocation(Math.max(0, x), Math.max(min_y, y));
	}

	/**
	 * Called on Enter from the bottom row whichever button is focused, so the handler must check
	 * isCancelled. Without a handler, this overlay is popped.
	 */
	private void finish() {
		if(finalHandler != null) {
			finalHandler.onFinish(this);
		} else {

			// Pop off the WifiStaticNetworkOverlay layer
			bookletContext.getUIManager().popOverlay(false);
		}
	}
	
	/**
	 * Reads the bottom row's last focused button; that is null until the row is first focused,
	 * which yields false.
	 */
	public boolean isBottomCancelSelected() {
		return BottomRow.isCancelSelected(bottomRow);
	}

	public boolean isCancelled() {
		return isBottomCancelSelected();
	}

	/** @return the entered configuration, or null when no network name was entered */
	public com.amazon.ebook.framework.service.comm.config.TextInput getConfig() {
		return com.amazon.ebook.framework.service.comm.config.TextInput.from(buildProfile());
	}
	
	/**
	 * Builds a profile from the widgets' current state, or returns null when the name is empty.
	 * Static info is attached only when static is chosen, and the password only when security is
	 * not none. The security type is looked up in SEC_TYPES by option index.
	 */
	public WifiProfile buildProfile() {
		String netName = networkName.getText();
		if (netName == null || netName.length() < 1) {
			return null;
		}
		WifiProfile ret;
		
		ret = new WifiProfile(netName);
		
		if (conType.getSelectedIndex() == CON_TYPE_STATIC_INDEX) {
			WifiProfile.StaticNetworkInfo netConfig = new WifiProfile.StaticNetworkInfo();
			netConfig.ipAddress = ipAddress.getAddress();
			netConfig.subnetMask = subMask.getAddress();
			netConfig.router = router.getAddress();
			netConfig.dns = dns.getAddress();

			ret.setStaticNetworkInfo(netConfig);
		}

		int selectedIndex;

		selectedIndex = securityType.getSelectedIndex();

		if (selectedIndex > 0) {
			ret.setPassword(password.getText());
		}
		
		ret.setSecurityType(SEC_TYPES[selectedIndex]);

		logProfile(ret);

		return ret;
	}
	
	/**
	 * Queues the title, then the header text read again from the bundle, then a description of the
	 * focused row.
	 */
	public void announceRow() {
   		MediaManager m = MediaManager.getInstance();
		m.enqueue(new Action(Actionable.Intent.ANNOUNCE,  title, true));
		
		m.enqueue(new Action(Actionable.Intent.ANNOUNCE, 
				ResourceBundle.getBundle(RESOURCES_TEXT).getString("text.headerText"), 
				false));   
			
		m.describe(rows[cursor]);
	}
	
	public void refreshContent() {
	}

	/**
	 * Returns the configured overlay origin instead of computing it from any parent.
	 */
	public Point getLocationOnScreen() {
		return new Point(x, y);
	}
	
	/**
	 * Rebuilds the count from scratch. Disabled rows and rows without a ValidatedField are
	 * skipped, and their valid flag is left as it was. For example, with DHCP, security none and
	 * an empty name, only the name row counts, which gives 1 and disables Connect.
	 */
	private void validateFields() {
		invalidFieldsNum = 0;
		
    	for (int i = 0; i < rows.length; i++) {
    		Row currRow = rows[i];
    		Object currNode;
    		if (!currRow.isEnabled() || !((currNode = Row.getWidget(currRow)) instanceof ValidatedField)) {
    			continue;
    		} else {
    			if (((ValidatedField)currNode).isValid()) {
    				currRow.valid = true;
    			} else {
    				invalidFieldsNum++;
    				currRow.valid = false;
    			}
    		}
    	}
    	if (invalidFieldsNum > 0) {
    		BottomRow.getConnectButton(bottomRow).setEnabled(false);
    	} else {
    		BottomRow.getConnectButton(bottomRow).setEnabled(true);
    	}
	}
	
	// Returns true when the whole overlay has been repainted
	private boolean onFieldValidityChanged(boolean valid) {
		if (valid) {
			invalidFieldsNum--;
			if (invalidFieldsNum == 0) {
				BottomRow.getConnectButton(bottomRow).setEnabled(true);
				repaint();
				return true;
			}
		} else {
			invalidFieldsNum++;
			BottomRow.getConnectButton(bottomRow).setEnabled(false);
			repaint();
			return true;
		}
		return false;
	}

	public void windowOpened(KWindow w) {
	}

	public void windowActivated(KWindow w) {
	}

	/**
	 * Undoes the three KeyboardManager registrations made by the constructor and createWidgets.
	 */
	public void windowClosed(KWindow w) {
		KeyboardManager.getInstance().unregister(this);
		KeyboardManager.getInstance().unregister(networkName);
		KeyboardManager.getInstance().unregister(password);
	}

	/**
	 * On an address row this re-arms auto-show and opens the popup if it is hidden, returning
	 * true; in every other case it returns false.
	 */
	public boolean keyboardRequested() {
		
		if (isTextInputRow()) {
			showDigitsMenuAutomatically = true;
		}
		if (isTextInputRow() && !KeyboardManager.getInstance().isVisible()) {
			showKeyboardPopup();
			return true;
		} else {
			return false;
		}
	}

	/**
	 * On an address row this turns off auto-show, so moving between address rows won't reopen the
	 * popup until it is requested again. It returns whether the keyboard was visible before being
	 * hidden.
	 */
	public boolean keyboardStopping() {
		if (isTextInputRow()) {
			showDigitsMenuAutomatically = false;
		}
		boolean ret = KeyboardManager.getInstance().isVisible();
		hideKeyboard();
		return ret;
	}
	
	/**
	 * Only the four address rows count; the name and password fields register with KeyboardManager
	 * themselves in createWidgets.
	 */
	private boolean isTextInputRow() {
		return cursor >= ROW_INDEX_IP && cursor <= ROW_INDEX_DNS;
	}
	
	public boolean acceptsKeyEvents() {	
		return true;
	}
	
	public boolean closesOnTouchOutside() {
		return false;
	}

	/**
	 * Pairs a label with one widget. Layout waits for the first paint, since bounds are set after
	 * construction, and focus, enable state, keys and actions are passed on to the widget; valid
	 * caches the widget's last known validity.
	 */
	private static class Row extends BaseWidget  implements KeyHandler {
		private String label;
		private Widget widget;
		
		private int labelMarginEnd;
		private int labelMarginTop;
		
		private int widgetMarginLeft;
		private int widgetMarginRight;
		private int widgetHeight;
		
		private int inputMarginTop;
		private int inputHeight;
		
		private Font labelFont;
		private Color disabledColor;
	 	
		/**
		 * Layout runs only on the first paint, because nothing here sets this back to true.
		 */
		protected boolean needsLayout = true;
		protected boolean valid = true;
		
		public Row(String text, Widget c) {
			label = text;
			widget = c;
		}
		
		/**
		 * TextField widgets get the input top margin and height, with an inner top margin of one
		 * fifth of that height (30 gives 6); other widgets sit 1 pixel below the row top at
		 * widgetHeight.
		 */
		private void loadStyle(Graphics g) {
			labelMarginEnd = (Integer) rb.getObject("row.label.margin.end");
			labelMarginTop = (Integer) rb.getObject("row.label.margin.top");
			
			widgetMarginLeft = (Integer) rb.getObject("row.widget.margin.left");
			widgetMarginRight = (Integer) rb.getObject("row.widget.margin.right");
			widgetHeight = (Integer) rb.getObject("row.widget.height");

			inputMarginTop = (Integer) rb.getObject("row.input.margin.top");
			inputHeight = (Integer) rb.getObject("row.input.height");
			
			labelFont = (Font) rb.getObject("font.label");
			disabledColor = (Color) rb.getObject("row.color.disabled");				
			
			if (widget != null) {

				Rectangle bounds = getBounds();
				
				if (widget instanceof TextField) {
					widget.setBounds(bounds.x+widgetMarginLeft, bounds.y+inputMarginTop, bounds.width-widgetMarginLeft-widgetMarginRight, inputHeight);
					((TextField) widget).setMarginTop(inputHeight/5);
				} else {
					widget.setBounds(bounds.x+widgetMarginLeft, bounds.y+1, bounds.width-widgetMarginLeft-widgetMarginRight, widgetHeight);
				}
			}
			
			needsLayout = false;
		}
		
		protected void drawBorder(Graphics g) {
		}
		
		protected void paintContent(Graphics g) {
			if (needsLayout) {
				loadStyle(g);
			}
			
			Rectangle bounds = getBounds();
			
			g.setColor(backgroundColor);
			g.fillRect(bounds.x, bounds.y, bounds.width, bounds.height);

			if (isEnabled()) {
				g.setColor(foregroundColor);
			} else {
				g.setColor(disabledColor);
			}

			g.setFont(labelFont);

			// label is right-aligned at labelMarginEnd
			int x = bounds.x + labelMarginEnd - g.getFontMetrics().stringWidth(label);
			g.drawString(label, x, bounds.y + labelMarginTop);
			
			if (widget != null)
				widget.draw(g);
		}
		
		public void setFocused(boolean focused) {
			super.setFocused(focused);
			if (widget instanceof Focusable) {
				((Focusable)widget).setFocused(focused);
			}
		}

		/**
		 * Passes enabled state on to SelectableWidget widgets; only the label colour reflects it
		 * in paintContent.
		 */
		public void setEnabled(boolean enabled) {
			super.setEnabled(enabled);
			if (widget instanceof SelectableWidget) {
				((SelectableWidget)widget).setEnabled(enabled);
				((SelectableWidget)widget).setEnabled(enabled);
			}
		}
		
		public Dimension getPreferredSize(Graphics g) {
			Rectangle bounds = getBounds();
			return new Dimension(bounds.width, bounds.height);
		}
		
		/**
		 * The first action is the row label, followed by copies of the widget's actions carrying
		 * their text and source. A WifiTextField returns null, so its row yields only the label.
		 */
		public Action[] getActions() {
			Action[] actions = null;

			if (widget != null && widget instanceof Actionable) {
				actions = ((Actionable)widget).getActions();
			}

			int index;
			Action[] ret_actions = new Action[1 + (actions != null ? actions.length : 0)];
			for (int i = index = 0; i < ret_actions.length; i++, index++) {
				if (index == 0) {
					ret_actions[0] = new Action(label);
				}
				else {
					Action action = actions[index-1];
					ret_actions[index] = new Action(action.getText(), action.getSource(), 0, false);
				}
			}

			return ret_actions;
		}

		/**
		 * Any non-null widget must implement KeyHandler, or this cast throws ClassCastException;
		 * BottomRow has no widget and overrides keyPressed.
		 */
		public void keyPressed(KeyEvent e) {
			if (widget != null)
				((KeyHandler) widget).keyPressed(e);
		}
		
		public void keyReleased(KeyEvent e) {
			if (widget != null)
				((KeyHandler) widget).keyReleased(e);
		}

		public void keyTyped(KeyEvent e) {
			if (widget != null)
				((KeyHandler) widget).keyTyped(e);
		}

		static Widget getWidget(Row row) {
			return row.widget;
		}

	}
	
	/**
	 * Valid when non-empty. It returns no actions of its own, and it shifts its keyboard popup
	 * left and up by the configured offsets after the base placement.
	 */
	private static class WifiTextField extends TextField implements ValidatedField {

		private WifiTextField(boolean Obscured) {
			super(Obscured);
		}
		
		private WifiTextField() {
			super();
		}

		public void positionKeyboard() {
			
			int x = (Integer) rb.getObject("row.textfield.xoffset");
			int y = (Integer) rb.getObject("row.textfield.yoffset");
			
			super.positionKeyboard();
			Point location = popup.getLocation();
			popup.setLocation(new Point(location.x - x, location.y - y));
		}

		public boolean isValid() {
			return this.length() > 0;
		}

		public Action[] getActions() {
			return null;
		}
	}

	/**
	 * Shows its options in a horizontal line with exactly one selected. Left and right change the
	 * selection and notify the listener, and previousIndex keeps the prior index for that
	 * listener.
	 */
	private static class Selection extends BaseWidget implements KeyHandler {
		private OptionItem[] options;
		private int selectedIndex;
		private int previousIndex;
		
		private int itemMargin;

		private int optionCount;

		private boolean needsLayout = true;

		/**
		 * The initial index becomes both selected and previous, so getPreviousIndex equals
		 * getSelectedIndex until the first change; it must lie within options.
		 */
		protected Selection(OptionItem[] options, Font font, int se) {
			this.options = options;
			this.optionCount = options.length;
			this.selectedIndex = se;
			this.previousIndex = selectedIndex;
			
			for (int i = 0; i < optionCount; i++) {
				options[i].setFont(font);
				options[i].setSelected(se == i ? true : false);
			}
		}		

		/**
		 * Places options left to right with itemMargin between them; with x 200, widths 50 and 60
		 * and a margin of 10, the second option starts at 260.
		 */
		private void layoutOptions(Graphics g) {

			itemMargin = (Integer) rb.getObject("selection.margin.item");
			
			Rectangle b = getBounds();
			int offset_x = b.x;
			int offset_y = b.y;

			for (int i = 0; i < optionCount; i++) {
				Dimension dims = options[i].getPreferredSize(g);
				options[i].setBounds(offset_x, offset_y, dims.width, dims.height);
				offset_x += dims.width + itemMargin;
			}
			
			needsLayout = false;
		}

		protected void drawBorder(Graphics g) {
		}

		protected void paintContent(Graphics g) {
			if (needsLayout) {
				layoutOptions(g);
			}
		
			for (int i = 0; i < optionCount; i++) {
				options[i].draw(g);
			}
		}

		/**
		 * Focus is shown only on the currently selected option.
		 */
		public void setFocused(boolean f) {
			super.setFocused(f);
			options[selectedIndex].setFocused(f);
		}

		public Dimension getPreferredSize(Graphics g) {
			return new Dimension(this.getBounds().width, this.getBounds().height);
		}

		public Action[] getActions() {
			return this.options[selectedIndex].getActions();
		}

		/**
		 * At either end the key is left unconsumed. The listener is called after the new option is
		 * marked and before consuming, so a selection listener must already be set, as
		 * createWidgets does for both Selections.
		 */
		public void keyPressed(KeyEvent e) {

			// consume LEFT and RIGHT only

			int keyCode = e.getKeyCode();
			if (keyCode == KeyEvent.VK_RIGHT) {
				if (selectedIndex < options.length - 1) {
					options[selectedIndex].setFocused(false);
					options[selectedIndex].setSelected(false);
					previousIndex = selectedIndex;
					selectedIndex++;
		    		options[selectedIndex].setFocused(true);
					options[selectedIndex].setSelected(true);
					getSelectionListener().onSelectionChanged(this, selectedIndex);

					e.consume();
				}
			} else if (keyCode == KeyEvent.VK_LEFT) {
				if (selectedIndex > 0) {
					options[selectedIndex].setFocused(false);
					options[selectedIndex].setSelected(false);
					previousIndex = selectedIndex;
					selectedIndex--;
					options[selectedIndex].setFocused(true);
					options[selectedIndex].setSelected(true);
					getSelectionListener().onSelectionChanged(this, selectedIndex);
					e.consume();
				}
			}
		}
		
		public void keyReleased(KeyEvent e) {
		}

		public void keyTyped(KeyEvent e) {
		}
		
		public int getSelectedIndex() {
			return selectedIndex;
		}
		
		public int getPreviousIndex() {
			return previousIndex;
		}
	}

	/**
	 * A row with no label or widget that holds Cancel and Connect aligned to its right edge.
	 */
	private static class BottomRow extends Row {
		
		private Button cancelButton;
		private Button connectButton;
		
		private Button focusedButton;
		private WifiStaticNetworkOverlay owner;

		private int marginRight;
		private int itemMargin;

		BottomRow(WifiStaticNetworkOverlay ownerOverlay) {
			super(null, null);
			
			owner = ownerOverlay;

			cancelButton = (Button) ButtonFactory.createCancelButton();
			connectButton = new Button(rb.getString("text.button.connect"));
		}

		/**
		 * Connect sits rightmost and Cancel to its left with an itemMargin gap. With x 20, width
		 * 500, marginRight 10, Connect 80 wide, Cancel 70 wide and a gap of 8, Connect starts at
		 * 430 and Cancel at 352.
		 */
		private void loadStyle(Graphics g) {
		
			marginRight = (Integer) rb.getObject("bottomrow.margin.right");		
			itemMargin = (Integer) rb.getObject("bottomrow.margin.item");		
			
	        Rectangle bounds = getBounds();
	        int x = bounds.x + bounds.width - marginRight;
	        int y = bounds.y + 1;

	        Dimension dims = connectButton.getPreferredSize(g);
	    	x -= dims.width;
	    	connectButton.setBounds(x, y, dims.width, dims.height);
	    	dims = cancelButton.getPreferredSize(g);
	    	x -= dims.width + itemMargin;
	    	cancelButton.setBounds(x, y, dims.width, dims.height);
	    	
	    	needsLayout = false;
		}
	
		public void paintContent(Graphics g) {
			if (needsLayout) {
				loadStyle(g);
			}

			cancelButton.draw(g);
			connectButton.draw(g);
		}
		
		private boolean hasCancelSelected() {
			return (focusedButton == cancelButton);
		}
		
		/**
		 * On gaining focus it picks Connect if that is enabled, else Cancel. focusedButton keeps
		 * its value after focus is lost, which is what isCancelSelected reads.
		 */
		public void setFocused(boolean f) {
			super.setFocused(f);
			if (f)  {
				if (connectButton.isEnabled()) {
					connectButton.setFocused(true);
					focusedButton = connectButton;
				} else {
					cancelButton.setFocused(true);
					focusedButton = cancelButton;
				}
				
			} else {
				connectButton.setFocused(false);
				cancelButton.setFocused(false);
			}
		}
		
		/**
		 * Left moves to Cancel, and right moves to Connect only while Connect is enabled. Enter or
		 * this extra key code finishes the overlay whichever button is focused.
		 */
		public void keyPressed(KeyEvent e) {
			int keyCode = e.getKeyCode();
			if (keyCode == KeyEvent.VK_LEFT && focusedButton != cancelButton) {
				connectButton.setFocused(false);
				cancelButton.setFocused(true);
				focusedButton = cancelButton;
				e.consume();
				MediaManager.getInstance().announce(this, true);
			} else if (keyCode == KeyEvent.VK_RIGHT && focusedButton != connectButton && connectButton.isEnabled()) {
				cancelButton.setFocused(false);
				connectButton.setFocused(true);
				focusedButton = connectButton;
				MediaManager.getInstance().announce(this, true);
				e.consume();
			} else if (keyCode == KeyEvent.VK_ENTER || keyCode == 61451) {
				e.consume();
				WifiStaticNetworkOverlay.triggerFinish(owner);
			}
			
		}
		
		protected void setConnectEnabled(boolean value) {
			connectButton.setEnabled(value);
		}

		/**
		 * Returns the actions of whichever button was last focused.
		 */
		public Action[] getActions() {
			return focusedButton.getActions();
		}

		static boolean isCancelSelected(BottomRow btmRow) {
			return btmRow.hasCancelSelected();
		}
		
		static Button getConnectButton(BottomRow btmRow) {
			return btmRow.connectButton;
		}
		
	}

    /**
     * The entry point BottomRow uses to reach the overlay's finish.
     */
    static void triggerFinish(WifiStaticNetworkOverlay overlay) { 
    	overlay.finish();
    }
 
	/**
	 * Null when the two-argument constructor is used, in which case finish pops the overlay
	 * itself.
	 */
	private Handler finalHandler;
}
