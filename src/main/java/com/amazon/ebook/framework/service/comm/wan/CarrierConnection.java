package com.amazon.ebook.framework.service.comm.wan;

import com.amazon.ebook.framework.service.event.StatusListener;

/**
 * Provides basic access to a carrier connection, for status reporting and
 * for initiating some operations.
 */
public interface CarrierConnection {

    /**
     * Registers a listener for status reports from this connection.
     */
    public void addListener(StatusListener listener);

    /**
     * Unregisters a listener added with addListener.
     */
    public void removeListener(StatusListener listener);

    /**
     * Establishes connection with carrier network
     * 
     * @throws CarrierServiceException
     */
    public void open() throws CarrierServiceException;

    /**
     * Disconnects from carrier network.
     * 
     * @throws CarrierServiceException
     */
    public void close() throws CarrierServiceException;

    /**
     * Returns information about current carrier
     * 
     * @throws CarrierServiceException
     */
    public Carrier getCarrier() throws CarrierServiceException;

    /**
     * Reconnects to the carrier
     * 
     * @throws CarrierServiceException
     */
    public void reconnect() throws CarrierServiceException;

    /**
     * Resets carrier service.
     * 
     * @throws CarrierServiceException
     */
    public void reset() throws CarrierServiceException;

    /**
     * Dials a voice call
     * 
     * @param number
     *            Number to dial
     * @throws CarrierServiceException
     */
    public void dial(String number) throws CarrierServiceException;

}
