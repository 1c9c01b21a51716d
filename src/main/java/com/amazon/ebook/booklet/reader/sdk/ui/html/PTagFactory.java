/*
 * Builds a paragraph tag and always sets its alignment, after handleAttribute gets first claim on
 * every attribute. Alignment starts at ALIGN_DEFAULT and changes only for "center", "right" or
 * "left" in any letter case. Other values such as "justify" leave the current alignment unchanged,
 * so a later valid align attribute overrides an earlier one.
 */
package com.amazon.ebook.booklet.reader.sdk.ui.html;

import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;

import org.kxml2.io.KXmlParser;

/**
 * Tag factory for paragraph tags.
 */
class PTagFactory extends TagFactory {

    @Override
    public Tag createTag(final KXmlParser parser, final ReaderSDK sdk) {

        // Starting from the default means setAlignment never receives null, even when there is no
        // align attribute.
        Integer alignment = ElementAttributes.ALIGN_DEFAULT;
        Tag tag = new PTag();

        int i = 0;
        for (; i < parser.getAttributeCount(); ++i) {
            String n = parser.getAttributeName(i);
            String v = parser.getAttributeValue(i);
            if (!handleAttribute(tag, n, v)) {
                if (n.equalsIgnoreCase("align")) {
                    if (v.equalsIgnoreCase("center")) {
                        alignment = ElementAttributes.ALIGN_CENTER;
                    } else if (v.equalsIgnoreCase("right")) {
                        alignment = ElementAttributes.ALIGN_RIGHT;
                    } else if (v.equalsIgnoreCase("left")) {
                        alignment = ElementAttributes.ALIGN_LEFT;
                    }
                } else {
                    continue;
                }
            }
        }

        ((PTag) tag).setAlignment(alignment);

        return tag;
    }

    @Override
    public String getTagName() {
        return "p";
    }

}
// Kate: indent-width 4; indent-mode normal; tab-width 4; space-indent on;
// Kate: newline-at-eof on; replace-trailing-space-save on;
// Kate: remove-trailing-space on; encoding utf-8; eol unix;
