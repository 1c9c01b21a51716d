/*
 * Bridges the connection-manager LIPC service to the platform's ConnectionManager API. Property
 * reads and writes go through the inherited LipcService calls, using the property names below.
 * Incoming events reach onLipcEvent, which takes the interface type and SSID from the first
 * payload element and the connection type or error text from the second. The event name then picks
 * one callback, which is fired on every registered ConnectionListener. Power events 7 and 9
 * trigger a fresh read of the active interface and a synthesized change event, and small helpers
 * pull MCC, provider and RFF values out of a LIPC result list.
 */
package com.torvolor.linux.arm;

import com.amazon.ebook.pl.ServiceProvider;
import com.amazon.ebook.pl.service.ConnectionManager;
import com.amazon.ebook.pl.service.ConnectionService.ConnInterfaceType;
import com.amazon.ebook.pl.service.PowerManagement;
import com.amazon.ebook.pl.service.ServiceException;
import com.amazon.ebook.pl.service.event.ConnectionInfo;
import com.amazon.ebook.pl.service.event.ConnectionListener;
import com.amazon.ebook.pl.service.event.PowerEvent;
import com.amazon.ebook.pl.service.event.PowerStateListener;
import com.amazon.ebook.util.log.LogEvent;
import com.amazon.ebook.util.log.Logger;
import com.amazon.ebook.util.privacy.PrivacyFilter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ConnectionService extends LipcService implements ConnectionManager, PowerStateListener {

    /**
     * Name of the LIPC service this instance is bound to through the superclass constructor.
     */
    private static final String CMD_SERVICE_NAME = "com.torvolor.cmd";
    
    /**
     * Event names compared in onLipcEvent to choose the listener callback; any other name is
     * logged as unhandled.
     */
    private static final String CONNECTION_AVAILABLE_EVENT = "connectionAvailable";
    private static final String CONNECTION_NOT_AVAILABLE_EVENT = "connectionNotAvailable";
    private static final String INTERFACE_CHANGE_EVENT = "interfaceChange";
    private static final String INTERFACE_PROPERTIES_CHANGED_EVENT = "intfPropertiesChanged";
    
    /**
     * Property names passed to setProperty, getStringProperty, accessProperty and cacheProperty of
     * the superclass.
     */
    private static final String ENSURE_CONNECTION_PROPERTY = "ensureConnection";
    private static final String ACTIVE_INTERFACE_PROPERTY = "activeInterface";
    private static final String AVAILABLE_INTERFACES_PROPERTY = "availableInterfaces";
    private static final String INTERFACE_PROPERTIES_PROPERTY = "interfaceProperties";
    
    private static final String NAME_KEY = "name";
    
    /**
     * Connection types put into ConnectionInfo by onLipcEvent, which also produces the value 2 for
     * any type string other than local.
     */
    public static final int TYPE_UNKNOWN = 0; 
    public static final int TYPE_LOCAL = 1;
    
    public static final String PROVIDER_KEY = "provider";
    public static final String MCC_KEY = "MCC";
    
    /**
     * Prefixes matched by interfaceFromName: wan must match exactly, while wifi matches any name
     * starting with it, such as wifi:Home.
     */
    private static final String WIFI_PREFIX = "wifi"; 
    private static final String WAN_PREFIX = "wan";

    /**
     * Keys looked up in the second element of a LIPC result by getRffSessionId and getRffTouUrl.
     */
    public static final String RFF_SESSION_ID_KEY = "rff_sessionid";
    public static final String RFF_TOU_URL_KEY = "rff_tou_url";

    private static final String LOCAL_PREFIX = "local";
    /**
     * Error texts matched exactly, and case-sensitively, by errorCodeFor to the numeric codes 101
     * to 113.
     */
    public static final String ERROR_BAD_PASSWORD = "Bad password";
    public static final String ERROR_NO_PROFILES = "No profiles configured";
    public static final String ERROR_WIFI_CONNECT_FAILED = "Failed to connect to WiFi network";
    public static final String ERROR_WIFI_UNAVAILABLE = "WiFi Not available";
    public static final String ERROR_WIFI_NOT_READY = "WiFi not ready";
    public static final String ERROR_LOCAL_NETWORK_FAILED = "Failed connecting to Local Network";
    public static final String ERROR_INTERNET_FAILED = "Failed connecting to Internet";
    public static final String ERROR_WPS_FAILED = "WPS connection failed";
    public static final String ERROR_WPS_BUTTON_NOT_PRESSED = "WPS button not pressed";
    public static final String ERROR_AP_REJECTED = "AP rejected";
    public static final String ERROR_SECURITY_MISMATCH = "Profile security mismatch";
    public static final String ERROR_AP_DENIED = "AP denied";


    private final ServiceProvider platformInfo;
    private static final Logger log = Logger.getInstance("ConnectionService");
    private static final LogEvent cantQueryServiceError = new LogEvent("CantQueryService", null);
    private static final LogEvent ensureConnectionCallError = new LogEvent("EnsureConnectionCall", new String[]{"interface"});
    private static final LogEvent serviceError = new LogEvent("ServiceError", null);
    private static final LogEvent lipcEventArrivedLog = new LogEvent("LipcEventArrived", new String[]{"source", "name", "arg0", "arg1"});
    /**
     * Built on the first non-empty error string that errorCodeFor sees, and null until then.
     */
    private HashMap errorCodes;

    /**
     * constructor
     */
    public ConnectionService(PowerManagement hld, ServiceProvider paramPlatformInfo) {
        // Binds this instance to the service name; the next call pairs the interfaceChange event
        // with the activeInterface property.
        super(CMD_SERVICE_NAME);
        
        registerPropChangeEvent(INTERFACE_CHANGE_EVENT, ACTIVE_INTERFACE_PROPERTY);
        
        // Registers this instance for power events, which are handled in onPowerStateChange.
        hld.addPowerStateListener(this);
        
        platformInfo = paramPlatformInfo;

    }
    
    /**
     * Casts the first element of a LIPC result to a Map; null results give null.
     */
    public Map getResultMap(List results) {
        return (results != null)? (Map)results.get(0) :  null;
    }

    /**
     * Extracts the MCC information out of the LIPC return value
     * @param results LIPC return value
     * @return MCC information if it is exists, empty string otherwise
     */
    public String getMccFromResult(List results) {
        // The MCC is read from the second element. A result with fewer than two elements, a
        // missing key or a non-Integer value yields the empty string. For example, a second
        // element of {MCC=310} gives "310".
        String stringMcc = "";
        
        Map map = null;
        if ((results != null) && (results.size() >= 2)) {
        	map = (Map)results.get(1);
        }
        
        if (map != null) {
        	Object mcc = map.get(MCC_KEY);
        	if ((mcc != null) && (mcc instanceof Integer)) {
        		stringMcc = ((Integer)mcc).toString();
        	}
        }
        
        return stringMcc;
    }

    /**
     * Extracts the network provider information out of the LIPC return value
     * @param results LIPC return value
     * @return network provider information if it is exists, empty string otherwise
     */
    public String getProviderFromResult(List results) {
        // Same lookup as getMccFromResult, but the provider must be a String, and any other case
        // yields the empty string.
        String stringNetProvider = "";
        
        Map map = null;
        if ((results != null) && (results.size() >= 2)) {
        	map = (Map)results.get(1);
        }
        
        if (map != null) {
        	Object provider = map.get(PROVIDER_KEY);
        	if ((provider != null) && (provider instanceof String)) {
        		stringNetProvider = (String)provider;
        	}
        }
        
        return stringNetProvider;
    }
    
    /* (non-Javadoc)
     * @see com.amazon.ebook.pl.service.ConnectionManager#getInterfaceProperties(com.amazon.ebook.pl.service.InterfaceType, java.lang.String)
     */
    public List getInterfaceProperties(ConnInterfaceType paramInterface, String paramSsid) {
        
        // The argument list has one element, a map {name: key}, where key comes from interfaceKey.
        // A ServiceException is logged and null is returned.
        List paramList = new ArrayList(1);
        Map propertiesMap = new HashMap();        
        propertiesMap.put(NAME_KEY, interfaceKey(paramInterface, paramSsid));
        paramList.add(propertiesMap);
        
        List interfaceProperties = null;
        try {
            interfaceProperties = accessProperty(INTERFACE_PROPERTIES_PROPERTY, paramList);
        } catch (ServiceException se) {
            log.warn(Logger.GENERAL, null, "Cannot get interface properties");  
        }
        
        return interfaceProperties;
    }

    /* (non-Javadoc)
     * @see com.amazon.ebook.pl.service.ConnectionManager#setInterfaceProperties(com.amazon.ebook.pl.service.InterfaceType, java.lang.String, java.util.Map)
     */
    public void setInterfaceProperties(ConnInterfaceType paramInterface, String paramSsid, Map paramProperties) {
        // The argument list has two elements: {name: key} followed by the caller's properties.
        // Failures are only logged, so the caller gets no signal.
        List paramList = new ArrayList(2);
        Map propertiesMap = new HashMap();    
        propertiesMap.put(NAME_KEY, interfaceKey(paramInterface, paramSsid));
        paramList.add(propertiesMap);
        paramList.add(paramProperties);
        
        try {
            accessProperty(INTERFACE_PROPERTIES_PROPERTY, paramList);
        } catch (ServiceException se) {
            log.warn(Logger.GENERAL, null, "Cannot set interface properties");  
        }
        
    }

    /* (non-Javadoc)
     * @see com.amazon.ebook.pl.service.ConnectionManager#requestConnection(java.lang.String)
     */
    public boolean requestConnection(String ssid) {
        
        // A null SSID becomes the empty string, and that empty string is what gets written as the
        // ensureConnection value.
        if (ssid == null) {
            ssid = "";
        }

        // The debug entry logs the result of interfaceFromName for a non-empty value rather than
        // the raw SSID text.
        log.debug(ensureConnectionCallError, new String[]{ssid.equals("") ? ssid : interfaceFromName(ssid).toString()}, null);
        try {
            // Returns true once the property write succeeds; a ServiceException is logged and
            // gives false.
            setProperty(ENSURE_CONNECTION_PROPERTY, ssid);
            return true;
        } catch (ServiceException ex) {
            log.error(serviceError, null, "ServiceException in ensureConnection", ex);
        }
        
        return false;
    }
    
    /**
     * @see com.amazon.ebook.pl.service.ConnectionManager
     * @return The interface
     */
    public ConnInterfaceType getActiveInterface() {

        ConnInterfaceType activeInterface = null;
        // interfaceFromName never returns null, so a missing or unknown value reads as NONE.
        // Exceptions from getStringProperty reach the caller.
        activeInterface = interfaceFromName(getStringProperty(ACTIVE_INTERFACE_PROPERTY));            
        
        return activeInterface;
    }
    
    /**
     * @see com.amazon.ebook.pl.service.ConnectionManager
     * @see com.amazon.ebook.pl.service.event.ConnectionListener
     */
    public void addConnectionListener(ConnectionListener l) {
        super.addListener(l);
    }

    /**
     * @see com.amazon.ebook.pl.service.ConnectionManager
     * @see com.amazon.ebook.pl.service.event.ConnectionListener
     */
    public void removeConnectionListener(ConnectionListener l) {
        removeListener(l);
    }

    /**
     * @see com.amazon.ebook.pl.service.ConnectionManager
     * @see com.amazon.ebook.pl.service.InterfaceType
     */
    public List getAvailableInterfaces() {
        // Returns the service's raw list, or null when the read fails.
        List interfaceList = null;
        try {
            interfaceList = accessProperty(AVAILABLE_INTERFACES_PROPERTY, null);
        } catch (ServiceException ex) {
            log.error(serviceError, null, "Can not retrieve available interfaces", ex);
        }        
        return interfaceList;
    }
    
    /* 
     * Decodes and distributes LIPC events.
     * @see com.torvolor.linux.arm.LipcService#onLipcEvent(java.lang.String, java.lang.String, java.util.List, boolean)
     */
    public void onLipcEvent(String source, String name, List payload, boolean verboseLogging) {
        // The superclass gets verbose logging only when the system is not in shipping mode.
        super.onLipcEvent(source, name, payload, !platformInfo.getSystemService().isShippingMode());
        int interfaceType = TYPE_UNKNOWN;
        // The first payload element holds the interface name, optionally followed by :SSID. For
        // example, wifi:Home gives ssid Home and the WIFI type, while wan gives a null ssid and
        // WAN. A null or empty payload gives null for both, and a non-String element throws
        // ClassCastException.
        String ssid = ((payload != null) && (payload.size() > 0)) ? parseInterfaceSuffix((String)payload.get(0)) : null;
        ConnInterfaceType theInterface = ((payload != null) && (payload.size() > 0)) ? interfaceFromName((String)payload.get(0)) : null;
        
        if (platformInfo.getSystemService().isShippingMode()) {
        	// In shipping mode the SSID is masked with PrivacyFilter before it is logged.
        	log.debug(lipcEventArrivedLog, new String[] {source, name, ((ssid != null) ? PrivacyFilter.mask(ssid) : "<None>"), ((theInterface != null) ? theInterface.toString() : "<None>")}, null);
        }       
        
        // A null payload leaves the type unknown. A second element equal to "local"
        // gives TYPE_LOCAL, and any other value gives 2.
        if ((payload != null) && (payload.size() > 1)) {
            interfaceType = (((String)payload.get(1)).equals(LOCAL_PREFIX)) ? TYPE_LOCAL : 2;
        }
        
        // Each recognised name builds one ConnectionInfo and fires the matching callback on every
        // listener.
        if (CONNECTION_AVAILABLE_EVENT.equals(name)) {
            notifyConnectionAvailable(new ConnectionInfo(theInterface, ssid, interfaceType));
        } else if (CONNECTION_NOT_AVAILABLE_EVENT.equals(name)) {
            // For a disconnect, the second element serves both as the type string and as the error
            // text. For example, [wifi:Home, Bad password] yields WIFI, ssid Home, type 2 and
            // error code 101.
            if ((payload != null) && (payload.size() > 1)) {
                int errorCode = errorCodeFor((String)payload.get(1));
                notifyConnectionNotAvailable(new ConnectionInfo(theInterface, ssid, interfaceType, errorCode));
            } else {
                notifyConnectionNotAvailable(new ConnectionInfo(theInterface, ssid, interfaceType));
            }
        } else if (INTERFACE_CHANGE_EVENT.equals(name)) {
            notifyConnectionChanged(new ConnectionInfo(theInterface, ssid, interfaceType));
        } else if (INTERFACE_PROPERTIES_CHANGED_EVENT.equals(name)) {
            notifyInterfacePropertiesChanged(new ConnectionInfo(theInterface, ssid, interfaceType));
        } else {
            log.notice(unhandledLipcEvent, new String[]{name}, null);
        }        
        
    }
    

    /**
     * Get the error code value from interpreting the error string sent by CMD.
     * @param errorString error text string comming from CMD.
     * @return the error code, -1 if the string is null or empty, or 108 if it is not a known error.
     */
    private int errorCodeFor(String errorString) {
        
        // Null or empty text returns -1 before the table is ever built.
        if ((errorString == null) || (errorString.length() < 1)) {
            return -1;
        }

        if (errorCodes == null) {
        	errorCodes = new HashMap();
        	errorCodes.put(ERROR_BAD_PASSWORD, new Integer(101));
        	errorCodes.put(ERROR_NO_PROFILES, new Integer(102));
        	errorCodes.put(ERROR_WIFI_CONNECT_FAILED, new Integer(103));
        	errorCodes.put(ERROR_WIFI_UNAVAILABLE, new Integer(104));
        	errorCodes.put(ERROR_WIFI_NOT_READY, new Integer(105));
        	errorCodes.put(ERROR_LOCAL_NETWORK_FAILED, new Integer(106));
        	errorCodes.put(ERROR_INTERNET_FAILED, new Integer(107));
        	errorCodes.put(ERROR_WPS_FAILED, new Integer(109));
        	errorCodes.put(ERROR_WPS_BUTTON_NOT_PRESSED, new Integer(110));
        	errorCodes.put(ERROR_AP_REJECTED, new Integer(111));
        	errorCodes.put(ERROR_SECURITY_MISMATCH, new Integer(112));
        	errorCodes.put(ERROR_AP_DENIED, new Integer(113));
        }
        
        Integer errorCode = (Integer) errorCodes.get(errorString);
        
        // Text not in the table maps to 108, a code the table itself never holds; for example,
        // Timeout returns 108.
        return (errorCode != null) ? errorCode.intValue() : 108;
    }

    /**
     * Maps the received interface identifier to the enumeration
     * @param name the interface name
     * @return the interface type
     */
    private ConnInterfaceType interfaceFromName(String name) {
        // The WAN check is exact, so wan:x falls through to NONE. A null name also gives NONE,
        // because equals is called on the constant.
        if (WAN_PREFIX.equals(name)) {
            return ConnInterfaceType.WAN;
        } else if ((name != null) && (name.startsWith(WIFI_PREFIX))) {
            return ConnInterfaceType.WIFI;
        } else {
            return ConnInterfaceType.NONE;
        }
    }
    
    private String parseInterfaceSuffix(String name) {
        String ssid = null;
        // Returns the text after the first colon, or null when there is none. For example,
        // wifi:Home gives Home and wifi: gives the empty string. A null name throws
        // NullPointerException.
        int colonPosition = name.indexOf(':');
        if (colonPosition != -1) {
            ssid = name.substring(colonPosition + 1);
        }        
        return ssid;
    }

    private String interfaceKey(ConnInterfaceType iface, String SSID) {
        String name = null;
        // The SSID is appended only when the type supports one and the SSID is non-null; otherwise
        // the key is the bare name(). For example, a type whose name() is WIFI with SSID Home
        // gives WIFI:Home.
        if ((iface.supportsSsid()) && (SSID != null)) {
            StringBuffer fullName = new StringBuffer(iface.name());
            fullName.append(':');
            fullName.append(SSID);
            name = fullName.toString();
        } else {
            name = iface.name(); 
        }
        
        return name;
    }

    /**
     * Notifies the registered listeners of a connection change event
     */
    private void notifyConnectionAvailable(ConnectionInfo ev) {
        // Each listener runs in its own try block, so a throwing listener is logged and the
        // remaining listeners are still notified.
        Iterator listeners = getListenerIterator();
        while (listeners.hasNext()) {
            try {
                ConnectionListener l = (ConnectionListener) listeners.next();
                l.onConnect(ev);
            } catch (Throwable th) {
                log.error(callbackErrorEvent, null, "Error in event callback: onConnectionAvailable", th);
            }
        }        
    }
    
    /**
     * Notifies the registered listeners of a connection change event
     */
    private void notifyConnectionNotAvailable(ConnectionInfo ev) {
        // Same per-listener isolation as notifyConnectionAvailable, but calls onDisconnect.
        Iterator listeners = getListenerIterator();
        while (listeners.hasNext()) {
            try {
                ConnectionListener l = (ConnectionListener) listeners.next();
                l.onDisconnect(ev);
            } catch (Throwable th) {
                log.error(callbackErrorEvent, null, "Error in event callback: onConnectionNotAvailable", th);
            }
        }                
    }
    
    /**
     * Notifies the registered listeners of a connection change event
     */
    private void notifyConnectionChanged(ConnectionInfo ev) {
        // Same per-listener isolation, but calls onConnectionChanged; onPowerStateChange uses this
        // too.
        Iterator listeners = getListenerIterator();
        while (listeners.hasNext()) {
            try {
                ConnectionListener l = (ConnectionListener) listeners.next();
                l.onConnectionChanged(ev);
            } catch (Throwable th) {
                log.error(callbackErrorEvent, null, "Error in event callback: onConnectionChanged", th);
            }
        }  
    }
    
    /**
     * Notifies the registered listeners of a connection change event
     */
    private void notifyInterfacePropertiesChanged(ConnectionInfo ev) {
        Iterator listeners = getListenerIterator();
        while (listeners.hasNext()) {
            try {
                ConnectionListener l = (ConnectionListener) listeners.next();
                l.onInterfacePropertiesChanged(ev);
            } catch (Throwable th) {
                log.error(callbackErrorEvent, null, "Error in event callback: onInterfacePropertiesChanged", th);
            }
        }          
    }

    public int onPowerStateChange(PowerEvent psce) {
        // on power events 7 and 9 re-read the active interface and report it to listeners
        if ((psce.getEvent() == 7) || (psce.getEvent() == 9)) {
            // Starts as null, so a failure in either call below leaves it null.
            ConnInterfaceType activeInterface = null;
            try 
            {
                // cacheProperty runs before getActiveInterface reads the value. An exception from
                // either call skips the rest of the try block and is logged.
                cacheProperty(ACTIVE_INTERFACE_PROPERTY);               
                activeInterface = getActiveInterface();            
            } catch(Exception ex) {
                log.error(cantQueryServiceError, null, "Can't query CMD at out-of-suspend about the active interface", ex);
            }
            // synthesize the event based on the state read above.
            if (activeInterface == null) {
                // It can only be null here after an exception, since getActiveInterface otherwise
                // returns at least NONE; either way, listeners always receive a change event.
                activeInterface = ConnInterfaceType.NONE;
            }
            notifyConnectionChanged(new ConnectionInfo(activeInterface));                
        }
        
        // Returns 0 for both handled and ignored power events.
        return 0;
    }

    /**
     * Unlike the MCC and provider getters, a missing or non-String session id gives null, not the
     * empty string.
     */
    public String getRffSessionId(List results) {
        String stringRffSessionId = null;
        
        Map map = null;
        if ((results != null) && (results.size() >= 2)) {
        	map = (Map)results.get(1);
        }
        
        if (map != null) {
        	Object rffSessionid = map.get(RFF_SESSION_ID_KEY);
        	if ((rffSessionid != null) && (rffSessionid instanceof String)) {
        		stringRffSessionId = (String)rffSessionid;
        	}
        }
        
        return stringRffSessionId;
    }

    /**
     * Same lookup for the terms-of-use URL key, giving null when the value is absent or not a
     * String.
     */
    public String getRffTouUrl(List results) {
        String stringRffTouUrl = null;
        
        Map map = null;
        if ((results != null) && (results.size() >= 2)) {
        	map = (Map)results.get(1);
        }
        
        if (map != null) {
        	Object rffTouUrl = map.get(RFF_TOU_URL_KEY);
        	if ((rffTouUrl != null) && (rffTouUrl instanceof String)) {
        		stringRffTouUrl = (String)rffTouUrl;
        	}
        }
        
        return stringRffTouUrl;
    }

}
