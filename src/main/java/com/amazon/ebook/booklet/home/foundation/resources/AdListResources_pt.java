/*
 * Holds the Portuguese text, sound strings, layout integers, a thumbnail size, fonts and colors
 * for the special-offers list and its pending-orders widget and overlay. ListResourceBundle reads
 * the table from getContents on the first lookup and serves each entry by key. Numeric entries are
 * boxed Integers, so readers cast the Object they get back. A key that is absent here is looked up
 * in the parent bundle, if one is set.
 */
package com.amazon.ebook.booklet.home.foundation.resources;

import com.amazon.ebook.framework.font.FontProvider;
import com.amazon.ebook.framework.gui.Colors;

import java.awt.Dimension;
import java.text.ChoiceFormat;
import java.util.ListResourceBundle;

/**
 * The _pt suffix is what lets ResourceBundle.getBundle pick this class for Portuguese locales.
 */
public class AdListResources_pt extends ListResourceBundle
{
    /**
     * Returns the shared static array itself, and ListResourceBundle builds its key map from it on
     * the first lookup.
     */
    public Object[][] getContents()
    {
        return contents;
    }

    /**
     * Evaluated once at class initialization, so the FontProvider fonts, the Dimension and the
     * ChoiceFormat are single shared instances. The filter format is a real ChoiceFormat object: 0
     * items picks the 0# text, 1 picks the 1# text and 7 picks the 2# text, and the chosen text
     * still holds a {0,number,integer} placeholder. No key or value may be null, because
     * ListResourceBundle throws NullPointerException on either.
     */
    static final Object contents[][] = {
        {"adList.header.text", "Ofertas e patrocinadores especiais"},
        {"adList.header.pending.transactions.text", "Pedidos pendentes"},
        {"adList.wireless.notice.text", "(a escolha de um item ativa a conexão sem fio)"},
        {"adList.bottom.margin", new Integer(11)},
        {"adList.wireless.notice.font", FontProvider.getInstance().getFontWithFlags(17, true, true)},
        {"adList.filter.format", new ChoiceFormat("0#Exibindo {0,number,integer} itens|1#Exibindo {0,number,integer} item|2#Exibindo {0,number,integer} itens")},
        {"adList.pause.sound", ", "},
        {"adList.view.sound", "Special offers and sponsors, choosing an item turns wireless on"},
        {"adList.additem.sound", "Show Detail Page", },
        {"adList.item.position.sound.template", "item {0,number,integer} de {1,number,integer}"},

        {"adList.row.height", new Integer(130)},
        {"adList.icon.left.margin", new Integer(40)},
        {"adList.icon.top.margin", new Integer(15)},
        {"adList.headline.left.margin", new Integer(160)},
        {"adList.headline.top.margin", new Integer(32)},
        {"adList.headline.right.margin", new Integer(40)},
        {"adList.headline.row.height", new Integer(29)},
        {"adList.subheadline.left.margin", new Integer(160)},
        {"adList.subheadline.top.margin", new Integer(90)},
        {"adList.subheadline.row.height", new Integer(21)},
        {"adList.thumbnail.dimension.max", new Dimension(100,100)},

        {"adList.headline.underline.dotspacing.x", new Integer(2)},
        {"adList.headline.font", FontProvider.getInstance().getFontWithFlags(277, true, false)},
        {"adList.subheadline.font", FontProvider.getInstance().getFontWithFlags(17, true, false)},

        {"adList.widget.pending.transactions.headline", "Pedidos pendentes: você deve se conectar à Amazon para concluir sua compra."},
        {"adList.widget.pending.transactions.subheadline", "Clique para visualizar todos os seus pedidos pendentes."},
        {"adList.widget.click.to.connect.headline", "Clique para se conectar à Amazon agora e concluir os pedidos listados abaixo."},
        {"adList.widget.click.to.connect.subheadline", "(Ativa a conexão sem fio)"},
        {"adList.widget.no.pending.transactions.headline", "Todos pedidos enviados"},
        {"adList.widget.no.pending.transactions.subheadline", "Clique para ver todas as ofertas especiais"},

        {"adList.overlay.unable.to.connect.title", "Não é possível se conectar"},
        {"adList.overlay.unable.to.connect.body", "Não é possível concluir seus pedidos neste momento. Tente novamente mais tarde."},

        {"adList.item.screen.cursor.x", new Integer(60)},
        {"adList.item.screen.cursor.height", new Integer(4)},
        {"adList.item.cursor.spacing", new Integer(6)},
        {"adList.item.line.width.margin", new Integer(5)},
        {"adList.item.line.top.margin", new Integer(129)},

        {"text.color", Colors.I},
        {"divider.color", Colors.h},
        {"highlight.color", Colors.I},
        {"clear.color", Colors.C},
    };
}
