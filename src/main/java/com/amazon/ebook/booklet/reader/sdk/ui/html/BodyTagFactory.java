/*
 * Builds a body tag from the parser's current element, letting handleAttribute claim each
 * attribute first and reading only bgcolor itself. The body color is set on every tag, falling
 * back to white when no usable bgcolor is found.
 */
package com.amazon.ebook.booklet.reader.sdk.ui.html;

import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;

import java.awt.Color;

import org.kxml2.io.KXmlParser;

/**
 * Tag factory for body tags.
 */
class BodyTagFactory extends TagFactory {
    
    @Override
    public Tag createTag(final KXmlParser parser, final ReaderSDK sdk) {

        Color co = null;
        Tag tag = new BodyTag();
        for (int i = 0; i < parser.getAttributeCount(); ++i) {
            String n = parser.getAttributeName(i);
            String v = parser.getAttributeValue(i);
            if (!handleAttribute(tag, n, v)) {
                if (n.equalsIgnoreCase("bgcolor")) {
                    try {
                        // Only "#"-prefixed values are decoded, so "#FF0000" gives red, while
                        // "red" is skipped. A malformed value such as "#zz" throws and is
                        // swallowed, leaving co as it was. With repeated bgcolor attributes, the
                        // last decodable one wins.
                        if (v.startsWith("#")) {
                            co = Color.decode(v);
                        }
                    } catch (Exception e) {
                    }
                } else {
                    continue;
                }
            }
        }

        if (co == null) {
            co = Color.WHITE;
        }

        ((BodyTag) tag).setColor(co);

        return tag;
    }

    @Override
    public String getTagName() {
        return "body";
    }

}
// Kate: indent-width 4; indent-mode normal; tab-width 4; space-indent on;
// Kate: newline-at-eof on; replace-trailing-space-save on;
// Kate: remove-trailing-space on; encoding utf-8; eol unix;
