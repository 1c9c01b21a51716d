/*
 * Builds an x-boundedsnippet tag from the element's path, positions, maxwords, rewind, decorate,
 * minimum and maximum attributes, then passes them all to configureBounded in one call.
 * handleAttribute gets first claim on each attribute, and names that neither it nor this factory
 * knows are ignored. When path, minimum or maximum is absent, the method returns null instead of a
 * tag, so callers must handle a null result. The first ReaderSDK passed in is kept in a static
 * field shared by every call.
 */
package com.amazon.ebook.booklet.reader.sdk.ui.html;

import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.util.text.StringUtil;

import org.kxml2.io.KXmlParser;

/**
 * Factory that creates a bounded snippet.
 *
 * It requires a path, a minimum and a maximum attribute.
 *
 */
class BoundedSnippetTagFactory extends TagFactory {

    /**
     * createTag assigns this only while it is null, so later calls with a different SDK leave the
     * first one in place.
     */
    static ReaderSDK readerSdk = null;

    @Override
    public Tag createTag(final KXmlParser parser, final ReaderSDK sdk) {

        BoundedSnippetTag tag = new BoundedSnippetTag();
        String path = null;
        String[] positions = null;
        // Stays -1 when maxwords is absent or not an integer; a parse failure is logged and keeps
        // this default, and rewind behaves the same way with 0.
        int maxwords = -1;
        int rewind = 0;
        String minimum = null;
        String maximum = null;
        boolean decorate = false;

        // Remember the first SDK passed in
        if (BoundedSnippetTagFactory.readerSdk == null) {
            BoundedSnippetTagFactory.readerSdk = sdk;
        }

        for (int i = 0; i < parser.getAttributeCount(); ++i) {
            String n = parser.getAttributeName(i);
            String v = parser.getAttributeValue(i);
            if (!handleAttribute(tag, n, v)) {
                if (n.equalsIgnoreCase("path")) {
                    path = v;
                } else if (n.equalsIgnoreCase(
                        "maxwords")) {
                    try {
                        maxwords = Integer.parseInt(v);
                    } catch (NumberFormatException e) {
                        SnippetTag.LOG.error("Failed to parse maxWords attribute", e);
                    }
                } else if (n.equalsIgnoreCase(
                        "positions")) {
                    // An empty positions value leaves positions null instead of splitting it, so
                    // positions is optional here; a value such as "3,7" is split at its commas.
                    if (StringUtil.isNotEmpty(v)) {
                        positions = StringUtil.split(v, ',');
                    }
                } else if (n.equalsIgnoreCase("rewind")) {
                    try {
                        rewind = Integer.parseInt(v);
                    } catch (NumberFormatException e) {
                        SnippetTag.LOG.error("Failed to parse rewind attribute", e);
                    }
                } else if (n.equalsIgnoreCase("minimum")) {
                    minimum = v;
                } else if (n.equalsIgnoreCase("maximum")) {
                    maximum = v;
                } else if (n.equalsIgnoreCase(
                        "decorate")) {
                    // Any value other than "true" in any case, such as "yes", sets decorate to
                    // false, and a later decorate attribute overrides an earlier one.
                    if (v.equalsIgnoreCase("true")) {
                        decorate = true;
                    } else {
                        decorate = false;
                    }
                }
            }
        }

        // Positions is deliberately absent from this check; only the three string attributes are
        // required.
        if (path == null || minimum == null || maximum == null) {
            return null;
        }

        tag.configureBounded(path, positions, maxwords, rewind,
                decorate, minimum, maximum);

        return tag;
    }

    @Override
    public String getTagName() {
        return "x-boundedsnippet";
    }

}
// Kate: indent-width 4; indent-mode normal; tab-width 4; space-indent on;
// Kate: newline-at-eof on; replace-trailing-space-save on;
// Kate: remove-trailing-space on; encoding utf-8; eol unix;
