/*
 * Supplies the ad list with its Spanish header and notice text, spoken strings, layout integers, a
 * thumbnail Dimension, fonts, colours and one count format, all held as key and value rows that
 * ListResourceBundle turns into lookups by exact key. Building the array calls
 * FontProvider.getInstance three times and reads four Colors fields. Numeric and object values are
 * boxed, so getString on them throws ClassCastException and callers use getObject and cast. The
 * position sound template takes two MessageFormat arguments: formatting it with 3 and 12 gives
 * "elemento 3 de 12".
 */
package com.amazon.ebook.booklet.home.foundation.resources;

import com.amazon.ebook.framework.font.FontProvider;
import com.amazon.ebook.framework.gui.Colors;

import java.awt.Dimension;
import java.text.ChoiceFormat;
import java.util.ListResourceBundle;

/**
 * Spanish ad list resources. Unlike the other pattern strings, the filter format here is stored as
 * a built ChoiceFormat object, so callers get a format and must not cast it to String.
 */
public class AdListResources_es extends ListResourceBundle {
   /**
    * ListResourceBundle reads the table returned here to build its key lookup, and each row's
    * first element must be a String key. A key absent here falls back to the parent bundle chain.
    */
   public Object[][] getContents() {
      // No copy is made, so the Integer, Dimension, Font and ChoiceFormat objects are shared with
      // every caller. The filter entry is a single ChoiceFormat handed out on each lookup, and
      // Format objects are not synchronized. It picks the segment with the largest limit not above
      // the count: 0 gives the "elementos" text, 1 the singular, and 7 the "los ... elementos"
      // text. A negative count falls back to the first segment. Its {0} placeholder stays in the
      // output for a later MessageFormat step to fill.
      return contents;
   }

   /**
    * The font and colour entries are resolved while the class is loading, so the font and colour
    * holders must be ready before this bundle is first loaded.
    */
   static final Object[][] contents = {


      // general adList settings
        // spanish text
        { "adList.header.text", "Ofertas especiales y patrocinadores" },
        { "adList.header.pending.transactions.text", "Pedidos pendientes" },
        { "adList.wireless.notice.text", "(al elegir un elemento se activa la conexi\u00f3n inal\u00e1mbrica)" },

        // ad list layout
        { "adList.bottom.margin", new Integer(11) },

        { "adList.wireless.notice.font", FontProvider.getInstance().getFontWithFlags( 17, true, true ) },

        // adList.filter.format
        { "adList.filter.format", new ChoiceFormat ( "0#Mostrando {0,number,integer} elementos" +
                                                     "|1#Mostrando {0,number,integer} elemento" +
                                                     "|2#Mostrando los {0,number,integer} elementos")},


        // special offers and sponsored messages sound stuff
        { "adList.pause.sound", ", " }, //NOI18N
        { "adList.view.sound", "Special offers and sponsors, choosing an item turns wireless on" }, //NOI18N
        { "adList.additem.sound", "Show Detail Page" }, //NOI18N
        { "adList.item.position.sound.template", "elemento {0,number,integer} de {1,number,integer}" },



      // default ROW heights
      { "adList.row.height",               new Integer(130)          },

      { "adList.icon.left.margin",         new Integer(40)           },
      { "adList.icon.top.margin",          new Integer(15)           },

      { "adList.headline.left.margin",     new Integer(160)          },
      { "adList.headline.top.margin",      new Integer(32)           },
      { "adList.headline.right.margin",    new Integer(40)           },
      { "adList.headline.row.height",      new Integer(29)           },

      { "adList.subheadline.left.margin",  new Integer(160)          },
      { "adList.subheadline.top.margin",   new Integer(90)           },
      { "adList.subheadline.row.height",   new Integer(21)           },

      { "adList.thumbnail.dimension.max",  new Dimension(100,100)    },

      { "adList.headline.underline.dotspacing.x",     new Integer(2)           },
    { "adList.headline.font", FontProvider.getInstance().getFontWithFlags( 277, true, false ) },
    { "adList.subheadline.font", FontProvider.getInstance().getFontWithFlags( 17, true, false ) },

        { "adList.widget.pending.transactions.headline", "Pedidos pendientes: con\u00e9ctate a Amazon para finalizar tu compra." },
        { "adList.widget.pending.transactions.subheadline", "Pulsa para visualizar tus pedidos en curso." },

        { "adList.widget.click.to.connect.headline", "Pulsa para conectarte a Amazon y completar los siguientes pedidos " },
        { "adList.widget.click.to.connect.subheadline", "(Activa la conexi\u00f3n inal\u00e1mbrica)" },

        { "adList.widget.no.pending.transactions.headline", "Se han finalizado todos los pedidos" },
        { "adList.widget.no.pending.transactions.subheadline", "Haz clic para ver todas las ofertas especiales" },

        { "adList.overlay.unable.to.connect.title", "No se puede establecer la conexi\u00f3n" },
        { "adList.overlay.unable.to.connect.body", "No podemos completar tu pedido en este momento. Int\u00e9ntalo de nuevo m\u00e1s tarde." },

    { "adList.item.screen.cursor.x",          new Integer(60) },
    { "adList.item.screen.cursor.height",     new Integer(4) },
    { "adList.item.cursor.spacing",           new Integer(6) },

    {"adList.item.line.width.margin",         new Integer(5)   },
    { "adList.item.line.top.margin",          new Integer(129)   },

    { "text.color", Colors.I },
    { "divider.color", Colors.h },
    { "highlight.color", Colors.I },
    { "clear.color", Colors.C },

        };


}
