/*
 * Creates a TitleTag for each title element and passes every attribute to the shared
 * parseAttribute, ignoring its result, so attributes it does not handle are dropped; the returned
 * tag is never null.
 */
package com.amazon.ebook.booklet.reader.sdk.ui.html;

import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;

import org.kxml2.io.KXmlParser;

/**
 * Title tag factory <title></title>
 *
 */
class TitleTagFactory extends TagFactory {

    /** {@inheritDoc} */
    @Override
    public Tag parse(KXmlParser parser, ReaderSDK sdk) {
        Tag tTag = new TitleTag();
        
        for (int i=0; i<parser.getAttributeCount(); i++) {
            String key = parser.getAttributeName(i);
            String value = parser.getAttributeValue(i);
            
            parseAttribute(tTag, key, value);
        }
        
        return tTag;
    }

    /** {@inheritDoc} */
    @Override
    public String getTagName() {
        return "title";
    }

}
