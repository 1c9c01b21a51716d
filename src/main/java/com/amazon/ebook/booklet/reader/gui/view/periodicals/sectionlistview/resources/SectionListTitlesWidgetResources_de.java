/*
 * German layout sizes, fonts, a color and a count text format for the section-list title widget,
 * kept in a static table that ListResourceBundle reads by key. The fonts and the MessageFormat are
 * created once, when the class initializes, and every lookup shares them.
 */
package com.amazon.ebook.booklet.reader.gui.view.periodicals.sectionlistview.resources;

import com.amazon.ebook.framework.font.FontProvider;
import com.amazon.ebook.framework.gui.Colors;

import java.text.MessageFormat;
import java.util.ListResourceBundle;

public class SectionListTitlesWidgetResources_de extends ListResourceBundle {

    protected Object[][] getContents() {
        // widget.stringRepresentation.format is a ready MessageFormat that callers format
        // directly. Every branch of its choice gives Artikel, so {0}=A, {1}=B, {2}=7, {3}=7 yields
        // "AB mit 7 Artikel".
        return contents;
    }

    /**
     * Defined after getContents, which is fine because static initialization finishes before any
     * instance method can run.
     */
    static final Object[][] contents = {
        
        { "widget.count.width", new Integer(50)},
        
        { "widget.count.cursor.clearance", new Integer(1)},
        
        { "widget.count.font", FontProvider.getInstance().getFontWithFlags(273, true, true)},
        
        { "widget.title.font", FontProvider.getInstance().getFontWithFlags(277, true, false)},
        
        { "widget.title.margin.top", new Integer(12)},
        { "widget.title.margin.bottom", new Integer(0)},
        { "widget.title.margin.right", new Integer(25)},
        { "widget.title.margin.left", new Integer(10)},
        
        { "widget.title.leading", new Integer(0)},
        { "widget.title.line.height", new Integer(23)},
        
        { "widget.cursor.height", new Integer(5)},
        
        { "widget.padding.bottom", new Integer(2)},
        
        { "widget.color.background", Colors.K },
        
        { "widget.stringRepresentation.format", 
        	new MessageFormat("{0}{1} mit {2} {3,choice,0#Artikel|1#Artikel|1<Artikel}")}
    };
    
}
