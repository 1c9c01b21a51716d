package com.amazon.ebook.framework.impl.device;

import com.amazon.ebook.framework.service.comm.wifi.IpSettings;
import com.amazon.ebook.framework.service.comm.wifi.ProxySettings;
import com.amazon.ebook.framework.service.comm.wifi.ScanListener;
import com.amazon.ebook.framework.service.comm.wifi.SecurityType;
import com.amazon.ebook.framework.service.comm.wifi.WifiListener;
import com.amazon.ebook.framework.service.comm.wifi.WifiNetwork;
import com.amazon.ebook.framework.service.comm.wifi.WifiProfile;
import com.amazon.ebook.framework.service.comm.wifi.WifiService;
import com.amazon.ebook.pl.ServiceProvider;
import com.amazon.ebook.pl.service.ConnectionManager;
import com.amazon.ebook.pl.service.ServiceException;
import com.amazon.ebook.pl.service.Wifi;
import com.amazon.ebook.pl.service.event.ConnectionInfo;
import com.amazon.ebook.pl.service.event.ConnectionListener;
import com.amazon.ebook.util.log.LogEvent;
import com.amazon.ebook.util.log.Logger;
import com.amazon.ebook.util.privacy.PrivacyFilter;
import com.amazon.ebook.util.text.StringUtil;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Implementation of the platform-agnostic WifiService
 */
public class WifiControllerImpl implements WifiService, com.amazon.ebook.pl.service.event.WifiListener, ConnectionListener {
	private static final Logger logger = Logger.getInstance("WifiControllerImpl");

	private static final LogEvent eventError = new LogEvent("EventError", null);
	private static final LogEvent noProfileError = new LogEvent("NoProfileCount", new String[] {"err-code"});
	private static final LogEvent interruptedError = new LogEvent("InterruptedException", new String[] {"err-message"});
	private static final LogEvent droppingNetworkError = new LogEvent("DroppingNetwork", new String[] {"ssid", "reason"});
	private static final LogEvent utf8NotSupportedError = new LogEvent("UTF-8NotSupported");

	private static final long connectTimeoutMillis = 60000;

	private static ServiceProvider serviceLocator;

	private Wifi wifiService;
	private ConnectionManager settingsService;
	private LinkedList scanListeners = new LinkedList();
	private LinkedList signalListeners = new LinkedList();

	/*** connectSsid() internal fields */
	private Object connectLock = new Object();
	private boolean connectPending;
	private boolean connectResult;
	private String targetSsid;
	private boolean connectionActive;
	private int networkCount = 0;
	private int lastErrorCode = -1;

	/*** saveProfile() internal fields */
	private Object profileLock = new Object();
	private boolean profileSaving;
	private boolean profileSaved;

	/*** disconnect internal fields */
	private Object disconnectLock = new Object();
	private boolean disconnectPending;

	private static final String DNS_PRIMARY_KEY = "ns1";
	private static final String GATEWAY_KEY = "gw";
	private static final String NETMASK_KEY = "netmask";
	private static final String IP_ADDRESS_KEY = "ipaddr";

	/** Profile keys */
	private static final String SECURITY_METHOD_KEY = "smethod";
	private static final String NO_VALUE = "no";
	private static final String KNOWN_KEY = "known";
	private static final String YES_VALUE = "yes";
	private static final String SECURED_KEY = "secured";
	private static final String SUPPORTED_KEY = "supported";
	private static final String SIGNAL_MAX_KEY = "signal_max";
	private static final String SIGNAL_KEY = "signal";
	private static final String ESSID_KEY = "essid";
	private static final String WPS_KEY = "wps";
	private static final String OS_PROXY_HOST_KEY = "os_proxy_host";
	private static final String OS_PROXY_PORT_KEY = "os_proxy_port";
	private static final String OS_PROXY_EXCLUDED_HOSTS_KEY = "os_proxy_excluded_hosts";
	private static final String WRS_PROXY_HOST_KEY = "wrs_proxy_host";
	private static final String WRS_PROXY_PORT_KEY = "wrs_proxy_port";

