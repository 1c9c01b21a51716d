package com.amazon.ebook.framework.service.comm;

import com.amazon.ebook.framework.device.comm.BrowserLoginRequiredException;
import com.amazon.ebook.framework.device.comm.CommunicationException;
import com.amazon.ebook.framework.device.comm.NoConnectionException;

/**
 * The connection as booklets see it: the current connection, and a way to get one.
 */
public interface ConnectionService {

    public CommService.Connection getConnection();

    /** Connects (wifi first when fWifi), prompting as asked; returns whether connected. */
    public boolean ensureConnection(boolean fWifi, CommService.Prompt prompt) throws BrowserLoginRequiredException,
            RequiredHardwareUnavailableException, NoConnectionException, WirelessSwitchOffException, CommunicationException;
}
