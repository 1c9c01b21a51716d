/*
 * Supplies Spanish text for book-mention actions as a key-to-value table that the constructor
 * stores in a field inherited from KindleResourceBundle2, covering purchase, borrow, store,
 * sample, Goodreads and wishlist labels plus sample and wishlist result messages.
 */
package com.amazon.ebook.reader.bookmentions.ui.resources;

import com.amazon.kindle.util.KindleResourceBundle2;

/**
 * Spanish resources for the BookMentionsActionResources
 */
public class BookMentionsActionResources_es extends KindleResourceBundle2
{
  /**
   * Each construction builds a fresh table, and no other state is set here.
   */
  public BookMentionsActionResources_es()
  {
    // Each row pairs a key with its value; every value is a String except
    // action.response.button.label, which maps to a one-element String array, so readers of that
    // key must expect an array.
    CONTENTS_DEFAULT = new Object[][] {
        {"buy.book.now.label", "Comprar este libro ya"},
        {"ku.borrow.label", "Read for Free using Kindle Unlimited"},
        {"pr.borrow.label",   "Read for Free using Prime Reading"},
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
        {"action.response.button.label", new String[] {"CERRAR"}}
    };
  }
}
