package com.amazon.ebook.booklet.reader.instruction.resources;

import com.amazon.ebook.framework.font.FontProvider;
import com.amazon.ebook.framework.gui.Colors;

import java.util.ListResourceBundle;

/**
 * Resources used for instruction prompts
 */
public class InstructionResource_pt extends ListResourceBundle {

    /**
     * Retrieve translatable data.
     */
    public Object[][] getContents() {
    	// Returns the shared static table. The font entry is created once, by FontProvider.getInstance() when
    	// the class loads, and that single object is then reused.
    	return contents;
    }

    /**
     * Bundle for layout data.
     */    
    static final Object[][] contents = {
    	
	    {"instruction.background.color",            		   	Colors.C},
	    {"instruction.foreground.color",            		   	Colors.l},
	    {"prompt.font",   						  		FontProvider.getInstance().getFont(785)},
    };
}
