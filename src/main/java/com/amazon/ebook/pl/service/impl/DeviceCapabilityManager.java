package com.amazon.ebook.pl.service.impl;

import com.amazon.ebook.pl.service.DeviceCapability;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;

/**
* This is the main class of this package. It performs initialization of the devcap library
* and uses its methods.
* <br>
* This class also handles the case if the devcap library initialization fails.
*/
public class DeviceCapabilityManager implements DeviceCapability {

 //~ STATIC MEMBERS ---------------------------------------------------------/

 /** The singleton instance of this manager. There is only one manager per application. */
 private static DeviceCapability instance;

 /** Logging instance */
 private static final Log LOG = Log.getLog("DeviceCapability");
 
 /** Log Messages */
 private static final LogMessage initFailedMessage = new LogMessage("DevcapInitFailed", null);
 
	 // Static constructor for devcap library.Loads the libraries.
	 static {
		// This runs when the class is initialized, before any native method can be called. A
		// missing library surfaces as UnsatisfiedLinkError on first use of this class, not as a
		// false from initialize().
		System.loadLibrary("devcapjni");
	 }

 //~ MEMBER VARIABLES -------------------------------------------------------/

 /** Indicates whether library was initalized successfully or not. */
 private boolean initialized = false;

 /**
  * Indicates the capability of the device, regarding RAM available.
  * Initalized explicitly to false.
  */
 private boolean lowRam = false;
 
 /** False if the device has enough var/local storage for the PL. */
 private boolean lowVarLocal = true;

 //~ CONSTRUCTORS -----------------------------------------------------------/

 /**Prevent instantiation */
 private DeviceCapabilityManager() {
	 //initialize the devcap library and, if successful, read the RAM and
	 //var/local flags.
	 initialize();
 }

 //~ METHODS ----------------------------------------------------------------/

 /*****************************************************************************/
 /**
  * Get the singleton instance of the device capability manager. If one doesn't
  * already exist, it will be created.
  * @return instance of DeviceCapability
  */
 public static synchronized DeviceCapability getInstance() {
	 // The class lock makes sure only one manager is built. Its constructor already attempts
	 // native initialization, so the first caller pays that cost.
	 if (instance == null) {
		 instance = new DeviceCapabilityManager();
	 }

	 return instance;
 }

 public static DeviceCapability getDeviceCapability() {
	 return getInstance();
 }

 /*****************************************************************************/

 /**
  * Determine if the device has low RAM for executing the code.
  */
 @Override
 public synchronized boolean isLowRam() {
	//assume low RAM if the devcap library could not be initialized.
	if(!initialize()) {
		// Any init failure reports low RAM, the conservative answer. lowRam itself is only read
		// from the library after a successful init.
		return true;
	}
	else {
		return lowRam;
	}
 }

 /*****************************************************************************/

/**
 * Determine if the device has small storage available on /var/local
 *
 */
@Override
public synchronized boolean isLowVarLocal() {
	// This uses the same conservative default as isLowRam. The field also starts true, so this is
	// true either way until init succeeds.
	if(!initialize()) {
		return true;
	}else{
	return lowVarLocal;
	}
}

/*****************************************************************************/
 /**
  * Returns whether the device has the requested capability. If the device has
  * the feature, then this method returns true. Otherwise, false.
  * @param feature The requested capability
  * @return true if the device has the feature, false otherwise
  */
 @Override
 public synchronized boolean isAvailable(String feature) {
	// Each call retries initialize(), so a library that fails now may succeed later. Until then
	// every feature reads as unavailable.
	if ( !initialize() ) {
		return false;
	}

	return devcapIsAvailableNative(feature);
 }

 /*****************************************************************************/

 /**
  * Gets the value of a device capability. Most of the capabilities are boolean.
  * However, there are some capabilities that have integers and Strings. Those too
  * can be retrieved using this method. The user needs to know what exactly he/she
  * is requesting and make sure on calling the corresponding <tt>get</tt> method.
  * <BR><BR>
  * If the devcap library was not initialized, returns null.
  * @param category capability category
  * @param subCategory capability sub-category
  * @return String
  */
 @Override
 public synchronized String getValue(String category, String subCategory) {
	// null here means the library is not initialized. getInt turns it into a
	// NumberFormatException.
	if ( !initialize() ) {
		return null;
	}

	return devcapGetValueNative(category, subCategory);
 }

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
  * @return int
  */
 @Override
 public synchronized int getInt(String category, String subCategory)
	 throws NumberFormatException {
	// Integer.parseInt(null) throws NumberFormatException, so an uninitialized library and a
	// non-numeric value fail the same way.
	return Integer.parseInt(getValue(category, subCategory));
 }

 /*****************************************************************************/

/**
  * Initialize the devcap library. This method acts like a wrapper for
  * devcapInitializeNative(). Use it carefully and do not invoke it from
  * methods that themselves are outside of the library.
  * @return true if initialization is successful, false otherwise.
  */
 private synchronized boolean initialize() {

	 //only run the native initialization once it has succeeded
	 if(!initialized) {
			 //if the execution was not successful an error message is displayed
		 if (   DeviceCapabilityManager.devcapInitializeNative() == 1  ) {
			 // A native result of 1 is the only failure tested; any other return counts as
			 // success. Since initialized stays false, the next public call retries and logs this
			 // again.
			 DeviceCapabilityManager.LOG.logError(initFailedMessage, null, "Error initializing devcap library");
			 initialized = false;
			 return false;
		 } else {
			 //if library initialization just finished, set lowRam accordingly
			 lowRam = DeviceCapabilityManager.devcapIsLowRamDeviceNative();
			 // Both flags are read once, right after the first successful init, and never
			 // refreshed.
			 lowVarLocal = DeviceCapabilityManager.devcapIsLowVarLocalDeviceNative();
		 }
		 //if we didnt already initialized, then we should now
		 this.initialized = true;
	 }

	 // This is reached only when initialized is true, set either now or by an earlier call.
	 return true;
 }

 /*****************************************************************************/
 //Native Methods //

 /** Native method to initialize the library.*/
 private static native int devcapInitializeNative();

 /*****************************************************************************/

 /**
  * Native Method to runa default check of Ram in the device.
  */
 private static native boolean devcapIsLowRamDeviceNative();

 /*****************************************************************************/

 /**
  * Check if the device is low-var-local capable.
  * @return boolean true if the device is lowVarLocal, false otherwise
  */
 private static native boolean devcapIsLowVarLocalDeviceNative();

 /*****************************************************************************/
 private static native boolean devcapIsAvailableNative(String capability);

 /*****************************************************************************/
 private static native String devcapGetValueNative(String category, String subcategory);
}
