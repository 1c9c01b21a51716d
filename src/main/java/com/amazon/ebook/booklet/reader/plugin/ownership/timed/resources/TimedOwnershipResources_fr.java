/*
 * Holds French footer resources for timed free reading: the remaining-time caption, the buy text,
 * fonts, colors, insets and the bar height. The constructor stores 13 rows as CONTENTS_DEFAULT and
 * leaves the resolution-named tables empty.
 */
package com.amazon.ebook.booklet.reader.plugin.ownership.timed.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;
import com.amazon.ebook.util.text.format.MessageFormat;

import java.awt.Insets;

public class TimedOwnershipResources_fr extends KindleResourceBundle {
  public TimedOwnershipResources_fr() {
    Object[][] arrayOfObject = new Object[13][2];
    arrayOfObject[0] = new Object[] { "footer.chrome.font", FontCache.getInstance().getFont("dialog", 1, 9) };
    arrayOfObject[1] = new Object[] { "footer.chrome.time.remaining.horizontal.alignment", new Integer(2) };
    arrayOfObject[2] = new Object[] { "footer.chrome.buy.horizontal.alignment", new Integer(4) };
    arrayOfObject[3] = new Object[] { "footer.chrome.buy.text", "Acheter ▶" };
    arrayOfObject[4] = new Object[] { "color.foreground", KindleColor.black };
    arrayOfObject[5] = new Object[] { "color.background", KindleColor.white };
    // This MessageFormat is the com.amazon.ebook.util.text.format class, not java.text. Its
    // pattern picks an =0, one or other branch for the argument, and the other branch formats it
    // again as an integer. The no-break space U+00A0 keeps the colon on the same line as
    // "restant".
    arrayOfObject[6] = new Object[] { "time.remaining.message", new MessageFormat("Temps gratuit restant\u00a0: {0,plural,=0 {Expiré} one {<1 min.} other {{0,number,integer} min.}}") };
    // The same pixVal(0.68F) serves as this bottom inset and as the border thickness at 12, so
    // changing one without the other makes them differ.
    arrayOfObject[7] = new Object[] { "footer.chrome.insets", new Insets(0, 0, pixVal(0.68F), 0) };
    // Top 8.49 and bottom 7.81 match the time-remaining insets at 10, so the buy text and the time
    // caption get the same vertical padding.
    arrayOfObject[8] = new Object[] { "buy.button.insets", new Insets(pixVal(8.49F), pixVal(5.09F), pixVal(7.81F), pixVal(5.09F)) };
    arrayOfObject[9] = new Object[] { "buy.button.holder.insets", new Insets(0, 0, 0, pixVal(8.49F)) };
    arrayOfObject[10] = new Object[] { "time.remaining.insets", new Insets(pixVal(8.49F), pixVal(13.58F), pixVal(7.81F), 0) };
    arrayOfObject[11] = new Object[] { "toolbar.height", new Integer(pixVal(27.17F)) };
    arrayOfObject[12] = new Object[] { "chrome.footer.border.thickness", new Integer(pixVal(0.68F)) };
    this.CONTENTS_DEFAULT = arrayOfObject;
    this.CONTENTS_600x800_167 = new Object[0][];
    this.CONTENTS_758x1024_212 = new Object[0][];
    this.CONTENTS_1072x1448_300 = new Object[0][];
  }
}
