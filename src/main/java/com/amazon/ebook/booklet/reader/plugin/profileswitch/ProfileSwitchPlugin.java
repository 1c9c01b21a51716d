/*
 * Ties download cancellation to the household service's lifecycle events. The plugin registers
 * itself as a household listener when it starts and unregisters when it stops. Between those
 * calls, a profile-switching event runs two separate cancellations: first through the
 * cancel-download handler, then through the shared content download manager.
 */
package com.amazon.ebook.booklet.reader.plugin.profileswitch;

import com.amazon.ebook.booklet.reader.impl.contentdownloadmanager.ContentDownloadManager;
import com.amazon.ebook.booklet.reader.impl.todo.handler.CancelDownloadHandler;
import com.amazon.ebook.booklet.reader.sdk.BookException;
import com.amazon.ebook.booklet.reader.sdk.ReaderContentSDK;
import com.amazon.ebook.booklet.reader.sdk.ReaderPlugin;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.profile.household.HouseholdEvent;
import com.amazon.kindle.profile.household.HouseholdListener;
import com.amazon.kindle.profile.household.HouseholdService;
import com.amazon.kindle.restricted.runtime.Framework;

/**
 * This {@link ReaderPlugin} cancels all active downloads
 * when the household profile is about to switch.
 */
public class ProfileSwitchPlugin extends ReaderPlugin implements HouseholdListener {
    static private final Log LOG = Log.getLog(ProfileSwitchPlugin.class.getSimpleName());
    private CancelDownloadHandler cancelDownloadHandler;

    @Override
    protected void startPlugin(ReaderSDK sdk) throws BookException {
        // The handler must exist before the listener is registered, because onHouseholdEvent
        // dereferences it as soon as any event arrives.
        cancelDownloadHandler = new CancelDownloadHandler();
        final HouseholdService householdService = Framework.getService(HouseholdService.class);
        householdService.registerListener(this);
    }

    @Override
    protected void stopPlugin() {
        final HouseholdService householdService = Framework.getService(HouseholdService.class);
        // This looks up the service again instead of caching it, so stop relies on the framework
        // returning the same service that startPlugin registered with.
        householdService.unregisterListener(this);
    }

    @Override
    protected void onContentSDKReady(ReaderContentSDK sdk) throws BookException {}

    @Override
    protected void release() {}

    @Override
    public String getName() {
        return "ProfileSwitchPlugin";
    }

    @Override
    public void onHouseholdEvent(final HouseholdEvent event) {
        // Only PROFILE_SWITCHING triggers any work; every other household event is ignored.
        if (HouseholdEvent.Event.PROFILE_SWITCHING.equals(event.getEvent())) {
            LOG.info("Profile is going to switch, let's cancel all active downloads.");
            // These two calls target different download paths, so both are needed for all active
            // downloads to be cancelled.
            cancelDownloadHandler.cancelAllDownloads();
            ContentDownloadManager.getInstance().cancelAllDownloads();
        }
    }
}
