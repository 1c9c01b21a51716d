/*
 * Supplies the Russian footer bar text, font, colors, alignments and sizes for the free-reading
 * countdown shown under the page. The constructor fills only the inherited default table and
 * leaves the three resolution tables empty.
 */
package com.amazon.ebook.booklet.reader.plugin.ownership.timed.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;
import com.amazon.ebook.util.text.format.MessageFormat;

import java.awt.Insets;

import javax.swing.SwingConstants;

public class TimedOwnershipResources_ru extends KindleResourceBundle {
    public TimedOwnershipResources_ru() {
        // The alignments are SwingConstants values wrapped as Integers, placing the remaining time
        // at the left and Buy at the right. time.remaining.message is a pattern object from the
        // Kindle format package, not java.text, and it uses plural selection: 0 gives "истекло", 1
        // gives "<1 мин", and any other value prints the number, for example 12 gives "12 мин".
        // chrome.footer.border.thickness and the bottom of footer.chrome.insets use the same
        // pixVal(0.68f) size.
        CONTENTS_DEFAULT = (new Object[][]{
            {"footer.chrome.font", FontCache.getInstance().getFont("dialog", 1, 9)},
            {"footer.chrome.time.remaining.horizontal.alignment", new Integer(SwingConstants.LEFT)},
            {"footer.chrome.buy.horizontal.alignment", new Integer(SwingConstants.RIGHT)},
            // Right arrow
            {"footer.chrome.buy.text", "Купить \u25B6"},
            {"color.foreground", KindleColor.black},
            {"color.background", KindleColor.white},
            {
             "time.remaining.message",
             new MessageFormat("Время бесплатного чтения: {0,plural,=0 {истекло} =1 {<1 мин} other"
               + " {{0,number,integer} мин}}")
            },                                                  
            {"footer.chrome.insets", new Insets(0,0,pixVal(0.68f),0)},
            {"buy.button.insets", new Insets(pixVal(8.49f), pixVal(5.09f), pixVal(7.81f), pixVal(5.09f))},
            {"buy.button.holder.insets", new Insets(0,0,0, pixVal(8.49f))},
            {"time.remaining.insets", new Insets(pixVal(8.49f), pixVal(13.58f), pixVal(7.81f), 0)},
            {"toolbar.height", new Integer(pixVal(27.17f))},
            {"chrome.footer.border.thickness", new Integer(pixVal(0.68f))}
    });
        
        // These stay empty, so every key in this class is found only in CONTENTS_DEFAULT.
        CONTENTS_600x800_167 = (new Object[][]{});
        CONTENTS_758x1024_212 = (new Object[][]{});
        CONTENTS_1072x1448_300 = (new Object[][]{});
        
        
    }
}
