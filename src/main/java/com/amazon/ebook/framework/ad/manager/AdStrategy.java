package com.amazon.ebook.framework.ad.manager;

import com.amazon.ebook.framework.ad.AdDescriptor;

/**
 * A strategy choosing the screen saver ad: its type is its strategy type, and a refresh marks
 * its choice dirty. Its state may not be dropped when the ads are wiped.
 */
public interface AdStrategy extends com.amazon.ebook.framework.ad.api.AdStrategy {

    /**
     * Shared by every strategy that keeps the default getConfiguration; false keeps the strategy's
     * state when ads are wiped.
     */
    Configuration NOT_PRUNABLE = new Configuration() {
        public boolean isPrunable() {
            return false;
        }
    };

    int getStrategyType();

    AdDescriptor getCurrentAd();

    AdDescriptor getAd(boolean isRandom);

    AdDescriptor getRefreshedAd();

    void reset();

    void markDirty();

    void setListener(AdStrategyListener listener);

    /**
     * getType and refresh rest on getStrategyType and markDirty, so implement those.
     */
    default int getType() { return getStrategyType(); }

    default void refresh() { markDirty(); }

    default Configuration getConfiguration() { return NOT_PRUNABLE; }
}
