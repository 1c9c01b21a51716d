/*
 * Waits for the user store to come online, then opens the KFT database and runs the service's
 * startup migration. dependenciesSatisfied registers it only when the device is registered but the
 * store is unavailable. After the first online event it unregisters itself, so the open and the
 * migration happen at most once for each registration.
 */
package com.amazon.ebook.readingdataaggregator.serviceimpl;

import com.amazon.ebook.scorecard.sqlite.KFTDatabase;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;
import com.amazon.kindle.device.UserStoreEvent;
import com.amazon.kindle.device.UserStoreListener;
import com.amazon.kindle.device.UserStoreService;
import com.amazon.kindle.restricted.runtime.Framework;

public class KFTUserStoreListener implements UserStoreListener
{
    /** The logger */
    private static final Log LOG = Log.getLogger("KFTUserStoreListener");

    /** Log messages */
    public static final LogMessage userStoreOnlineMessage = new LogMessage(
            "KFTUserStoreOnline", new String[] {"reason"});

    /**
     * The service whose initKftDatabase is called once the database opens.
     */
    private ReadingDataAggregatorServiceImpl service;

    public KFTUserStoreListener(ReadingDataAggregatorServiceImpl service)
    {
        this.service = service;
    }

    public void onUserStoreEvent(UserStoreEvent e)
    {
        // State 0: the user store is online
        if (0 == e.getState())
        {
            LOG.info(userStoreOnlineMessage, new String[] { "UserStoreOnline" }, "Initializing KFT database as user store is online");
            KFTDatabase db = KFTDatabase.getInstance();
            // The migration runs only when open() reports success. A failed open still unregisters
            // the listener, so nothing retries later.
            if (db.open()) {
                service.initKftDatabase();
            }
            UserStoreService userStore = Framework
                    .getService(UserStoreService.class);
            userStore.removeUserStoreListener(this);
        }
    }

}
