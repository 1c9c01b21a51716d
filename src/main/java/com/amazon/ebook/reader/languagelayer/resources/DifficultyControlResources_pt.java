/*
 * Portuguese-locale layout for the hint-amount dialog: its bounds and border, a slider with
 * fewer/more labels, a show/hide widget button, and an ftux tip box with its text and button.
 * Every size is written as a float argument to the inherited pixVal, and only the default table
 * gets entries.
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

public class DifficultyControlResources_pt extends KindleResourceBundle
{
    /**
     * The constructor builds every table. Fonts come from FontCache: size 9 plain for the slider
     * and ftux text, and size 8 plain and bold for the widget button.
     */
    public DifficultyControlResources_pt()
    {
        // Both dialog bounds use x 13.4 and height 80.2; landscape sits higher (y 159.4 against
        // 250.4) and is wider (320.72 against 230.48). The ftux x puts its right edge on the
        // dialog's: 13.4 + 230.48 − 153.65 = 90.23 in portrait, and 13.4 + 320.72 − 153.65 =
        // 180.47 in landscape. The slider and widget constraints differ only in their second
        // argument, 0 versus 1, and so do the ftux button and text constraints. The button keeps
        // zero weights, a NORTHEAST anchor and NONE fill, so it stays unstretched at the top right
        // of its cell.
        CONTENTS_DEFAULT = new Object[][]{
              {"dialog.content.border",BorderFactory.createEmptyBorder(pixVal(3.400f),pixVal(0.000f),pixVal(6.800f),pixVal(0.000f))},
              {"dialog.portrait.bounds",new Rectangle(pixVal(13.400f),pixVal(250.400f),pixVal(230.480f),pixVal(80.200f))},
              {"dialog.landscape.bounds",new Rectangle(pixVal(13.400f),pixVal(159.400f),pixVal(320.720f),pixVal(80.200f))},
              {"slider.font", (FontCache.getInstance()).getFont("dialog", Font.PLAIN, 9)},
              {"slider.border", BorderFactory.createEmptyBorder(pixVal(0.000f),pixVal(7.200f),pixVal(0.000f),pixVal(7.200f))},
              {"slider.fewer.label","Menos dicas"},
              {"slider.more.label","Mais dicas"},
              {"slider.layout.constraints",
                KindleSwingUtilities.createGridBagConstraints(0, 0, 1, 1, 1.000, 1.000, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(pixVal(0.000f),pixVal(0.000f),pixVal(0.000f),pixVal(0.000f)), 0, 0)
                },
              {"widget.hide.label","OCULTAR"},
              {"widget.show.label","MOSTRAR"},
              {"widget.button.border", BorderFactory.createEmptyBorder(pixVal(2.400f),pixVal(4.800f),pixVal(2.400f),pixVal(4.800f))},
              {"widget.button.font", (FontCache.getInstance()).getFont("dialog", Font.PLAIN, 8)},
              {"widget.button.font.bold", (FontCache.getInstance()).getFont("dialog", Font.BOLD, 8)},
              {"widget.layout.constraints", 
                KindleSwingUtilities.createGridBagConstraints(0, 1, 1, 1, 1.000, 1.000, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(pixVal(0.000f),pixVal(0.000f),pixVal(0.000f),pixVal(0.000f)), 0, 0)
                },
              {"ftux.font", (FontCache.getInstance()).getFont("dialog", Font.PLAIN, 9)},
              {"ftux.border", BorderFactory.createEmptyBorder(pixVal(0.000f),pixVal(7.200f),pixVal(0.000f),pixVal(7.200f))},
              {"ftux.portrait.bounds", new Rectangle(pixVal(90.230f),pixVal(250.400f),pixVal(153.650f),pixVal(85.200f))},
              {"ftux.landscape.bounds", new Rectangle(pixVal(180.470f),pixVal(159.400f),pixVal(153.650f),pixVal(85.200f))},
              {"ftux.text","Toque em Dicas de vocabulário e use a barra deslizante para ajustar o número de dicas visíveis."},
              {"ftux.text.constraints",
                KindleSwingUtilities.createGridBagConstraints(0, 1, 1, 1, 1.000, 1.000, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(pixVal(0.000f),pixVal(0.000f),pixVal(0.000f),pixVal(0.000f)), 0, 0)
                },
              {"ftux.button.size", new Dimension(pixVal(18.200f),pixVal(18.200f))},
              {"ftux.button.constraints",
                KindleSwingUtilities.createGridBagConstraints(0, 0, 1, 1, 0.000, 0.000, GridBagConstraints.NORTHEAST, GridBagConstraints.NONE, new Insets(pixVal(0.000f),pixVal(0.000f),pixVal(0.000f),pixVal(0.000f)), 0, 0)
                },
            };
        // The resolution-named tables get no entries here.
        CONTENTS_1072x1448_300 = new Object[][]{
            };
        CONTENTS_758x1024_212 = new Object[][]{
            };
        CONTENTS_600x800_167 = new Object[][]{
            };
    }
}
