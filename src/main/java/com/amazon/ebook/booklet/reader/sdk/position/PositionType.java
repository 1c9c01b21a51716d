/*
 * Named kinds of position that a PositionManager reports and formats, built on AbstractEnum. There
 * are four base constants, and the upper-case aliases point at those same objects.
 */
package com.amazon.ebook.booklet.reader.sdk.position;

import com.amazon.ebook.util.lang.AbstractEnum;

public class PositionType extends AbstractEnum {
    public static final PositionType pageType = new PositionType("page");
    public static final PositionType locationType = new PositionType("location");
    public static final PositionType timeLeftType = new PositionType("time_left");
    /** No position is shown. */
    public static final PositionType NONE = new PositionType("none");

    public static final PositionType PAGE = pageType;
    public static final PositionType LOCATION = locationType;
    public static final PositionType TIME_LEFT = timeLeftType;
    /**
     * PAGE_NUMBER and READING_TIME are the very objects pageType and timeLeftType, so a comparison
     * against either name matches.
     */
    public static final PositionType PAGE_NUMBER = pageType;
    public static final PositionType READING_TIME = timeLeftType;

    protected PositionType(String name) {
        super(name);
    }
}
