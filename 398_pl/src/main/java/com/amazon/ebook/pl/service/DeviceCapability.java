package com.amazon.ebook.pl.service;

/**
 * Capability names are dotted strings, so related items such as the buttons share a prefix.
 */
public interface DeviceCapability
{
	//
	// Capability items for query
	//
	public static final String ACCELEROMETER = "accelerometer";
	public static final String BUTTON_KEYPAD = "button.keypad";
	public static final String BUTTON_FIVEWAY = "button.fiveway";
	public static final String BUTTON_HOME = "button.home";
	public static final String TOUCH = "touch";
	public static final String FRONTLIGHT = "frontlight";
	public static final String SCREEN = "screen";
	public static final String USB = "usb";
	public static final String WAN = "wan";
	public static final String WIFI = "wifi";
	public static final String AUDIO  = "audio";
	public static final String AMBIENT_LIGHT_SENSOR = "als";
	public static final String ADTCP = "adtcp";
	public static final String OOBE = "oobe";
	public static final String MENU_WIRELESS = "menu.wireless";
	public static final String PROC = "proc";
	/**
	 * Read these numeric items with devcapGetInt, which throws NumberFormatException when the
	 * stored value is not an integer.
	 */
	public static final String RESOLUTION_WIDTH = "resolution.width";
	public static final String RESOLUTION_HEIGHT = "resolution.height";
	public static final String DPI = "dpi";


	/**
	 * Checks whether the device capability is available.
	 */
	public boolean devcapIsAvailable(String capability);
	
	/**
	 * If you call devcapIsAvailable ahead of time you don't have to check NULL 
	 * here.  Otherwise, a null return value means the item is not availble
	 */
	public String devcapGetString(String capability, String parameter);

	/**
	 * Get capability and the integer parameter
	 */
	public int devcapGetInt(String capability, String parameter) throws NumberFormatException;
}
