/*
 * Wraps a native certificate library behind one lazily created instance. Creating the instance
 * loads the JNI library and runs native initialization, and the shared initFailed flag records
 * whether that worked. deinit and writeToKeyFile only reach native code while the flag is clear,
 * and checkCertStatus tries to initialize again whenever the flag is set.
 */
package com.amazon.ebook.pl.service;

import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;

public class CertmanUtilitiesImpl {

	private static final String CERTMAN_LIB_PACKAGE = "com.amazon.ebook.util.net.certmanutilities";
	private static final String FILE_PATH = "/var/local/cvm";
	/**
	 * Static, so every path through the single instance sees the same initialization state.
	 */
	private static boolean initFailed = false;

	public static final int CERT_STATUS_0 = 0;
	public static final int CERT_STATUS_1 = 1;
	public static final int CERT_STATUS_2 = 2;
	public static final int CERT_STATUS_3 = 3;

	private static CertmanUtilitiesImpl instance = null;

	private static final Log LOG = Log.getLogger("CertmanUtilitiesImpl");
	private static final LogMessage initFailedMessage = new LogMessage("CertmanUtilInitFailed", null);

	public static CertmanUtilitiesImpl getInstance() {
		// Double-checked creation: the lock is taken only while no instance exists yet.
		if (instance == null) {
			synchronized (CertmanUtilitiesImpl.class) {
				if (instance == null) {
					instance = new CertmanUtilitiesImpl();
				}
			}
		}
		return instance;
	}

	private CertmanUtilitiesImpl() {
		// Must come before any native call; if the library cannot be found, loadLibrary throws
		// UnsatisfiedLinkError and no instance is stored.
		loadNativeLibrary();
		if(!initializeCertmanNative(CERTMAN_LIB_PACKAGE, FILE_PATH)){
			 LOG.error(initFailedMessage, null, "Error initializing Certman utils library");
			 initFailed=true;
		}else{
			initFailed = false;
		}			 
	}
	
	public void deinit() {
		if (Log.isDebugEnabled())
			LOG.debug(" deinitCertman called::");
		if(!initFailed){
			deinitCertmanNative();
			// Setting the flag after deinit makes the next checkCertStatus initialize the library
			// again.
			initFailed=true;
		}else
			LOG.error(initFailedMessage, null, "Certman utils library not initializing");
	}

	public boolean writeToKeyFile(){
		boolean ret= false;
		if (Log.isDebugEnabled())
			LOG.debug(" writeToKeyFile called::");
		if(!initFailed){
			// Stays false whenever initialization has not succeeded.
			ret = WriteToKeyFileNative();
		}else
			LOG.error(initFailedMessage, null, "Certman utils library not initializing");	
		return ret;
	}	
	
	public int checkCertStatus(byte[] pspki, byte[] serial, byte[] cspki) {

		if (Log.isDebugEnabled())
			LOG.debug("checkCertStatus called ::pspki:: " + pspki.toString()
					+ "   serial::" + serial.toString() + "  slength::"
					+ serial.length + " cspki::" + cspki);

		// retry native initialization if it failed earlier
		if (initFailed) {
			if (!initializeCertmanNative(CERTMAN_LIB_PACKAGE, FILE_PATH)) {
				LOG.error(initFailedMessage, null,
						"Error initializing Certman utils library");
				// Returned when initialization fails again, before any native check is attempted.
				return CERT_STATUS_3;
			} else {
				initFailed = false; 
			}
		}

		// serial must not be null, because its length is read and passed to native code on every
		// call.
		return checkCertStatusNative(pspki, serial, serial.length, cspki);
	}

	private static native int checkCertStatusNative(byte[] pspki, byte[] serial, int slength, byte[] cspki);

	private static native boolean initializeCertmanNative(String packageName, String filePath);

	private static native void deinitCertmanNative();
	
	private static native boolean WriteToKeyFileNative();
	
	private static void loadNativeLibrary() {		
		
		System.loadLibrary("certmanutilsjni");
	}
}
