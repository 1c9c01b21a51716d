/*
 * Value holder pairing a time span, an ISO-formatted date string and a UserActivityInfo. The date
 * is stored as a string and parsed again by getDate() on each call, and compareTo() orders entries
 * newest first.
 */
package com.amazon.ebook.readingtime.badge.booklet.model;

import com.amazon.ebook.scorecard.store.data.UserActivityInfo;
import com.amazon.ebook.util.text.DateUtils;

import java.util.Date;

public class ActivityData implements Comparable
{
    private String dateString = null;
    private UserActivityInfo activityInfo;
    private EnumTimeSpan timeSpan;

    public ActivityData()
    {
    }

    public ActivityData(final EnumTimeSpan timeSpan, final String dateString, final UserActivityInfo activityInfo)
    {
        super();
        this.timeSpan = timeSpan;
        this.dateString = dateString;
        this.activityInfo = activityInfo;
    }

    public void setDateString(final String dateString)
    {
        this.dateString = dateString;
    }

    public void setDate(final Date date)
    {
        // Stored in ISO form so getDate() can parse it back with DateUtils.parseIsoDate.
        this.dateString = DateUtils.formatIsoDate(date);
    }

    public Date getDate()
    {
        return DateUtils.parseIsoDate(this.dateString);
    }

    public String getDateString()
    {
        return this.dateString;
    }

    public void setTimeSpan(final EnumTimeSpan timeSpan)
    {
        this.timeSpan = timeSpan;
    }

    public EnumTimeSpan getTimeSpan()
    {
        return this.timeSpan;
    }

    public UserActivityInfo getActivityInfo()
    {
        return this.activityInfo;
    }

    @Override
        /**
         * order by date DESC
         */
        public int compareTo(final Object arg0)
    {
        // A non-ActivityData argument yields -1, so this entry sorts before it.
        if (!(arg0 instanceof ActivityData))
            return -1;

        // Reversed: the argument's date is compared with this one, so a later date sorts earlier.
        return ((ActivityData) arg0).getDate().compareTo(this.getDate());

    }
}
