/*
 * Supplies the Spanish values for the page content view: cursor hints, pan rectangle numbers,
 * selection-instruction placement, colours, a footer font and an article-count message. The font
 * comes from FontProvider.getInstance() while the class initializes, so that provider must be
 * usable before this bundle is first loaded.
 */
package com.amazon.ebook.booklet.reader.gui.view.pagecontentview.resources;

import com.amazon.ebook.booklet.reader.gui.infobox.CursorHint;
import com.amazon.ebook.framework.font.FontProvider;
import com.amazon.ebook.framework.gui.Colors;

import java.util.ListResourceBundle;

/**
 * Spanish resources for the page content view, covering hints, pan settings and selection
 * placement.
 */
public class PageContentViewResources_es extends ListResourceBundle {

    public Object[][] getContents()
    {
        return contents;
    }
    
    /**
     * Every hint here has a single {0} placeholder and a one-element icon array, so the 5-way icon
     * fills it. The pan and selection numbers are stored as boxed Integers, so a caller must cast
     * the looked-up object to Integer. As given, each axis has a divider of 2, a multiplier of 1
     * and an offset of 0. The article announcement takes two arguments, {0} then {1}. Its key is
     * spelled "annoucement", and lookups must use that exact spelling.
     */
    static final Object[][] contents = new Object[][] {

            // From PageContentView
            
            { "popular.highlight.label.hint.show", new CursorHint("Pulsa {0} para mostrar cuántos usuarios lo subrayaron",
                    new String[]{ "5way_icon.gif" }, 0) },
            { "popular.highlight.label.hint.hide", new CursorHint("Pulsa {0} para ocultar cuántos usuarios lo subrayaron",
                    new String[]{ "5way_icon.gif" }, 0) },
            { "publisher.label.hint.show", new CursorHint("Pulsa {0} para mostrar los anotadores",
                    new String[]{ "5way_icon.gif" }, 0) },
            { "publisher.label.hint.hide", new CursorHint("Pulsa {0} para ocultar los anotadores",
                    new String[]{ "5way_icon.gif" }, 0) },
            { "popular.highlight.and.publisher.label.hint.show", new CursorHint("Pulsa {0} para mostrar a los anotadores",
                    new String[]{ "5way_icon.gif" }, 0)},
            { "popular.highlight.and.publisher.label.hint.hide", new CursorHint("Pulsa {0} para ocultar a los anotadores",
                    new String[]{ "5way_icon.gif" }, 0)},

            // pan settings
            { "pan.rectange.x.divider", new Integer( 2 ) },
            { "pan.rectange.y.divider", new Integer( 2 ) },
            { "pan.rectange.x.multiplier", new Integer( 1 ) },
            { "pan.rectange.y.multiplier", new Integer( 1 ) },
            { "pan.rectange.x.offset", new Integer( 0 ) },
            { "pan.rectange.y.offset", new Integer( 0 ) },
            
            // selection instruction placement
            { "selection.instruction.bound.x.offset", new Integer( 27 ) },
            { "selection.instruction.bound.y.margin", new Integer( 5 ) },
            { "selection.instruction.baseline", new Integer( 61 ) },
            { "selection.instruction.bound.box.width", new Integer( 559 ) },
            
            { "color.foreground", Colors.I },
            { "color.background", Colors.C },

            { "footer.font", FontProvider.getInstance().getFont( 273 ) },
            { "article.number.annoucement", new String( "artículo {0} de {1}" ) }

    };

}
