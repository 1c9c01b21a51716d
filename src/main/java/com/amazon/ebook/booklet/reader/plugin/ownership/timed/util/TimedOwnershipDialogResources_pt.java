/*
 * Supplies Portuguese text, fonts and screen-density layout values for the dialogs that warn a
 * reader their timed free reading is nearly over or has run out, and that offer to buy the book.
 * The constructor fills three key-value tables held by the parent bundle. One holds text and fonts
 * for any density, and two hold icon paths, insets, dialog width and maximum height for 167 dpi
 * and 212 dpi screens. Both density tables use the same keys, so each key yields the same kind of
 * value at either density.
 */
package com.amazon.ebook.booklet.reader.plugin.ownership.timed.util;

import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontFactory;

import java.awt.Font;
import java.awt.Insets;

public class TimedOwnershipDialogResources_pt extends KindleResourceBundle
{
    /**
     * The 212 dpi figures are the 167 dpi ones scaled by roughly 212/167, about 1.27. A top inset
     * of 24 becomes 30, side insets of 16 become 20, and a width of 460 becomes 580. Fonts are
     * fetched from the FontFactory instance once, when the bundle is built.
     */
    public TimedOwnershipDialogResources_pt()
    {
        // Resource bundle strings at the default dpi
        CONTENTS_DEFAULT = new Object[][]
            {
                {"rff.dialog.title", "Leia Gr\u00e1tis"},
                {"no.time.dialog.title", "Prazo de Leitura Terminou"},
                {"button.buy.text", "Comprar"},
                {"button.close.book.text", "Fechar o Livro"},
                {"button.ok.text", "OK"},
                {"rff.time.remaining.warning", "5 minutos"},
                {"rff.time.remaining.expired", "0 minutos"},
                {"time.remaining.font", FontFactory.getInstance().getFont("dialog", Font.BOLD, 12)},
                {"time.remaining.message", "restantes de leitura gratu\u00edta."},
                {"time.remaining.message.font", FontFactory.getInstance().getFont("dialog", Font.PLAIN, 8)},
                {"description.font", FontFactory.getInstance().getFont("dialog", Font.PLAIN, 10)},
                {"rff.time.remaining.warning.message", "Seu tempo de Leitura Gratu\u00edta est\u00E1 quase finalizado por hoje. Para comprar este livro, pe\u00E7a a uma livraria pela vers\u00E3o impressa ou clique em Comprar na Loja Kindle."},
                {"rff.time.remaining.expired.message", "O seu tempo de Leitura Gratu\u00edta acabou por hoje. Para comprar este livro, pe\u00E7a a uma livraria pela vers\u00E3o impressa ou clique em Comprar na Loja Kindle."},
                {"unowned.time.remaining.expired.message", "Este conte\u00FAdo esta expirado. Para comprar este conte\u00FAdo, toque em Comprar e v\u00E1 para a Loja Kindle."},
                {"network.message", "Voc\u00EA deve estar na loja e conectado \u00e0 rede da loja para Ler de Gra\u00e7a."},
            };

        // Resource bundle strings at 167 dpi
        CONTENTS_DPI_167 = new Object[][]
            {
                {"image.icon.warning", "/com/amazon/ebook/booklet/reader/impl/ui/resources/assets/yoshi/5Min.png"},
                {"image.icon.expired", "/com/amazon/ebook/booklet/reader/impl/ui/resources/assets/yoshi/0Min.png"},
                {"time.remaining.label.insets", new Insets(24, 16, 0, 16)},
                {"time.remaining.message.insets", new Insets(0, 16, 17, 16)},
                {"description.insets", new Insets(16, 20, 24, 20)},
                {"dialog.width", new Integer(460)},
                {"max.height", new Integer(800)}
            };

        // Resource bundle strings at 212 dpi
        CONTENTS_DPI_212 = new Object[][]
            {
                {"image.icon.warning", "/com/amazon/ebook/booklet/reader/impl/ui/resources/assets/yoshime3/5Min.png"},
                {"image.icon.expired", "/com/amazon/ebook/booklet/reader/impl/ui/resources/assets/yoshime3/0Min.png"},
                {"time.remaining.label.insets", new Insets(30, 20, 0, 20)},
                {"time.remaining.message.insets", new Insets(0, 20, 20, 20)},
                {"description.insets", new Insets(20, 25, 30, 25)},
                {"dialog.width", new Integer(580)},
                {"max.height", new Integer(1024)}
            };
    }
}