	private static final int FLAG_SET = 1;

	/**
	 * Construct with the platform service locator
	 */
	public WifiControllerImpl(ServiceProvider serviceLocator) {
		// The locator is stored in a static field, so the most recently constructed instance's
		// locator is the one buildNetworkInfo uses for every instance.
		this.serviceLocator = serviceLocator;

		wifiService = serviceLocator.getWifiManager();
		settingsService = serviceLocator.getConnectionManager();

		// Registering as listener on both services is what lets the async callbacks below release
		// the threads blocked in connectSsid, saveProfile and disconnect.
		wifiService.addListener(this);
		settingsService.addListener(this);
	}

	/**
	 * Attempt connection to the specified network
	 * @param network network for which we should attempt connection
	 * @return true if we successfully complete the connection, false otherwise
	 * @see WifiNetwork#isSecured()
	 */
	public boolean connectToNetwork(WifiNetwork network) {
		if (network.isSecured()) {
			return false;
		}
		
		WifiProfile networkInfo = new WifiProfile(network.getSsid());
		saveProfile(networkInfo);

		return connectSsid(network.getSsid());
	}

	/**
	 * Connect to network defined by specified WifiProfile
	 * @param info params of network we are trying to connect to, as a WifiProfile
	 * @return true on successful connection, false otherwise
	 */
	public boolean connectWithInfo(WifiProfile info) {
		return connectSsid(info.getSsid());
	}

	/**
	 * Try connecting to network with the given SSID
	 * Method will block until we successfully connect or fail to
	 */
	private boolean connectSsid(String ssid) {
		/*** Block until request is completed */
		synchronized (connectLock) {
			// Reset before the request so a failure code left by an earlier attempt is not
			// reported for this one.
			lastErrorCode = -1;
			targetSsid = ssid;

			// A false return means the request was never queued, so no callback will arrive and
			// waiting would only run into the timeout.
			if (!settingsService.connect("wifi:" + ssid)) {
				return false;
			}

			/*** Only lock down if async request was successful */
			connectPending = true;

			// dt is the time left out of the 60000 ms budget; recomputing it after each wake keeps
			// spurious or unrelated wakeups from extending the total wait.
			long t0 = System.currentTimeMillis(), dt = connectTimeoutMillis;
			while (connectPending && dt > 0) {
				try {
					connectLock.wait(dt);
				} catch (InterruptedException e) {
					logger.warn(interruptedError, 
						new String[] {e.getMessage()}, 
						"WifiController.connect()" +
						"This should happen only on system shutdown.");
					return false;
				}
				dt = connectTimeoutMillis - (System.currentTimeMillis() - t0);
			}

			// On timeout no event for the target arrived, so the request is treated as failed.
			if (connectPending) {
				connectPending = false;
				return false;
			}
			return connectResult;
		}
	}

	/**
	 * Disconnect from the currently connected network
	 * @return true on successful disconnect, false otherwise
	 */
	public boolean disconnect() {
		WifiNetwork curr = getCurrentNetwork();
		if (curr == null) {
			return false;
		}

		/*** lock down profile save */
		synchronized (profileLock) {
			// These flags are cleared by notifyProfileSaved, so the wait below ends only when a
			// profile-saved notification arrives or 60000 ms pass.
			profileSaved = false;
			profileSaving = true;

			if (!wifiService.deleteProfile(curr.getSsid())) {
				return false;
			}

			long t0 = System.currentTimeMillis(), dt = connectTimeoutMillis;
			while (profileSaving && dt > 0) {
				try {
					profileLock.wait(dt);
				} catch (InterruptedException e) {
					logger.warn(interruptedError, 
						new String[] {e.getMessage()}, 
						"WifiController.saveProfile()." +
						"This should happen only on system shutdown.");
					return false;
				}
				dt = connectTimeoutMillis - (System.currentTimeMillis() - t0);
			}

			// Only after the save callback succeeded does it wait for a disconnect event, using
			// whatever of the 60000 ms budget is left in dt.
			if (profileSaved) {
				synchronized (disconnectLock) {
					if (settingsService.getActiveNetworkType().isWifi()
						|| curr.equals(getCurrentNetwork())) {
						// Set inside disconnectLock before waiting so
						// onNetworkDisconnectedWaiters, which takes the same lock, cannot slip its
						// notify in before the wait starts.
						disconnectPending = true;
						try {
							disconnectLock.wait(dt);
						} catch (InterruptedException e) {
								return false;
						}
					}
				}
			}

			return profileSaved;
		}
	}

