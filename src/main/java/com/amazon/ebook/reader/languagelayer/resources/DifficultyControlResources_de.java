/*
 * Defines the German layout and text for a difficulty dialog that holds a slider and a show/hide
 * widget, plus a first-use hint panel with its own text and button. Every measure passes through
 * the inherited pixVal, and fonts come from the shared FontCache. Grid-bag constraints with
 * all-zero insets place the parts within their containers. German quotation marks and umlauts are
 * written as Unicode escapes.
 */
package com.amazon.ebook.reader.languagelayer.resources;

import com.amazon.agui.swing.plaf.kindle.KindleSwingUtilities;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.Rectangle;

import javax.swing.BorderFactory;

public class DifficultyControlResources_de extends KindleResourceBundle
{
  public DifficultyControlResources_de()
  {
    super();

    // The hint box sits flush with the dialog's right edge and top in both orientations. In
    // portrait, 90.23 + 153.65 and 13.40 + 230.48 both reach 243.88. In landscape, 180.47 + 153.65
    // and 13.40 + 320.72 both reach 334.12. If one width or x changes, the other must change too,
    // or the edges part. The slider and widget constraints differ only in their second grid
    // argument, 0 versus 1. The hint button uses zero weights, a NORTHEAST anchor and no fill, so
    // it keeps its 18.20 square size in the top-right corner rather than stretching.
    CONTENTS_DEFAULT = new Object[][] {
        { "dialog.content.border", BorderFactory.createEmptyBorder(pixVal(3.4f), pixVal(0f), pixVal(6.8f), pixVal(0f)) },
        { "dialog.portrait.bounds", new Rectangle(
        pixVal(13.40f),
        pixVal(250.40f),
        pixVal(230.48f),
        pixVal(80.20f))
        },
        { "dialog.landscape.bounds", new Rectangle(
        pixVal(13.40f),
        pixVal(159.40f),
        pixVal(320.72f),
        pixVal(80.20f))
        },
        { "slider.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 9)},
        { "slider.border", BorderFactory.createEmptyBorder(pixVal(0f),pixVal(7.2f),pixVal(0f),pixVal(7.2f)) },
        { "slider.fewer.label", "Weniger Hilfen" },
        { "slider.more.label", "Weitere Hilfen" },
        { "slider.layout.constraints", KindleSwingUtilities.createGridBagConstraints(0,0,1,1,1.0,1.0,GridBagConstraints.CENTER, GridBagConstraints.BOTH,new Insets(pixVal((float)0),pixVal((float)0),pixVal((float)0),pixVal((float)0)),0,0) },
        { "widget.hide.label", "AUSBLENDEN" },
        { "widget.show.label", "ANZEIGEN" },
        { "widget.button.border", BorderFactory.createEmptyBorder(pixVal(2.4f), pixVal(4.8f), pixVal(2.4f), pixVal(4.8f)) },
        { "widget.button.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8) },
        { "widget.button.font.bold", FontCache.getInstance().getFont("dialog", Font.BOLD, 8) },
        { "widget.layout.constraints", KindleSwingUtilities.createGridBagConstraints(0,1,1,1,1.0,1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH,new Insets(pixVal((float)0),pixVal((float)0),pixVal((float)0),pixVal((float)0)),0,0) },
        { "ftux.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 9)},
        { "ftux.border", BorderFactory.createEmptyBorder(pixVal(0f),pixVal(7.2f),pixVal(0f),pixVal(7.2f)) },
        { "ftux.portrait.bounds", new Rectangle(
            pixVal(90.23f),
            pixVal(250.40f),
            pixVal(153.65f),
            pixVal(85.20f))
            },
            { "ftux.landscape.bounds", new Rectangle(
            pixVal(180.47f),
            pixVal(159.40f),
            pixVal(153.65f),
            pixVal(85.20f))
            },
            { "ftux.text", "Tippen Sie auf \u201EWord Wise\u201C und stellen Sie \u00FCber den Schieberegler ein, wie viele Hilfen Sie sehen m\u00F6chten." },
            { "ftux.text.constraints", KindleSwingUtilities.createGridBagConstraints(0,1,1,1,1.0,1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH,new Insets(pixVal((float)0),pixVal((float)0),pixVal((float)0),pixVal((float)0)),0,0) },
            { "ftux.button.size", new Dimension(pixVal(18.20f),pixVal(18.20f)) },
            { "ftux.button.constraints", KindleSwingUtilities.createGridBagConstraints(0,0,1,1,0.0,0.0, GridBagConstraints.NORTHEAST, GridBagConstraints.NONE,new Insets(pixVal((float)0),pixVal((float)0),pixVal((float)0),pixVal((float)0)),0,0) },

    };

    // The three resolution-specific tables hold no entries, so all values in this bundle are in
    // CONTENTS_DEFAULT.
    CONTENTS_600x800_167 = new Object[][] {
    };

    CONTENTS_758x1024_212 = new Object[][] {
    };

    CONTENTS_1072x1448_300 = new Object[][] {
    };

  }
}
