/*
 * Supplies the French text and layout values for the book detail view as a two-column table of key
 * and value pairs, which the constructor installs in the inherited CONTENTS_DEFAULT field for the
 * base class to search. Most values are French strings, and some carry {0} placeholders for a
 * caller to fill in. One group of keys starting with BookDetailViewFactory.scaled holds other
 * objects instead of text: a font, insets, a title line count, a border and an icon size.
 */
package com.amazon.ebook.booklet.reader.impl.detail.resources;

import com.amazon.ebook.util.text.FontCache;
import com.amazon.kindle.util.KindleResourceBundle2;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;

import javax.swing.border.EmptyBorder;

/**
 * French locale bundle for the detail view; the base class's lookup resolves keys against
 * CONTENTS_DEFAULT, so each key here must match the key requested by the detail view code exactly,
 * and a key missing here finds no French text in this table.
 */
public class DetailViewFactoryResources_fr extends KindleResourceBundle2 {

  /**
   * Builds the whole table again on each construction, so the FontCache lookup and every pixVal
   * call run here in array order, and their results stay fixed for the life of this instance; an
   * exception from any of them aborts construction. Insets and EmptyBorder both take top, left,
   * bottom, right, so the title insets and the item border set only top and bottom and leave both
   * sides at zero; Dimension takes width, then height. Apostrophes use U+02BC, and a no-break
   * space U+00A0 before the colon keeps Titre and its colon on one line. Several keys share one
   * text, such as the three book descriptions.
   */
  public DetailViewFactoryResources_fr() {
    (super.CONTENTS_DEFAULT) = (new Object[][] {
        { "add.to.freetime.library.label", "Ajouter à la bibliothèque {0}" },
        { "addto.collection.label", "Ajouter à une collection" },
        { "remove.from.collection.label", "Supprimer de la collection" },
        { "notesandmarks.label", "Afficher notes et signets" },
        { "goto.label", "Aller à" },
        { "description.label", "Description du livre" },
        { "remove.label.dfl", "Supprimer le téléchargement" },
        { "remove.label", "Supprimer de l\u02bcappareil" },
        { "view.on.goodreads.label", "Afficher sur Goodreads" },
        { "add.to.goodreads.label", "Ajouter à l\u02bcétagère Goodreads" },
        { "share.dialog.label", "Partager" },
        { "archive.addtohome.label", "Télécharger" },
        { "archive.itemdescription.label", "Description de l\u02bcélément" },
        { "archive.bookdescription.label", "Description du livre" },
        { "view.in.store.label", "Boutique" },
        { "content.state.unread.label", "Marquer comme non lu" },
        { "content.state.read.label", "Marquer comme lu" },
        { "ally.content.state.read.label", "Marquer comme lu" },
        { "ally.content.state.unread.label", "Marquer comme non lu" },
        { "search.book.label", "Rechercher dans ce livre" },
        { "lookup.book.label", "Rechercher dans le dictionnaire" },
        { "share.book.label", "Partagez que vous avez terminé ce livre" },
        { "remove.book.label", "Supprimer le téléchargement" },
        { "delete.book.label", "Supprimer ce livre" },
        { "buy.ebook.label", "Acheter ce livre maintenant" },
        /**
         * Samples
         */
        { "delete.sample.label", "Supprimer cet extrait" },
        { "search.sample.label", "Rechercher dans cet extrait" },
        { "remove.sample.label", "Supprimer cet extrait" },
        { "try.sample.label", "Lire un extrait" },

        /**
         * Personal Documents
         */
        { "search.document.label", "Rechercher dans ce document" },
        { "delete.document.label", "Supprimer ce document" },

        /**
         * PersonalDocumentReceipt
         */
        { "search.receipt.label", "Rechercher dans ce reçu" },
        { "delete.receipt.label", "Supprimer ce reçu" },

        /**
         * PersonalDocumentNotice
         */
        { "search.notice.label", "Rechercher dans cette notification" },
        { "delete.notice.label", "Supprimer cette notification" },
        /**
         * Series Item feedback link
         */
        { "series.grouping.feedback", "Envoyer votre avis sur une série" },

        /**
         * Personal Document - Letter
         */
        { "search.letter.label", "Rechercher dans cette lettre" },
        { "delete.letter.label", "Supprimer cette lettre" },

        /**
         * Lending
         */
        { "return.kindleunlimited.label", "Retour à l\u02bcAbonnement Kindle" },
        { "return.primereading.label", "Retour à Prime Reading" },
        { "return.publiclibrary.label", "Retour à la bibliothèque publique" },
        { "return.koll.label", "Retourner ce livre" },

        /**
         * Store Items
         */
        { "ebook.buy.label", "Acheter ce livre maintenant" },
        { "audiobook.buy.label", "Acheter ce livre audio maintenant" },
        { "ebook.description.label", "Description du livre" },
        { "audiobook.description.label", "Description du livre audio" },
        { "add.to.wishlist.label", "Ajouter à la liste" },
        { "remove.from.wishlist.label", "Supprimer de la liste" },
        /**
         * Shared
         */
        { "pdf.title.template", "{0}.pdf" },
        { "pdf.embeddedtitle.template", "Titre\u00a0: {0}" },
        /**
         * Pronunciation
         */
        { "pronunciation.label.ja", "Modifier les kanas" }, { "pronunciation.label.zh", "Modifier la prononciation" },

        /**
         * Scaled Areas for BookDetailViewFactory
         */
        {
            "BookDetailViewFactory.scaled.areas.title.font",
            FontCache.getInstance().getFont("dialog",
            Font.BOLD, 7)
        },
        {
            "BookDetailViewFactory.scaled.areas.title.insets",
            new Insets(pixVal(1.02f),
            /* top */
            0, pixVal(1.02f),
            /* bottom */
            0)
        },
        {
            "BookDetailViewFactory.scaled.areas.title.lines", new Integer(3)
        },

        {
            "BookDetailViewFactory.scaled.DetailItemView.border",
            new EmptyBorder(
            /* top, left, bottom, right */
            pixVal(6.79f), 0, pixVal(2.88f), 0)
        },
        {
            "BookDetailViewFactory.scaled.icon.dim",
            new Dimension(pixVal(28.32f), pixVal(42.48f))
        },
        /*
         * Audible
         */
        {
            "play.audible.book", "Lire Audible"
        },
        {
            "download.audible.book", "Télécharger Audible"

        },
        {
            "cancel.download.audible.book", "Annuler le téléchargement Audible"

        },
        { "author.format", "Livre par {0}" },
        { "narrator.label", "Lu par " },
        { "narrator.unknown", "Inconnu(e)" },
        { "narrator.format", "{0}" },

        { "length.template", "{0}" },
        { "length.unknown", "Inconnu(e)" },
        { "deletefromlibrary.remove.button.text.book", "Supprimer définitivement" },
        { "deletefromlibrary.remove.button.text.sample", "Supprimer de la bibliothèque" },

        /*
         * Progressive Download
         */
        {
            "progressivedownload.canceldownload.button.text.book", "Annuler le téléchargement"
        } });
  }
}