	/**
	 * Check whether the specified network already has a Profile
	 * that we can use to connect to it
	 * @param ssid SSID of the network we are interested in
	 * @return true if specified network has a stored Profile on this PL
	 */
	public boolean hasProfile(String ssid) {
		// Null and empty SSIDs give false without calling the wifi manager.
		if (ssid == null || ssid.length() < 1) {
			return false;
		}

		return wifiService.hasProfile(ssid);
	}

	/**
	 * Scan and return available wireless networks
	 * @return list of Networks; empty list if there are no available networks
	 */
	public List scanNetworks() {
		List scan = wifiService.getScanResults();
		if (scan == null) {
			networkCount = 0;
			return new LinkedList();
		}
		// An empty scan result is returned as is, not copied.
		if (scan.size() < 1) {
			networkCount = 0;
			return scan;
		}

		List list = new LinkedList();

		/** Exclude currently connected (if any) and build WifiNetwork objects */
		String currSsid = null;
		WifiNetwork curr = getCurrentNetwork();
		if (curr != null) {
			currSsid = curr.getSsid();
		}

		Iterator iter = scan.iterator();
		while (iter.hasNext()) {
			WifiNetwork net = buildNetworkInfo((Map) iter.next(), false);
			// The connected network is left out here and added back at index 0 after sorting, so
			// it appears once and always first.
			if (net == null || net.getSsid().equals(currSsid)) {
				continue;
			}
			list.add(net);
		}
		Collections.sort(list);

		/*** Bump connected network to the top of the list */
		if (curr != null) {
			// curr is built with isConnected true, so it is kept even when its signal level is
			// below 1.
			list.add(0, curr);
		}

		/*** store the total number of available networks */
		networkCount = list.size();

		return list;
	}

	/**
	 * Add a scan listener to the controller.
	 * The listener will be notified when the next scan completes
	 * and will stay in the listeners list for that one scan only.
	 */
	public void addScanListener(ScanListener listener) {
		// The listener is added before the scan starts, under the same lock notifyScanCompleted
		// takes, so a fast completion cannot miss it.
		synchronized (scanListeners) {
			scanListeners.add(listener);
			wifiService.startScan();
		}
	}

	/**
	 * Get the number of profiles stored on this PL
	 */
	public int getProfileCount() {
		try {
			return wifiService.getProfileCount();
		}
		catch (ServiceException ex) {
			logger.error(noProfileError, new String[] {Integer.toString(ex.getErrorCode())}, "Cannot get Profile count");
			// A failed count is reported as 0 profiles; the error code goes only to the log.
			return 0;
		}
	}

	/**
	 * Remove the profile kept for a network
	 * @return true when the platform removed it
	 */
	public boolean removeProfile(String ssid) {
		return wifiService.deleteProfile(ssid);
	}

	public int getNetworkCount() {
			// Value from the most recent scanNetworks call; 0 after a null or empty scan.
			return this.networkCount;
	}

	/**
	 * Find and return the currently connected network - if any
	 */
	public WifiNetwork getCurrentNetwork() {
		return buildNetworkInfo(wifiService.getCurrentNetwork(), true);
	}

	/**
	 * Get the name of this device.
	 */
	public String getDeviceName() {
		return wifiService.getDeviceName();
	}

