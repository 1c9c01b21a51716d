package com.amazon.ebook.booklet.reader.gui.messages.resources;

import com.amazon.ebook.booklet.reader.gui.infobox.CursorHint;

import java.util.ListResourceBundle;

/**
 * Czech cursor-hint bundle, picked by ListResourceBundle lookup for the cs_CZ locale; keys must
 * match those of the base bundle, and a key missing here falls back to the parent bundle's text.
 */
public class CursorHintsResources_cs_CZ extends ListResourceBundle {
    /**
     * Returns the shared static array itself, so every lookup sees the same entries and the array
     * must never be changed at run time.
     */
    public Object[][] getContents() {
        return CONTENTS;
    }

    /**
     * Each row pairs a key with a CursorHint built from the hint text, an optional String array and a
     * trailing int. In the text, {0} and {1} are positions in that String array, so a hint naming
     * {1} needs at least two entries, as "highlight.hover.sharing.enabled" has. Only the two
     * annotation.view hints pass 2 as the last argument; all others pass 0.
     */
    public static final Object[][] CONTENTS = {
            {"annotation.disable", new CursorHint("Anotace vypnuty", 0)},
            {"annotation.disable.sample", new CursorHint("Anotace vypnuty pro ukázkový obsah", 0)},
            {"annotation.disable.feed", new CursorHint("Anotace vypnuty pro blogy", 0)},
            {"annotation.disable.low.disk.space", new CursorHint("Anotace vypnuty - paměť je plná", 0)},
            //Regular use Hints
            {"add.note", new CursorHint("Začněte psát poznámku", 0)},
            {"add.note.nokeyboard", new CursorHint("Stiskněte {0} pro zapsání poznámky", new String[]{"keyboard_icon.gif"}, 0)},
            {"usual.cursor.interaction", new CursorHint("Začněte psát poznámku, nebo klikněte pro začátek zvýraznění", 0)},
            {"usual.cursor.interaction.nokeyboard", new CursorHint("Stiskněte {0} pro definici, zvýraznění nebo poznámku", new String[]{"5way_icon.gif"}, 0)},
            {"usual.cursor.interaction.nokeyboard.defonly", new CursorHint("Stiskněte {0} pro úplnou definici", new String[]{"5way_icon.gif"}, 0)},
            {"usual.cursor.interaction.nokeyboard.nodef", new CursorHint("Stiskněte {0} pro zvýraznění nebo poznámku", new String[]{"5way_icon.gif"}, 0)},
            {"create.highlight", new CursorHint("Posunutím kurzoru vytvoříte zvýraznění {0}", new String[]{"blanck_trans.gif"}, 0)},
            {"end.highlight.nokeyboard", new CursorHint("Stiskněte {0} pro ukončení zvýraznění", new String[]{"5way_icon.gif"}, 0)},
            {"end.highlight.sharing.nokeyboard", new CursorHint("Stiskněte {0} pro ukončení zvýraznění, sdílení, nebo poznámku", new String[]{"5way_icon.gif"}, 0)},
            //End-Highlight hints when sharing is disabled
            {"end.highlight.sharing.disabled", new CursorHint("Kliknutím ukončíte zvýraznění nebo stiskněte Back pro zrušení", 0)},
            //End-Highlight hints when sharing is enabled
            {"end.highlight.sharing.enabled", new CursorHint("Kliknutím ukončíte, {0} pro sdílení nebo Back pro zrušení", new String[]{"Home_Icon_AltReturn.gif"}, 0)},
            //Cursor Hints for hovering over a non-editable highlight when sharing is disabled
            {"highlight.hover.sharing.disabled", new CursorHint("Pište poznámku nebo {0} pro smazání zvýraznění", new String[]{"Home_Icon_Delete.gif"}, 0)},
            {"highlight.hover.sharing.disabled.nokeyboard", new CursorHint("Stiskněte {0} pro poznámku, nebo smazání zvýraznění", new String[]{"5way_icon.gif"}, 0)},
            //Cursor Hints for hovering over a non-editable highlight when sharing is enabled
            {"highlight.hover.sharing.enabled", new CursorHint("Pište poznámku, {0} pro smazání zvýraznění, {1} pro sdílení", new String[]{"Home_Icon_Delete.gif", "Home_Icon_AltReturn.gif"}, 0)},
            {"highlight.hover.sharing.enabled.nokeyboard", new CursorHint("Stiskněte {0} pro poznámku nebo pro sdílení/smazání zvýraznění", new String[]{"5way_icon.gif"}, 0)},
            {"highlight.hover.annotation.view.nokeyboard", new CursorHint("Stiskem {0} přejdete na poznámku, nasdílíte ji nebo smažete", new String[]{"5way_icon.gif"}, 0)},
            {"highlight.hover.annotation.view.nokeyboard.no.sharing", new CursorHint("Stiskem {0} přejdete na poznámku nebo ji smažete", new String[]{"5way_icon.gif"}, 0)},
            {"bookmark.hover.annotation.view.nokeyboard", new CursorHint("Stiskem {0} přejdete na záložku nebo ji smažete", new String[]{"5way_icon.gif"}, 0)},
            //Cursor Hints for hovering over a non-editable highlight when sharing is enabled
            {"highlight.hover.annotation.view.sharing.enabled", new CursorHint("{0} smazat   {1} sdílet", new String[]{"Home_Icon_Delete.gif", "Home_Icon_AltReturn.gif"}, 2)},
            //Cursor Hints for hovering over a non-editable highlight when sharing is disabled
            {"highlight.hover.annotation.view.sharing.disabled", new CursorHint("{0} smazat", new String[]{"Home_Icon_Delete.gif"}, 2)},
            //Cursor hints to view a link
            {"link.hover", new CursorHint("Pište poznámku nebo přejděte na odkaz", 0)},
            {"link.hover.nokeyboard", new CursorHint("Stiskem {0} přejděte na odkaz", new String[]{"5way_icon.gif"}, 0)},
            {"link.hover.nokeyboard.notes", new CursorHint("Stiskem {0} přejděte na odkaz nebo vytvoříte poznámku", new String[]{"5way_icon.gif"}, 0)},
            {"link.hover.nokeyboard.notes.delete", new CursorHint("Stiskem {0} přejděte na odkaz nebo smažete poznámku", new String[]{"5way_icon.gif"}, 0)},

            {"link.hover.nokeyboard.def", new CursorHint("Stiskněte {0} pro definici nebo otevření odkazu", new String[]{"5way_icon.gif"}, 0)},
            {"link.hover.nokeyboard.def.notes", new CursorHint("Stiskněte {0} pro definici, otevření odkazu nebo vytvoření poznámky", new String[]{"5way_icon.gif"}, 0)},
            {"link.hover.nokeyboard.def.notes.delete", new CursorHint("Stiskněte {0} pro definici, otevření odkazu nebo smazání poznámky", new String[]{"5way_icon.gif"}, 0)},

            {"link.hover.image", new CursorHint("Stiskněte {0} pro lupu", new String[]{"5way_icon.gif"}, 0)},
            {"subscribed.highlights.hint.widget.nokeyboard", new CursorHint("Stiskem {0} přejdete na zvýraznění", new String[]{"5way_icon.gif"}, 0)},

    };
}
