/*
 * Holds the German strings, colours, alignments, font and layout sizes for a footer bar. The bar
 * shows the remaining free reading time aligned left and a buy label aligned right. All entries
 * sit in the default table, and the other three tables are empty arrays.
 */
package com.amazon.ebook.booklet.reader.plugin.ownership.timed.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;
import com.amazon.ebook.util.text.format.MessageFormat;

import java.awt.Font;
import java.awt.Insets;

import javax.swing.SwingConstants;

public class TimedOwnershipResources_de extends KindleResourceBundle
{
  public TimedOwnershipResources_de()
  {
    CONTENTS_DEFAULT = new Object[][]
      {
        {"footer.chrome.font", FontCache.getInstance().getFont(Font.DIALOG, Font.BOLD, 9)},
        {"footer.chrome.time.remaining.horizontal.alignment", new Integer(SwingConstants.LEFT)},
        {"footer.chrome.buy.horizontal.alignment", new Integer(SwingConstants.RIGHT)},
        {"footer.chrome.buy.text", "Kaufen \u25b6"},
        {"color.foreground", KindleColor.black},
        {"color.background", KindleColor.white},
        {"time.remaining.message", new MessageFormat("Verbleibende kostenlose Lesezeit: {0,plural,=0 {keine} one {<1 Min.} other {{0,number,integer} Min.}}")},

        {"footer.chrome.insets", new Insets( 0, 0, pixVal(0.68f), 0 ) },
        {"buy.button.insets", new Insets(pixVal(8.49f), pixVal(5.09f), pixVal(7.81f), pixVal(5.09f))},
        {"buy.button.holder.insets", new Insets(0, 0, 0, pixVal(8.49f))},
        {"time.remaining.insets", new Insets(pixVal(8.49f), pixVal(13.58f), pixVal(7.81f), 0)},

        {"toolbar.height", new Integer(pixVal( 27.17f ))},
        {"chrome.footer.border.thickness", new Integer(pixVal(0.68f))}
      };

    CONTENTS_600x800_167 = new Object[][]{};
    CONTENTS_758x1024_212 =  new Object[][]{};
    CONTENTS_1072x1448_300 =  new Object[][]{};
  }
}