	/**
	 * Return saved info about network; null usually means that
	 * we don't have a profile for the specified network
	 */
	public WifiProfile getNetworkInfo(String ssid) {
		Map map = wifiService.getProfile(ssid);
		WifiProfile info = toNetworkInfo(map);
		if (info != null) {
			try {
				Map ipSettings = wifiService.getIpSettings(ssid);
				info.setIpSettings(toIpSettings(ipSettings));
			} catch (ServiceException e) {
				// IP settings failures are logged and the profile is still returned without them.
				logger.log(Logger.ERROR, null, "Error getting network info", e);
			}
		}
		return info;
	}

	public int getNetworkLimit() {
		return wifiService.getNetworkLimit();
	}

	public boolean isConnected() {
		return settingsService.getActiveNetworkType().isWifi();
	}

	/**
	 * Returns whether network is ready to use.
	 * We consider the network ready when it is connected and has obtained its IP address.
	 * @return true when network can be used. False otherwise.
	 */
	public boolean isConnectionReady() {
		// connectionActive is set from event status 1 and cleared on a matching disconnect, so a
		// wifi link without that status is not counted as ready.
		return (isConnected() && connectionActive);
	}

	/**
	 * Last error code received from the connection manager service
	 * on the most recent connect attempt
	 */
	public int getLastErrorCode() {
		return lastErrorCode;
	}

	/**
	 * Generate a profile (wireless connection configuration) for the specified SSID
	 * @see WifiProfile#getSsid()
	 * @param info WifiProfile with network info for which to generate a profile
	 */
	public boolean saveProfile(WifiProfile info) {
		synchronized (profileLock) {
			profileSaved = false;
			profileSaving = true;
			lastErrorCode = -1;

			// Same pattern as connectSsid: wait only if the request was accepted, since otherwise
			// no profile-saved callback will come.
			if (!wifiService.saveProfile(toProfileMap(info))) {
				return false;
			}

			long t0 = System.currentTimeMillis(), dt = connectTimeoutMillis;
			while (profileSaving && dt > 0) {
				try {
					profileLock.wait(dt);
				} catch (InterruptedException e) {
					logger.warn(interruptedError, 
						new String[] {e.getMessage()}, 
						"WifiController.saveProfile()."+
						"This should happen only on system shutdown.");
					return false;
				}
				dt = connectTimeoutMillis - (System.currentTimeMillis() - t0);
			}

			if (profileSaved) {
				IpSettings cfg = info.getIpSettings();
				if (cfg != null) {
					// When IP settings are present, their save result replaces the profile result
					// as the return value.
					return wifiService.saveIpSettings(
						buildIpSettingsMap(cfg, info.getSsid()));
				}
			}

			return profileSaved;
		}
	}

	public void notifyProfileSaved(boolean success, int errorCode) {
		synchronized (profileLock) {
			// The error code is recorded only for a save that a caller is waiting on.
			if (profileSaving && !success) {
				lastErrorCode = errorCode;
			}
			profileSaving = false;
			profileSaved = success;
			profileLock.notifyAll();
		}
	}

	/**
	 * Handle asynchronous notification that a network scan has completed
	 * @param failed true if the scan failed; listeners are only notified when false
	 */
	public void notifyScanCompleted(boolean failed) {
		if (failed) {
			return;
		}

		synchronized (scanListeners) {
			// With no listeners the scan results are not even fetched.
			if (scanListeners.size() <= 0) {
				return;
			}
			List scanResults = scanNetworks();
			Iterator iter = scanListeners.iterator();
			while (iter.hasNext()) {
				try {
					((ScanListener) iter.next()).onScanCompleted(scanResults);
				} catch (Exception e) {
					logger.error(eventError, null, "Error in event callback");
				}
			}
			// Listeners are one-shot: every listener is dropped after this delivery, including
			// those whose callback threw.
			scanListeners.clear();
		}
	}

