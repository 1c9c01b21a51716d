/*
 * Provides Russian resources for the footer bar that shows remaining free reading time next to a
 * buy control: font, alignments, colors, one plural message pattern, insets and sizes. The time
 * text is aligned left and the buy text is aligned right.
 */
package com.amazon.ebook.booklet.reader.plugin.ownership.timed.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;
import com.amazon.ebook.util.text.format.MessageFormat;

import java.awt.Font;
import java.awt.Insets;

import javax.swing.SwingConstants;

public class TimedOwnershipResources_ru extends KindleResourceBundle {
  public TimedOwnershipResources_ru() {
    // The message uses the library's own MessageFormat class from
    // com.amazon.ebook.util.text.format, not java.text.MessageFormat, which the notes bundle uses.
    // Its pattern has three branches, keyed =0, one and other. The =0 branch yields "истекло", the
    // one branch yields "<1 мин", and the other branch prints the count as an integer, so 12 gives
    // "12 мин". The footer's bottom inset and the border thickness are both pixVal(0.68f).
    CONTENTS_DEFAULT =
        new Object[][] {
          // Chrome footer
          {"footer.chrome.font", FontCache.bip().s("dialog", Font.BOLD, 9)},
          {"footer.chrome.time.remaining.horizontal.alignment", new Integer(SwingConstants.LEFT)},
          {"footer.chrome.buy.horizontal.alignment", new Integer(SwingConstants.RIGHT)},
          {"footer.chrome.buy.text", "Купить ▶"},

          // Colors
          {"color.foreground", KindleColor.black},
          {"color.background", KindleColor.white},

          // Message
          {
            "time.remaining.message",
            new MessageFormat(
                "Время бесплатного чтения: "
                    + "{0,plural,=0 {истекло} one {<1 мин} other {{0,number,integer} мин}}")
          },

          // Insets
          {"footer.chrome.insets", new Insets(0, 0, pixVal(0.68f), 0)},
          {
            "buy.button.insets",
            new Insets(pixVal(8.49f), pixVal(5.09f), pixVal(7.81f), pixVal(5.09f))
          },
          {"buy.button.holder.insets", new Insets(0, 0, 0, pixVal(8.49f))},
          {
            "time.remaining.insets",
            new Insets(pixVal(8.49f), pixVal(13.58f), pixVal(7.81f), 0)
          },

          // Sizes
          {"toolbar.height", new Integer(pixVal(27.17f))},
          {"chrome.footer.border.thickness", new Integer(pixVal(0.68f))},
        };

    // Left empty like the other size-named tables, so only the default table carries values.
    CONTENTS_600x800_167 = new Object[][] {};

    CONTENTS_758x1024_212 = new Object[][] {};

    CONTENTS_1072x1448_300 = new Object[][] {};
  }
}
