package com.amazon.ebook.booklet.reader.instruction.resources;

import com.amazon.ebook.framework.font.FontProvider;
import com.amazon.ebook.framework.gui.Colors;

import java.util.ListResourceBundle;

/**
 * Resource bundle for the instruction classes.
 *
 */
public class InstructionResource_de extends ListResourceBundle {

    /**
     * <p>The contents of the resource bundle are defined here.</p>
     */
    static final Object[][] contents = {
        // The background color of the instruction.
        {"instruction.background.color", Colors.C},

        // The foreground color of the instruction.
        {"instruction.foreground.color", Colors.l},


        // The font used to render the prompt label.
        {"prompt.font", FontProvider.getInstance().getFont(785)},
    };


    /**
     * <p>The contents of the resource bundle are returned.</p>
     */
    public Object[][] getContents() {
        // The prompt font is built once, when the class is loaded, by the FontProvider instance; later
        // changes to FontProvider's state do not alter the stored font.
        return contents;
    }

}
