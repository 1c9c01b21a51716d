package com.amazon.ebook.scorecard.store.data;

/**
 * Orders badges by category, then earned time, then badge id.
 */
public class EarnedBadgeInfo implements Comparable {

    public static final String TYPE_NAME = "EARNED_BADGE_INFO";

    private String badgeId;
    private long earnedTime;
    private long updatedTime;
    private String category;
    /**
     * The array is held as given, not copied.
     */
    private byte[] iconData;

    public void setBadgeId(String badgeId) {
        this.badgeId = badgeId;
    }

    public String getBadgeId() {
        return badgeId;
    }

    public void setEarnedTime(long earnedTime) {
        this.earnedTime = earnedTime;
    }

    public long getEarnedTime() {
        return earnedTime;
    }

    public void setUpdatedTime(long updatedTime) {
        this.updatedTime = updatedTime;
    }

    public long getUpdatedTime() {
        return updatedTime;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getCategory() {
        return category;
    }

    /**
     * Stores the caller's array directly, so later edits to it change this badge.
     */
    public void setIconData(byte[] iconData) {
        this.iconData = iconData;
    }

    public byte[] getIconData() {
        return iconData;
    }

    @Override
    public int compareTo(Object another) {
        // Operands are reversed, so categories sort in descending order; a null category on either
        // side throws.
        int categoryDiff =
                ((EarnedBadgeInfo) another).getCategory().compareTo(category);
        if (categoryDiff != 0) {
            return categoryDiff;
        }

        // Also reversed, so newer badges come first; the times are compared directly, so any gap
        // keeps its sign.
        int timeDiff = Long.compare(((EarnedBadgeInfo) another).getEarnedTime(), earnedTime);
        if (timeDiff == 0) {
            // Badge id breaks ties in ascending order, so equal category and time still give a
            // stable order.
            return badgeId.compareTo(((EarnedBadgeInfo) another).getBadgeId());
        }

        return timeDiff;
    }

    // The earned-badge table's columns (BadgeAdapter, KFTDatabase.insertEarnedBadge): the achieved
    // time is the earned time, the badge reason/icon bytes are the icon data; the zone offset and
    // the floating date (the day, also called the date string) are kept here.
    private long timeZoneOffset;
    private String badgeAchievedFloatingDate;

    public void setBadgeAchievedTime(long time) { setEarnedTime(time); }

    public long getBadgeAchievedTime() { return getEarnedTime(); }

    public void setTimeZoneOffset(long offset) { this.timeZoneOffset = offset; }

    public long getTimeZoneOffset() { return timeZoneOffset; }

    public void setBadgeAchievedFloatingDate(String date) { this.badgeAchievedFloatingDate = date; }

    public String getBadgeAchievedFloatingDate() { return badgeAchievedFloatingDate; }

    public String getAchievedFloatingDate() { return getBadgeAchievedFloatingDate(); }

    public void setDateString(String date) { setBadgeAchievedFloatingDate(date); }

    public String getDateString() { return getBadgeAchievedFloatingDate(); }

    public void setBadgeReason(byte[] reason) { setIconData(reason); }

    public byte[] getBadgeIcon() { return getIconData(); }
}
