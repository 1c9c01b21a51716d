/*
 * Defines the reading progress bar styles, each pairing a serialized name with an integer value.
 * Callers look a style up by name through the base class or by value through a linear scan over
 * all instances.
 */
package com.amazon.ebook.booklet.reader.plugin.timer;

import com.amazon.ebook.util.lang.AbstractEnum;

/**
 * Enumeration specifying the reading progress bar style
 * 
 */
public class ReadingStyleEnum extends AbstractEnum
{
    // The string is the serialized name, the int is the style's numeric value.
    public static final ReadingStyleEnum LOCATION = new ReadingStyleEnum("location", 1);
    public static final ReadingStyleEnum PAGE = new ReadingStyleEnum("page", 16);
    public static final ReadingStyleEnum TRAINING = new ReadingStyleEnum("training", 8);
    public static final ReadingStyleEnum TIME_LEFT_IN_BOOK = new ReadingStyleEnum("timeLeftInBook", 3);
    public static final ReadingStyleEnum TIME_LEFT_IN_SECTION = new ReadingStyleEnum("timeLeftInSection", 4);
    public static final ReadingStyleEnum TIME_LEFT_IN_GOAL = new ReadingStyleEnum("timeLeftInGoal", 2);
    public static final ReadingStyleEnum HIDDEN = new ReadingStyleEnum("hidden", 22);

    private final int value;

    protected ReadingStyleEnum(String name, int value)
    {
        super(name);
        this.value = value;
    }

    public int value() {
        return this.value;
    }

    /**
     * Lookup by serialized name is delegated to the base class, so it matches the strings passed
     * to the constructors, e.g. "page" yields PAGE.
     */
    public static ReadingStyleEnum byName(String name)
    {
        return (ReadingStyleEnum)valueOf0(ReadingStyleEnum.class, name);
    }

    public static ReadingStyleEnum[] getAll()
    {
        // The array is sized from the base class's instance count for this class, then filled by
        // values0.
        return (ReadingStyleEnum[])values0(
                ReadingStyleEnum.class, new ReadingStyleEnum[count(ReadingStyleEnum.class)]);
    }

    /**
     * Returns the first style whose value matches; the values defined here are all distinct, so 16
     * yields PAGE while an unused value such as 5 yields null.
     */
    public static ReadingStyleEnum fromValue(int value) {
        ReadingStyleEnum[] styles = ReadingStyleEnum.getAll();
        for (int i = 0; i < styles.length; i++)
        {
            if (styles[i].value() == value) {
                return styles[i];
            }
        }

        // null indicates that no style has this value
        return null;
    }
}
