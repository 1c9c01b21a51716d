/*
 * Supplies the British English display strings for the detail view's menu labels as a
 * ListResourceBundle, which ResourceBundle.getBundle selects for the en_GB locale. Lookups go
 * through the inherited getString, which reads the key-to-text rows in CONTENTS. Keys this class
 * lacks are looked up in its parent bundles. The two pdf entries are templates: {0} marks a single
 * argument, so formatting "{0}.pdf" with "Report" gives "Report.pdf".
 */
package com.amazon.ebook.booklet.reader.impl.detail.resources;

import java.util.ListResourceBundle;

/**
 * Resource Bundle for DetailViewFactory strings for English (British Isles)
 * using ListResourceBundle
 */
public class DetailViewFactoryResources_en_GB extends ListResourceBundle
{

    /**
     * ListResourceBundle calls this once, on the first lookup, and builds its key map from the
     * rows. Each row is a {key, value} pair, and a null key or value makes that load throw
     * NullPointerException.
     */
    @Override
    protected Object[][] getContents()
    {
        // This returns the static array itself, so every call, and every instance of this bundle,
        // reads the same rows.
        return CONTENTS;
    }
    
    // Resource bundle keys and values
    static final Object[][] CONTENTS =
        {
            {"addto.collection.label",
                    "Add to Collection"},
            {"notesandmarks.label",
                    "View Notes & Marks"},
            {"goto.label",
                        "Go To..."},
            {"description.label",
                    "Book Description"},
            {"remove.label",
                    "Remove from Device"},
            {"archive.addtohome.label",
                    "Add To Home"},
            {"archive.itemdescription.label",
                    "Item Description"},
            {"archive.bookdescription.label",
                    "Book Description"},
            {"search.book.label",
                        "Search This Book"},
            {"lookup.book.label",
                        "Look up in Dictionary"},
            {"share.book.label",
                        "Share That You Finished This Book"},  
            {"remove.book.label",
                        "Remove from Device"},  
            {"delete.book.label",
                        "Delete This Book"},
            {"buy.ebook.label",
                        "Buy This Book Now"},
            {"delete.sample.label",
                        "Delete This Sample"},  
            {"search.sample.label",
                        "Search This Sample"},
            {"search.document.label",
                        "Search This Document"},  
            {"delete.document.label",
                        "Delete This Document"}, 
            {"search.receipt.label",
                        "Search This Receipt"},
            {"delete.receipt.label",
                        "Delete This Receipt"},  
            {"search.notice.label",
                        "Search This Notice"}, 
            {"delete.notice.label",
                        "Delete This Notice"},
            {"search.letter.label",
                        "Search This Letter"},  
            {"delete.letter.label",
                        "Delete This Letter"},
            {"pdf.title.template",
                        "{0}.pdf"},
            {"pdf.embeddedtitle.template",
                        "Title: {0}"},
            {"pronunciation.label.ja",
                "Edit Kana"},
            {"pronunciation.label.zh",
                "Edit Pronunciation"},
            
        };
}
