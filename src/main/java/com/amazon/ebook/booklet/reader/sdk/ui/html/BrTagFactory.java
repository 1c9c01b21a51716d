package com.amazon.ebook.booklet.reader.sdk.ui.html;

import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;

import org.kxml2.io.KXmlParser;

/**
 * Tag factory for BR tags.
 */
class BrTagFactory extends TagFactory {

    /**
     * Builds a br tag; every attribute goes to the shared handler, and its result is ignored
     * because br has no attributes of its own.
     */
    @Override
    public Tag createTag(final KXmlParser parser, final ReaderSDK sdk) {

        Tag tag = new BRTag();
        for (int i = 0; i < parser.getAttributeCount(); ++i) {
            String n = parser.getAttributeName(i);
            String v = parser.getAttributeValue(i);
            handleAttribute(tag, n, v);
        }

        return tag;
    }

    @Override
    public String getTagName() {
        return "br";
    }

}
// Kate: indent-width 4; indent-mode normal; tab-width 4; space-indent on;
// Kate: newline-at-eof on; replace-trailing-space-save on;
// Kate: remove-trailing-space on; encoding utf-8; eol unix;
