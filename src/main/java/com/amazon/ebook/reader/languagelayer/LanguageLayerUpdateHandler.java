package com.amazon.ebook.reader.languagelayer;

import com.amazon.ebook.booklet.reader.impl.todo.ContentUpdateFileUtils;
import com.amazon.ebook.booklet.reader.sdk.event.ContentUpdateEventHandler;
import com.amazon.ebook.reader.languagelayer.feedback.sqlite.SQLiteOverrideFilter;
import com.amazon.ebook.reader.languagelayer.util.LanguageLayerUtil;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;
import com.amazon.kindle.apps.util.FileUtils;
import com.amazon.kindle.reader.commons.content.ContentDependencyUpdateStatusProvider;
import com.amazon.kindle.reader.commons.content.ContentUpdateAttributes;
import com.amazon.kindle.reader.commons.content.UpdateState;

/**
 * Listener for content updates (sidecars) for Language Layer
 */

public class LanguageLayerUpdateHandler implements ContentUpdateEventHandler, ContentDependencyUpdateStatusProvider {

    private static final Log LOG = Log.getLogger("KLL:LanguageLayerUpdateHandler");
    private static final LogMessage statusLogMessage = new LogMessage("StatusUpdate", new String[] {"status"});
    private final LanguageLayerImpl impl;

    public LanguageLayerUpdateHandler(final LanguageLayerImpl impl) {
        this.impl = impl;
    }

    /**
     * Called to crosscheck list of content updates as well as plugin content resources.
     */
    @Override
    public UpdateState getUpdateState(final ContentUpdateAttributes attrs) {
        final String cdeKey = attrs.getCdeKey();
        final String contentPath = attrs.getContentPath();
        final String cdeType = attrs.getCdeType();

        /* If an existing sidecar is enabled and visible, wait before returning that reader is ready.
                If the sidecar has been downloaded, return that the reader is ready.
                If the sidecar download failed, return that the request is rejected.
                Otherwise return that the request should be retried.
           If an existing sidecar is NOT enabled or visible, return that the reader is ready.

        this logic is roughly
        if isEnabled && isVisible && exists(path, acr)
            if failed(cdeKey, cdeType) return UpdateState.FAILED_PLUGIN_WORDWISE_REJECTED
            else if (exists(cdeKey, path, acr)) return ready
            else return UpdateState.FAILED_PLUGIN_WORDWISE_RETRYABLE
        return ready
        */

        // check if this is a request to check for a new sidecar and an existing sidecar is in use
        if (impl.isEnabled() &&
                impl.isVisible() &&
                sidecarExists(contentPath, cdeKey, impl.getLanguageCode())) {

            // The update's own download location, checked separately from contentPath, which holds
            // the sidecar currently in use.
            final String cdeKeyPath = ContentUpdateFileUtils.getUpdatePath(cdeKey, cdeType);

            // if the sidecar download failed - reject the request
            if (LanguageLayerUtil.isDownloadFailed(cdeKeyPath)) {
                LOG.logWarning(statusLogMessage, new String[] {"failed"}, "Sidecar download failed");
                return UpdateState.FAILED_PLUGIN_WORDWISE_REJECTED;
            }
            // else if the sidecar arrived - open the reader with the new sidecar
            else if (sidecarExists(cdeKeyPath, cdeKey, impl.getLanguageCode())) {
                LOG.logInfo(statusLogMessage, new String[] {"ready"}, "Found new sidecar");
                return UpdateState.READY;
            }
            // else continue waiting for the sidecar
            LOG.logInfo(statusLogMessage, new String[] {"wait"}, "Waiting on new sidecar");
            // Retryable rather than rejected: the caller is expected to ask again until the new
            // sidecar arrives or fails.
            return UpdateState.FAILED_PLUGIN_WORDWISE_RETRYABLE;
        }
        // With no sidecar in use there is nothing to swap, so the reader opens without waiting for
        // the update.
        LOG.logInfo(statusLogMessage, new String[] {"ready"}, "LanguageLayer disabled, not visible, or no previous sidecar");
        return UpdateState.READY;
    }

    /**
     * When the content was updated successfully, we remove any overrides.
     */
    @Override
    public void onContentUpdated(String contentId, String bookId, boolean success) {
        // Overrides are kept after a failed update, since they still apply to the content that
        // remains.
        if (!success) return;

        if (Log.isDebugEnabled()) LOG.debug("Content updated successfully for " + contentId + ". Removing instance level overrides");
        // Overrides are tied to the old content, so they are cleared once the new content is in
        // place.
        SQLiteOverrideFilter.removeOverrides(contentId);
    }

    /**
     * Looks only at the sidecar file's presence on disk; its contents and whether it is complete
     * are not checked.
     */
    private boolean sidecarExists(final String path, final String bookId, final String lang) {
        if (Log.isDebugEnabled()) LOG.debug("Checking for sidecar @ " + LanguageLayerUtil.buildSidecarPath(path, bookId, lang, false));
        return FileUtils.fileExists(LanguageLayerUtil.buildSidecarPath(path, bookId, lang, false));
    }
}
