/*
 * Supplies French text for the labels of a reader's detail view, such as its verbs, per-type
 * search and delete options and PDF title templates, as a resource bundle looked up by string key;
 * getContents hands the static key-value table to ListResourceBundle, which resolves each key to
 * its translated value.
 */
package com.amazon.ebook.booklet.reader.impl.detail.resources;

import java.util.ListResourceBundle;

/**
 * This resource bundle is specific to the DetailViewFactory. It
 * localizes the names for the detail verbs.
 */
public class DetailViewFactoryResources_fr extends ListResourceBundle
{

    /**
     * {@inheritDoc}
     *
     * @see java.util.ListResourceBundle#getContents()
     */
    @Override
    protected Object[][] getContents() {
        // Returns the static table itself, so every call yields the same array; ListResourceBundle
        // builds its key lookup from these pairs when the bundle is first queried.
        return CONTENTS;
    }

    static final Object[][] CONTENTS = {
        //
        // Detail Verbs
        //

        { "addto.collection.label", "Ajouter à la collection"},
        { "notesandmarks.label", "Afficher notes et signets" },
        { "goto.label", "Aller à..." },
        { "description.label", "Description du livre" },
        { "remove.label", "Supprimer de lʼappareil" },

        // Archive version

        { "archive.addtohome.label", "Ajouter à lʼaccueil" },
        { "archive.itemdescription.label", "Description de lʼélément" },
        { "archive.bookdescription.label", "Description du livre" },

        // Detail Options

        { "search.book.label", "Rechercher dans ce livre" },
        { "lookup.book.label", "Rechercher dans le dictionnaire" },
        { "share.book.label", "Partagez que vous avez terminé ce livre" },
        { "remove.book.label", "Supprimer de lʼappareil" },
        { "delete.book.label", "Supprimer ce livre" },
        { "buy.ebook.label", "Acheter ce livre maintenant" },
        { "delete.sample.label", "Supprimer cet extrait" },
        { "search.sample.label", "Rechercher dans cet extrait" },

        //
        // Base book type options
        //
        { "search.document.label", "Rechercher dans ce document" },
        { "delete.document.label", "Supprimer ce document" },
        { "search.receipt.label", "Rechercher dans ce reçu" },
        { "delete.receipt.label", "Supprimer ce reçu" },
        { "search.notice.label", "Rechercher dans cet notification" },
        { "delete.notice.label", "Supprimer cette notification" },
        { "search.letter.label", "Rechercher dans cette lettre" },
        { "delete.letter.label", "Supprimer cette lettre" },


        { "pdf.title.template", "{0}.pdf" },
        { "pdf.embeddedtitle.template", "Titre\u00A0: {0}" },

        { "pronunciation.label.ja", "Modifier les kanas" },
        { "pronunciation.label.zh", "Modifier la prononciation" }
    };
}
