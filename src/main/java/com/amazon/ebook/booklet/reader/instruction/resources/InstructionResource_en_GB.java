package com.amazon.ebook.booklet.reader.instruction.resources;

import com.amazon.ebook.framework.font.h;
import com.amazon.ebook.framework.gui.c;

import java.util.ListResourceBundle;

/**
 * Resources for InstructionWidget
 */
public class InstructionResource_en_GB extends ListResourceBundle
{
    /**
     * The contents of this resource bundle array of key-value pairs
     */
    static final Object[][] contents =
    {
        { "instruction.background.color", c.C },
        { "instruction.foreground.color", c.l },
        
        {
        //The typeface to use for displaying navigation related prompts
        "prompt.font",
            h.getInstance().getFont(785)
        },
    };

    /**
     * The resources contained in this bundle.
     */
    public Object[][] getContents()
    {
        // The prompt font is created once, when this class is first loaded. Every lookup of
        // prompt.font then returns that same object.
        return contents;
    }

}
