package com.amazon.ebook.pl.service;

/** This interface defines the set of methods that need to be implemented by any
 * device capability of the system.
 * <br>
 * Device capabilities are used at runtime to turn on/off some features of the
 * PL.  This information is retrieved through the Devcap Library.
 *
 */
public interface DeviceCapability {

 /*****************************DEVICE CAPABILITY KEYS*****************************/

 public static final String accelerometer = "accelerometer";
 /**
  * Key strings are handed unchanged to the devcap library, through isAvailable or as the category
  * and sub-category of getValue and getInt. Renaming a constant is harmless, but changing its
  * string changes the key the library is asked for.
  */
 public static final String buttonKeypad = "button.keypad";
 /**
  * Dots are part of the key. The string is passed whole and is never split here.
  */
 public static final String buttonKeypadInverted = "button.keypad.inverted";
 public static final String buttonFiveway = "button.fiveway";
 public static final String buttonHome = "button.home";
 public static final String touch = "touch";
 public static final String frontlight = "frontlight";
 /**
  * Besides being a key of its own, "screen" is the category that DisplayInfo.detect reads dpi,
  * resolution.width and resolution.height under, using literals equal to these constants.
  */
 public static final String screen = "screen";
 public static final String usb = "usb";
 public static final String wan = "wan";
 public static final String wifi = "wifi";
 public static final String audio = "audio";
 public static final String als = "als";
 public static final String adtcp = "adtcp";
 public static final String oobe = "oobe";
 public static final String regulatory = "regulatory";
 public static final String menuWireless = "menu.wireless";
 public static final String verticalSwipe = "verticalswipe";
 public static final String activeContent = "activecontent";
 public static final String chapterFlashing = "chapterflashing";
 public static final String prime = "prime";
 public static final String odot = "odot";
 public static final String frontlightTurboBrightness = "frontlight.turbobrightness";
 public static final String bookerly = "bookerly";
 public static final String futura = "futura";
 
 public static final String battery   = "battery"; 
 /**
  * Keys mix dots and underscores, so a value has to be copied exactly rather than rebuilt from its
  * parts.
  */
 public static final String batteryHighImpedanceBelow10degc = "battery.high_impedance_below_10degc";
 public static final String chargeCover = "chargecover";
 public static final String bluetooth = "bluetooth";
 public static final String otg = "otg";
 public static final String publicNotes = "publicnotes";
 public static final String dha = "dha";
 public static final String hibernationConfigurable = "hibernation.configurable";
 public static final String cafl = "cafl";
 public static final String threeOneOneRedesign = "threeoneone.redesign";
 public static final String twilightService = "twilight.service";
 public static final String varLocal = "varlocal";
 public static final String ttsReader = "ttsreader";
 public static final String proc = "proc";
 /**
  * These two and dpi are read through getInt, which throws NumberFormatException if the library
  * returns a non-numeric value or null.
  */
 public static final String resolutionWidth = "resolution.width";
 public static final String resolutionHeight = "resolution.height";
 public static final String dpi = "dpi";
 public static final String fsr = "fsr";
 public static final String topic = "topic";
 public static final String deregistrationDeleteContent = "deregistration.deletecontent";
 public static final String whisperTouchKeypad = "whispertouchkeypad";
 public static final String noOfSupportedBatt = "no_of_supported_batt";
 public static final String version = "version";
 public static final String nightMode = "nightmode";
 public static final String flashOptimization = "flash_optimization";
 public static final String multiFolder = "multifolder";
 public static final String platformRex = "platformrex";
 public static final String displayType = "display_type";
 public static final String waterproof = "waterproof";
 public static final String fastMetrics = "fastmetrics";

 /**
  * size is a key string like the others. codeOne and codeTwo are int constants, not keys, and
  * cannot be passed to isAvailable or getValue.
  */
 public static final String size = "size";
 public static final int codeOne = 1;
 public static final int codeTwo = 2;

/*****************************PUBLIC METHODS**********************************/

 /** Determine if the device has low RAM for executing the code.
  * @return true if device is low memory
  */
 public boolean isLowRam();

 /*****************************************************************************/
 /** Determine if the device requires limiting the amount of data stored by
  * applications in various locations within /var/local
  *
  * @return true if usage should be limited
  */
 public boolean isLowVarLocal();

 /*****************************************************************************/
 /**
  * Returns whether the device has the requested capability. If the device has
  * the feature, then this method returns true. Otherwise, false.
  * @param feature The requested capability
  * @return true if the device has the feature, false otherwise
  */
 public boolean isAvailable(String feature);

 public default boolean hasCapability(String feature) { return isAvailable(feature); }

 public default boolean isEnabled(String feature) { return isAvailable(feature); }

 /** Whether the device failed its identity check; a device that can tell overrides this. */
 public default boolean isUnverifiedDevice() { return false; }

 /*****************************************************************************/

 /**
  * Gets the value of a device capability. Most of the capabilities are boolean.
  * However, there are some capabilities that have integers and Strings. Those
  * too can be retrieved using this method. The user needs to know what exactly
  * he/she is requesting and make sure on calling the corresponding <tt>get</tt>
  * method.
  * <BR><BR>
  * If the devcap library was not initialized, returns null.
  * @param category capability category
  * @param subCategory capability sub-category
  * @return String object representation of the capability value
  */
 public String getValue(String category, String subCategory);

 /*****************************************************************************/

 /**
  * Gets the integer value of a device capability. Most of the capabilities are
  * boolean. However, there are some capabilities that have integers and Strings.
  * Those too can be retrieved using this method. The user needs to know what
  * exactly he/she is requesting and make sure on calling the corresponding
  * <tt>get</tt> method.
  * <BR><BR>
  * If the requested capability is not a integer, this will result in
  * {@link NumberFormatException} being thrown.
  * @param category capability category
  * @param subCategory capability sub-category
  * @return the integer value of corresponding capability
  */
 public int getInt(String category, String subCategory) throws NumberFormatException;

}
