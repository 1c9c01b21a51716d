/*
 * Holds one parsed text element together with its tag, a level and a numeric position, where level
 * and position are parsed from strings once at construction so the getters only return stored
 * values. Equality and hashing use only text and tag, so two elements that differ only in level or
 * position count as the same element in hashed collections.
 */
package com.amazon.ebook.reader.languagelayer.gloss.ui;

import com.amazon.ebook.util.text.StringUtil;

/**
 * Value object holding a text element, its tag, a level and a position.
 */
public class CharacterElement
{
    private static final int MIN_LEVEL = 1;
    private final static int MAX_LEVEL = 5;
    private static final int SPARE_LIMIT = 9;
    /**
     * An input equal to this single character is treated like an empty string by both parsers and
     * yields the default value.
     */
    private static final String OBJECT_REPLACEMENT_CHAR = "\uFFFC";

    private final String text;
    private final String tag;
    private final int level;
    private final long position;

    public CharacterElement(String text, String positionTag, String s_level, String s_position)
    {
        this.text = text;
        this.tag = positionTag;

        this.level = parseLevel(s_level);
        this.position = parsePosition(s_position);
    }

    public String getText()
    {
        return text;
    }

    public String getTag()
    {
        return tag;
    }

    public int getLevel()
    {
        return level;
    }

    public long getPosition()
    {
        return position;
    }

    /**
     * Elements are equal if their text and tags are equal.
     */
    @Override
    public boolean equals(Object object)
    {
        CharacterElement that = (CharacterElement)object;
        return this.text.equals(that.text) &&
               this.tag.equals(that.tag);
    }

    @Override
    public int hashCode()
    {
        // Combines text and tag in the same order that equals compares them, so equal elements
        // always produce equal hashes.
        int result = 17;
        result = 31 * result + text.hashCode();
        return 31 * result + tag.hashCode();
    }

    private int parseLevel(String s_level)
    {
        // Missing, empty or non-numeric input keeps -1, while any number that parses is clamped to
        // the range 1 to 5; for example "7" gives 5, "0" gives 1 and "3" stays 3.
        int level = -1;

        if ( !StringUtil.isEmpty(s_level) && !s_level.equals(OBJECT_REPLACEMENT_CHAR) )
        {
            try
            {
                level = Integer.parseInt(s_level);
                if (level > MAX_LEVEL)
                {
                    level = MAX_LEVEL;
                }
                else if (level < MIN_LEVEL)
                {
                    level = MIN_LEVEL;
                }
            }
            catch (NumberFormatException nfe)
            {
                // keep -1
            }
        }

        return level;
    }

    private long parsePosition(String s_position)
    {
        // Missing, empty or non-numeric input keeps Long.MAX_VALUE, so such an element compares
        // greater than any real position.
        long position = Long.MAX_VALUE;
        if ( !StringUtil.isEmpty(s_position) && !s_position.equals(OBJECT_REPLACEMENT_CHAR) )
        {
            try
            {
                position = Long.parseLong(s_position);
            }
            catch (NumberFormatException nfe)
            {
                // use max value
            }
        }

        return position;
    }

    /** The character's reading (its pinyin text). */
    public String getReading()
    {
        // Returns exactly the element text, with no separate storage.
        return getText();
    }
}
