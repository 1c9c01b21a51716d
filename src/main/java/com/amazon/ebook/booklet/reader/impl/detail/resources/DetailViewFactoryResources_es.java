/*
 * Supplies the Spanish text and a few layout values for the detail view menus and labels as a
 * key-to-value resource table. The constructor fills the inherited CONTENTS_DEFAULT array once, so
 * every value, including fonts and sizes, is built when the bundle object is created. Callers look
 * up entries by key; some string values carry a {0} placeholder that the caller must fill in, as
 * in "Autor: {0}" or "{0}.pdf". Most values are plain strings, while the
 * BookDetailViewFactory.scaled entries hold a font, insets, a line count, a border and an icon
 * size.
 */
package com.amazon.ebook.booklet.reader.impl.detail.resources;

import com.amazon.ebook.util.text.FontCache;
import com.amazon.kindle.util.KindleResourceBundle2;

import java.awt.Dimension;
import java.awt.Insets;

import javax.swing.border.EmptyBorder;

/**
 * translate: Spanish String resources.
 */
public class DetailViewFactoryResources_es extends KindleResourceBundle2
{

    /**
     * Builds the Spanish table when the bundle is created. Keys must match the other locale
     * variants of this bundle, or lookups for a missing key will not find a Spanish entry here.
     */
    public DetailViewFactoryResources_es()
    {
        // Each row is a two-element array whose first element is the key and whose second is the
        // value, so a row with a missing or extra element breaks that pairing. Several keys share
        // the same Spanish text, such as remove.label.dfl and remove.book.label both giving
        // "Quitar descarga", and the keys stay distinct so each screen can be translated on its
        // own. The scaled layout values pass through pixVal at construction time. Insets and
        // EmptyBorder take top, left, bottom and right in that order, so the title gets
        // pixVal(1.02F) above and below and no side padding, while each item border gets
        // pixVal(6.79F) on top and pixVal(2.88F) below. The icon size is width pixVal(28.32F) by
        // height pixVal(42.48F), which is a 1:1.5 ratio since 42.48 / 28.32 = 1.5. Changing either
        // number alters that shape.
        CONTENTS_DEFAULT = (new Object[][] { 
            {"add.to.freetime.library.label",
                "A\u00f1adir a la biblioteca {0}"},
            {"addto.collection.label", "A\u00f1adir a colecci\u00f3n"},
            {"remove.from.collection.label", "Eliminar de la colecci\u00f3n"},
            {"notesandmarks.label", "Ver notas y marcadores"},
            {"goto.label", "Ir a"},
            {"description.label",
            "Descripci\u00f3n del libro"}, 
                
            {"remove.label.dfl", "Quitar descarga"}, 
            {"remove.label", "Eliminar del dispositivo"}, 
            {"view.on.goodreads.label", "Ver en Goodreads"}, 
            {"add.to.goodreads.label",
                "A\u00f1adir a la estanter\u00eda de Goodreads"},
            {"share.dialog.label", "Compartir"},

            {"archive.addtohome.label", "Descargar"},
            {"archive.itemdescription.label", "Descripci\u00f3n del contenido"},
            {"archive.bookdescription.label", "Descripci\u00f3n del libro"},

            {"view.in.store.label", "Ver en la Tienda"},

            {"content.state.unread.label", "Marcar como No le\u00eddo"},
            {"content.state.read.label", "Marcar como Le\u00eddo"},
            {"ally.content.state.read.label", "Marcar como Le\u00eddo"},
            {"ally.content.state.unread.label", "Marcar como No le\u00eddo"},
            {"search.book.label",
                "Buscar en este libro"}, 
            {"lookup.book.label",
                "Buscar en el diccionario"}, 
            {"share.book.label",
                "Comparte que has terminado este libro"}, 
            {"remove.book.label", "Quitar descarga"},
            {"delete.book.label", "Eliminar este libro"},
            {"buy.ebook.label", "Comprar este libro ya"},
            {"delete.sample.label", "Eliminar este fragmento"}, 
            {"search.sample.label",
                "Buscar en este fragmento"}, 
            {"remove.sample.label", "Eliminar este fragmento"}, 
            {"try.sample.label",
                "Lee un fragmento"}, 
            {"search.document.label",
                "Buscar en este documento"}, 
            {"delete.document.label", "Eliminar este documento"}, 
            {"search.receipt.label",
                "Buscar este recibo"}, 
            {"delete.receipt.label",
                "Eliminar este recibo"}, 
            {"search.notice.label",
                "Buscar en este aviso"}, 
            {"delete.notice.label",
                "Eliminar este aviso"}, 
            {"series.grouping.feedback", "Enviar comentario sobre la serie"},
            {"search.letter.label",
                "Buscar en esta carta"}, 
            {"delete.letter.label", "Eliminar esta carta"}, 

            {"return.kindleunlimited.label", "Devolver a Kindle Unlimited"},
            {"return.primereading.label", "Devolver a Prime Reading"},
            {"return.publiclibrary.label", "Devolver a la biblioteca p\u00fablica"},
            {"return.koll.label", "Devolver este libro"},
            {"ebook.buy.label", "Comprar este libro ahora"},
            {"audiobook.buy.label", "Comprar este audiolibro ahora"},
            {"ebook.description.label", "Descripci\u00f3n del libro"},
            {"audiobook.description.label",
                "Descripci\u00f3n del audiolibro"}, 
            {"add.to.wishlist.label", "A\u00f1adir a la lista"},
            {"remove.from.wishlist.label", "Eliminar de la lista"},

            {"pdf.title.template", "{0}.pdf"},
            {"pdf.embeddedtitle.template", "T\u00edtulo: {0}"},
            {"pronunciation.label.ja", "Editar Kana"},
            {"pronunciation.label.zh", "Editar pronunciaci\u00f3n"},
            {"BookDetailViewFactory.scaled.areas.title.font", FontCache.getInstance().getFont("dialog", 1, 7)},
            {"BookDetailViewFactory.scaled.areas.title.insets", new Insets(pixVal(1.02F), 0, pixVal(1.02F), 0)},
            {"BookDetailViewFactory.scaled.areas.title.lines", new Integer(3)},
            {"BookDetailViewFactory.scaled.DetailItemView.border", new EmptyBorder(pixVal(6.79F), 0, pixVal(2.88F), 0)},
            {"BookDetailViewFactory.scaled.icon.dim", new Dimension(pixVal(28.32F), pixVal(42.48F))},
            {"play.audible.book", "Reproducir Audible"},
            {"download.audible.book", "Descargar Audible"},
            {"cancel.download.audible.book", "Cancelar descarga de Audible"},
            {"author.format", "Autor: {0}"},
            {"narrator.label", "Narrado por: "},
            {"narrator.unknown", "Desconocido"},
            {"narrator.format", "{0}"},
            {"length.template", "{0}"},
            {"length.unknown", "Desconocido"},
            {"deletefromlibrary.remove.button.text.book", "Borrar de forma permanente"},
            {"deletefromlibrary.remove.button.text.sample", "Eliminar de la biblioteca"},
            {"progressivedownload.canceldownload.button.text.book", "Cancelar descarga"}
        });
       
    }


}
