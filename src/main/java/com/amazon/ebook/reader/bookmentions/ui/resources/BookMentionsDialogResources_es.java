/*
 * Supplies the Spanish strings and layout values for a book detail dialog. The constructor fills
 * the inherited CONTENTS_DEFAULT table with key/value pairs. Most values are translated text:
 * action labels, success and failure messages, and a one-element array holding the close-button
 * label. The rest are layout objects: fonts from the shared FontCache, plus insets, sizes, an
 * empty border and line limits, with every pixel size passed through pixVal.
 */
package com.amazon.ebook.reader.bookmentions.ui.resources;

import com.amazon.ebook.util.text.FontCache;
import com.amazon.kindle.util.KindleResourceBundle2;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;

import javax.swing.BorderFactory;

/**
 * Spanish resources for the BookMentionsDialogResources
 */
public class BookMentionsDialogResources_es extends KindleResourceBundle2
{
  /**
   * The table is built eagerly, so the fonts, Insets, Dimension and border objects are created
   * once per bundle instance, and FontCache must already be usable when it is constructed.
   * Portrait and landscape description panels share the 216.54 width and differ only in height,
   * 72.9 against 62.9, matched by max lines of 8 against 6. The title area keeps 1.02 above and
   * below with no side insets.
   */
  public BookMentionsDialogResources_es()
  {
    // Keys are shared with the action bundle, but the borrow labels here are translated.
    // Placeholders {0} and {1} are filled in by the caller: the price for the buy label, and two
    // values for the ratings format.
    CONTENTS_DEFAULT = new Object[][] {
        {"buy.book.now.label", "Comprar este libro ya"},
        {"buy.book.with.price.label", "Comprar por {0}"},
        {"ku.borrow.label", "Leer gratis con Kindle Unlimited"},
        {"pr.borrow.label",   "Leer gratis con Prime Reading"},
        {"view.in.store.label", "Ver en la Tienda"},
        {"try.sample.label", "Lee un fragmento"},
        {"view.on.goodreads.label",  "Ver en Goodreads"},
        {"add.to.goodreads.label", "A\u00f1adir a estanter\u00eda de Goodreads"},
        {"add.to.wishlist.label", "A\u00f1adir a Lista de deseos"},
        {"remove.from.wishlist.label", "Eliminar de la Lista de deseos"},
        {"unsupported.asin.label", "No hay acciones disponibles"},
        {"try.sample.success.message", "Se ha enviado un fragmento al dispositivo."},
        {"try.sample.failed.message","No es posible descargar el fragmento debido a un error interno."},
        {"add.to.wishlist.success.message", "El elemento se ha a\u00f1adido a la Lista de deseos."},
        {"add.to.wishlist.failed.message","No ha sido posible a\u00f1adir el elemento a la Lista de deseo."},
        {"remove.from.wishlist.success.message", "El elemento se ha eliminado de la Lista de deseo."},
        {"remove.from.wishlist.failed.message","No ha sido posible eliminar el elemento de la Lista de deseos."},
        {"action.response.button.label", new String[]{"CERRAR"}},
        {"BookDetailViewFactory.scaled.areas.title.font", FontCache.getInstance().getFont("Dialog", Font.BOLD, 7)},
        {"BookDetailViewFactory.scaled.areas.title.insets", new Insets(pixVal(1.02f), 0, pixVal(1.02f), 0)},
        {"BookDetailViewFactory.scaled.areas.title.lines", new Integer(2)},
        {"ratings.format",  "{0} ({1})"},
        {"description.panel.preferredSize.portrait", new Dimension(pixVal(216.54f), pixVal(72.9f))},
        {"description.panel.preferredSize.landscape", new Dimension(pixVal(216.54f), pixVal(62.9f))},
        {"description.panel.border", BorderFactory.createEmptyBorder(pixVal(1.43f), pixVal(10.31f), pixVal(0.0f), pixVal(11.03f))},
        {"description.text.font", FontCache.getInstance().getFont("AmazonEmber-Regular", Font.PLAIN, 7)},
        {"description.panel.maxlines.portrait", new Integer(8)},
        {"description.panel.maxlines.landscape", new Integer(6)},
    };
  }
}