	/** Ignore profile count events for now */
	public void onProfileCountChanged(int profileCount) {
	}

	/** Ignore network list events */
	public void onNetworkListChanged() {
	}

	/**
	 * Handle asynchronous notification of network connection
	 * @param evt the event object passed to our code
	 */
	public void onNetworkConnected(ConnectionInfo evt) {
		synchronized (connectLock) {
			if (evt.getNetworkType().isWifi()) {
				connectResult = true;
				// Status 1 marks a connection that is ready to use, as isConnectionReady relies
				// on.
				connectionActive = (evt.getStatus() == 1);
			}
			String ssid = evt.getSsid();
			// connectResult is updated for any wifi event, but only an event for the awaited SSID
			// wakes the waiting connect.
			if (connectPending && ssid != null && ssid.equals(targetSsid)) {
				connectPending = false;
				connectLock.notifyAll();
			}
		}
	}

	/**
	 * Handle asynchronous notification of network disconnection.
	 * Wakes up a thread that is waiting for disconnect.
	 * @param evt the event object passed to our code
	 */
	public void onNetworkDisconnectedWaiters(ConnectionInfo evt) {
		synchronized (disconnectLock) {
			if (disconnectPending) {
				disconnectPending = false;
				disconnectLock.notifyAll();
			}
		}
		// Runs outside any lock; connectionActive is also written under connectLock elsewhere.
		if (evt.getNetworkType().isWifi()) {
			/* refresh readiness from the event's status */
			connectionActive = (evt.getStatus() == 1);
		}
	}

	/** Ignore network error events */
	public void onNetworkError(ConnectionInfo evt) { 
	}

	/**
	 * Handle asynchronous notification of network DISconnection.
	 * Note that disconnection MAY have occured for various reasons
	 */
	public void onNetworkDisconnected(ConnectionInfo evt) {
		synchronized (connectLock) {
			if (evt.getNetworkType().isWifi()) {
				connectResult = false;
			}
			String ssid = evt.getSsid();
			// Only a disconnect of the awaited SSID ends a pending connect and records its error
			// code.
			if (connectPending && ssid != null && ssid.equals(targetSsid)) {
				connectPending = false;
				lastErrorCode = evt.getErrorCode();
				connectionActive = false;

				connectLock.notifyAll();
			}
		}
	}

	/**
	 * Notify interested parties of asynchronous signal
	 * level change. Good time to get the new value.
	 * @param level the new signal strength level
	 */
	public void onSignalChanged(final int level) {
		notifySignalStrength(level);
	}

	/**
	 * Get the MAC address of this device without separators
	 */
	public String getMacAddressCompact() {
		return StringUtil.replace(wifiService.getMacAddress(), ":", "");
	}

	/**
	 * Get this device's serial number
	 */
	public String getSerialNumber() {
		return wifiService.getSerialNumber();
	}

	/**
	 * Get the MAC address of this device
	 */
	public String getMacAddress() {
		return wifiService.getMacAddress();
	}

	/**
	 * Register object for receiving notification of changes
	 * to current network signal strength.
	 * @param listener listener to register
	 */
	public synchronized void addSignalListener(WifiListener listener) {
		signalListeners.add(listener);
	}

	/**
	 * Un-register previously registered signal strength listener
	 * @param listener listener to remove
	 */
	public synchronized void removeSignalListener(WifiListener listener) {
		signalListeners.remove(listener);
	}

	/*------------------------------------ Private methods */
	/**
	 * Notify all listeners of the new signal strength value.
	 * Catches and logs any exceptions thrown by listeners
	 * @param level the new signal strength value
	 */
	private void notifySignalStrength(final int level) {
		// Listeners are added and removed under the instance lock, which this method does not
		// take.
		int slisteners = signalListeners.size();
		if (slisteners < 1) {
			return;
		}
		if (slisteners == 1) {
			try {
				((WifiListener) signalListeners.get(0)).onSignalStrengthChanged(level);
			} catch (Exception e) {
				logger.error(eventError, null, "Error calling signalStrength listener");
			}
		} else {
			// A copy is iterated so a listener that adds or removes listeners during the callback
			// does not disturb the loop.
			Iterator iter = new LinkedList(signalListeners).iterator();
			while (iter.hasNext()) {
				try {
					((WifiListener) iter.next()).onSignalStrengthChanged(level);
				} catch (Exception e) {
					logger.error(eventError, null, "Error calling signalStrength listener");
				}
			}
		}
	}

