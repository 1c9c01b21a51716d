package com.amazon.ebook.booklet.reader.instruction.resources;

import com.amazon.ebook.framework.font.h;
import com.amazon.ebook.framework.gui.c;

import java.util.ListResourceBundle;

/**
 * Contains localized resources for the Instruction widgets (Italian)
 *
 */
public class InstructionResource_it extends ListResourceBundle
{
    /**
     * The font is created when the class is first loaded, so font setup must already be in place
     * by then.
     */
    static final Object[][] contents =
    {
        {
            "instruction.background.color", c.C
        },
        {
            "instruction.foreground.color", c.l
        },
        {
            "prompt.font", h.getInstance().getFont(785)
        },
    };

    /**
     * Returns the same static array on every call.
     */
    public Object[][] getContents()
    {
        return contents;
    }
}
