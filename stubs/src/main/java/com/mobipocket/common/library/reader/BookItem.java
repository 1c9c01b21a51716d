// Stand-in for the native e-book engine of the device (absent on this host): BookItem; plain, renders nothing.
package com.mobipocket.common.library.reader;

import com.mobipocket.common.document.MobiDocument;
import com.mobipocket.common.library.reader.book.ExtraHeaderDataItem;
import com.mobipocket.common.library.reader.book.MetaDataCollection;

public class BookItem {
    public boolean hasBigCoverArt() { return false; }
    public int duJ() { return 0; }
    public ExtraHeaderDataItem[] duM() { return null; }
    public String getIdentifier() { return null; }
    public String getTitle() { return null; }
    public String dR(String p0) { return null; }
    public boolean duC() { return false; }
    public int getType() { return 0; }
    public boolean isDictionary() { return false; }
    public boolean WQ() { return false; }
    public boolean duD() { return false; }
    public com.mobipocket.common.library.reader.book.MetaDataCollection duO() { return null; }
    public String getGUID() { return null; }
    public boolean ni() { return false; }
    public String getWatermark() { return null; }
    public byte[] duQ() { return null; }
    public String getAsin() { return null; }
    public boolean hasCoverArt() { return false; }
    /** Cover art scaled by the factory; none here. */
    public Object getCoverArt(Object imageFactory, com.amazon.system.drawing.Dimension size) { return null; }
    public Object getBigCoverArt(Object imageFactory, com.amazon.system.drawing.Dimension size) { return null; }
    public Object a(Object imageFactory, com.amazon.system.drawing.Dimension size) { return getBigCoverArt(imageFactory, size); }
    public Object b(Object imageFactory, com.amazon.system.drawing.Dimension size) { return getCoverArt(imageFactory, size); }
    /** Whether the book has a table of contents. */
    public boolean duY() { return false; }
    public int getFlags() throws com.mobipocket.common.library.reader.InvalidBookException { return 0; }
    public BookItem() {
    }
    public BookItem(String p0, Object p1) throws InvalidBookException {
        this.fileName = p0;
    }
    public BookItem(String p0, com.mobipocket.common.document.MobiDocument p1) throws InvalidBookException {
    }
    private String fileName;
    /** The path of the book file this item was opened from. */
    public String getFileName() { return fileName; }
}
