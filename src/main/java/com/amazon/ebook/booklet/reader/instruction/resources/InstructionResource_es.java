package com.amazon.ebook.booklet.reader.instruction.resources;

import com.amazon.ebook.framework.font.FontProvider;
import com.amazon.ebook.framework.gui.Colors;

import java.util.ListResourceBundle;

/**
 * Resources used over the course of instruction.
 */
public class InstructionResource_es extends ListResourceBundle
{
    /**
     * Both fonts and colours are fixed once, when this class loads, so later changes to the font
     * singleton are not seen here.
     */
    static final Object[][] contents = new Object[][]
    {
        {"instruction.background.color", Colors.C},
        {"instruction.foreground.color", Colors.l},
        {"prompt.font", FontProvider.getInstance().getFont(785)}
    };

    
    /**
     * Returns the contents of this resource bundle
     * 
     * @return
     *     The key/value pairs of this bundle
     */
    @Override
    public Object[][] getContents()
    {
        // Returns the shared static array rather than a copy of it.
        return contents;
    }
}
