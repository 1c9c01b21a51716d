/*
 * Reads and saves the last selected X-ray tab in the reader SDK's global state under the tab-state
 * key. A lazily created shared instance is used, and setInstance can replace it. Saving updates
 * the stored record or creates one, stores it back, and flushes the state. It then records the tab
 * in reading streams. Save failures are logged as warnings rather than thrown.
 */
package com.amazon.ebook.booklet.reader.plugin.xray.util.tab;

import com.amazon.ebook.booklet.reader.plugin.xray.Xray;
import com.amazon.ebook.booklet.reader.sdk.content.util.State;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.readingstreams.common.ReadingStreams;

import java.io.IOException;

public class TabUtil {

    private static final Log LOG = Log.getLogger("TabUtil");
    private static TabUtil instance;

    public static TabUtil getInstance() {
        if (instance == null) {
            instance = new TabUtil();
        }
        return instance;
    }

    /**
     * A replacement, such as a subclass that overrides recordLastSelectedTab, is what every later
     * getInstance call returns.
     */
    public static void setInstance(final TabUtil newInstance) {
        instance = newInstance;
    }

    /**
     * Returns null when the global state or the stored record is missing; otherwise the stored id
     * is returned as is, and it may be empty after a load.
     */
    public String getTabId() {
        State localState = Xray.readerSdk.getGlobalState();
        if (localState != null) {
            TabState tabState = (TabState) localState.getDataStore(TabState.TAB_STATE_KEY);
            if (tabState != null) {
                String tabId = tabState.getTabId();
                if (Log.isDebugEnabled()) {
                    LOG.debug("Got tabId from global state as: " + tabId);
                }
                return tabId;
            }
        }

        if (Log.isDebugEnabled()) {
            LOG.debug("Failed to find last selected tab; global xray state, TabState, or tabId missing.");
        }

        return null;
    }

    public void saveTabId(String tabId) {
        try {

            /* Remember the last xray tab that we were selected */
            State xrayState = Xray.readerSdk.getGlobalState();
            if (xrayState == null) {
                LOG.warning("Failed to save last seleceted tab as: " + tabId + " because global state was null");
                return;
            }

            TabState tabState = (TabState) xrayState.getDataStore(TabState.TAB_STATE_KEY);
            // With no record stored yet, a new one is created so the first save still persists the
            // tab.
            if (tabState == null) {
                tabState = new TabStateImpl();
            }
            tabState.setTabId(tabId);

            /* Save TabState and flush it to storage */
            xrayState.setDataStore(tabState.asDataStore());
            // save(true) flushes to storage; if it throws IOException, the reading-streams record
            // below is skipped and the catch logs a warning.
            xrayState.save(true);

            /* Record the last tab that we selected in reading streams */
            recordLastSelectedTab(tabId);

            if (Log.isDebugEnabled()) {
                LOG.debug("Saved last selected tab to state as: " + tabId);
            }
        }
        catch (IOException e) {
            LOG.warning("Failed to save last selected tab as: " + tabId, e);
        }
    }

    /**
     * Records the last selected tab in reading streams; can be overridden in a test to verify recording occurs.
     */
    protected void recordLastSelectedTab(String tabId) {
        ReadingStreams.record("Xray", "LastSelectedTab", tabId, true, null);
    }
}
