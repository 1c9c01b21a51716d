package com.amazon.ebook.pl.service;

import java.util.Map;

/**
 * An extended interface for classes which can perform ensureConnection operation.
 *
 */
public interface ConnectionUtilities {
	/**
	 * Result codes and option values for connection control, together with methods to bring up
	 * WAN, Wi-Fi or Bluetooth connections, query and switch radio and audio state, and push
	 * playback state and metadata. Only the interface constants carry descriptive names; the
	 * status, mode and code values are plain numbers.
	 */
	public static final int CONN_STATUS_0 = 0;
	public static final int CONN_STATUS_1 = 1;
	public static final int CONN_STATUS_2 = 2;
	public static final int CONN_STATUS_3 = 3;
	public static final int CONN_STATUS_4 = 4;
	public static final int CONN_STATUS_5 = 5;
	public static final int CONN_STATUS_6 = 6;
	public static final int CONN_STATUS_7 = 7;
	
	/**
	 * Mode values 0 to 2.
	 */
	public static final int CONN_MODE_0 = 0;
	public static final int CONN_MODE_1 = 1;
	public static final int CONN_MODE_2 = 2;
	
	/**
	 * Interface identifiers: 0 is none, 1 is WAN, 2 is Wi-Fi.
	 */
	public static final int CONN_INTERFACE_NONE = 0;
	public static final int CONN_INTERFACE_WAN = 1;
	public static final int CONN_INTERFACE_WIFI = 2;
	
	/**
	 * The code values run from 0 to 13 with no constant for 5.
	 */
	public static final int CONN_CODE_0 = 0;
	public static final int CONN_CODE_1 = 1;
	public static final int CONN_CODE_2 = 2;
	public static final int CONN_CODE_3 = 3;
	public static final int CONN_CODE_4 = 4;
	public static final int CONN_CODE_6 = 6;
	public static final int CONN_CODE_7 = 7;
	public static final int CONN_CODE_8 = 8;
	public static final int CONN_CODE_9 = 9;
	public static final int CONN_CODE_10 = 10;
	public static final int CONN_CODE_11 = 11;
	public static final int CONN_CODE_12 = 12;
	public static final int CONN_CODE_13 = 13;

	/**
	 * Each ensure method takes a number of attempts and returns an int status.
	 */
	public int ensureConnection(int attempts);
	
	public int ensureWifiConnection(int attempts);
	
	public int ensureBluetoothConnection(int attempts);
	
	public int getActiveInterface();
	
	public boolean showWifiNetworks();
	
	public boolean showTurnOnDialog();
	
	public boolean usingAmazonNetworkProxy(Map headers);
	
	public boolean setWirelessSwitchState(boolean status);
	
	public int getBluetoothState();
	
	public int getCurrentAudioMode();
	
	public int setBluetoothSwitch(boolean status);
	
	public boolean isAudibleAvailable();
	
	public int updatePlaybackState(int[] args);
	
	/**
	 * Keys and values are passed as two parallel arrays.
	 */
	public int updateMetaData(String[] key, int[] value);
	
	public String getActiveBtConnection();
	
}
