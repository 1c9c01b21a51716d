package com.amazon.ebook.framework.service;

import com.amazon.ebook.framework.device.events.PowerControl;

/**
 * Wireless interface status and settings. Most getters below return null when no 802.11 device or
 * interface is present, so callers must check before using the result. isEnabled reports whether
 * such a device exists at all.
 */
public interface Service {

	/**
	 * Add and remove take the same PowerControl type; remove with the instance that was added.
	 */
	public void addStatusListener(PowerControl l);
	public void removeStatusListener(PowerControl l);
	
	/**
	 * Determine whether the device is currently connected to an 802.11-compliant wireless network base station 
	 * 
	 *@return <code>true</code> if the device is currently connected to an 802.11-compliant wireless
	 * network base station; <code>false</code> otherwise 
	 */
	public boolean isConnected();
	
	/**
	 * The result is a long; a millisecond count held in an int would overflow after about 24.8
	 * days.
	 */
	public long getUptime();
	
	/**
	 *Return the number of free bytes in the file system
	 */
	public long getFreeSpace();

	/**
	 * @return <code>true</code> if a functioning 802.11-compliant wireless device is present;
	 * <code>false</code> otherwise 
	 */
	public boolean isEnabled();
	
	/**
	 * @return the string representing the SS identifier, if 802.11-compliant device;
	 * <code>null</code> otherwise
	 */
	public String getSsid();
	
	/**
	 * Retrieves the list of prior wireless network connections.
	 *  
	 * @return Prior connection names
	 */
	public String[] getKnownNetworks();
	
	/**
	 * Get the MAC address associated with the wireless interface
	 *  
	 * @return String representing the hardware interface media access control address, if
	 * 802.11-compliant device; <code>null</code> otherwise
	 */
	public String  getMacAddress();
	
	/**
	 * Get the IP address associated with the wireless interface
	 *  
	 * @return String representing the IP address of the local host, if an 802.11-compliant
	 * device present; <code>null</code> otherwise
	 */
	public String getIpAddress();
	
	/**
	 * Get the names (or IP addresses) of the default DNS servers
	 *  
	 * @return String representing the IP addresses of the default DNS servers,
	 * if an 802.11-compliant device is present; <code>null</code> otherwise
	 */
	public String[] getDnsServers();
	
	/**
	 * Get the gateway IP address associated with the 802.11-compliant wireless interface
	 *  
	 * @return string representing the IP address of the gateway, if an 802.11-compliant interface present;
	 * <code>null</code> otherwise
	 */
	public String getGateway();
	
	/**
	 * Get the routes associated with the 802.11-compliant wireless interface.
	 *  
	 * @return String[] representing the IP addresses of the route, if an 802.11-compliant
	 * interface is present; <code>null</code> otherwise 
	 */
	public String[] getRoutes();
	
	/**
	 * Get the subnet mask associated with the 802.11-compliant wireless interface
	 *  
	 * @return String representing the subnet mask, if an 802.11-compliant interface is present;
	 * <code>null</code> otherwise
	 */
	public String getSubnetMask();
	
	/**
	 * Get the interface names of local networks
	 *  
	 * @return String[] representing the names of local networks, <code>null</code> otherwise
	 */
	public String[] getNetworkNames();
	
	/**
	 * Get the host name associated with the 802.11-compliant wireless interface, if any
	 * @return String representing the host name, or null if none
	 */
	public String getHostName();
	
	/**
	 * Get the security type currently configured.
	 *  
	 * @return String representing the security type. Null if no security type is
	 * found.
	 */
	public String getSecurityType();

	/**
	 * Sets whether or not the devices wifi card is enabled
	 */
	public void setWifiEnabled(boolean enabled);
	
	/**
	 * Get a property value
	 */
	public abstract String getProperty(String key);

	/**
	 * Get a property value, or the given default
	 */
	public abstract String getPropertyWithDefault(String key, String defaultValue);


	/** The root path of the booklet's files, or null. */
	public String getBookletPath();
}
