/*
 * Holds the Portuguese draw color and prompt templates for a header's default state.
 */
package com.amazon.ebook.booklet.home.foundation.resources;

import java.awt.Color;
import java.util.ListResourceBundle;

public class DefaultStateResources_pt extends ListResourceBundle
{
    /**
     * The three templates cover two, one or zero strings, and the two-string form joins them as
     * "{0}, {1}", so "a" and "b" would read "a, b".
     */
    static final Object contents[][] = {
        {"header.default.state.text.draw.color", Color.black},
        {"header.default.state.two.strings.prompt.format", "{0}, {1}"},
        {"header.default.state.single.string.prompt.format", "{0}"},
        {"header.default.state.no.strings.prompt.format", ""},
    };

    public Object[][] getContents()
    {
        return contents;
    }
}
