package com.amazon.ebook.framework.gui.foundation;

/**
 * How a speech item is spoken: as a single word or as running text.
 */
public final class SpeechItemType
{
    public static final SpeechItemType WORD = new SpeechItemType("word");
    public static final SpeechItemType TEXT = new SpeechItemType("text");

    private final String name;

    /**
     * The constructor is private, so WORD and TEXT are the only instances and can be compared with
     * ==.
     */
    private SpeechItemType(String name)
    {
        this.name = name;
    }

    public String toString()
    {
        return name;
    }
}
