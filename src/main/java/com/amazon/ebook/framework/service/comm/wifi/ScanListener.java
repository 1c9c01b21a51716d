package com.amazon.ebook.framework.service.comm.wifi;

import java.util.List;

/**
 * Told once when the next scan for wireless networks completes.
 */
public interface ScanListener {

    /** @param networks the WifiNetworks found */
    void onScanCompleted(List networks);
}
