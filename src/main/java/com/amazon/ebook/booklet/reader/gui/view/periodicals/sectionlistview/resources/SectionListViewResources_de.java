/*
 * German resources for the section list view: masthead, footer and table sizes, fonts, colors,
 * labels for the section controls, and formats for the status bar, the range information and
 * accessibility text. The values come from one static table that ListResourceBundle reads by key.
 * Most text with arguments is stored as ready MessageFormat objects, while fixed labels such as
 * view.accessibility.viewOpen and footer.label are plain strings, so each caller must cast to the
 * type its key holds. The fonts and formats are built once, when the class initializes.
 */
package com.amazon.ebook.booklet.reader.gui.view.periodicals.sectionlistview.resources;

import com.amazon.ebook.framework.font.FontProvider;
import com.amazon.ebook.framework.gui.Colors;

import java.text.MessageFormat;
import java.util.ListResourceBundle;

/**
 * The range formats drop their bis part when argument 0 is 0. For example, view.sectionInfo.text
 * with {0}=1, {1}=4, {2}=6, {3}=12 gives "Rubriken 4 bis 6 von 12", and with {0}=0 it gives
 * "Rubrik 4 von 12". The titleInfo format puts no space after {1}, so any separator must already
 * be part of that argument. The two max.nonflashing entries are plain Integer limits of 10.
 */
public class SectionListViewResources_de extends ListResourceBundle {

    /**
     * Several entries are MessageFormat instances rather than pattern strings, so callers format
     * them directly, and each instance is shared by all users of this bundle.
     */
    static final Object[][] contents = { 
        { "widget.masthead.height", new Integer(75) }, 
        { "widget.masthead.image.height", new Integer(55) }, 
        { "widget.masthead.image.width", new Integer(500) }, 
        { "widget.masthead.font", FontProvider.getInstance().getFontWithFlags(292, true, true) }, 
        { "widget.footer.margin.top", new Integer(15) }, 
        { "widget.footer.height", new Integer(50) }, 
        { "widget.margin.table.footer", new Integer(10) }, 
        { "widget.table.margin.top", new Integer(16) }, 
        { "widget.table.section.margin.right", new Integer(15) }, 
        { "widget.table.article.margin.left", new Integer(0) }, 
        { "widget.sectionIndicator.margin.right", new Integer(0) }, 
        { "widget.articleInfo.font", FontProvider.getInstance().getFontWithFlags(17, true, true) }, 
        { "widget.sectionInfo.font", FontProvider.getInstance().getFontWithFlags(17, true, true) }, 
        { "widget.articleInfo.height", new Integer(34) }, 
        { "widget.sectionInfo.height", new Integer(34) }, 
        { "widget.articleInfo.cursor.clearance", new Integer(1) }, 
        { "widget.sectionInfo.cursor.clearance", new Integer(1) }, 
        { "view.margin.right", new Integer(40) }, 
        { "view.margin.left", new Integer(40) }, 
        { "view.systemStatusBar.text", new MessageFormat("Rubriken & Artikel  \u2022  {0}") }, 
        { "view.articleInfo.text", new MessageFormat("{0,choice,0#Artikel|0<Artikel} {1} {0,choice,0#|0<bis {2} }von {3}") }, 
        { "view.sectionInfo.text", new MessageFormat("{0,choice,0#Rubrik|0<Rubriken} {1} {0,choice,0#|0<bis {2} }von {3}") }, 

        { "view.accessibility.article.itemInfo.format", new MessageFormat("Inhalt {0} von {1}") }, 
        { "view.accessibility.article.countInfo.format",
            new MessageFormat("Anzeige von Artikel {0,choice,0#\u00dcberschrift|0<\u00dcberschriften} {1} {0,choice,0#|0<bis {2} }von {3}") }, 
        { "view.accessibility.section.countInfo.format",
            new MessageFormat("Anzeige von {0,choice,0#Rubrik|0<Rubriken} {1} {0,choice,0#|0<bis {2} }von {3}") }, 
        { "view.accessibility.section.titleInfo.format", new MessageFormat("Rubrik {0} {1}Inhalt {2} von {3}") }, 
        { "view.accessibility.viewOpen", "Rubriken & Artikel anzeigen" }, 
        
        { "widget.sectionControl.height", new Integer(30) }, 
        { "view.sectionControl.previous.title", "Zur\u00fcck" }, 
        { "view.sectionControl.next.title", "Weiter" }, 
        { "view.sectionControl.accessibility.prev.title", "Vorherige Rubriken" }, 
        { "view.sectionControl.accessibility.next.title", "N\u00e4chste Rubriken" }, 
        { "view.articleControl.accessibility.prev.title", "Vorherige Artikel" }, 
        { "view.articleControl.accessibility.next.title", "N\u00e4chste Artikel" }, 
        { "view.color.background", Colors.K },
        { "view.color.foreground", Colors.f },
        { "footer.label", "Artikelliste anzeigen" },
        { "max.nonflashing.article.pane.updates", new Integer(10) }, 
        { "max.nonflashing.section.pane.updates", new Integer(10) }
    };

    protected Object[][] getContents() {
        // Returns the static table itself, so every instance of this bundle hands out the same
        // MessageFormat, font and Integer objects.
        return contents;
    }
}
