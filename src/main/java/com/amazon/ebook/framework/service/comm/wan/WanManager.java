/*
 * Describes the WAN radio's read side: operator, device, subscriber, signal and cell queries,
 * several of which may throw CommunicationException. It also covers callback registration and the
 * CarrierConnection used to open, close or reconnect. RadioTechnology gives the named radio types
 * returned by getRadioTechnology, which declares no checked exception.
 */
package com.amazon.ebook.framework.service.comm.wan;

import com.amazon.ebook.framework.device.comm.CommunicationException;
import com.amazon.ebook.util.lang.NamedEnum;

/**
 * Access to the WAN radio: operator, device and cell information, callbacks
 * and the carrier connection.
 */
public interface WanManager {

    String getOperatorName() throws CommunicationException;

    String getOperatorCode() throws CommunicationException;

    String getDeviceId() throws CommunicationException;

    int getSignalStrength() throws CommunicationException;

    RadioTechnology getRadioTechnology();

    String getSubscriberId() throws CommunicationException;

    void refresh();

    int getCellId();

    int getLocationAreaCode();

    int getRoamingState();

    /**
     * Registers a callback
     * 
     * @param callback
     */
    void addCallback(WanCallback callback);

    void removeCallback(WanCallback callback);

    CarrierConnection getConnection();

    /**
     * UNKNOWN, CDMA and GSM are the only constants declared here, each registered with NamedEnum
     * under its lower-case name.
     */
    public static class RadioTechnology extends NamedEnum {
        public static final RadioTechnology UNKNOWN = new RadioTechnology("unknown");
        public static final RadioTechnology CDMA = new RadioTechnology("cdma");
        public static final RadioTechnology GSM = new RadioTechnology("gsm");

        protected RadioTechnology(String name) {
            super(name);
        }

        public static RadioTechnology[] values() {
            return (RadioTechnology[]) getValues(RadioTechnology.class,
                    new RadioTechnology[getValueCount(RadioTechnology.class)]);
        }

        /**
         * Looks up by the constructor's name string, such as "gsm", not by the field name.
         */
        public static RadioTechnology valueOf(String name) {
            return (RadioTechnology) getValue(RadioTechnology.class, name);
        }
    }
}
