/*
 * Provides the Portuguese texts, fonts, icon paths, insets and sizes for the dialog about free
 * reading time. The dialog covers a warning that little time is left, time that has run out,
 * expired unowned content and a note about needing the store network. The warning and expired
 * cases come in matching sets: a short time string, a long message and an icon path for each.
 * Fonts and pixVal sizes are computed once in the constructor, and only the default table gets
 * entries.
 */
package com.amazon.ebook.booklet.reader.plugin.ownership.timed.resources;

import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Font;
import java.awt.Insets;

public class TimedOwnershipDialogResources_pt extends KindleResourceBundle {

    public TimedOwnershipDialogResources_pt() {
        super();
        // Icon entries hold classpath path Strings, not loaded images as in the tutorial bundle.
        // Insets take top, left, bottom and right in that order. So time.remaining.label.insets
        // has a bottom of 0, and time.remaining.message.insets a top of 0. dialog.width and
        // max.height are stored as boxed Integers.
        Object[][] gfx = new Object[][] {
            { "rff.dialog.title", "Leitura grátis" },

            { "no.time.dialog.title", "O tempo de leitura terminou" },

            { "button.buy.text", "Comprar" },
            { "button.close.book.text", "Fechar o eBook" },
            { "button.ok.text", "OK" },

            { "rff.time.remaining.warning", "5 minutos" },
            { "rff.time.remaining.expired", "0 minuto" },

            { "time.remaining.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 12) },
            { "time.remaining.message", "de tempo restante de leitura grátis." },
            { "time.remaining.message.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8) },
            { "description.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 10) },

            { "rff.time.remaining.warning.message",
            "Seu tempo de leitura grátis está quase finalizado por hoje. Para comprar este livro, peça a uma livraria pela versão impressa ou toque em Comprar e acesse a Loja Kindle." },
            { "rff.time.remaining.expired.message",
            "O seu tempo de leitura grátis acabou por hoje. Para comprar este eBook, peça a uma livraria pela versão impressa ou toque em Comprar e acesse a Loja Kindle." },

            { "unowned.time.remaining.expired.message",
            "Este conteúdo está expirado. Para comprar este conteúdo, toque em Comprar e acesse a Loja Kindle." },
            { "network.message", "Você deve estar na loja e conectado à rede da loja para leitura grátis." },

            { "image.icon.warning", "/com/amazon/ebook/reader/assets/5Min.png" },
            { "image.icon.expired", "/com/amazon/ebook/reader/assets/0Min.png" },

            { "time.remaining.label.insets", new Insets(pixVal(10.19f), pixVal(6.79f), 0, pixVal(6.79f)) },
            { "time.remaining.message.insets", new Insets(0, pixVal(6.79f), pixVal(6.79f), pixVal(6.79f)) },
            { "description.insets", new Insets(pixVal(6.79f), pixVal(8.49f), pixVal(10.19f), pixVal(8.49f)) },

            { "dialog.width", new Integer(pixVal(196.98f)) },
            { "max.height", new Integer(pixVal(347.77f)) },
        };
        // The three resolution-named tables are assigned empty arrays, so nothing here differs by
        // resolution.
        CONTENTS_DEFAULT=gfx;
        CONTENTS_600x800_167 = new Object[][] {};
        CONTENTS_758x1024_212 = new Object[][] {};
        CONTENTS_1072x1448_300 = new Object[][] {};
    }

}
