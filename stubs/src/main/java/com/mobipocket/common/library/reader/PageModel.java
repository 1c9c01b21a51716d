// Stand-in for the native e-book engine of the device (absent on this host): a book opened in a document for layout.
package com.mobipocket.common.library.reader;

import com.amazon.ebook.util.text.LanguageTag;
import com.mobipocket.common.document.MobiDocument;

public class PageModel {
    private final MobiDocument document;
    private BookItem item;

    private PageModel(MobiDocument document) {
        this.document = document;
    }

    /** The language of the open book (EXTH 524), else its MOBI header's locale ("" when none), or null. */
    public String getContentLanguage() {
        return item == null ? null : item.getLanguage() != null ? item.getLanguage() : LanguageTag.getTagForLcid(item.getLocale());
    }
    /** The area pages are laid out in. */
    public static class Viewport {
        public void setSize(int width, int height) { }
    }
    public final Viewport viewport = new Viewport();
    public static PageModel create(Object document, Object fontFactory, Object imageFactory, Object fontSource,
            Object p4, Object p5, Object p6, Object p7) { return new PageModel((MobiDocument) document); }
    /** Opens the book in the document; a protected book fails with INCORRECT_PID. */
    public boolean open(com.mobipocket.common.library.reader.BookItem p0, boolean p1) throws com.mobipocket.common.library.reader.InvalidBookException {
        if (p0 == null) {
            throw new InvalidBookException("no book");
        }
        document.setBook(p0.open(document.getSecurity()));
        item = p0;
        return true;
    }
    /** The open book's table of contents, or null. */
    public com.mobipocket.common.library.reader.TableOfContents getTableOfContents() {
        return document.getBook() == null ? null : new TableOfContents(document.getBook().getTocItems());
    }
}
