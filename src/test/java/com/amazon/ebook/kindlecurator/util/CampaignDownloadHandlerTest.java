/*
 * Checks that when CampaignDownloadHandler's transfer listener receives status 1000 with delete
 * reason user_cancellation, the static downloadInProgress flag goes back to false. The flag is set
 * and the listener is reached by reflection. resetState runs in finally whether or not the
 * assertion passes.
 */
package com.amazon.ebook.kindlecurator.util;

import static org.junit.Assert.assertFalse;

import com.amazon.kindle.restricted.net.transfer.TransferStatus;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import org.junit.Test;

public class CampaignDownloadHandlerTest {

    @Test
    public void aCanceledTransferLetsALaterSyncStart() throws Exception {
        // Both constructor arguments are null; the handler serves only as the owner of
        // transferListener.
        CampaignDownloadHandler handler = new CampaignDownloadHandler(null, null);
        Field inProgress = CampaignDownloadHandler.class.getDeclaredField("downloadInProgress");
        inProgress.setAccessible(true);
        // Passing null as the target works only because downloadInProgress is static; for an
        // instance field, reflection would throw NullPointerException.
        inProgress.setBoolean(null, true);
        Field listener = CampaignDownloadHandler.class.getDeclaredField("transferListener");
        listener.setAccessible(true);
        // Any TransferStatus method other than getStatus and getDeleteReason answers null.
        TransferStatus canceled = (TransferStatus) Proxy.newProxyInstance(TransferStatus.class.getClassLoader(),
                new Class[] { TransferStatus.class }, (proxy, method, args) ->
                        method.getName().equals("getStatus") ? Integer.valueOf(1000)
                        : method.getName().equals("getDeleteReason") ? "user_cancellation" : null);
        try {
            Object statusHandler = listener.get(handler);
            Method changed = statusHandler.getClass().getMethod("transferStatusChanged", TransferStatus.class);
            // Lets the call go through even when the listener's class is not public.
            changed.setAccessible(true);
            changed.invoke(statusHandler, canceled);
            assertFalse(inProgress.getBoolean(null));
        } finally {
            CampaignDownloadHandler.resetState();
        }
    }
}
