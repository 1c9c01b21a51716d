package com.amazon.ebook.booklet.reader.instruction.resources;

import com.amazon.ebook.framework.font.h;
import com.amazon.ebook.framework.gui.c;

import java.util.ListResourceBundle;

/**
 * Resources used for instruction prompts
 */
public class InstructionResource_pt extends ListResourceBundle {

    /**
     * Retrieve translatable data.
     */
    public Object[][] getContents() {
    	// Returns the shared static table. The font entry is created once, by h.getInstance() when
    	// the class loads, and that single object is then reused.
    	return contents;
    }

    /**
     * Bundle for layout data.
     */    
    static final Object[][] contents = {
    	
	    {"instruction.background.color",            		   	c.C},
	    {"instruction.foreground.color",            		   	c.l},
	    {"prompt.font",   						  		h.getInstance().getFont(785)},
    };
}
