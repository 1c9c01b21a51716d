/*
 * Holds two Integers; the constructor takes first before second.
 */
package com.amazon.ebook.booklet.reader.sdk.ui.html;

class PAttributeData
{
    Integer second;
    Integer first;

    public PAttributeData(Integer f, Integer s)
    {
        second = s;
        first = f;
    }
}
