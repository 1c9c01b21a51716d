package com.amazon.ebook.booklet.reader.impl.detail.resources;

import java.util.ListResourceBundle;

/**
 *  Resources concerning detail view. 
 *
 */
public class DetailViewFactoryResources_de extends ListResourceBundle {

    /**
     * @see java.util.ListResourceBundle#getContents()
     */
    protected Object[][] getContents() {
        // ListResourceBundle calls this to build its key-to-value table, so every row of H must be
        // a two-element pair with a String key first. A key that appears twice would leave only
        // one of its values reachable. The same static array is handed back on every call rather
        // than a new one. For example, asking the bundle for "delete.book.label" finds that row
        // here and returns the German label "Dieses Buch löschen".
        return H;
    }
    /**
     * The resources to be handled by the reader.  
     */
    static final Object[][] H =
    {
        {
            "addto.collection.label", "Einer Sammlung hinzuf\u00fcgen"                                  }, //$NON-NLS-1$ //$NON-NLS-2$
        {
            "notesandmarks.label", "Anmerkungen und Markierungen anzeigen"                                              }, //$NON-NLS-1$ //$NON-NLS-2$
        {
            "goto.label", "Gehe zu..."}, //$NON-NLS-1$ //$NON-NLS-2$
        {
            "description.label", "Buchbeschreibung"                                                    }, //$NON-NLS-1$ //$NON-NLS-2$
        {
            "remove.label", "Vom Ger\u00E4t entfernen"}, //$NON-NLS-1$ //$NON-NLS-2$
        {
            "archive.addtohome.label", "Zur Startseite hinzuf\u00FCgen"}, //$NON-NLS-1$ //$NON-NLS-2$
        {
            "archive.itemdescription.label", "Inhaltsbeschreibung"}, //$NON-NLS-1$ //$NON-NLS-2$
        {
            "archive.bookdescription.label", "Buchbeschreibung"}, //$NON-NLS-1$ //$NON-NLS-2$
        {
            "search.book.label", "In diesem Buch suchen"}, //$NON-NLS-1$ //$NON-NLS-2$
        {
            "lookup.book.label", "Im W\u00f6rterbuch suchen"}, //$NON-NLS-1$ //$NON-NLS-2$
        {
            "share.book.label", "Mitteilen, dass Sie mit dem Buch fertig sind"}, //$NON-NLS-1$ //$NON-NLS-2$
        {
            "remove.book.label", "Vom Ger\u00E4t entfernen"}, //$NON-NLS-1$ //$NON-NLS-2$
        {
            "delete.book.label", "Dieses Buch l\u00f6schen"}, //$NON-NLS-1$ //$NON-NLS-2$
        {
            "buy.ebook.label", "Dieses Buch jetzt kaufen"}, //$NON-NLS-1$ //$NON-NLS-2$
        {
            "delete.sample.label", "Diese Leseprobe l\u00f6schen"}, //$NON-NLS-1$ //$NON-NLS-2$
        {
            "search.sample.label", "In dieser Leseprobe suchen"}, //$NON-NLS-1$ //$NON-NLS-2$
            
        {
        	"search.document.label", "In diesem Dokument suchen"},
        {
        	"delete.document.label", "Dieses Dokument l\u00f6schen"},

        {
            "search.receipt.label", "In diesem Dokument suchen"},

        {
            "delete.receipt.label", "Dieses Dokument l\u00f6schen"},

        {
            "search.notice.label", "In diesem Hinweis suchen"},

        {
            "delete.notice.label", "Diesen Hinweis l\u00f6schen"},

        {
            "search.letter.label", "In dieser Nachricht suchen"},

        {
            "delete.letter.label", "Diese Nachricht l\u00f6schen"},
        {
            "pdf.title.template", "{0}.pdf"
    }, //$NON-NLS-1$ //$NON-NLS-2$
    {
        "pdf.embeddedtitle.template", "Titel: {0}"
}, //$NON-NLS-1$ //$NON-NLS-2$

        {
            "pronunciation.label.ja", "Kana bearbeiten"
        }, //$NON-NLS-1$
        {
            "pronunciation.label.zh",         "Aussprache bearbeiten"
        } //$NON-NLS-1$

    };
}
