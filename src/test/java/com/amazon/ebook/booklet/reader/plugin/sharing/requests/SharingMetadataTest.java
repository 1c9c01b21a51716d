/*
 * Checks SharingMetadata.toXml. Authors and book title go into a METADATA element with &, < and >
 * escaped, and an empty section title is left out. With only empty fields set, the result is an
 * empty string rather than an empty METADATA element.
 */
package com.amazon.ebook.booklet.reader.plugin.sharing.requests;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * A share request carries the book's metadata as escaped XML; empty fields are left out.
 */
public class SharingMetadataTest {

    @Test
    public void metadataIsWrittenAsEscapedXml() {
        SharingMetadata meta = new SharingMetadata();
        meta.setAuthors(new String[] { "Jane Austen" });
        meta.setBookTitle("Pride & <Prejudice>");
        meta.setSectionTitle("");
        assertEquals("<METADATA><AUTHORS><AUTHOR>Jane Austen</AUTHOR></AUTHORS>"
                + "<BOOK_TITLE>Pride &amp; &lt;Prejudice&gt;</BOOK_TITLE></METADATA>", meta.toXml());
    }

    @Test
    public void nothingSetGivesNoMetadata() {
        SharingMetadata meta = new SharingMetadata();
        meta.setBookTitle("");
        meta.setAuthors(new String[0]);
        assertEquals("", meta.toXml());
    }
}
