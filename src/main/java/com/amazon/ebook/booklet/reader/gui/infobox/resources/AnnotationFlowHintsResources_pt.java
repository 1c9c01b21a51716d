/*
 * Supplies Portuguese cursor hints for the annotation flow as CursorHint objects keyed by name;
 * each message uses \n for line breaks and may carry icon file names.
 */
package com.amazon.ebook.booklet.reader.gui.infobox.resources;

import com.amazon.ebook.booklet.reader.gui.infobox.CursorHint;

import java.util.ListResourceBundle;

public class AnnotationFlowHintsResources_pt extends ListResourceBundle
{
    /**
     * Static, so every CursorHint is created at class initialization; placeholder counts match
     * icon counts, two for the nokeyboard entry and one for start.selection.
     */
    private static final Object[][] contents =
    {
    	{ "hint.move.to.desired.location.nokeyboard", new CursorHint( "Mova o cursor para um local e em seguida pressione {0} para\niniciar um destaque ou pressione {1} para criar uma nota", new String [] {"5way_icon.gif", "keyboard_icon.gif"}, 0 ) },
        { "hint.move.to.desired.location", new CursorHint( "Mova o cursor para uma posição e\ncomece a digitar para\ncriar uma nota ou clique para iniciar um destaque", 0 ) },
        { "hint.note.or.highlight", new CursorHint( "Comece a digitar para criar uma nota ou clique para\niniciar um destaque", 0 ) },
        { "hint.start.selection", new CursorHint( "Mova o cursor para criar o destaque\nPressione {0} para finalizar o destaque", new String [] {"5way_icon.gif"}, 0 ) },
        { "hint.end.selection", new CursorHint( "Clique para finalizar o destaque" ) }
    };
    
    protected Object[][] getContents()
    {
    	return contents;
    }
}
