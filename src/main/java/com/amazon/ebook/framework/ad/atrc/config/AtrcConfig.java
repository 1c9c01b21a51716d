package com.amazon.ebook.framework.ad.atrc.config;

import com.amazon.ebook.framework.ad.atrc.entry.DefaultStrategyEntry;

import java.util.List;
import java.util.Set;

/**
 * A rotation config: its version, the dated strategy entries, the default entry and the times
 * of day (milliseconds) ads rotate at, within a window (seconds).
 */
public interface AtrcConfig {

    long getVersion();

    Set getRotationTimes();

    /**
     * A Long, so the window may be null. It is in seconds, while the rotation times are in
     * milliseconds.
     */
    Long getTimeWindow();

    DefaultStrategyEntry getDefaultEntry();

    List getEntries();
}
