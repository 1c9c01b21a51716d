package com.amazon.ebook.booklet.reader.gui.view.pagefooter.resources;

import com.amazon.ebook.framework.font.FontProvider;
import com.amazon.ebook.framework.gui.Colors;

import java.text.MessageFormat;
import java.util.ListResourceBundle;

/** 
 * Resources for <code>PageFooterUI</code>
 */
public class PageFooterUIResources_pt extends ListResourceBundle {
    /**
     * The table is read once when the bundle loads. The FontProvider.getInstance() calls below run during
     * class initialization, not on each lookup.
     */
    public Object[][] getContents() {
        return contents;
    }

    /**
     * footer.label.font.size comes from sVb(785), the same call used for the next-article fonts,
     * so the size stays in step with them. next.article.marker.message is a ready MessageFormat. A
     * single quote in its text starts a quoted section, so an apostrophe must be written twice.
     * Its text repeats next.article.marker.text, so change both together. The percent, location
     * and annotations rows end in a comma that adds no third element to the row.
     */
    final static Object[][] contents = {
        {"secondary.indicator.size", new Integer(4)},

        /* reading indicator */
        {"reading.indicator.side", new Integer(3)}, 

        /* reading indicator */
        {"reading.indicator.height", new Integer(4)}, 

        /* hint string for the button of close article button */ 
        {"button.article.label", "Fechar lista de artigos"},
        
        /* spacer between text and article name in footer */
        {"text.article.spacer", new Integer(5)}, 
        
        /* hint string for the button of show section button */
        {"section.list.button.label", "Exibir seções e artigos"},

        /* hint string for the button of show article button */
        {"article.list.button.label", "Exibir lista de artigos"},

        /* font used to display page/section data */
        {"page.section.info.font",  FontProvider.getInstance().getFontWithAntialias(275, true)},

        /* hint string for the button of close section button */
        {"button.section.label", "Fechar seções e artigos"},
        
        /* hint string for the button for close search result */ 
        {"close.search.result.label", "Fechar"},

        /* string used to prompt for going to previous article */
        {"article.prev.label", "artigo anterior"},

        /* string used to prompt for going to next article */
        {"article.next.label", "próximo artigo"},

        /* font name for the footer */
        {"footer.label.font", "SansSerif-aa"},

        /* font size for the footer */
        {"footer.label.font.size", new Integer(FontProvider.getInstance().getFont(785).getSize())},
       
        /* font for the footer centre label */
        {"footer.label.centre.font", FontProvider.getInstance().getFontWithFlags(273, true, true)},
       
        /* font to print the prev/next font */
        {"prev.next.marker.font", FontProvider.getInstance().getFontWithAntialias(17, true)},

        /* the marker text for next article */
        {"next.article.marker.text", "próximo artigo: "},
        
        /* the marker font for next article */
        {"next.article.marker.font", FontProvider.getInstance().getFont(785)},
    
        /* the font for next article */
        {"next.article.font", FontProvider.getInstance().getFont(785)},

        /* next/prev article fonts */
        {"next.prev.article.label.font", FontProvider.getInstance().getFont(785)},

        /* space between prev/next title and next label */
        {"footer.label.cursor.clearance", new Integer(5)},

        /* color for the text headings and texts */
        {"color.foreground", Colors.f},
        
        /* background color of footer panel */
        {"color.background", Colors.K},
        
        /* color for progressbar text, rectangle outline and the progress bar itself */
        {"color.progressbar", Colors.l},
        
        /* message to append result of the next article marker */
        {"next.article.marker.message", new MessageFormat("próximo artigo: {0}")},
        
        /* length of which the bounding rectangle would protrude from the top and bottom of the progress bar rectangle */
        {"rectangle.bounding.protrusion.length", new Integer(1)},

        {"footer.ui.margin", new Integer(39)},

        {"footer.y.offset", new Integer(11)},
        
        /* the height of the progressbar */
        {"progreebar.height", new Integer(3)},

        /* label y_offset */
        {"label.y.offset", new Integer(-16)},

        /* right arrow x_offset */
        {"right.arrow.x.offset", new Integer(-6)},

        /* next/prev/ navigation string x offset */
        {"nav.string.x.offset", new Integer(17)},

        /* next/prev/navigation string y offset */
        {"nav.string.y.offset", new Integer(21)},

        /* arrow y offset */
        {"arrow.y.offset", new Integer(10)},

        /* string button x offset */
        {"button.x.offset", new Integer(200)},

        /* string button y offset */
        {"button.y.offset", new Integer(5)},

        /* height of the bounding rect for the progress bar */
        {"bounding.rect.height", new Integer(6)},

        /* the arc width of the rounded rect for the progress bar */
        {"bounding.rect.arc.width", new Integer(6)},

        /* the arc height of the rounded rect for the progress bar */
        {"bounding.rect.arc.height", new Integer(4)},

        /* the width of the tick mark inside the progress bar */
        {"tick.width", new Integer(3)},

        /* the height of the tick mark inside the progress bar */
        {"tick.height", new Integer(2)},

        /* the width of the side margin to the progress bar */
        {"progressmeter.side.margin", new Integer(3)},

        /* page browser footer font */
        {"footer.font", FontProvider.getInstance().getFont(270)},
        
        // percent
        {"percent.font", FontProvider.getInstance().getFont(273),},

        /* font used on various locations */
        {"location.font",  FontProvider.getInstance().getFont(273),},

        /* page footer/annotations font */
        {"annotations.font", FontProvider.getInstance().getFont(273),},

        {"article.height.adjust", new Integer(16)}
    };
}
