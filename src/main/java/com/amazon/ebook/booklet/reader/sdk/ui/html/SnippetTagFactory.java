/*
 * Builds an x-snippet tag from the element's path, positions, maxwords, rewind and decorate
 * attributes and hands them to configure. handleAttribute sees each attribute first, and names
 * that neither it nor this factory knows are ignored. A tag is returned only when path is present
 * and positions yields a non-null first entry; otherwise the result is null. The first ReaderSDK
 * passed in is kept in a static field shared across calls.
 */
package com.amazon.ebook.booklet.reader.sdk.ui.html;

import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.util.text.StringUtil;

import org.kxml2.io.KXmlParser;

/**
 * Factory that creates a snippet.
 */
class SnippetTagFactory extends TagFactory {

    /**
     * Assigned only while null, so the first SDK seen by any call stays in place for later calls.
     */
    static ReaderSDK readerSdk = null;

    @Override
    public Tag createTag(final KXmlParser parser, final ReaderSDK sdk) {

        SnippetTag tag = new SnippetTag();
        String path = null;
        String[] positions = null;
        // Absent or unparseable maxwords keeps -1 and rewind keeps 0; parse failures are logged
        // through SnippetTag.LOG instead of aborting the tag.
        int maxwords = -1;
        int rewind = 0;
        boolean decorate = false;

        // Remember the first SDK passed in
        if (SnippetTagFactory.readerSdk == null) {
            SnippetTagFactory.readerSdk = sdk;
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
                    // Unlike the bounded factory, an empty value is still split here; whatever the
                    // split returns is screened by the check below before configure is called.
                    positions = StringUtil.split(v, ',');
                } else if (n.equalsIgnoreCase("rewind")) {
                    try {
                        rewind = Integer.parseInt(v);
                    } catch (NumberFormatException e) {
                        SnippetTag.LOG.error("Failed to parse rewind attribute", e);
                    }
                } else if (n.equalsIgnoreCase(
                        "decorate")) {
                    // Any value other than "true" in any case sets decorate to false, and the last
                    // decorate attribute wins.
                    if (v.equalsIgnoreCase("true")) {
                        decorate = true;
                    } else {
                        decorate = false;
                    }
                }
            }
        }

        // The checks run in this order, so a missing array is caught before its length and an
        // empty array before its first element. For example, a path with no positions attribute
        // returns null.
        if (path == null || positions == null || positions.length == 0 ||
                positions[0] == null) {
            return null;
        }

        // Configure is reached only with a non-null path and a non-null first position.
        tag.configure(path, positions, maxwords, rewind, decorate);

        return tag;
    }

    @Override
    public String getTagName() {
        return "x-snippet";
    }

}
// Kate: indent-width 4; indent-mode normal; tab-width 4; space-indent on;
// Kate: newline-at-eof on; replace-trailing-space-save on;
// Kate: remove-trailing-space on; encoding utf-8; eol unix;