	/**
	 * Create a WifiNetwork object from a Profile descriptor
	 * @param info map describing details of Profile from which we will create a WifiNetwork object
	 */
	private static WifiNetwork buildNetworkInfo(Map info, boolean isConnected) {
		if (info == null || info.size() < 1) {
			return null;
		}

		String ssid = (String) info.get(ESSID_KEY);
		if (ssid == null || ssid.length() < 1) {
			logger.logEvent(1, droppingNetworkError, 
				new String[] {"", "invalid ssid"}, "Dropping network from the list", null);
			return null;
		}
		// The signal entry must be present as an Integer; a missing one throws here.
		int signalLevel = ((Integer) info.get(SIGNAL_KEY)).intValue();
		boolean supported = true;
		boolean wps = false;
		// Only scan entries are dropped for a signal below 1 and read the supported and wps flags;
		// the connected network keeps the defaults true and false.
		if (!isConnected) {
			if (signalLevel < 1) {
				if (Logger.isDebugEnabled()) {
					logger.logEvent(1, droppingNetworkError, 
						new String[] {
							serviceLocator.getDeviceInfo().isShippingMode()
							? PrivacyFilter.mask(ssid) : ssid,
							"0 signal strength"
							}, 
							"Dropping network from the list", null);
				}
				return null;
			}
			supported = YES_VALUE.equals(info.get(SUPPORTED_KEY));
			wps = YES_VALUE.equals((String) info.get(WPS_KEY));
		}

		boolean secured = YES_VALUE.equals(info.get(SECURED_KEY));
		// The connected network is always treated as known.
		boolean known = (isConnected || YES_VALUE.equals(info.get(KNOWN_KEY)));

		return new WifiNetwork(ssid, signalLevel,
				(secured ? SecurityType.OTHER : SecurityType.NONE),
				known, isConnected, supported, wps);
	}

	private static Map toProfileMap(WifiProfile info) {
		Map map = new HashMap();
		map.put(ESSID_KEY, info.getSsid());
		map.put(SECURED_KEY, info.isSecured() ? YES_VALUE : NO_VALUE);
		// SecurityType.OTHER is not written, and toNetworkInfo falls back to it when no method is
		// stored.
		if (info.getSecurityMethod() != SecurityType.OTHER) {
			map.put(SECURITY_METHOD_KEY, info.getSecurityMethod().name());
		}

		String psk = info.getPassword();
		if (psk != null && psk.length() > 0) {
			map.put("psk", psk);
		}

		map.put(WPS_KEY, info.isWps() ? YES_VALUE : NO_VALUE);
		ProxySettings osProxy = info.getOsProxy();
		ProxySettings wrsProxy = info.getWrsProxy();
		if (osProxy != null) {
			map.put(OS_PROXY_HOST_KEY, osProxy.getHost());
			map.put(OS_PROXY_PORT_KEY, osProxy.getPort());
			map.put(OS_PROXY_EXCLUDED_HOSTS_KEY, osProxy.getExcludedHosts());
		}

		if (wrsProxy != null) {
			map.put(WRS_PROXY_HOST_KEY, wrsProxy.getHost());
			map.put(WRS_PROXY_PORT_KEY, wrsProxy.getPort());
		}

		return map;
	}

