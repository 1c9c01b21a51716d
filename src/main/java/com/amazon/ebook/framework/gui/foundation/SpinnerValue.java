package com.amazon.ebook.framework.gui.foundation;

/**
 * One value of a spinner: its number (an index into a list, or the integer itself) and the text
 * shown for it.
 */
public class SpinnerValue
{
    public final int index;
    public final int intValue;
    public final String text;

    public SpinnerValue(int value, String text)
    {
        // index and intValue always hold the same number.
        this.index = value;
        this.intValue = value;
        this.text = text;
    }

    public boolean equals(Object o)
    {
        if (!(o instanceof SpinnerValue))
            return false;
        SpinnerValue v = (SpinnerValue) o;
        // Two null texts count as equal. hashCode uses the same two fields, so equal values hash
        // alike.
        return v.intValue == intValue && (text == null ? v.text == null : text.equals(v.text));
    }

    public int hashCode()
    {
        return intValue * 31 + (text == null ? 0 : text.hashCode());
    }

    public String toString()
    {
        // The shown text, which may be null.
        return text;
    }
}
