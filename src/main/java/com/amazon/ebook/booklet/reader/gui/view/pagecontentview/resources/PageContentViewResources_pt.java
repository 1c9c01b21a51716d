package com.amazon.ebook.booklet.reader.gui.view.pagecontentview.resources;

import com.amazon.ebook.booklet.reader.gui.infobox.CursorHint;
import com.amazon.ebook.framework.font.FontProvider;
import com.amazon.ebook.framework.gui.Colors;

import java.util.ListResourceBundle;

/**
 * Resource file for <code>PageContentView</code>.
 */
public class PageContentViewResources_pt extends ListResourceBundle {
    public Object[][] getContents() {
        return contents;
    }

    /**
     * Every hint here takes exactly one placeholder and one icon name, the same 5-way icon for
     * both show and hide. The x and y pan entries carry equal values (divider 2, multiplier 1,
     * offset 0), so horizontal and vertical panning are set alike; change them in pairs to keep
     * that. footer.font is built by FontProvider.getInstance() during class initialization, before any
     * lookup, and the same object is returned on every lookup.
     */
    static final Object[][] contents = {

        // hint text to show highlight count
        {"popular.highlight.label.hint.show",
                new CursorHint("Pressione {0} para exibir o número de marcadores",
                        new String[] { "5way_icon.gif" }, 0)},

        // hint text to hide highlight count
        {"popular.highlight.label.hint.hide",
                new CursorHint("Pressione {0} para ocultar o número de marcadores",
                        new String[] { "5way_icon.gif" }, 0)},

        // hint text to show publisher notes
        {"publisher.label.hint.show",
                new CursorHint("Pressione {0} para mostrar anotadores",
                        new String[] { "5way_icon.gif" }, 0)},

        // hint text to hide publisher notes
        {"publisher.label.hint.hide",
                new CursorHint("Pressione {0} para ocultar anotadores",
                        new String[] { "5way_icon.gif" }, 0)},

        // hint to show both highlight count and publisher note
        {"popular.highlight.and.publisher.label.hint.show",
                new CursorHint("Pressione {0} para mostrar marca-textos e anotadores",
                        new String[] { "5way_icon.gif" }, 0)},

        // hint to hide both highlight count and publisher note
        {"popular.highlight.and.publisher.label.hint.hide",
                new CursorHint("Pressione {0} para ocultar marca-textos e anotadores",
                        new String[] { "5way_icon.gif" }, 0)},

        // divider to get horizontal celling offset
        {"pan.rectange.x.divider", new Integer(2)},

        // divider to get vertical celling offset
        {"pan.rectange.y.divider", new Integer(2)},

        // zoom level multiplier to get horizontal celling offset
        {"pan.rectange.x.multiplier", new Integer(1)},

        // zoom level multiplier to get vertical celling offset
        {"pan.rectange.y.multiplier", new Integer(1)},

        // horizontal celling offset value
        {"pan.rectange.x.offset", new Integer(0)},

        // vertical celling offset value
        {"pan.rectange.y.offset", new Integer(0)},

        // selection instruction bound offset x
        {"selection.instruction.bound.x.offset", new Integer(27)},

        // selection instruction bound margin y
        {"selection.instruction.bound.y.margin", new Integer(5)},

        // selection instruction baseline
        {"selection.instruction.baseline", new Integer(61)},

        // selection instruction width
        {"selection.instruction.bound.box.width", new Integer(559)},

        // foreground color
        {"color.foreground", Colors.I},

        // background color
        {"color.background", Colors.C},

        // page footer font
        {"footer.font", FontProvider.getInstance().
                getFont(273)},
                
        // article number annoucement 
        {"article.number.annoucement", new String("artigo{0} de {1}")}
    };
}
