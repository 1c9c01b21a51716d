package com.amazon.ebook.booklet.reader.resources;

import java.util.ListResourceBundle;

/**
 * This ListResourceBundle provides all message and properties required for making Exception Dialog
 */
public class ReaderExceptionDialogResources_fr extends ListResourceBundle {
    
    /**
     * Button labels only. The keys must match what the exception dialog looks up, or the lookup
     * fails at runtime.
     */
    static final Object[][] CONTENTS = {
        {"exception.dialog.buttontext.ok", "OK"},
        {"exception.dialog.buttontext.continue", "CONTINUER"},
        {"exception.dialog.buttontext.home", "ACCUEIL"}
    };
    
    
    /**
     * Returns the static array itself, not a copy.
     */
    @Override
    public Object[][] getContents() {
        return CONTENTS;
    }
    
}
