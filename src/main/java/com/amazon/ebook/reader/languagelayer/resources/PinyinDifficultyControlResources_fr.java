/*
 * Supplies the French layout for the pinyin amount control: a slider row and a show/hide button
 * row, plus a first-use tip with its own text and a square button. Each gets a font, an empty
 * border, bounds and GridBagConstraints. Positions and sizes are float layout units passed through
 * pixVal, while font sizes are plain point values handed to FontCache. The constructor fills the
 * default table and leaves the resolution-named tables empty.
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

/**
 * Every GridBagConstraints entry here uses zero insets and zero internal padding, so none of the
 * spacing comes from the grid cells themselves; it comes from the borders and bounds instead.
 */
public class PinyinDifficultyControlResources_fr extends KindleResourceBundle
{
    /**
     * The slider and the button row share gridx 0 and take gridy 0 and 1, so inside one container
     * the slider sits above the buttons. Both fill their cell, with weight 1 on each axis.
     */
    public PinyinDifficultyControlResources_fr()
    {
        // Portrait and landscape dialogs share x 13.40, height 80.20 and the 3.40 top, 6.80 bottom
        // content border; they differ in y (250.40 against 159.40) and width (230.48 against
        // 320.72). Each tip box ends at the dialog's right edge: in portrait 90.23 + 153.65 =
        // 243.88 = 13.40 + 230.48, and in landscape 180.47 + 153.65 = 334.12 = 13.40 + 320.72.
        // Each tip is 85.20 tall at the dialog's y. Inside the tip, the 18.20-square button sits
        // in row 0, pinned NORTHEAST with no fill or weight, and the text takes row 1 and
        // stretches.
        CONTENTS_DEFAULT =
            new Object[][] {
                {"dialog.content.border",
                 BorderFactory.createEmptyBorder(pixVal( 3.40f), pixVal( 0.00f),
                                                 pixVal( 6.80f), pixVal( 0.00f))},

                {"dialog.portrait.bounds",
                 new Rectangle(pixVal( 13.40f), pixVal(250.40f),
                               pixVal(230.48f), pixVal( 80.20f))},
                {"dialog.landscape.bounds",
                 new Rectangle(pixVal( 13.40f), pixVal(159.40f),
                               pixVal(320.72f), pixVal( 80.20f))},

                {"slider.font",
                 FontCache.getInstance().getFont("dialog", Font.PLAIN, 9)},
                {"slider.border",
                 BorderFactory.createEmptyBorder(pixVal( 0.00f), pixVal( 7.20f),
                                                 pixVal( 0.00f), pixVal( 7.20f))},
                {"slider.fewer.label",
                 "Moins de Pinyin"},
                {"slider.more.label",
                 "Plus de Pinyin"},
                {"slider.layout.constraints",
                 KindleSwingUtilities.createGridBagConstraints(
                     /* gridx       */ 0           ,
                     /* gridy       */ 0           ,
                     /* gridwidth   */ 1           ,
                     /* gridheight  */ 1           ,
                     /* weightx     */ 1           ,
                     /* weighty     */ 1           ,
                     /* anchor      */ GridBagConstraints.CENTER,
                     /* fill        */ GridBagConstraints.BOTH,
                     /* insets      */ new Insets(pixVal( 0.00f), pixVal( 0.00f),
                                                 pixVal( 0.00f), pixVal( 0.00f)),
                     /* ipadx       */ 0,
                     /* ipady       */ 0
                 )},

                {"widget.hide.label",
                 "Masquer"},
                {"widget.show.label",
                 "Afficher"},
                {"widget.button.border",
                 BorderFactory.createEmptyBorder(pixVal( 2.40f), pixVal( 4.80f),
                                                 pixVal( 2.40f), pixVal( 4.80f))},
                {"widget.button.font",
                 FontCache.getInstance().getFont("dialog", Font.PLAIN, 8)},
                {"widget.button.font.bold",
                 FontCache.getInstance().getFont("dialog", Font.BOLD, 8)},
                {"widget.layout.constraints",
                 KindleSwingUtilities.createGridBagConstraints(
                     /* gridx       */ 0           ,
                     /* gridy       */ 1           ,
                     /* gridwidth   */ 1           ,
                     /* gridheight  */ 1           ,
                     /* weightx     */ 1           ,
                     /* weighty     */ 1           ,
                     /* anchor      */ GridBagConstraints.CENTER,
                     /* fill        */ GridBagConstraints.BOTH,
                     /* insets      */ new Insets(pixVal( 0.00f), pixVal( 0.00f),
                                                 pixVal( 0.00f), pixVal( 0.00f)),
                     /* ipadx       */ 0,
                     /* ipady       */ 0
                 )},

                {"ftux.font",
                 FontCache.getInstance().getFont("dialog", Font.PLAIN, 9)},
                {"ftux.border",
                 BorderFactory.createEmptyBorder(pixVal( 0.00f), pixVal( 7.20f),
                                                 pixVal( 0.00f), pixVal( 7.20f))},
                {"ftux.portrait.bounds",
                 new Rectangle(pixVal( 90.23f), pixVal(250.40f),
                               pixVal(153.65f), pixVal( 85.20f))},
                {"ftux.landscape.bounds",
                 new Rectangle(pixVal(180.47f), pixVal(159.40f),
                               pixVal(153.65f), pixVal( 85.20f))},
                {"ftux.text",
                 "Touchez Pinyin ou utilisez le curseur pour changer le nombre d\u02bcindices affich\u00e9s."},
                {"ftux.text.constraints",
                 KindleSwingUtilities.createGridBagConstraints(
                     /* gridx       */ 0           ,
                     /* gridy       */ 1           ,
                     /* gridwidth   */ 1           ,
                     /* gridheight  */ 1           ,
                     /* weightx     */ 1           ,
                     /* weighty     */ 1           ,
                     /* anchor      */ GridBagConstraints.CENTER,
                     /* fill        */ GridBagConstraints.BOTH,
                     /* insets      */ new Insets(pixVal( 0.00f), pixVal( 0.00f),
                                                 pixVal( 0.00f), pixVal( 0.00f)),
                     /* ipadx       */ 0,
                     /* ipady       */ 0
                 )},
                {"ftux.button.size", new Dimension(pixVal(18.20f), pixVal(18.20f))},
                {"ftux.button.constraints",
                 KindleSwingUtilities.createGridBagConstraints(
                     /* gridx       */ 0           ,
                     /* gridy       */ 0           ,
                     /* gridwidth   */ 1           ,
                     /* gridheight  */ 1           ,
                     /* weightx     */ 0           ,
                     /* weighty     */ 0           ,
                     /* anchor      */ GridBagConstraints.NORTHEAST,
                     /* fill        */ GridBagConstraints.NONE,
                     /* insets      */ new Insets(pixVal( 0.00f), pixVal( 0.00f),
                                                 pixVal( 0.00f), pixVal( 0.00f)),
                     /* ipadx       */ 0,
                     /* ipady       */ 0
                 )},
            };
        // The resolution-named tables are empty, so this class gives none of the dialog or tip
        // bounds above a per-screen value.
        CONTENTS_1072x1448_300 = new Object[][] {};
        CONTENTS_758x1024_212 = new Object[][] {};
        CONTENTS_600x800_167 = new Object[][] {};
    }
}
