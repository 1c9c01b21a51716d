package com.amazon.ebook.booklet.reader.instruction.resources;

import com.amazon.ebook.framework.font.h;
import com.amazon.ebook.framework.gui.c;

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
        {"instruction.background.color", c.C},

        // The foreground color of the instruction.
        {"instruction.foreground.color", c.l},


        // The font used to render the prompt label.
        {"prompt.font", h.getInstance().getFont(785)},
    };


    /**
     * <p>The contents of the resource bundle are returned.</p>
     */
    public Object[][] getContents() {
        // The prompt font is built once, when the class is loaded, by the h instance; later
        // changes to h's state do not alter the stored font.
        return contents;
    }

}
