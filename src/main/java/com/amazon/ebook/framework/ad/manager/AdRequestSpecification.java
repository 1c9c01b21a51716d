package com.amazon.ebook.framework.ad.manager;

import com.amazon.ebook.framework.ad.AdType;
import com.amazon.ebook.framework.ad.AdUnit;
import com.amazon.ebook.framework.ad.api.AdQuery;

/**
 * A query for the ads a strategy may show: of one type (null: any), and when presentable only,
 * inside their display window with every resource on the device and the display enabled.
 */
public class AdRequestSpecification extends AdQuery {

    private AdType adType;
    private boolean presentableOnly;
    private boolean sorted;
    private boolean displayEnabled = true;

    /** All stored, enabled ads of any type. */
    public void setDefaults() {
        // Every field is reset, so a reused query keeps no earlier type or presentability filter.
        selectStored();
        setEnabledOnly(true);
        adType = null;
        presentableOnly = false;
        sorted = false;
        displayEnabled = true;
    }

    public void setAdType(AdType type) { adType = type; }
    public void setPresentableOnly(boolean presentableOnly) { this.presentableOnly = presentableOnly; }
    public void setSorted(boolean sorted) { this.sorted = sorted; }
    public void setDisplayEnabled(boolean enabled) { displayEnabled = enabled; }

    /**
     * Returns 0 on a match and 1 otherwise. The base query is checked first; type and
     * presentability are tested only when set.
     */
    public int match(AdUnit ad) {
        if (super.match(ad) != 0) return 1;
        if (adType != null && !adType.equals(ad.getType())) return 1;
        // With displayEnabled false, no ad passes a presentable-only query.
        if (presentableOnly && !(displayEnabled && ad.isInDisplayWindow(getTime()) && ad.areAllResourcesReady())) return 1;
        return 0;
    }
}
