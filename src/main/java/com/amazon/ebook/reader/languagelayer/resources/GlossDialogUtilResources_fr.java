/*
 * Gives the gloss yes/no widget and the gloss dialog buttons their French labels, fonts, borders
 * and GridBag placement, all stored in CONTENTS_DEFAULT by the constructor under string keys. Each
 * size runs through pixVal to become an int pixel count, while fonts use literal point sizes from
 * FontCache. The three constraints entries only make sense together, since they place yes,
 * separator and no in one grid row of a GridBagLayout.
 */
package com.amazon.ebook.reader.languagelayer.resources;

import com.amazon.agui.swing.plaf.kindle.KindleSwingUtilities;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.Insets;

import javax.swing.BorderFactory;

/**
 * French layout and labels for the yes/no gloss widget and the gloss dialog buttons.
 */
public class GlossDialogUtilResources_fr extends KindleResourceBundle
{
    /**
     * widget.width of 32.48 is twice widget.height of 16.24. The yes and no labels share the same
     * 4.52 side padding, and their EAST and WEST anchors point each one toward the separator in
     * the middle column. The widget font is 7 points, one smaller than the 8 point button fonts.
     * button.font and button.option.font are equal plain fonts, with a bold variant of the latter,
     * so editing one alone makes them differ. The back label puts its escaped symbol before the
     * word and the more and other labels after it; xor insets pad 6.8 on the left and right only.
     */
    public GlossDialogUtilResources_fr()
    {
        // Yes, separator and no sit in grid columns 0, 1 and 2 of one row, with weights 0.9, 0.1
        // and 0.9. Spare width therefore goes mostly to the two labels, while the separator only
        // fills vertically between 2.52 insets. Moving a column index means changing the matching
        // constraints key too.
        CONTENTS_DEFAULT =
            new Object[][] {
                {"widget.height",
                 new Integer(pixVal(16.24f))},
                {"widget.width",
                 new Integer(pixVal(32.48f))},
                {"widget.font",
                 FontCache.getInstance().getFont("dialog", Font.PLAIN, 7)},
                {"widget.border",
                 BorderFactory.createEmptyBorder(pixVal(6.67f), pixVal( 0.00f),
                                                 pixVal(6.67f), pixVal( 0.00f))},
                {"widget.yes.label",
                 "Oui"},
                {"widget.yes.label.border",
                 BorderFactory.createEmptyBorder(pixVal(     0f), pixVal( 4.52f),
                                                 pixVal(     0f), pixVal( 4.52f))},
                {"widget.no.label",
                 "Non"},
                {"widget.no.label.border",
                 BorderFactory.createEmptyBorder(pixVal(     0f), pixVal( 4.52f),
                                                 pixVal(     0f), pixVal( 4.52f))},
                {"widget.separator.thickness",
                 new Integer(pixVal( 0.96f))},
                {"widget.yes.label.constraints",
                 KindleSwingUtilities.createGridBagConstraints(0, 0, 1, 1, .9, 1,
                     GridBagConstraints.EAST, GridBagConstraints.BOTH,
                     new Insets(pixVal( 0f), pixVal( 0f), pixVal( 0f), pixVal( 0f)),
                     0, 0)},
                {"widget.separator.constraints",
                 KindleSwingUtilities.createGridBagConstraints(1, 0, 1, 1, .1, 1,
                     GridBagConstraints.CENTER, GridBagConstraints.VERTICAL,
                     new Insets(pixVal( 2.52f), pixVal( 0f), pixVal( 2.52f), pixVal( 0f)),
                     0, 0)},
                {"widget.no.label.constraints",
                 KindleSwingUtilities.createGridBagConstraints(2, 0, 1, 1, .9, 1,
                     GridBagConstraints.WEST, GridBagConstraints.BOTH,
                     new Insets(pixVal( 0f), pixVal( 0f), pixVal( 0f), pixVal( 0f)),
                     0, 0)},
                /* Button */
                {"button.font",
                 FontCache.getInstance().getFont("dialog", Font.PLAIN, 8)},
                {"button.option.font",
                 FontCache.getInstance().getFont("dialog", Font.PLAIN, 8)},
                {"button.option.font.bold",
                 FontCache.getInstance().getFont("dialog", Font.BOLD, 8)},
                {"button.height",
                 new Integer(pixVal(21.22f))},
                {"button.icon.size",
                 new Integer(pixVal( 5.24f))},
                {"button.back.label",
                 "\u25C0 Retour"},
                {"button.more.label",
                 "Plus \u25B6"},
                {"button.other.label",
                 "Autres significations \u25B6"},
                {"button.use.label",
                 "Utiliser cette signification"},
                {"button.xor.insets",
                 new Insets(pixVal( 0f), pixVal( 6.8f), pixVal( 0f), pixVal( 6.8f))},
            };
        // Empty per-resolution tables, so defaults apply everywhere.
        CONTENTS_1072x1448_300 = new Object[][] {};
        CONTENTS_758x1024_212 = new Object[][] {};
        CONTENTS_600x800_167 = new Object[][] {};
    }
}
