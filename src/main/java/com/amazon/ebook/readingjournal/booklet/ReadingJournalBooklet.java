/*
 * Subclasses DCBooklet, handing the booklet context straight to the parent's a, while both
 * display-controller methods return null.
 */
package com.amazon.ebook.readingjournal.booklet;

import com.amazon.kindle.booklet.BookletContext;
import com.amazon.kindle.control.DCBooklet;
import com.amazon.kindle.control.DisplayController;

public class ReadingJournalBooklet extends DCBooklet {

	
	@Override
    public void a(BookletContext context) {
        super.a(context);
    }
    
    /**
     * The class name argument is ignored.
     */
    protected DisplayController dG(String mainDCClassName) {
    	return null;
    }
    
    public DisplayController mg()
    {
    	return null;
    }
}
