// Stand-in for the native e-book engine of the device (absent on this host): a book file known to the engine: its
// headers read through the engine's file access (PDBFactory), and the book opened for reading on demand.
package com.mobipocket.common.library.reader;

import com.mobipocket.common.document.MobiDocument;
import com.mobipocket.common.filesystem.PDBFactory;
import com.mobipocket.common.filesystem.ReadPDB;
import com.mobipocket.common.library.reader.book.ExtraHeaderDataItem;
import com.mobipocket.common.library.reader.book.MetaDataCollection;
import com.mobipocket.common.library.reader.book.MobiFileHeader;
import com.mobipocket.common.library.reader.bookreader.EBook;

public class BookItem {
    private String fileName;
    private PDBFactory factory;
    private com.amazon.system.security.Security security;
    private MobiFileHeader header;
    private EBook book;

    public BookItem() {
    }

    /** Reads the headers of the book file through the engine's file access (a PDBFactory). */
    public BookItem(String p0, Object p1) throws InvalidBookException {
        this.fileName = p0;
        this.factory = (PDBFactory) p1;
        readHeader();
    }

    /** Reads the headers of the book file through the document's file access. */
    public BookItem(String p0, com.mobipocket.common.document.MobiDocument p1) throws InvalidBookException {
        this.fileName = p0;
        this.factory = p1.getPdbFactory();
        this.security = p1.getSecurity();
        readHeader();
    }

    private void readHeader() throws InvalidBookException {
        ReadPDB pdb = factory == null ? null : factory.getReadPDB(fileName);
        if (pdb == null) {
            throw new InvalidBookException("cannot read " + fileName);
        }
        try {
            header = new MobiFileHeader(pdb);
        } finally {
            pdb.close();
        }
    }

    /**
     * The book opened for reading under the security given (or, when null, the one this item was made with);
     * opened once and kept.
     */
    public synchronized EBook open(com.amazon.system.security.Security withSecurity) throws InvalidBookException {
        if (book == null) {
            book = new EBook(fileName, factory, withSecurity != null ? withSecurity : security);
        }
        return book;
    }

    public PDBFactory getPdbFactory() { return factory; }

    public boolean hasBigCoverArt() { return false; }
    /** Where reading starts (the book's guide names it); 0 for a book that does not open. */
    public int duJ() {
        try {
            return open(null).getStartReading();
        } catch (InvalidBookException e) {
            return 0;
        }
    }
    /** Where the table of contents page is (the book's guide names it); -1 for none. */
    public int getTocPosition() {
        try {
            return open(null).getTocPosition();
        } catch (InvalidBookException e) {
            return -1;
        }
    }
    /** The extra header's records. */
    public ExtraHeaderDataItem[] duM() { return header == null ? null : header.extraHeader; }
    public String getIdentifier() { return fileName; }
    /** The updated title, the full name, or the database name. */
    public String getTitle() {
        if (header == null) {
            return null;
        }
        String title = header.getExtra(503);
        if (title == null || title.length() == 0) {
            title = header.fullName;
        }
        return title == null || title.length() == 0 ? header.name : title;
    }
    /** The authors (EXTH 100), joined by the separator. */
    public String dR(String p0) {
        StringBuffer authors = new StringBuffer();
        ExtraHeaderDataItem[] items = duM();
        for (int i = 0; items != null && i < items.length; i++) {
            if (items[i].dBc() == 100) {
                if (authors.length() > 0) {
                    authors.append(p0);
                }
                authors.append(items[i].dBd());
            }
        }
        return authors.length() == 0 ? null : authors.toString();
    }
    /** A periodical: its MOBI type is one of the news types. */
    public boolean duC() { return header != null && header.mobiType >= 257 && header.mobiType <= 259; }
    public int getType() { return header == null ? 0 : header.mobiType; }
    public boolean isDictionary() { return false; }
    public boolean WQ() { return false; }
    public boolean duD() { return false; }
    public com.mobipocket.common.library.reader.book.MetaDataCollection duO() {
        if (header == null) {
            return null;
        }
        MetaDataCollection collection = new MetaDataCollection();
        collection.asin = header.getExtra(113);
        collection.fYG = header.getExtra(101);
        collection.nrC = header.version;
        ExtraHeaderDataItem[] items = header.extraHeader;
        for (int i = 0; i < items.length; i++) {
            byte[] value = items[i].getBinaryValue();
            if (items[i].dBc() == 115 && value.length > 0) {
                collection.nrD = value[value.length - 1];
            }
        }
        return collection;
    }
    /** The database name and the book's unique id (hexadecimal), after the last ':'. */
    public String getGUID() {
        return header == null ? null : header.name + ":" + Integer.toHexString(header.uniqueId);
    }
    /** Protected: the header names an encryption, or the file access says the file is encrypted. */
    public boolean ni() {
        return header != null && (header.encryption != 0 || factory.isEncrypted(fileName));
    }
    public String getWatermark() { return null; }
    public byte[] duQ() { return null; }
    public String getAsin() { return header == null ? null : header.getExtra(113); }
    public boolean hasCoverArt() { return false; }
    /** Cover art scaled by the factory; none here. */
    public Object getCoverArt(Object imageFactory, com.amazon.system.drawing.Dimension size) { return null; }
    public Object getBigCoverArt(Object imageFactory, com.amazon.system.drawing.Dimension size) { return null; }
    public Object a(Object imageFactory, com.amazon.system.drawing.Dimension size) { return getBigCoverArt(imageFactory, size); }
    /** Whether the book has a table of contents. */
    public boolean duY() { return book != null && !book.getTocItems().isEmpty(); }
    public int getFlags() throws com.mobipocket.common.library.reader.InvalidBookException { return 0; }
    /** The MOBI header's locale (a Windows language id), 0 when none. */
    public int getLocale() { return header == null ? 0 : header.locale; }
    /** The language of the extra header (EXTH 524), or null. */
    public String getLanguage() { return header == null ? null : header.getExtra(524); }
    /** The path of the book file this item was opened from. */
    public String getFileName() { return fileName; }
}
