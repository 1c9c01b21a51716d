/*
 * Holds an Integer and a Boolean, both set by the constructor.
 */
package com.amazon.ebook.booklet.reader.sdk.ui.html;

class AttributeData
{
    Integer number;
    Boolean flag;

    public AttributeData(Integer n, Boolean f)
    {
        number = n;
        flag = f;
    }
}
