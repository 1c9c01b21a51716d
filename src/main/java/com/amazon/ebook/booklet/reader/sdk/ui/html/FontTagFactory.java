/*
 * Builds a font tag whose FontAttributes receive face, size and color from the element, after
 * handleAttribute has had first claim on each attribute. Size and color must be decimal integers;
 * a value that fails to parse is logged, and the field keeps its earlier value. Unrecognized
 * attribute names are skipped.
 */
package com.amazon.ebook.booklet.reader.sdk.ui.html;

import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.util.log.Log;

import java.awt.Color;

import org.kxml2.io.KXmlParser;

/**
 * Tag factory for font tags.
 */
class FontTagFactory extends TagFactory {

    private static final Log LOG = Log.getLogger("FontTagFactory");

    @Override
    public Tag createTag(final KXmlParser parser, final ReaderSDK sdk) {

        // Face and size are cleared explicitly here, while color is left as FontTag set it, so it
        // changes only when a color attribute parses.
        Tag tag = new FontTag();
        ((FontTag) tag).fontAttributes.face = null;
        ((FontTag) tag).fontAttributes.size = null;

        for (int i = 0; i < parser.getAttributeCount(); ++i) {
            String n = parser.getAttributeName(i);
            String v = parser.getAttributeValue(i);
            if (handleAttribute(tag, n, v)) {
                continue;
            }

            if (n.equalsIgnoreCase("face")) {
                ((FontTag) tag).fontAttributes.face = v;
            } else if (n.equalsIgnoreCase("size")) {
                // size="3" stores Integer 3; a non-numeric value such as "large" is logged and
                // leaves size null.
                try {
                    ((FontTag) tag).fontAttributes.size = new Integer(Integer
                            .parseInt(v));
                } catch (NumberFormatException e) {
                    LOG.error("Failed to parse size attribute", e);
                }
            } else if (n.equalsIgnoreCase("color")) {
                // The color is read as a decimal RGB integer, not a "#" hex string: "16711680" is
                // 0xFF0000 and gives opaque red, while "#FF0000" throws and is only logged.
                try {
                    ((FontTag) tag).fontAttributes.color = new Color(Integer
                            .parseInt(v));
                } catch (NumberFormatException e) {
                    LOG.error("Failed to parse color attribute", e);
                }
            } else {
                continue;
            }
        }

        return tag;
    }

    @Override
    public String getTagName() {
        return "font";
    }

}
// Kate: indent-width 4; indent-mode normal; tab-width 4; space-indent on;
// Kate: newline-at-eof on; replace-trailing-space-save on;
// Kate: remove-trailing-space on; encoding utf-8; eol unix;
