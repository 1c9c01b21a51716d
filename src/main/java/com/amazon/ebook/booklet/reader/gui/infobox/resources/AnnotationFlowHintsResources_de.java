/*
 * Supplies German-locale CursorHint objects for the annotation flow, keyed by hint name and built
 * once when the class initialises. Each hint text carries its own line breaks, and where it holds
 * placeholders, an array of icon file names is passed alongside.
 */
package com.amazon.ebook.booklet.reader.gui.infobox.resources;

import com.amazon.ebook.booklet.reader.gui.infobox.CursorHint;

import java.util.ListResourceBundle;

public class AnnotationFlowHintsResources_de extends ListResourceBundle {
    /**
     * Placeholder counts match the array lengths: the first hint uses {0} and {1} with two names,
     * and hint.start.selection uses {0} with one. Texts without placeholders pass no array at all.
     */
    private static final Object[][] contents = { 
        { "hint.move.to.desired.location.nokeyboard", new CursorHint(
        "Bewegen Sie den Cursor auf eine Position und\n" +
        "dr\u00fccken Sie {0} , um eine Textstelle zu markieren, oder\n" +
        "dr\u00fccken Sie {1} , um eine Notiz zu erstellen.", new String[] { 
            "5way_icon.gif",
            "keyboard_icon.gif", 
        }, 0) }, 
        { "hint.move.to.desired.location", 
            new CursorHint("Bewegen Sie den Cursor an die gew\u00fcnschte Position,\n" +
            "und beginnen Sie dann mit der Texteingabe,\n" +
            "um eine Notiz oder Markierung zu erstellen.", 0)
        }, 
        { "hint.note.or.highlight", 
            new CursorHint("F\u00fcr eine Notiz Text eingeben, oder zum Markieren klicken", 0) 
        }, 
        { "hint.start.selection", new CursorHint(
            "Bewegen Sie den Cursor, um die Markierung weiterzuf\u00fchren.\n" +
            "Dr\u00fccken Sie {0} , um die Markierung zu beenden.", new String[] {
            "5way_icon.gif" }, 0) },
        { "hint.end.selection", new CursorHint(
            "Klicken Sie, um die Markierung zu beenden.") },
    };

    protected Object[][] getContents()
    { return contents; }
}
