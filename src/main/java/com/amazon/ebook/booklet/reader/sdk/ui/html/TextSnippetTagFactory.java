/*
 * Builds a TextSnippetTag from an x-textsnippet element's attributes. Attributes accepted by
 * parseAttribute are handled there first; the rest are matched by name ignoring case, converted,
 * and passed to initialize together. The method returns null unless both path and text are
 * present.
 */
package com.amazon.ebook.booklet.reader.sdk.ui.html;

import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.util.text.LanguageTag.TextDirection;
import com.amazon.ebook.util.text.StringUtil;

import org.kxml2.io.KXmlParser;

/**
 * Text snippet tag factory
 * 
 */
class TextSnippetTagFactory extends TagFactory {
    
    /*
    TextSnippet Tag properties
        - Attributes: path, maxwords, rewind, textpositions, text, dir
        - No tag is created unless both path and text are given.
    */

    static ReaderSDK readerSdk = null;

    /** {@inheritDoc} */
    @Override
    public Tag parse(KXmlParser parser, ReaderSDK sdk) {
        TextSnippetTag tag = new TextSnippetTag();
        String path = null;
        String text = null;
        // -1 and 0 stay in effect when maxwords or rewind is missing or not a number; the parse
        // error is only logged.
        int maxWords = -1;
        int rewind = 0;
        String[] textPositions = null;
        String dir = null;
        
        // remember the first reader SDK passed in
        if (readerSdk == null) {
            // The static readerSdk keeps the first non-null SDK seen and is shared by every later
            // parse; a null sdk leaves it unset for a later call.
            readerSdk = sdk;
        }
        
        for (int i = 0; i < parser.getAttributeCount(); i++) {
            String key = parser.getAttributeName(i);
            String value = parser.getAttributeValue(i);
            
            // Attributes parseAttribute accepts are not checked again below.
            if (parseAttribute(tag, key, value)) {
                continue;
            }
            
            if (key.equalsIgnoreCase("path")) {
                path = value;
            } else if (key.equalsIgnoreCase("maxwords")) {
                try {
                    maxWords = Integer.parseInt(value);
                } catch (NumberFormatException e) {
                    TextSnippetTag.LOG.error("Failed to parse maxWords attribute", e);
                }
            } else if (key.equalsIgnoreCase("rewind")) {
                try {
                    rewind = Integer.parseInt(value);
                } catch (NumberFormatException e) {
                    TextSnippetTag.LOG.error("Failed to parse rewind attribute", e);
                }                    
            } else if (key.equalsIgnoreCase("textpositions")) {
                if (StringUtil.isNotEmpty(value)) {
                    // A value such as "12,40" gives one entry per comma-separated part; an empty
                    // value leaves textPositions null.
                    textPositions = StringUtil.split(value, ',');
                }
            } else if (key.equalsIgnoreCase("text")) {
                text = value;
            } else if (key.equalsIgnoreCase("dir")) {
                dir = value;
            }
        }
        
        if (path == null || text == null) {
            return null;
        }

        TextDirection direction = null;
        // dir must equal a constant name exactly, with case, unlike the attribute names; any other
        // value leaves direction null.
        if (TextDirection.fSH.name().equals(dir)) {
            direction = TextDirection.fSH;
        }
        else if (TextDirection.fSI.name().equals(dir)) {
            direction = TextDirection.fSI;
        }

        tag.initialize(path, maxWords, rewind, textPositions, text, direction);
        return tag;
    }

    /** {@inheritDoc} */
    @Override
    public String getTagName() {
        return "x-textsnippet";
    }
}
