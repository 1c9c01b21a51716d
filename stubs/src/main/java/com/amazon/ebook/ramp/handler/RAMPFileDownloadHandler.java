// Stand-in for the RAMP manifest download from the maker's servers: downloads nothing.
package com.amazon.ebook.ramp.handler;

import com.amazon.ebook.pl.service.DynamicConfigService;
import com.amazon.ebook.ramp.manage.RAMPFeatureManagerImpl;
import com.amazon.kindle.identity.Marketplace;
import com.amazon.kindle.restricted.net.transfer.TransferService;
import com.amazon.kindle.webservices.registration.AmazonRegistrationService;

import java.util.concurrent.ScheduledExecutorService;

/**
 * Fetches feature manifests; with no server, no manifest arrives and features keep their default status.
 */
public class RAMPFileDownloadHandler {
    public RAMPFileDownloadHandler(AmazonRegistrationService rs, DynamicConfigService dcs, TransferService ts,
            Marketplace mp, ScheduledExecutorService se, RAMPFeatureManagerImpl manager) {
    }

    /** Starts the manifest download of a feature (none here). */
    public void pY(String featureID) {
    }
}
