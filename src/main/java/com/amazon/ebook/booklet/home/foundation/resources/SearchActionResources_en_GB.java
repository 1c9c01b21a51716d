package com.amazon.ebook.booklet.home.foundation.resources;

import java.text.MessageFormat;
import java.util.ListResourceBundle;

/**
 * Prebuilt MessageFormats for the go-to-page and go-to-letter actions.
 */
public class SearchActionResources_en_GB extends ListResourceBundle
{
    static final Object[][] CONTENTS = new Object[][] {
        // Message format to display when displaying action to go to a page
        // {0} is the page number to go to
        {"go.to.page.action.message.format", new MessageFormat("select \uF806 to go to page {0,number,integer}")},

        // Message format to display when displaying action to go to a letter in
        // the titles
        // {0} is the letter to go to
        {"go.to.letter.action.titles.message.format", new MessageFormat("select \uF806 to go to {0} titles")},

        // Message format to display when displaying action to go to a letter in
        // the authors
        // {0} is the letter to go to
        {"go.to.letter.action.authors.message.format", new MessageFormat("select \uF806 to go to {0} authors")},
    };

    /**
     * Callers receive the same MessageFormat objects on every lookup.
     */
    @Override
    public Object[][] getContents()
    {
        return CONTENTS;
    }
}
