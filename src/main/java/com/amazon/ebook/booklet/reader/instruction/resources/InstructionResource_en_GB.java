package com.amazon.ebook.booklet.reader.instruction.resources;

import com.amazon.ebook.framework.font.FontProvider;
import com.amazon.ebook.framework.gui.Colors;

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
        { "instruction.background.color", Colors.C },
        { "instruction.foreground.color", Colors.l },
        
        {
        //The typeface to use for displaying navigation related prompts
        "prompt.font",
            FontProvider.getInstance().getFont(785)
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
