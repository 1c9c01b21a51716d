/*
 * Holds Czech MessageFormat patterns for the go-to-page and go-to-letter hints. Each pattern is
 * built once in the static table and filled with argument {0} when formatted.
 */
package com.amazon.ebook.booklet.home.foundation.resources;

import java.text.MessageFormat;
import java.util.ListResourceBundle;

/**
 * Message formats used by the go-to search actions.
 */
public class SearchActionResources_cs_CZ extends ListResourceBundle
{

    /**
     * In the page pattern, {0,number,integer} prints a value such as 12.0 as 12.
     */
    static final Object[][] contents = {

        {"go.to.page.action.message.format",
         new MessageFormat("zvolte \uf806 pro přechod na stranu {0,number,integer}")},

        {"go.to.letter.action.titles.message.format",
         new MessageFormat("zvolte \uf806 pro přechod na tituly s {0}")},

        {"go.to.letter.action.authors.message.format",
         new MessageFormat("zvolte \uf806 pro přechod na autory s {0}")}};

    public Object[][] getContents() {
        return contents;
    }
}
