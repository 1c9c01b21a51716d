package com.amazon.ebook.booklet.reader.sdk.position;

import com.amazon.ebook.util.lang.AbstractEnum;

/**
 * Position display kinds. The shared constants below are the instances; the protected constructor
 * lets subclasses add further kinds.
 */
public class PositionType extends AbstractEnum {
    public static final PositionType pageType = new PositionType("page");
    public static final PositionType locationType = new PositionType("location");
    public static final PositionType timeLeftType = new PositionType("time_left");

    protected PositionType(String name) {
        super(name);
    }
}
