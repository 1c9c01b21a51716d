/*
 * Supplies the default resource table that HistoryButton and HistoryPanel read by key through
 * ResourceBundle.getBundle: button label patterns, the most-recent label, the font, button borders
 * and panel sizes. Sizes and border insets pass through pixVal before they are stored.
 */
package com.amazon.ebook.booklet.reader.plugin.history.ui.resources;

import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Dimension;

import javax.swing.border.EmptyBorder;

public class HistoryUIResources extends KindleResourceBundle
{

    // constructors....................................................................................................

    public HistoryUIResources()
    {
    	super();
    	
        // The back and goto patterns receive the position type and label from
        // HistoryButton.updateLabel. For type page and label 12, the select gives Page 12, and a
        // type other than location or page shows only the label.
        CONTENTS_DEFAULT = (new Object[][] {
            { "history.panel.back_button.text", "{0,select, location {Loc {1}} page {Page {1}} other {{1}}}" },
            { "history.panel.goto_button.text", "{0,select, location {Loc {1}} page {Page {1}} other {{1}}}" },
            { "history.panel.mrpr_button.text", "Most Recent" },
            { "history.component.font", FontCache.getInstance().getFont("dialog", 1, 7) },
            { "history.panel.pref.dimension", new Dimension(0, pixVal(19.7F)) },
            { "history.component.left.border", new EmptyBorder(pixVal(6.79F), pixVal(3.79F), pixVal(6.79F), pixVal(3.79F)) },
            { "history.component.right.border", new EmptyBorder(pixVal(6.79F), pixVal(3.79F), pixVal(6.79F), pixVal(3.79F)) },
            { "history.panel.history_button_panel.landscape.dimension", new Dimension(pixVal(137F), pixVal(19.7F)) },
            { "history.panel.history_button_panel.portrait.dimension", new Dimension(pixVal(94F), pixVal(19.7F)) },
            { "history.panel.button_panel.vgap", new java.awt.Dimension(0, pixVal(6.0F)) },
            { "yjhistory.panel.pref.dimension", new Dimension(0, pixVal(28.0F)) }
        });
        // The three resolution tables hold no entries.
        CONTENTS_600x800_167 = (new Object[0][]);
        CONTENTS_758x1024_212 = (new Object[0][]);
        CONTENTS_1072x1448_300 = (new Object[0][]);
    }
}
