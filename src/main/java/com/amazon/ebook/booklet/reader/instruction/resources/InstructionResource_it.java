/*
 * Holds the Italian colour and font settings for the instruction widgets in a static table read
 * through ListResourceBundle.
 */
package com.amazon.ebook.booklet.reader.instruction.resources;

import com.amazon.ebook.framework.font.FontProvider;
import com.amazon.ebook.framework.gui.Colors;

import java.util.ListResourceBundle;

/**
 * Contains localized resources for the Instruction widgets (Italian)
 *
 */
public class InstructionResource_it extends ListResourceBundle
{
    /**
     * The prompt font is fetched from FontProvider during class initialization, so FontProvider
     * must already be usable when this bundle is first loaded. A failure there surfaces as
     * ExceptionInInitializerError.
     */
    static final Object[][] contents =
    {
        {
            "instruction.background.color", Colors.C
        },
        {
            "instruction.foreground.color", Colors.l
        },
        {
            "prompt.font", FontProvider.getInstance().getFont(785)
        },
    };

    public Object[][] getContents()
    {
        return contents;
    }
}
