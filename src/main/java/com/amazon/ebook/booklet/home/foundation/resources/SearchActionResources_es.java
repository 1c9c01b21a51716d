/*
 * Spanish-locale MessageFormat objects for the go-to-page and go-to-letter hints, created once at
 * class load and shared by every lookup.
 */
package com.amazon.ebook.booklet.home.foundation.resources;

import java.text.MessageFormat;
import java.util.ListResourceBundle;

public class SearchActionResources_es extends ListResourceBundle {

    /**
     * The page key formats an integer argument, so passing 12 yields text ending in "pág. 12".
     */
    static final Object[][] CONTENTS = {
            { "go.to.page.action.message.format",             new MessageFormat("elige \uf806 para ir a pág. {0,number,integer}") },
            { "go.to.letter.action.titles.message.format",    new MessageFormat("selecciona \uf806 para ir a {0} títulos") },
            { "go.to.letter.action.authors.message.format",   new MessageFormat("selecciona \uf806 para ir a {0} autores") },
    };


    /**
     * @see java.util.ListResourceBundle#getContents()
     */
    public Object[][] getContents() { return CONTENTS; }

}
