/*
 * Italian text color and prompt formats for a header's default state, looked up by key.
 */
package com.amazon.ebook.booklet.home.foundation.resources;

import java.awt.Color;
import java.util.ListResourceBundle;

public class DefaultStateResources_it extends ListResourceBundle {
    /**
     * Two strings are joined with a comma and a space, e.g. A and B give "A, B", and with no
     * strings the prompt is empty.
     */
    static final Object[][] CONTENTS = {
    	{ "header.default.state.text.draw.color", Color.black },   
    	{ "header.default.state.two.strings.prompt.format",  "{0}, {1}" }, 
    	{ "header.default.state.single.string.prompt.format",  "{0}" }, 
    	{ "header.default.state.no.strings.prompt.format",  "" }
    };
	
	@Override
	public Object[][] getContents() {
		return CONTENTS;
	}
	
}
