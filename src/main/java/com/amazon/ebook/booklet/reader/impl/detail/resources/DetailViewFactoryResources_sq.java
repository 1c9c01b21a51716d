/*
 * Supplies the user-facing strings for a detail view under the "sq" locale, as a Java resource
 * bundle that maps string keys to display text. Java's ResourceBundle.getBundle selects this class
 * when the requested locale is "sq" and the base name is DetailViewFactoryResources. Keys not
 * found here are looked up in the parent bundle.
 */
package com.amazon.ebook.booklet.reader.impl.detail.resources;

import java.util.ListResourceBundle;

/**
 * The "_sq" suffix follows ResourceBundle's naming rule, so the class name and the locale it
 * serves have to match.
 */
public class DetailViewFactoryResources_sq
extends ListResourceBundle {
    @Override
    protected Object[][] getContents() {
        return CONTENTS;
    }

    /**
     * Each inner array is a pair: a String key first, then the text shown for it. The ".label"
     * keys name menu and action captions for books, samples, documents, receipts, notices and
     * letters. The ".template" entries carry a {0} placeholder that the caller fills in, such as a
     * title. The two pronunciation keys end in a language code.
     */
    static final Object[][] CONTENTS = new Object[][]{{"addto.collection.label", "\u300c\u00c2dd t\u00f8 C\u00f2ll\u00ebct\u00ec\u00f3n\u2014\u2014\u2014\u2014\u2014\u300d"}, {"notesandmarks.label", "\u300cV\u00ed\u00e8w N\u00f4t\u00e9s & M\u00e0rks\u2014\u2014\u2014\u2014\u2014\u300d"}, {"goto.label", "\u300cG\u00f5 T\u00f6...\u2014\u2014\u300d"}, {"description.label", "\u300cB\u00f8\u00f2k D\u00eascr\u00eept\u00ef\u00f3n\u2014\u2014\u2014\u2014\u300d"}, {"remove.label", "\u300cR\u00ebm\u00f4v\u00e8 fr\u00f5m D\u00e9v\u00ecc\u00ea\u2014\u2014\u2014\u2014\u2014\u300d"}, {"archive.addtohome.label", "\u300c\u00c3dd T\u00f6 H\u00f8m\u00eb\u2014\u2014\u2014\u300d"}, {"archive.itemdescription.label", "\u300c\u00cct\u00e8m D\u00e9scr\u00edpt\u00ee\u00f2n\u2014\u2014\u2014\u2014\u300d"}, {"archive.bookdescription.label", "\u300cB\u00f3\u00f4k D\u00eascr\u00efpt\u00ec\u00f5n\u2014\u2014\u2014\u2014\u300d"}, {"search.book.label", "\u300cS\u00eb\u00e1rch Th\u00eds B\u00f6\u00f8k\u2014\u2014\u2014\u2014\u300d"}, {"lookup.book.label", "\u300cL\u00f2\u00f3k \u00f9p \u00een D\u00efct\u00ec\u00f4n\u00e2ry\u2014\u2014\u2014\u2014\u2014\u2014\u300d"}, {"share.book.label", "\u300cSh\u00e3r\u00e8 Th\u00e4t Y\u00f5\u00fa F\u00edn\u00eesh\u00e9d Th\u00efs B\u00f6\u00f8k\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d"}, {"remove.book.label", "\u300cR\u00eam\u00f2v\u00eb fr\u00f3m D\u00e8v\u00ecc\u00e9\u2014\u2014\u2014\u2014\u2014\u300d"}, {"delete.book.label", "\u300cD\u00eal\u00ebt\u00e8 Th\u00eds B\u00f4\u00f5k\u2014\u2014\u2014\u2014\u300d"}, {"buy.ebook.label", "\u300cB\u00fby Th\u00ees B\u00f6\u00f8k N\u00f2w\u2014\u2014\u2014\u2014\u2014\u300d"}, {"delete.sample.label", "\u300cD\u00e9l\u00eat\u00eb Th\u00efs S\u00e5mpl\u00e8\u2014\u2014\u2014\u2014\u2014\u300d"}, {"search.sample.label", "\u300cS\u00e9\u00e0rch Th\u00ecs S\u00e1mpl\u00ea\u2014\u2014\u2014\u2014\u2014\u300d"}, {"search.document.label", "\u300cS\u00eb\u00e2rch Th\u00eds D\u00f3c\u00fbm\u00e8nt\u2014\u2014\u2014\u2014\u2014\u300d"}, {"delete.document.label", "\u300cD\u00e9l\u00eat\u00eb Th\u00ees D\u00f4c\u00f9m\u00e8nt\u2014\u2014\u2014\u2014\u2014\u300d"}, {"search.receipt.label", "\u300cS\u00e9\u00e3rch Th\u00efs R\u00eac\u00eb\u00ecpt\u2014\u2014\u2014\u2014\u2014\u300d"}, {"delete.receipt.label", "\u300cD\u00e8l\u00e9t\u00ea Th\u00eds R\u00ebc\u00e8\u00eept\u2014\u2014\u2014\u2014\u2014\u300d"}, {"search.notice.label", "\u300cS\u00e9\u00e4rch Th\u00efs N\u00f5t\u00ecc\u00ea\u2014\u2014\u2014\u2014\u2014\u300d"}, {"delete.notice.label", "\u300cD\u00ebl\u00e8t\u00e9 Th\u00eds N\u00f6t\u00eec\u00ea\u2014\u2014\u2014\u2014\u2014\u300d"}, {"search.letter.label", "\u300cS\u00eb\u00e5rch Th\u00efs L\u00e8tt\u00e9r\u2014\u2014\u2014\u2014\u2014\u300d"}, {"delete.letter.label", "\u300cD\u00eal\u00ebt\u00e8 Th\u00ecs L\u00e9tt\u00ear\u2014\u2014\u2014\u2014\u2014\u300d"}, {"pdf.title.template", "\u300c{0}.pdf\u2014\u300d"}, {"pdf.embeddedtitle.template", "\u300cT\u00edtl\u00eb: {0}\u2014\u2014\u300d"}, {"pronunciation.label.ja", "\u300c\u00cad\u00eet K\u00e0n\u00e1\u2014\u2014\u300d"}, {"pronunciation.label.zh", "\u300c\u00cbd\u00eft Pr\u00f8n\u00fanc\u00ec\u00e2t\u00ed\u00f2n\u2014\u2014\u2014\u2014\u2014\u300d"}};
}
