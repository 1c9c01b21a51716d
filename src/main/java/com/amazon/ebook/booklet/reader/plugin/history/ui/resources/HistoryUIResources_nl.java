/*
 * Builds the Dutch-locale text, font, sizes and borders for the history panel in the inherited
 * default table when the constructor runs. Length arguments go through pixVal, so those values are
 * fixed at construction time.
 */
package com.amazon.ebook.booklet.reader.plugin.history.ui.resources;

import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Dimension;
import java.awt.Font;

import javax.swing.border.EmptyBorder;

/** nl localized resources */
public class HistoryUIResources_nl extends KindleResourceBundle
{

    /** Instantiates a new resource table */
    public HistoryUIResources_nl()
    {
        // Both button texts select on argument 0: ("location", "42") gives "Loc 42", ("page",
        // "42") gives "Page 42", and any other keyword prints argument 1 alone. Dimensions with
        // width 0 set only a height. The left and right borders are equal empty insets of 6.79 top
        // and bottom and 3.79 left and right before pixVal. The font is requested from FontCache's
        // shared instance as bold "dialog" at size 7.
        CONTENTS_DEFAULT = new Object[][]
            {
                {"history.panel.back_button.text", "{0,select, location {Loc {1}} page {Page {1}} other {{1}}}"},
                {"history.panel.goto_button.text", "{0,select, location {Loc {1}} page {Page {1}} other {{1}}}"},
                {"history.panel.mrpr_button.text", "Meest recent"},
                {"history.component.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 7)},
                {"history.panel.pref.dimension", new Dimension(0, pixVal(19.7f))},
                {"history.component.left.border",  new EmptyBorder(         pixVal(6.79f),
                                                                            pixVal(3.79f),
                                                                            pixVal(6.79f),
                                                                            pixVal(3.79f))},
                {"history.component.right.border",  new EmptyBorder(         pixVal(6.79f),
                                                                            pixVal(3.79f),
                                                                            pixVal(6.79f),
                                                                            pixVal(3.79f))},
                {"history.panel.history_button_panel.landscape.dimension", new Dimension( pixVal(137.0f), pixVal(19.7f) )},
                {"history.panel.history_button_panel.portrait.dimension", new Dimension( pixVal(94.0f), pixVal(19.7f) )},
                {"history.panel.button_panel.vgap", new Dimension(0, pixVal(6.0f))},
                {"yjhistory.panel.pref.dimension", new Dimension(0, pixVal(28.0f))},
            };

        // The three resolution-named tables are left empty here.
        CONTENTS_600x800_167 = new Object[0][];
        CONTENTS_758x1024_212 = new Object[0][];
        CONTENTS_1072x1448_300 = new Object[0][];
    }
}
