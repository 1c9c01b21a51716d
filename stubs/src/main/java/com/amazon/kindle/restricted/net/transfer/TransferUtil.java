// Stand-in for the device's transfer service: network checks and transfer lookup.
package com.amazon.kindle.restricted.net.transfer;

import com.amazon.kindle.restricted.runtime.Framework;

import java.util.Iterator;
import java.util.Map;

public class TransferUtil {
    /** @return whether the wide-area network is up; the stand-in device has none */
    public static boolean isWanConnected(boolean a, boolean b) {
        return false;
    }

    /** @return the transfer whose client data names the item, or null */
    public static Transfer findTransfer(String cdeKey, String cdeType) {
        TransferService service = Framework.getService(TransferService.class);
        Map transfers = service == null ? null : service.getTransfers();
        if (transfers == null || cdeKey == null) {
            return null;
        }
        for (Iterator it = transfers.values().iterator(); it.hasNext();) {
            Transfer transfer = (Transfer) it.next();
            TransferClientData data = TransferClientData.parse(transfer.getClientData());
            if (data != null && cdeKey.equals(data.getCdeKey())
                    && (cdeType == null || cdeType.equals(data.getCdeType()))) {
                return transfer;
            }
        }
        return null;
    }
}
