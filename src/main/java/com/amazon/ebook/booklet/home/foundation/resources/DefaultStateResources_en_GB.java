package com.amazon.ebook.booklet.home.foundation.resources;

import java.awt.Color;
import java.util.ListResourceBundle;

/**
 * Resources for the header's default state.
 */
public class DefaultStateResources_en_GB extends ListResourceBundle
{
    /**
     * The text color.
     */
    public static final String HEADER_DEFAULT_STATE_TEXT_COLOR_KEY =
        "header.default.state.text.draw.color";
    
    /**
     * The prompt used for two strings.
     */
    public static final String HEADER_DEFAULT_STATE_TWO_STRINGS_PROMPT_KEY =
        "header.default.state.two.strings.prompt.format";

    /**
     * The prompt used for a single string.
     */
    public static final String HEADER_DEFAULT_STATE_SINGLE_STRING_PROMPT_KEY =
        "header.default.state.single.string.prompt.format";
    
    /**
     * The prompt used when there aren't any strings.
     */
    public static final String HEADER_DEFAULT_STATE_NO_STRINGS_PROMPT_KEY =
        "header.default.state.no.strings.prompt.format";
    
    /**
     * Contents.
     */
    static final Object[][] contents =
    {
        {
            HEADER_DEFAULT_STATE_TEXT_COLOR_KEY,
            Color.black
        },
        {
            HEADER_DEFAULT_STATE_TWO_STRINGS_PROMPT_KEY,
            "{0}, {1}"
        },
        {
            HEADER_DEFAULT_STATE_SINGLE_STRING_PROMPT_KEY,
            "{0}"
        },
        {
            HEADER_DEFAULT_STATE_NO_STRINGS_PROMPT_KEY,
            ""
        }
    };
    
    /**
     * Gets the contents.
     * 
     * @return the contents
     * @see java.util.ListResourceBundle#getContents()
     */
    public Object[][] getContents()
    {
        // The three prompt formats are picked by how many strings the header has: two are joined
        // as "{0}, {1}", for example "Books, Title", one is shown as is, and none gives the empty
        // string. The empty string is still a real entry, so a lookup of that key succeeds rather
        // than throwing MissingResourceException.
        return contents;
    }
}
