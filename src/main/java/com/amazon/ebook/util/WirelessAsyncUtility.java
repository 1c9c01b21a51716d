/*
 * Runs a wireless call through the booklet's connection manager and turns each failure into a
 * metrics code, a log entry and, in most cases, a status message on the calling task.
 * performWirelessCall returns true only when execute returns without throwing, and every handled
 * exception ends in false. When the connection was down before the call, a visible modal dialog is
 * dismissed first. The metrics group is then restarted after a successful call.
 */
package com.amazon.ebook.util;

import com.amazon.ebook.async.AsyncTask;
import com.amazon.ebook.booklet.StoreBooklet;
import com.amazon.ebook.common.LogLevel;
import com.amazon.ebook.framework.device.comm.CommunicationException;
import com.amazon.ebook.framework.device.comm.LowBatteryException;
import com.amazon.ebook.framework.device.comm.NoConnectionException;
import com.amazon.ebook.framework.device.comm.ServerException;
import com.amazon.ebook.framework.device.comm.WANDataLinkException;
import com.amazon.ebook.framework.gui.foundation.ModalDialog;
import com.amazon.ebook.framework.service.comm.WirelessCall;
import com.amazon.ebook.framework.service.comm.WirelessSwitchOffException;
import com.amazon.ebook.util.log.Logger;

import java.util.ResourceBundle;

/**
 * This utility handles all the exceptions regarding
 * wireless connections and filters the exception messages.
 */
public class WirelessAsyncUtility {

    private static final Logger log = Logger.getInstance("WirelessAsyncUtility");

    /**
     * Task that receives status messages or is cancelled when the call fails.
     */
    private AsyncTask callback;

    private StoreBooklet booklet;

    /**
     * Resource bundle base names from which the failure messages are looked up at the moment each
     * failure is handled.
     */
    private static final String systemMessagesBundle = "com.amazon.ebook.framework.resources.SystemMessages";
    private static final String storeResourcesBundle = "com.amazon.ebook.booklet.store.resources.StoreResources";
    private static final String powerResourcesBundle = "com.amazon.ebook.framework.impl.resources.PowerImplResources";

    /**
     * Constructor
     * @param inCallback the asyncTask calling this wrapper
     * @param inParentBooklet the booklet whose connection is used
     */
    public WirelessAsyncUtility(AsyncTask inCallback, StoreBooklet inParentBooklet) {
        this.callback = inCallback;
        this.booklet = inParentBooklet;

    }

    /**
     * Performs a wireless call and reports failures to the callback.
     * @param callWifi the wireless call object to be asking for establishing the connection
     * @return true if connected successfully
     */
    public boolean performWirelessCall(WirelessCall callWifi, String className) {
        try {
            // Set from the connection state before execute; metrics are restarted only if execute
            // then returns normally.
            boolean wanJustConnected = false;
            if (!booklet.getBookletContext().getConnectionManager().isConnected()) {
                if (ModalDialog.getInstance().isVisible()) {
                    ModalDialog.getInstance().dismiss();
                }
                wanJustConnected = true;
            }

            // Exception types not caught below pass straight to the caller.
            booklet.getBookletContext().getConnectionManager().execute(false, callWifi);

            //restart metrics if wan was just connected
            if (wanJustConnected) {
            	StoreBooklet.metrics.restartGroup();
            	StoreBooklet.metrics.markWaitOnly();
            }

            return true;
        } catch (NoConnectionException nce) {
            // Reason 3 cancels the task without logging or metrics, and reason 2 is ignored
            // entirely. Every other reason is recorded as COMM1 and gets the restart message.
            switch (nce.getReason()) {
                case 3:
                    callback.cancel();
                    break;

                case 2:
                    break;

                default:
                    StoreBooklet.metrics.setRequestFailed("COMM1");
                    log.errorWithCause(LogLevel.WIRELESS_CALL_FAILED, new String[] {className}, "Communication (COMM1)", nce);
                    callback.setStatus(ResourceBundle.getBundle(systemMessagesBundle).getString("wn.cant.connect.restart.msg"));
                    break;
            }
        } catch (WirelessSwitchOffException wsof) { // Thrown if wireless is off during wireless call
            // A switched-off radio is logged and counted, but no status message is set on the
            // task.
            StoreBooklet.metrics.setRequestFailed("WSOFF");
            log.errorWithCause(LogLevel.WIRELESS_CALL_FAILED, new String[] {className}, "WirelessSwitchedOff (WSOFF)", wsof);
        } catch (LowBatteryException lbe) { // Thrown if battery is low
            StoreBooklet.metrics.setRequestFailed("LWBT");
            log.errorWithCause(LogLevel.WIRELESS_CALL_FAILED, new String[] {className}, "LowBattery (LWBT)", lbe);
            callback.setStatus(ResourceBundle.getBundle(powerResourcesBundle).getString("pb.battery.low.wanoff.msg"));
        } catch (WANDataLinkException wde) {
            StoreBooklet.metrics.setRequestFailed("WAN");
            log.errorWithCause(LogLevel.WIRELESS_CALL_FAILED, new String[] {className}, "WanDataLink (WAN)", wde);
            callback.setStatus(ResourceBundle.getBundle(systemMessagesBundle).getString("wn.cant.connect.restart.msg"));
        } catch (ServerException se) {
            StoreBooklet.metrics.setRequestFailed("SRVR");
            log.errorWithCause(LogLevel.WIRELESS_CALL_FAILED, new String[] {className}, "Server (SRVR)", se);
            callback.setStatus(ResourceBundle.getBundle(systemMessagesBundle).getString("wn.server.error.store.msg"));
        } catch (CommunicationException ce) {
            StoreBooklet.metrics.setRequestFailed("COMM2");
            log.errorWithCause(LogLevel.WIRELESS_CALL_FAILED, new String[] {className}, "Communication (COMM2)", ce);
            callback.setStatus(ResourceBundle.getBundle(systemMessagesBundle).getString("wn.cant.connect.restart.msg"));
        }
        // Reached after every handled failure, including the silent reason 2 case.
        return false;
    }
}
