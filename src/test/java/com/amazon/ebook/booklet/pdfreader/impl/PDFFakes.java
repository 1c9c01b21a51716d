package com.amazon.ebook.booklet.pdfreader.impl;

import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.ui.ReaderUI;

import java.lang.reflect.Array;
import java.lang.reflect.Proxy;

/** Stand-ins for the PDF reader's tests: a document, page or SDK built from its interface. */
final class PDFFakes {

    interface Answer {
        /** @return the answer to the named call, or null for the return type's default */
        Object answer(String method, Object[] args);
    }

    static <T> T fake(Class<T> type, final Answer answer) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class[] { type }, (proxy, m, args) -> {
            Object result = answer.answer(m.getName(), args);
            Class<?> r = m.getReturnType();
            return result != null || !r.isPrimitive() || r == void.class ? result : Array.get(Array.newInstance(r, 1), 0);
        }));
    }

    /** A controller showing the given document in a book, with a reader UI that does nothing. */
    static class Controller extends PDFBookController {
        final PDFBook book = new PDFBook("/books/tale.pdf", null, this, null);

        Controller(PDFDocument doc) {
            book.setDocument(doc);
        }

        public Book getBook() {
            return book;
        }

        public ReaderSDK getReaderSdk() {
            return fake(ReaderSDK.class, (m, a) -> m.equals("getReaderUI") ? fake(ReaderUI.class, (m2, a2) -> null) : null);
        }
    }
}
