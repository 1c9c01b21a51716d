/*
 * Maps short option keys to the Czech labels of a cursor options menu, and every value is a
 * String.
 */
package com.amazon.ebook.booklet.reader.gui.overlay.cursoroptions.resources;

import java.util.ListResourceBundle;

public class CursorOptionsResources_cs_CZ extends ListResourceBundle {
    protected Object[][] getContents() {
        return CONTENTS;
    }

    /**
     * A key that is not in this table is looked up in the parent bundle, if getBundle set one.
     */
    static final Object[][] CONTENTS = {
            {"full.definition", "definice/překlad"},
            {"cancel", "zrušit"},
            {"highlight.start", "začátek zvýraznění"},
            {"highlight.end", "konec zvýraznění"},
            {"highlight.delete", "smazat zvýraznění"},
            {"note.delete", "smazat poznámku"},
            {"share", "sdílet"},
            {"create.note", "vytvořit poznámku"},
            {"follow", "následovat odkaz"},
    };

}
