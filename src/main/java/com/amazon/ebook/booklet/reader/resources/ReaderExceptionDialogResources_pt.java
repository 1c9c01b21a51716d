/*
 * Gives the Portuguese labels for the reader exception dialog's three buttons, found by key
 * through ListResourceBundle.
 */
package com.amazon.ebook.booklet.reader.resources;

import java.util.ListResourceBundle;

public class ReaderExceptionDialogResources_pt extends ListResourceBundle {
    	static final Object[][] CONTENTS_DEFAULT = {
	        {"exception.dialog.buttontext.ok", "OK"},
	        {"exception.dialog.buttontext.continue", "CONTINUAR"},
	        {"exception.dialog.buttontext.home", "TELA INICIAL"}
	    };
	
	    /**
	     * Widens the inherited protected method to public and returns the shared array itself.
	     */
	    public Object[][] getContents() {
	        return CONTENTS_DEFAULT;
	    }

}
