/*
 * Supplies Spanish values for the page footer: spacings, margins, signed offsets such as -16 for
 * the label y offset, button and navigation labels, three colors, fonts, and a MessageFormat for
 * the next-article marker. The font rows and the label size call FontProvider during static
 * initialization, so an exception there stops the class from initializing. footer.label.font is a
 * font name string, not a Font, and footer.label.font.size captures one size from font 785. The
 * text "artículo siguiente: " appears alone and inside the MessageFormat pattern, so a change to
 * its wording needs both.
 */
package com.amazon.ebook.booklet.reader.gui.view.pagefooter.resources;

import com.amazon.ebook.framework.font.FontProvider;
import com.amazon.ebook.framework.gui.Colors;

import java.text.MessageFormat;
import java.util.ListResourceBundle;

/**
 * Contains all the resources for PageFooterUI.
 */
public class PageFooterUIResources_es extends ListResourceBundle
{
    /**
     * Returns an array of all keys and displayable values. This method is defined by the
     * ResourceBundle superclass.
     * 
     * @return array containing all resources pertaining to PageFooterUI
     */
    public Object[][] getContents()
    {
        // Returns the static table itself, not a copy, so all callers share its arrays, its Font
        // objects and the one MessageFormat instance. MessageFormat is not synchronized, so
        // formatting with it from several threads at once needs outside locking. Because the rows
        // were built during class initialization, calling this method does not call FontProvider
        // again.
        return contents;
    }

    /**
     * Several fonts and sizes are fetched from FontProvider.getInstance() when the class initializes. Key
     * spellings such as "progreebar" must match the lookups exactly.
     */
    static final Object[][] contents = new Object[][] {
               
            { "secondary.indicator.size", new Integer( 4 )},
            { "reading.indicator.side", new Integer( 3 )},
            { "reading.indicator.height", new Integer( 4 )},

            { "button.article.label", "Cerrar" },
            { "text.article.spacer", new Integer( 5 ) },
            
            { "section.list.button.label", "Ver secciones y artículos" },
            { "article.list.button.label", "Ver lista de artículos" },
            { "page.section.info.font", FontProvider.getInstance().getFontWithAntialias( 275, true ) },

            { "button.section.label", "Cerrar" },
            { "close.search.result.label", "Cerrar" },
            
            { "article.prev.label",       "artículo anterior"},
            { "article.next.label",       "artículo siguiente"},
            
            { "footer.label.font", "SansSerif-aa"},
            { "footer.label.font.size", new Integer( FontProvider.getInstance().getFont( 785 ).getSize() ) },
            { "footer.label.centre.font",  FontProvider.getInstance().getFontWithFlags( 273, true,  true )},
            { "prev.next.marker.font", FontProvider.getInstance().getFontWithAntialias( 17, true )},

            // append next article text with the actual next article title
            { "next.article.marker.text", "artículo siguiente: " },
            { "next.article.marker.font",FontProvider.getInstance().getFont( 785 )},
            { "next.article.font",FontProvider.getInstance().getFont( 785 )},
            
            { "next.prev.article.label.font",FontProvider.getInstance().getFont( 785 )},
            
            { "footer.label.cursor.clearance", new Integer( 5 )},
            
            { "color.foreground", Colors.f},
            { "color.background", Colors.K},
            { "color.progressbar", Colors.l},
            
            { "next.article.marker.message", new MessageFormat("artículo siguiente: {0}")},
           
            {  "rectangle.bounding.protrusion.length", new Integer(1)},
            
            
            // general page offsets
            { "footer.ui.margin", new Integer(39)},
            { "footer.y.offset", new Integer(11)},
            { "progreebar.height", new Integer(3)},
            { "label.y.offset", new Integer(-16)},
            { "right.arrow.x.offset", new Integer(-6)},
            { "nav.string.x.offset", new Integer(17)},
            { "nav.string.y.offset", new Integer(21)},
            { "arrow.y.offset", new Integer(10)},
            { "button.x.offset", new Integer(200)},    
            { "button.y.offset", new Integer(5)},

            // specialized page offset
            { "bounding.rect.height", new Integer(6)},
            { "bounding.rect.arc.width", new Integer(6)},
            { "bounding.rect.arc.height", new Integer(4)},
            { "tick.width", new Integer(3)},
            { "tick.height", new Integer(2)},
            { "progressmeter.side.margin", new Integer(3)},
            { "footer.font", FontProvider.getInstance().getFont( 270 )},
            { "percent.font", FontProvider.getInstance().getFont( 273 )},
            { "location.font", FontProvider.getInstance().getFont( 273 )},
            { "annotations.font", FontProvider.getInstance().getFont(273)},
            
            { "article.height.adjust", new Integer(16)}
    };
}
