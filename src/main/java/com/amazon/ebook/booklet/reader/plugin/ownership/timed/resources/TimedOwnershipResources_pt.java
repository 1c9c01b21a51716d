/*
 * Configures the reading footer that shows free reading time left and a Buy label. It sets the
 * footer's font, horizontal alignments, black and white colors, insets, toolbar height and border
 * thickness, plus the remaining-time message pattern. The constructor fills only the default
 * table, once per instance.
 */
package com.amazon.ebook.booklet.reader.plugin.ownership.timed.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;
import com.amazon.ebook.util.text.format.MessageFormat;

import java.awt.Font;
import java.awt.Insets;

import javax.swing.SwingConstants;

public class TimedOwnershipResources_pt extends KindleResourceBundle {

    public TimedOwnershipResources_pt() {
        super();

        // time.remaining.message uses the imported
        // com.amazon.ebook.util.text.format.MessageFormat, not java.text.MessageFormat, with a
        // plural pattern. An argument of 0 selects "Expirado", and a count such as 12 falling
        // under other gives "12 min". The alignments are stored as boxed SwingConstants values.
        // footer.chrome.insets and chrome.footer.border.thickness both pass 0.68f to pixVal.
        Object[][] gfx = new Object[][] {

            { "footer.chrome.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 9) },
            { "footer.chrome.time.remaining.horizontal.alignment", new Integer(SwingConstants.LEFT) },
            { "footer.chrome.buy.horizontal.alignment", new Integer(SwingConstants.RIGHT) },
            { "footer.chrome.buy.text", "Comprar \u25B6" },
            { "color.foreground", KindleColor.black },
            { "color.background", KindleColor.white },
            { "time.remaining.message", new MessageFormat("Tempo para leitura grátis : {0,plural,=0 {Expirado} one {<1 min} other {{0,number,integer} min}}") },
            { "footer.chrome.insets", new Insets(0,0,pixVal(0.68f),0) },
            { "buy.button.insets", new Insets(pixVal(8.49f),pixVal(5.09f),pixVal(7.81f),pixVal(5.09f)) },
            { "buy.button.holder.insets", new Insets(0,0,0,pixVal(8.49f)) },
            { "time.remaining.insets", new Insets(pixVal(8.49f),pixVal(13.58f),pixVal(7.81f),0) },
            { "toolbar.height", new Integer(pixVal(27.17f)) },
            { "chrome.footer.border.thickness", new Integer(pixVal(0.68f)) },
        };
        CONTENTS_DEFAULT=gfx;
        CONTENTS_600x800_167 = new Object[][] {};
        CONTENTS_758x1024_212 = new Object[][] {};
        CONTENTS_1072x1448_300 = new Object[][] {};
    }

}
