package com.amazon.ebook.util.text;

/**
 *  User-defined formatting for plain text strings.
 */
public abstract class CustomFormat
{
    /**
     *  Method to be implemented by all subclasses.
     *  Takes any character string and converts it to a custom format.
     *
     *  @param pText    Text string to format
     *
     *  @return Formatted string
     */
    public abstract String format(final String pText);
}
