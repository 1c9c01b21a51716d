/*
 * Builds the British English labels and style values for the reading history panel at construction
 * and puts them all in the default table. The back and go-to labels select on argument 0: location
 * gives Loc plus argument 1, page gives Page plus argument 1, and any other value shows argument 1
 * alone, so location 1234 reads Loc 1234. Font, Dimension and EmptyBorder entries are finished
 * objects whose sizes come from pixVal, created once when the bundle is built.
 */
package com.amazon.ebook.booklet.reader.plugin.history.ui.resources;

import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Dimension;
import java.awt.Font;

import javax.swing.border.EmptyBorder;

public class HistoryUIResources_en_GB extends KindleResourceBundle {
    
    public HistoryUIResources_en_GB() {
        super();

        // The two preferred dimensions give width 0 and set only a height, the left and right
        // borders carry identical insets, and the button panel width depends on orientation: 137
        // landscape against 94 portrait before pixVal.
        CONTENTS_DEFAULT = new Object[][]
        {
            // Text

            { "history.panel.back_button.text", "{0,select, location {Loc {1}} page {Page {1}} other {{1}}}" },
            { "history.panel.goto_button.text", "{0,select, location {Loc {1}} page {Page {1}} other {{1}}}" },
            { "history.panel.mrpr_button.text", "Most recent" },
           
            // Style
            
            { "history.component.font",
                    FontCache.getInstance().getFont("dialog", Font.BOLD, 7) },

            { "history.panel.pref.dimension",
                    new Dimension(0,
                                  pixVal(19.7f)) },

            { "history.component.left.border",
                    new EmptyBorder(pixVal(6.79f),
                                    pixVal(3.79f),
                                    pixVal(6.79f),
                                    pixVal(3.79f)) },

            { "history.component.right.border",
                    new EmptyBorder(pixVal(6.79f),
                                    pixVal(3.79f),
                                    pixVal(6.79f),
                                    pixVal(3.79f)) },
                                    
            { "history.panel.history_button_panel.landscape.dimension",
                    new Dimension(pixVal(137f),
                                  pixVal(19.7f)) },

            { "history.panel.history_button_panel.portrait.dimension",
                    new Dimension(pixVal(94f),
                                  pixVal(19.7f)) },

            { "history.panel.button_panel.vgap",
                    new Dimension(0, pixVal(6f)) },  
            
            // YJ History Panel
            { "yjhistory.panel.pref.dimension",
                    new Dimension(0,
                                  pixVal(28f)) },
            
        };

        // Empty: this bundle keeps no per-resolution values, so everything it holds sits in the
        // default table.
        CONTENTS_600x800_167 = new Object[][]
        {
            // There are no resolution-specific resources in this bundle.
        };

        CONTENTS_758x1024_212 = new Object[][]
        {
            // There are no resolution-specific resources in this bundle.
        };

        CONTENTS_1072x1448_300 = new Object[][]
        {
           // There are no resolution-specific resources in this bundle.
        };
    }
}
