/*
 * Decides, one content item per call, whether the item is accepted, rejected or ranked, by running
 * a chain of optional checks set through the setters. The first failing check rejects the item.
 * The period selection, the active flag and the ranking fields are state that later filter calls
 * read, and ranking also changes between calls.
 */
package com.amazon.ebook.framework.ad.selection;

import com.amazon.ebook.framework.ad.ContentItem;
import com.amazon.ebook.framework.ad.ContentType;
import com.amazon.ebook.framework.ad.IdComparator;

import java.util.Comparator;

public class AdFilter {
    /**
     * REJECT when any check fails, RANKED when ranking is on and the item beats the highest
     * priority seen so far, ACCEPT otherwise.
     */
    public static final int ACCEPT = 0;
    public static final int REJECT = 1;
    public static final int RANKED = 2;

    /**
     * While TRUE, installed items are rejected; deactivate and resetAll set it to FALSE.
     */
    private Boolean active = Boolean.TRUE;

    /**
     * Reference time for the period checks, starting at construction time; the select methods copy
     * it into one period field.
     */
    private Long timestamp = new Long(System.currentTimeMillis());
    private Long dailyTimestamp = null;
    private Long weeklyTimestamp = null;
    private Long monthlyTimestamp = null;

    private boolean skipSeen = false;
    private boolean excludeSponsored = false;
    private ContentType type = null;
    /**
     * Highest default priority seen so far while ranking; it starts at -1, so a first item with
     * any priority above -1 is RANKED.
     */
    private int lastRank = -1;
    /**
     * Null and FALSE both turn ranking off; resetAll sets it back to null.
     */
    private Boolean rankingEnabled;
    private Comparator comparator;

    private boolean skipUnavailable = false;
    private boolean requireOnline = false;

    /**
     * Uses IdComparator by default; the comparator is only stored here and returned by
     * getComparator.
     */
    public AdFilter() {
        this(new IdComparator());
    }

    public AdFilter(Comparator comparator) {
        this.comparator = comparator;
    }

    public void setRankingEnabled(boolean rankingEnabled) {
        this.rankingEnabled = new Boolean(rankingEnabled);
    }

    public Comparator getComparator() {
        return comparator;
    }

    /**
     * The three select methods keep at most one period timestamp non-null, so filter applies at
     * most one of the daily, weekly or monthly checks.
     */
    public void selectDaily() {
        dailyTimestamp = timestamp;
        weeklyTimestamp = null;
        monthlyTimestamp = null;
    }

    public void selectWeekly() {
        dailyTimestamp = null;
        weeklyTimestamp = timestamp;
        monthlyTimestamp = null;
    }

    public void selectMonthly() {
        dailyTimestamp = null;
        weeklyTimestamp = null;
        monthlyTimestamp = timestamp;
    }

    public void resetAll() {
        dailyTimestamp = null;
        weeklyTimestamp = null;
        monthlyTimestamp = null;
        rankingEnabled = null;
        active = Boolean.FALSE;
    }

    public void deactivate() {
        active = Boolean.FALSE;
    }

    public void setType(ContentType type) {
        this.type = type;
    }

    public void setSkipSeen(boolean skipSeen) {
        this.skipSeen = skipSeen;
    }

    public void setExcludeSponsored(boolean excludeSponsored) {
        this.excludeSponsored = excludeSponsored;
    }

    /**
     * Moves only the period timestamp that is already selected. For example, after selectWeekly,
     * setTimestamp(t) sets weeklyTimestamp to t while the daily and monthly timestamps stay null.
     */
    public void setTimestamp(long timestamp) {
        this.timestamp = new Long(timestamp);

        if(dailyTimestamp != null) {
            dailyTimestamp = this.timestamp;
        }

        if(weeklyTimestamp != null) {
            weeklyTimestamp = this.timestamp;
        }

        if(monthlyTimestamp != null) {
            monthlyTimestamp = this.timestamp;
        }

    }

    public boolean isSkipUnavailable() {
        return skipUnavailable;
    }

    public void setSkipUnavailable(boolean skipUnavailable) {
        this.skipUnavailable = skipUnavailable;
    }

    public boolean isRequireOnline() {
		return requireOnline;
	}

	public void setRequireOnline(boolean requireOnline) {
		this.requireOnline = requireOnline;
	}

	/**
	 * The checks run in a fixed order and return at the first failure, so only items that passed
	 * every other check reach the ranking step, which changes lastRank.
	 */
	public int filter(ContentItem item) {
		if (requireOnline && !item.getDataFile().isLocal()) {
			return REJECT;
		}

        if(skipUnavailable && !item.isValid()) {
            return REJECT;
        }

        if((active != null) && active && item.isInstalled()) {
            return REJECT;
        }

        if(excludeSponsored && ContentType.SPONSORED.equals(item.getType())) {
            return REJECT;
        }

        if((dailyTimestamp != null) && !item.isAfter(dailyTimestamp)) {
            return REJECT;
        }

        if((weeklyTimestamp != null) && !item.isBefore(weeklyTimestamp)) {
            return REJECT;
        }

        if((monthlyTimestamp != null) && !item.isCurrent(monthlyTimestamp)) {
            return REJECT;
        }

        if(skipSeen && item.isPending()) {
            return REJECT;
        }

        if((type != null) && !type.equals(item.getType())) {
            return REJECT;
        }

        // With ranking on, priorities 2, 2, 5, 3 in that order give RANKED (lastRank becomes 2),
        // ACCEPT, RANKED (lastRank becomes 5), REJECT.
        if((rankingEnabled != null) && rankingEnabled.booleanValue()) {
            if(lastRank > item.getDefaultPriority()) {
                return REJECT;
            } else if(lastRank == item.getDefaultPriority()) {
                return ACCEPT;
            } else {
                lastRank = item.getDefaultPriority();
                return RANKED;
            }
        }

        return ACCEPT;
    }
}
