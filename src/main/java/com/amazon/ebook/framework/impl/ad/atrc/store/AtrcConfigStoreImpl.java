/*
 * Keeps the ad rotation entries and a default manual strategy in the AtrcConfigStore base and
 * filters ad lists by the entry that is current. A dated strategy whose period overlaps one
 * already held is rejected. addEntry and setDefaultEntry fill the store, and clear empties both
 * the list and the default. filterAds reads getCurrentEntry, whose choice is made in the base
 * class.
 */
package com.amazon.ebook.framework.impl.ad.atrc.store;

import com.amazon.ebook.framework.ad.AdDescriptor;
import com.amazon.ebook.framework.ad.atrc.entry.DefaultStrategyEntry;
import com.amazon.ebook.framework.ad.atrc.entry.StrategyEntry;
import com.amazon.ebook.framework.ad.atrc.store.AtrcConfigStore;
import com.amazon.ebook.framework.ad.rotation.config.RotationConfig;
import com.amazon.ebook.framework.ad.exceptions.pkg.InvalidAdRotationConfigException;
import com.amazon.ebook.framework.ad.rotation.strategy.DatedRotationStrategy;
import com.amazon.ebook.framework.ad.rotation.strategy.ManualRotationStrategy;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** The rotation config in force, as a RotationConfig the strategies read their schedule from. */
public class AtrcConfigStoreImpl extends AtrcConfigStore {

    public AtrcConfigStoreImpl() {
        super(-1);
        // Starts with an empty list that addEntry and clear change in place.
        setRotations(new ArrayList());
    }

    public void setDefaultEntry(DefaultStrategyEntry entry) {
        // A default entry that is not a ManualRotationStrategy sets the strategy to null; it does
        // not keep the previous one.
        setStrategy(entry instanceof ManualRotationStrategy ? (ManualRotationStrategy) entry : null);
    }

    public void addEntry(StrategyEntry entry) throws InvalidAdRotationConfigException {
        // Only dated entries are checked, and only against dated entries already held; any other
        // entry is appended without a check.
        if (entry instanceof DatedRotationStrategy) {
            for (Iterator i = getRotations().iterator(); i.hasNext(); ) {
                Object held = i.next();
                if (held instanceof DatedRotationStrategy && ((DatedRotationStrategy) held).overlaps((DatedRotationStrategy) entry)) {
                    // The throw comes before the add, so a rejected entry leaves the list
                    // unchanged.
                    throw new InvalidAdRotationConfigException("Overlapping rotation strategies");
                }
            }
        }
        getRotations().add(entry);
    }

    public void clear() {
        getRotations().clear();
        setStrategy(null);
    }

    public List filterAds(List ads) {
        List result = new ArrayList();
        StrategyEntry entry = getCurrentEntry();
        // The current entry is read once, so the whole list is filtered against one entry. A null
        // list gives a new empty list, not null.
        if (ads == null) return result;
        for (Iterator i = ads.iterator(); i.hasNext(); ) {
            Object ad = i.next();
            // An ad is kept when no entry is current, when it is not an AdDescriptor, or when its
            // type is one of the entry's types. For example, with entry types {A}, the ads [type
            // A, type B, a plain string] give [type A, string], in the original order.
            if (entry == null || !(ad instanceof AdDescriptor) || entry.getTypes().contains(((AdDescriptor) ad).getType())) {
                result.add(ad);
            }
        }
        return result;
    }
}
