// Stand-in for the device's ad rotation config API: holds the rotation config in force.
package com.amazon.ebook.framework.ad.atrc.store;

import com.amazon.ebook.framework.ad.atrc.entry.DefaultStrategyEntry;
import com.amazon.ebook.framework.ad.atrc.entry.StrategyEntry;

import java.util.List;

public interface AtrcConfigStore {

    void setDefaultEntry(DefaultStrategyEntry entry);

    /** @throws InvalidAdRotationConfigException when the entry overlaps one already held */
    void addEntry(StrategyEntry entry) throws com.amazon.ebook.framework.ad.exceptions.pkg.InvalidAdRotationConfigException;

    void clear();

    /** @return the ads (in order) whose type the entry in force now rotates */
    List filterAds(List ads);
}
