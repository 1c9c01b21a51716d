/*
 * Supplies the Italian-locale values for the fixed-layout view: a footer offset, a background
 * colour and four CursorHint prompts whose text carries {0} and {1} placeholders. ResourceBundle
 * picks this class for the it locale by its _it suffix, and keys missing here come from the parent
 * bundle.
 */
package com.amazon.ebook.booklet.reader.gui.view.fixedlayoutview.resources;

import com.amazon.ebook.booklet.reader.gui.infobox.CursorHint;
import com.amazon.ebook.framework.gui.Colors;

import java.util.ListResourceBundle;

public class FixedLayoutViewResources_it extends ListResourceBundle {
    public Object[][] getContents() { return contents; }

    /**
     * Each hint's array holds one icon file name per placeholder; the imageview and panelview
     * pairs list the same two icons in swapped order, matching their swapped enter and exit
     * wording.
     */
    static final Object[][] contents = new Object[][]{
            { "footer.y.offset", new Integer(30)                                 },
            { "color.background", Colors.C                             },
            { "hint.fixed.layout.comic.imageview", new CursorHint("Premi {0} per entrare in Visualizzazione Vignette.\n Premi {1} per uscire da Visualizzazione Vignette.", new String[] { "5way_icon.gif", "back_icon.gif" }, 0) },
            { "hint.fixed.layout.comic.panelview", new CursorHint("Premi {0} per uscire da Visualizzazione Vignette.\n Premi {1} per tornare a Visualizzazione Vignette.", new String[] { "back_icon.gif", "5way_icon.gif" }, 0) },
            { "hint.fixed.layout.children.imageview", new CursorHint("Premi {0} per aprire Kindle Text Pop-Up.\n Premi {1} per uscire da Kindle Text Pop-Up.", new String[] { "5way_icon.gif", "back_icon.gif" }, 0)                 },
            { "hint.fixed.layout.children.panelview", new CursorHint("Premi {0} per uscire da Kindle Text Pop-Up.\n Premi {1} per tornare a Kindle Text Pop-Up.", new String[] { "back_icon.gif", "5way_icon.gif" }, 0) },
    };
}
