/*
 * Answers questions about the device's network link by querying the framework's Wireless service
 * on every call, and starts a connection attempt on a pool thread. ensureConnectionAsync returns
 * at once; the task enables wireless, tries to connect, and always reports through the callback
 * whether the connection type is now 1 or 2.
 */
package com.amazon.ebook.booklet.reader.utils;

import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.thread.ThreadPool;
import com.amazon.kindle.net.Wireless;
import com.amazon.kindle.restricted.runtime.Framework;

public class WirelessUtil {
	
	
	 private static final Log LOG = Log.getLogger("WirelessUtil");

	
	public static boolean isWirelessConnected(){
		Wireless wireless = Framework.getService(Wireless.class);
		return isConnected(wireless);
	}
	
    /**
     * @return If wireless is online.
     */
    public static boolean isWirelessOnline() {
        Wireless wireless = Framework.getService(Wireless.class);
        // Online needs both a live connection and a type of 1 or 2.
        return isConnected(wireless) && isWirelessType(wireless.getConnectionType());
    }
    
    public static boolean isOnWifi() {
        Wireless wireless = Framework.getService(Wireless.class);
        // Unlike isWirelessOnline, only type 2 counts here.
        return isConnected(wireless) && wireless.getConnectionType() == 2;
    }

    /**
     * Attempts to establish a wireless connection asynchronously.
     *
     * @param callback connection callback
     * @param threadName thread name
     */
    public static void ensureConnectionAsync(final WirelessConnectionCallback callback,
            String threadName) {
        final Wireless wireless = Framework.getService(Wireless.class);

        // The callback runs later on the pool thread, not on the caller's thread.
        ThreadPool.getInstance().execute(createConnectionTask(wireless, callback), threadName);
    }

    static Runnable createConnectionTask(final Wireless wireless,
            final WirelessConnectionCallback callback) {
        return new Runnable() {
            @Override
            public void run() {
                try {
                    wireless.setEnabled(true);
                    int timeout = 0;
                    wireless.ensureConnection(false, timeout);
                } catch (Exception e) {
                    // The exception is logged and swallowed so the callback below still runs.
                    LOG.error("Failed to ensure wireless connection", e);
                }

                // The result comes only from the connection type and not from isConnected, so it
                // reports false after a failure unless the type is already 1 or 2.
                callback.onConnectionResult(isWirelessType(wireless.getConnectionType()));
            }
        };
    }

    // connection types 2 and 1 are wireless connections
    private static boolean isWirelessType(int type) {
        return type == 2 || type == 1;
    }

    private static boolean isConnected(Wireless wireless) {
        return wireless.isConnected();
    }
    
    public static interface WirelessConnectionCallback {
        /**
         * Called when connectivity is obtained or failed during connection attempt.
         *
         * @param result if connection attempt was successful
         */
        void onConnectionResult(boolean result);
    }

    /**
     * These are aliases; isWirelessEnabled reports a live connection, not whether the radio is
     * enabled.
     */
    public static boolean isWirelessEnabled() { return isWirelessConnected(); }
    public static boolean isConnected() { return isWirelessConnected(); }
    public static boolean isWirelessOn() { return isWirelessConnected(); }
    public static boolean hasNetworkConnectivity() { return isWirelessOnline(); }
    public static boolean isWifiEnabled() { return isOnWifi(); }
}
