package com.amazon.ebook.framework.ad.atrc.store;

import com.amazon.ebook.framework.ad.atrc.entry.DefaultStrategyEntry;
import com.amazon.ebook.framework.ad.atrc.entry.StrategyEntry;

import java.util.List;

/** Holds the rotation config in force (its default and dated entries); strategies read their schedule from it. */
public abstract class AtrcConfigStore extends com.amazon.ebook.framework.ad.rotation.config.RotationConfig {

    /**
     * The version is handed to RotationConfig.
     */
    protected AtrcConfigStore(long version) {
        super(version);
    }


    public abstract void setDefaultEntry(DefaultStrategyEntry entry);

    /** @throws InvalidAdRotationConfigException when the entry overlaps one already held */
    public abstract void addEntry(StrategyEntry entry) throws com.amazon.ebook.framework.ad.exceptions.pkg.InvalidAdRotationConfigException;

    /**
     * Drops the entries held.
     */
    public abstract void clear();

    /** @return the ads (in order) whose type the entry in force now rotates */
    public abstract List filterAds(List ads);
}
