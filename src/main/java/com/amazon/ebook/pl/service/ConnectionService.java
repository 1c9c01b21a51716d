package com.amazon.ebook.pl.service;

import com.amazon.ebook.pl.service.event.ConnectionListener;
import com.amazon.ebook.util.lang.TypedEnum;

import java.util.List;
import java.util.Map;

/**
 * Exposes connection state, interface lookups and listener registration.
 */
public interface ConnectionService
{
    /**
     * Empty-string constant shared by implementations of this interface.
     */
    public static final String EMPTY = "";
    
    /**
     * Predefined interface types.
     */
    public static class ConnInterfaceType extends TypedEnum {
        
        public static final ConnInterfaceType WAN  = new ConnInterfaceType("wan");   //$NON-NLS-1$

        public static final ConnInterfaceType WIFI = new ConnInterfaceType("wifi"); //$NON-NLS-1$

        public static final ConnInterfaceType NONE = new ConnInterfaceType("none"); //$NON-NLS-1$

        /** Only Wi-Fi connections are told apart by their SSID. */
        public boolean supportsSsid() { return this == WIFI; }

        protected ConnInterfaceType(String name) {
            super(name);
        }

        /**
         * The array is sized from the registered count so getValues can fill it exactly.
         */
        public static ConnInterfaceType[] values() {
            return (ConnInterfaceType[]) getValues(ConnInterfaceType.class,
                    new ConnInterfaceType[getValueCount(ConnInterfaceType.class)]);
        }

        /**
         * Lookup by the registered name, such as "wifi".
         */
        public static ConnInterfaceType valueOf(String name) {
            return (ConnInterfaceType) getValue(ConnInterfaceType.class, name);
        }
        
        public boolean isWifi() {
            return this == WIFI;
        }
        
        public boolean isWan() {
            return this == WAN;
        }
        
    }
  
    /**
     * Returns the connection interface type.
     * 
     * @return the connection interface type.
     */
    public ConnInterfaceType getInterfaceType();

    /**
     * Returns true if the specified URL is reachable.
     * 
     * @param url The URL to test.
     * @return true if the specified URL is reachable.
     */
    boolean isReachable(String url);

    /**
     * Returns a list of interfaces.
     * 
     * @return List of interfaces.
     */
    List listInterfaces();

    /**
     * Converts the interface list into a map.
     * 
     * @param interfaces The interface list.
     * @return a map built from the interface list.
     */
    Map toInterfaceMap(List interfaces);

    /**
     * Returns interface information string.
     * 
     * @param interfaces The interface list.
     * @return interface info string.
     */
    String formatInterfaces(List interfaces);
    
    /**
     * Returns the best interface from the given list.
     * 
     * @param interfaces The interface list.
     * @return the best interface.
     */
    String getBestInterface(List interfaces);
    

    /**
     * Get the list of addresses for the given interface type.
     * 
     * @param ifaceType the interface type to get addresses for
     * @param ifaceType2 the interface to get addresses for
     * @return the list of addresses
     */
    public List getAddresses(ConnInterfaceType ifaceType, String ifaceType2);
    
    /**
     * Get an interface address.
     * 
     * @param string the interface list
     * @return the interface address 
     */
    String getInterfaceAddress(List string);

    /**
     * Get the interface name.
     * 
     * @param string the interface list
     * @return the interface name
     */
    String getInterfaceName(List string);
    
    /**
     * Update the interface properties.
     */
    void setInterfaceProperties(ConnInterfaceType type, String bestInterface, Map properties);

    /**
     * Add a new {@link ConnectionListener} instance.
     * 
     * @param listener The listener instance to add.
     */
    void addListener(ConnectionListener listener);

    /**
     * Remove the specified {@link ConnectionListener} instance.
     * 
     * @param listener The listener instance to remove.
     */
    void removeListener(ConnectionListener listener);
}
