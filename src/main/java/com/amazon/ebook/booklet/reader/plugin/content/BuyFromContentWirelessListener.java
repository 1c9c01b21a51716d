/*
 * Pushes connection changes to the buy footer of the reader's current content panel. Only a
 * ConnectionChangeEvent is acted on; other wireless events, and a missing footer, are ignored.
 */
package com.amazon.ebook.booklet.reader.plugin.content;

import com.amazon.ebook.booklet.reader.impl.ContentPanel;
import com.amazon.ebook.booklet.reader.impl.ui.BuyFromFooter;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.kindle.net.ConnectionChangeEvent;
import com.amazon.kindle.net.WirelessEvent;
import com.amazon.kindle.net.WirelessListener;

/**
 * Listener on wireless connection status; when the connection changes, the bffooter is told
 * whether the device is connected.
 * 
 */
public class BuyFromContentWirelessListener implements WirelessListener {

    private ReaderSDK readerSdk = null;

    public BuyFromContentWirelessListener(ReaderSDK readerSdk) {
        this.readerSdk = readerSdk;
    }

    @Override
    public void onWirelessEvent(WirelessEvent event) {
        if (event instanceof ConnectionChangeEvent) {
            // The footer is looked up again on every event rather than cached, so it is whichever
            // footer the current panel holds at that moment.
            BuyFromFooter bffooter = ((ContentPanel) readerSdk.getReaderView().getContentPanel()).getBuyFooter();
            if (bffooter != null) {
                // Any non-zero state counts as connected: 2 gives true, and only 0 gives false.
                boolean connected = 0 != ((ConnectionChangeEvent) event)
                        .getConnectionState();
                bffooter.onConnectionChanged(connected);
            }
        }
    }

}
