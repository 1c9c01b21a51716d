package com.amazon.ebook.framework.gui.foundation;

/**
 * A piece of text for the accessibility speech engine: its kind, whether it interrupts what is
 * being spoken, and the character set it is written in.
 */
public class SpeechItem
{
    private final String source;
    /**
     * Every item is running text with target 0; only the immediate flag can change after
     * construction.
     */
    private final SpeechItemType type = SpeechItemType.TEXT;
    private boolean immediate = false;
    private final int target = 0;

    /** Running text, queued behind what is being spoken, default character set. */
    public SpeechItem(String source)
    {
        this.source = source;
    }

    public String getSource()
    {
        return source;
    }

    public SpeechItemType getType()
    {
        return type;
    }

    /** True when the item interrupts what is being spoken. */
    public boolean isImmediate()
    {
        return immediate;
    }

    /** An active item is spoken at once: it interrupts what is being spoken. */
    public void setActive(boolean active)
    {
        // Active and immediate are one flag, so setActive(false) puts the item back behind what is
        // being spoken.
        immediate = active;
    }

    /** The character set passed to the speech engine. */
    public int getTarget()
    {
        return target;
    }
}
