package com.amazon.ebook.framework.ad.api;

import com.amazon.ebook.framework.ad.AdUnit;

import java.util.Comparator;

/**
 * Which ads a query selects. match answers 0 for a selected ad and 1 for any other; every
 * selection made must hold (expired and inactive: both).
 */
public class AdQuery {

    private boolean expired;
    private boolean inactive;
    private boolean enabledOnly = true;
    /**
     * -1 means no reference time is set, so ads are judged at the current clock. Any value of zero
     * or more is used as given.
     */
    private long referenceTime = -1;

    /**
     * This clears both selections but leaves enabledOnly and the reference time unchanged.
     */
    public void selectAll() { expired = false; inactive = false; }
    public void selectStored() { selectAll(); }
    public void selectExpired() { expired = true; }
    public void selectInactive() { inactive = true; }
    public void setEnabledOnly(boolean enabledOnly) { this.enabledOnly = enabledOnly; }
    public void setReferenceTime(long time) { referenceTime = time; }

    /** The time the query judges ads at: the reference time, or now. */
    protected long getTime() {
        return referenceTime >= 0 ? referenceTime : System.currentTimeMillis();
    }

    public int match(AdUnit ad) {
        long now = getTime();
        // Suspended ads are rejected before the other checks, unless enabledOnly is turned off.
        if (enabledOnly && ad.isSuspended()) return 1;
        if (expired && !ad.isExpired(now)) return 1;
        // With inactive selected, only ads outside their display window at the judged time match.
        if (inactive && ad.isInDisplayWindow(now)) return 1;
        return 0;
    }

    /** Highest priority first (lower number), then by name. */
    public Comparator getComparator() {
        return new Comparator() {
            public int compare(Object a, Object b) {
                AdUnit x = (AdUnit) a;
                AdUnit y = (AdUnit) b;
                // Compares without subtraction, so priorities far apart cannot overflow. For
                // example, 1 sorts before 5.
                if (x.getPriority() != y.getPriority()) return x.getPriority() < y.getPriority() ? -1 : 1;
                // String.valueOf turns a null name into "null", so unnamed ads sort as that text
                // instead of throwing.
                return String.valueOf(x.getName()).compareTo(String.valueOf(y.getName()));
            }
        };
    }
}
