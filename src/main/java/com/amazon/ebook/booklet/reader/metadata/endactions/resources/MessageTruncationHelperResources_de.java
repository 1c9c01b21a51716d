/*
 * German patterns for finished-reading messages, held as two arrays read in parallel: flag i is
 * true just where pattern i uses the star count {2}, as patterns 2 and 3 do, where 1 gives "Stern"
 * and 2 or more gives "Sternen".
 */
package com.amazon.ebook.booklet.reader.metadata.endactions.resources;

import java.util.ListResourceBundle;

public class MessageTruncationHelperResources_de extends ListResourceBundle {
    public static final Object [][] contents =  {
            {"choice.pattern.requires.stars", new boolean [] {false, false, true, true}},
            {"choice.patterns", new String [] {"{0} fertig gelesen",  //$NON-NLS-1$
                                               "{0} von {1} fertig gelesen",  //$NON-NLS-1$
                                               "{0} fertig gelesen und mit {2,choice,1#{2} Stern|2#{2} Sternen} bewertet",  //$NON-NLS-1$
                                               "{0} von {1} fertig gelesen und mit {2,choice,1#{2} Stern|2#{2} Sternen} bewertet" }  //$NON-NLS-1$
             }};

    protected Object [][] getContents() {
        return contents;
    }
}
