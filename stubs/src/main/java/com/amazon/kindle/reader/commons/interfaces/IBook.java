// Stand-in for the device's reader commons API.
package com.amazon.kindle.reader.commons.interfaces;

public interface IBook {
    public enum BookType {
        INVALID_TYPE, MOBI8, PDF, TOPAZ, YJ;
        public int getType() { return ordinal(); }
    }
    Object createOffsetWordIterator(IPosition p0, int p1, boolean p2); // TODO ?ASSIGN
    Object createWordIterator(IPosition p0); // TODO ?ASSIGN
    Object getBookType(); // TODO ?ARG if (book.getBookType() != IBook.BookType.YJ) {
    boolean getMetadata();
    String getTextBetween(IPosition p0, IPosition p1);
    Object mA(); // TODO ?ARG if (book.mA() != IBook.BookType.YJ) {
    Object mD(); // TODO ?CHAIN .avE());
    Object mE(); // TODO ?CHAIN .avE(), book.mD().avE());
    Object mF(); // TODO ?ARG target = TTSTOCUtils.b(book.mF(), curr);
    boolean mG();
}
