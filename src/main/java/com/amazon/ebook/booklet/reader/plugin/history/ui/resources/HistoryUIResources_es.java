/*
 * Supplies Spanish resources for the reading history panel: button label patterns, a bold font,
 * and sizes for panels, borders and gaps. The constructor fills one default table of key/value
 * rows and sets each resolution-specific table to an empty array.
 */
package com.amazon.ebook.booklet.reader.plugin.history.ui.resources;

import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Dimension;
import java.awt.Font;

import javax.swing.border.EmptyBorder;

/**
 * All values go into the inherited content tables; the class adds no lookup code of its own.
 */
public class HistoryUIResources_es extends KindleResourceBundle {
    
    /**
     * Back and go-to labels share one select pattern whose first argument picks the wording, so
     * ("page", 42) reads "Página 42" and ("location", 120) "Pos. 120"; any other first argument
     * shows only the number.
     */
    public HistoryUIResources_es() {
        // Only the keyed values change per locale; layout sizes go through pixVal so they follow
        // the screen density.
        CONTENTS_DEFAULT = new Object[][] 
        {
                {"history.panel.back_button.text", "{0,select, location {Pos. {1}} page {P\u00e1gina {1}} other {{1}}}"},
                {"history.panel.goto_button.text", "{0,select, location {Pos. {1}} page {P\u00e1gina {1}} other {{1}}}"},  
                {"history.panel.mrpr_button.text", "M\u00e1s reciente"},
                {"history.component.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 7)},
                {"history.panel.pref.dimension", new Dimension(0, pixVal(19.7f))},
                {"history.component.left.border", new EmptyBorder(pixVal(6.79F), pixVal(3.79F), pixVal(6.79F), pixVal(3.79F))},
                {"history.component.right.border", new EmptyBorder(pixVal(6.79F), pixVal(3.79F), pixVal(6.79F), pixVal(3.79F))},
                {"history.panel.history_button_panel.landscape.dimension", new Dimension(pixVal(137f), pixVal(19.7f))},
                {"history.panel.history_button_panel.portrait.dimension", new Dimension(pixVal(94f), pixVal(19.7f))},
                {"history.panel.button_panel.vgap", new Dimension(0, pixVal(6f))},
                {"yjhistory.panel.pref.dimension", new Dimension(0, pixVal(28f))}
        };
        
        // No size-specific overrides, so all resolutions use the default rows above.
        CONTENTS_600x800_167 = new Object[0][0];
        
        // Zero-length arrays rather than null, so each table exists with no rows.
        CONTENTS_758x1024_212 = new Object[0][0];
        
        CONTENTS_1072x1448_300 = new Object[0][0];
    }
    
}
