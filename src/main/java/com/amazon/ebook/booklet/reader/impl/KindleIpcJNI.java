package com.amazon.ebook.booklet.reader.impl;

import com.amazon.ebook.booklet.reader.sdk.ui.ReaderUI;

/**
 * Java native interface for inter-process communication.
 */
public class KindleIpcJNI {

    /**
     * Create a connection for the given connection id.
     * @param connectionId the connection id.
     * @return true if connection was successful, false otherwise
     */
    public native boolean createConnection(int connectionId);

    /**
     * Sends an IPC event over the connection with the connectionId.
     * @param connectionId the connection id.
     * @param lipcEvent the key for lipc message.
     * @param lipcValue the corresponding message for lipcEvent.
     * @return the result returned by the native layer
     */
    public native String sendEvent(int connectionId, String lipcEvent, String lipcValue);

    /**
     * Register to listen to an IPC event on the connection with
     * the connectionId.
     * @param connectionId the connection id.
     * @param lipcEvent the key for lipc message.
     * @return true if event registration was successful, false otherwise
     */
    public native boolean listenToEvent(int connectionId, String lipcEvent);

    /**
     * Deregister to listen to an IPC event on the connection with
     * the connectionId.
     * @param connectionId the connection id.
     * @param lipcEvent the key for lipc message.
     * @return true if deregistration was successful, false otherwise
     */
    public native boolean deregisterEvent(int connectionId, String lipcEvent);

    /**
     * Release the connection for the given connection id.
     * @param connectionId the connection id.
     * @return true if connection release was successful, false otherwise
     */
    public native boolean releaseConnection(int connectionId);

    /**
     * Register for parameter change notifications.
     * @param listener The ReaderUI listener for parameter changes.
     * @return Whether the registration succeeded.
     */
    public native boolean registerPropertyListener(ReaderUI.AaParameterChange listener);
    
    /**
     * Deregister for parameter change notifications.
     * @return Whether the de-registration succeeded.
     */
    public native boolean deregisterPropertyListener();
}
