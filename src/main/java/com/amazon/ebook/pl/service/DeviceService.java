package com.amazon.ebook.pl.service;

import com.amazon.ebook.util.log.LogFormatter;
import com.amazon.ebook.util.log.LogWriter;

import java.io.InputStream;

/**
 * An interface for services which change the state of device.
 * 
 */
public interface DeviceService {

    /**
     * These names only cover 0 through 4. Compare int results by name rather than by literal.
     */
    public static final int DEVICE_CODE_0 = 0;
    public static final int DEVICE_CODE_1 = 1;
    public static final int DEVICE_CODE_2 = 2;
    public static final int DEVICE_CODE_3 = 3;
    public static final int DEVICE_CODE_4 = 4;
    
	/**
	 * Issues a complete reboot 
	 */
	public void restartKindle();
	
	/**
	 * Causes a reset to factory default. 
	 * 
	 * @param clearAll if true clears out all data
	 */
	public void resetToFactoryDefaults(boolean clearAll);
	
	/**
	 * A platform specific command to manage usb network connectivity.
 	 */
	public void enableUsbNetwork(boolean enable);

	/**
	 * The array form carries the command and each argument as separate elements.
	 */
	public int exec(String cmd, StringBuffer buffer, StringBuffer error);
	public int exec(String[] cmdArray, StringBuffer buffer, StringBuffer error);

	public void dumpLog(String logOutputPath);
	public InputStream getLogInputStream(int size);

	public int setLogLevel(int log_level);

	public int updateKindleFirmware(boolean applyUpdateOverride);

	// platform-specific solution for creating a log writer
	public LogWriter getOdotLogWriter(LogFormatter logFormatter);

	/**
	 * This method can be used to check whether the device is in shipping mode 
	 * or not.
	 * 
	 * @return  
	 *        true, if the device is in shipping mode,
	 *        false, that is, if the device is not in shipping mode
	 */
	public boolean isShippingMode();

	public boolean isPreGMC();
	public boolean isOutOfBoxAuditMode();

	
	/**
	 * The password is a char array so the caller can overwrite it after the call, which a String
	 * would not allow.
	 */
	public boolean setPassword(char[] password);
	public boolean isValid(char[] password);
	public boolean isEnabled();
	public boolean setEnabled(boolean enabled);
	public boolean setHint(String hint);
	public String getHint();
}
