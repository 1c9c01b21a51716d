/*
 * Supplies the layout and text of the Czech go-to overlay: pixel sizes, margins and spacings as
 * Integer objects, fonts from FontProvider, colours from Colors, and the title, hint and
 * icon-label strings. ListResourceBundle returns every value as an Object, so callers cast each
 * one to the type stored under its key.
 */
package com.amazon.ebook.booklet.reader.gui.overlay.gotolocation.resources;

import com.amazon.ebook.framework.font.FontProvider;
import com.amazon.ebook.framework.gui.Colors;

import java.util.ListResourceBundle;

/**
 * Because values of mixed types share one table, getString works only on the text keys.
 * getString("window.width") throws ClassCastException because that value is an Integer.
 */
public class GotoOverlayResources_cs_CZ extends ListResourceBundle {
    /**
     * The fonts are obtained through FontProvider.getInstance() when this class is initialized, so that must
     * work before the bundle is first loaded. Note that "text.field.top margin" has a space rather
     * than a dot, and callers must ask for it spelled exactly that way.
     */
    static final Object[][] CONTENTS = new Object[][]{
            {"window.width", new Integer(584)},
            {"window.height", new Integer(230)},
            {"window.padding", new Integer(10)},
            {"window.bottom.margin", new Integer(43)},
            {"window.border.size", new Integer(2)},

            {"text.field.top margin", new Integer(10)},
            {"text.field.bottom.margin", new Integer(0)},
            {"text.field.height", new Integer(20)},
            {"text.field.input.font", FontProvider.getInstance().getFont(21)},
            {"text.field.title.font", FontProvider.getInstance().getFont(277)},
            {"text.field.background.color", Colors.C},
            {"text.field.foreground.color", Colors.I},
            {"symbols.hint.text", "(stiskněte SYM pro čísla 0 - 9)"},
            {"symbols.hint.top.spacing", new Integer(5)},
            {"symbols.hint.height", new Integer(16)},
            {"symbols.hint.font", FontProvider.getInstance().getFont(531)},
            {"symbols.hint.background.color", Colors.C},
            {"symbols.hint.foreground.color", Colors.l},

            {"left.margin", new Integer(20)},
            {"button.right.margin", new Integer(20)},
            {"button.spacing", new Integer(10)},
            {"button.layer.spacing", new Integer(10)},
            {"layer.y.spacing", new Integer(30)},

            {"title", "Jít na..."},
            {"icon.label.location", "pozici"},
            {"icon.label.beginning", "začátek"},
            {"icon.label.toc", "obsah"},
            {"icon.label.cover", "obálku"},
            {"icon.label.page", "stránku"},
            {"icon.label.ending", "konec"}
    };

    /**
     * Returns the static table itself. ListResourceBundle reads it once, on the first lookup, into
     * a map, and throws NullPointerException at that point if any key or value is null, so each
     * font and colour entry must be non-null.
     */
    public Object[][] getContents() {
        return CONTENTS;
    }
}
