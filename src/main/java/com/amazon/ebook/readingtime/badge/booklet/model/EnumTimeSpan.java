package com.amazon.ebook.readingtime.badge.booklet.model;

import com.amazon.ebook.util.lang.AbstractEnum;

/**
 * Enum object to represent the date ranges for displayed data.
 */
public class EnumTimeSpan extends AbstractEnum
{
    /**
     * private constructor.
     * @param name
     *            name of the item
     */
    private EnumTimeSpan(String name)
    {
        super(name);
    }

    public static final EnumTimeSpan MONTHLY = new EnumTimeSpan("MONTHLY");
    public static final EnumTimeSpan TOTAL = new EnumTimeSpan("TOTAL");
    public static final EnumTimeSpan DAILY = new EnumTimeSpan("DAILY");

    public static final EnumTimeSpan fxa = MONTHLY;
    public static final EnumTimeSpan fxb = TOTAL;
    public static final EnumTimeSpan fxc = DAILY;

    /**
     * @return array of EnumTimeSpan values.
     */
    public static EnumTimeSpan[] all()
    {
        // A new array on each call, so callers may change it. The order is DAILY, MONTHLY, TOTAL,
        // not the declaration order.
        EnumTimeSpan[] x = { DAILY, MONTHLY, TOTAL };
        return x;
    }
}
