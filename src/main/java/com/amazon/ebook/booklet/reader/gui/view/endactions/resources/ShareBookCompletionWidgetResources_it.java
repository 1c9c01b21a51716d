/*
 * Italian-locale resources for the button that shares the book's completion: its label, a bold
 * java.awt.Font style, and a size one step away from the current font size.
 */
package com.amazon.ebook.booklet.reader.gui.view.endactions.resources;

import java.awt.Font;
import java.util.ListResourceBundle;

public class ShareBookCompletionWidgetResources_it extends ListResourceBundle
{
    static final Object[][] contents =
    {   
        { "button.text",                           "Comunica a tutti che hai finito il libro" },
        { "font.style",                            new Integer(Font.BOLD) },
        { "steps.away.from.current.font.size",    new Integer(1)},
    };
	
	@Override
    public Object[][] getContents()
    {
        return contents;
    }
}
