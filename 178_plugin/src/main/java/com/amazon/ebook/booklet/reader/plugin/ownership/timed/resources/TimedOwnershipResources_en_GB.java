/*
 * Supplies British English values for a footer bar showing remaining free reading time and a Buy
 * label: a font, label alignments, colours, a countdown message, insets and heights, all set as
 * rows of the inherited CONTENTS_DEFAULT table in the constructor.
 */
package com.amazon.ebook.booklet.reader.plugin.ownership.timed.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;
import com.amazon.ebook.util.text.format.MessageFormat;

import java.awt.Insets;

import javax.swing.JLabel;

public class TimedOwnershipResources_en_GB extends KindleResourceBundle
{
    public TimedOwnershipResources_en_GB()
    {
        // The countdown uses the MessageFormat imported from com.amazon.ebook.util.text.format,
        // not java.text, and its plural branches map exactly 0 to Expired, the one category to <1
        // min. and other counts to the number followed by mins. The bottom of footer.chrome.insets
        // equals the border thickness, both pixVal(.68f).
        CONTENTS_DEFAULT = new Object[][]
        {
            {"footer.chrome.font", FontCache.bfr().s("dialog", 1, 9)},
            {"footer.chrome.time.remaining.horizontal.alignment", new Integer(JLabel.LEFT)},
            {"footer.chrome.buy.horizontal.alignment", new Integer(JLabel.RIGHT)},
            {"footer.chrome.buy.text", "Buy \u25b6"},
            {"color.foreground", KindleColor.black},
            {"color.background", KindleColor.white},
            {"time.remaining.message", new MessageFormat("Read for Free time remaining: {0,plural,=0 {Expired} one {<1 min.} other {{0,number,integer} mins.}}")},

            {"footer.chrome.insets", new Insets(
                    0,
                    0,
                    pixVal(.68f),
                    0)},
            {"buy.button.insets", new Insets(
                    pixVal(8.49f),
                    pixVal(5.09f),
                    pixVal(7.81f),
                    pixVal(5.09f))},
                
            {"buy.button.holder.insets", new Insets(
                    0,
                    0,
                    0,
                    pixVal(8.49f))},
                    
            {"time.remaining.insets", new Insets(
                    pixVal(8.49f),
                    pixVal(13.58f),
                    pixVal(7.81f),
                    0)},
                
            {"toolbar.height", new Integer(pixVal(27.17f))},
            {"chrome.footer.border.thickness", new Integer(pixVal(.68f))}
        };

        // No configuration-specific rows are given.
        CONTENTS_600x800_167 = new Object[0][];
        CONTENTS_758x1024_212 = new Object[0][];
        CONTENTS_1072x1448_300 = new Object[0][];
    }
}