	private static WifiProfile toNetworkInfo(Map map) {
		if (map == null || map.size() < 1) {
			return null;
		}

		String ssid = (String) map.get(ESSID_KEY);
		if (ssid == null || ssid.length() < 1) {
			return null;
		}
		WifiProfile info = new WifiProfile(ssid);
		boolean secured = YES_VALUE.equals((String) map.get(SECURED_KEY));
		if (secured) {
			SecurityType method = null;
			try {
				// A missing or unknown method name throws here and is replaced by SecurityType.OTHER
				// below.
				method = SecurityType.valueOf((String) map.get(SECURITY_METHOD_KEY));
			} catch (Exception e) {
			}

			if (method == null) {
				method = SecurityType.OTHER;
			}
			info.setSecurityMethod(method);
		}

		String psk = (String) map.get("psk");
		if (psk != null && psk.length() > 0) {
			info.setPassword(psk);
		}

		String osProxyHost = (String) map.get(OS_PROXY_HOST_KEY);
		String osProxyPort = (String) map.get(OS_PROXY_PORT_KEY);
		String osProxyExcludedHosts = (String) map.get(OS_PROXY_EXCLUDED_HOSTS_KEY);
		String wrsProxyHost = (String) map.get(WRS_PROXY_HOST_KEY);
		String wrsProxyPort = (String) map.get(WRS_PROXY_PORT_KEY);

		// A proxy is restored only when both host and port are non-empty; excluded hosts may be
		// null.
		if (!StringUtil.isEmpty(osProxyHost) && !StringUtil.isEmpty(osProxyPort)) {
			ProxySettings osProxy = new ProxySettings(osProxyHost, osProxyPort, osProxyExcludedHosts);
			info.setOsProxy(osProxy);
		}

		if (!StringUtil.isEmpty(wrsProxyHost) && !StringUtil.isEmpty(wrsProxyPort)) {
			ProxySettings wrsProxy = new ProxySettings(wrsProxyHost, wrsProxyPort);
			info.setWrsProxy(wrsProxy);
		}

		return info;
	}

	private static Map buildIpSettingsMap(IpSettings cfg, String ssid) {
		Map map = new HashMap();
		map.put(ESSID_KEY, ssid);
		// Null fields are written as empty strings, so every IP key is always present in the map.
		map.put(IP_ADDRESS_KEY, (cfg.ipAddress != null ? cfg.ipAddress : ""));
		map.put(NETMASK_KEY, (cfg.netmask != null ? cfg.netmask : ""));
		map.put(GATEWAY_KEY, (cfg.gateway != null ? cfg.gateway : ""));
		map.put(DNS_PRIMARY_KEY, (cfg.dns != null ? cfg.dns : ""));

		return map;
	}

	private static IpSettings toIpSettings(Map map) {
		// A null or empty map gives null, leaving the profile without IP settings.
		if (map == null || map.size() < 1) {
			return null;
		}

		IpSettings cfg = new IpSettings();
		cfg.ipAddress = (String) map.get(IP_ADDRESS_KEY);
		cfg.netmask = (String) map.get(NETMASK_KEY);
		cfg.gateway = (String) map.get(GATEWAY_KEY);
		cfg.dns = (String) map.get(DNS_PRIMARY_KEY);

		return cfg;
	}

	// The wireless daemon's events, on the handlers above.

	public void onSignalStrengthChanged(int level) {
		onSignalChanged(level);
	}

	public void onProfileUpdate(boolean ok, int errorCode) {
		notifyProfileSaved(ok, errorCode);
	}

	public void onScan(boolean started) {
		if (!started) {
			notifyScanCompleted(false);
		}
	}

	public void onWiFiConnectionStateChanged(int state) {
	}

	public void onCaptivePortalDetected() {
	}

	public void onConnect(ConnectionInfo evt) {
		onNetworkConnected(evt);
	}

	public void onDisconnect(ConnectionInfo evt) {
		onNetworkDisconnected(evt);
		onNetworkDisconnectedWaiters(evt);
	}

	public void onConnectionError(ConnectionInfo evt) {
		onNetworkError(evt);
	}
}
