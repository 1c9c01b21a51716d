/*
 * Builds a Header3Tag for an h3 element, handing each attribute of the parser's current element to
 * the inherited setSystemAttribute as a name and value pair.
 */
package com.amazon.ebook.booklet.reader.sdk.ui.html;

import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;

import org.kxml2.io.KXmlParser;

class H3TagFactory extends TagFactory
{
    public String getTagName()
    {
        return "h3";
    }


    public Tag createTag(KXmlParser parser, ReaderSDK readerSDK)
    {
        // instantiate the new tag
        Header3Tag tag = new Header3Tag();

        // set its attributes
        int attrCount = parser.getAttributeCount();
        // Off a start tag the pull parser reports -1 attributes, so nothing is copied.
        for (int i=0; i<attrCount; i++)
        {
            String name = parser.getAttributeName(i);
            String value = parser.getAttributeValue(i);
            setSystemAttribute(tag, name, value);
        }

        return tag;
    }
}
