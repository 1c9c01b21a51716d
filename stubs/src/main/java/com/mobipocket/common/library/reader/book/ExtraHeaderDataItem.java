// Stand-in for the native e-book engine of the device (absent on this host): one record of a book's extra (EXTH) header.
package com.mobipocket.common.library.reader.book;

public class ExtraHeaderDataItem {
    private final int type;
    private final byte[] value;
    private final String encoding;

    public ExtraHeaderDataItem(int type, byte[] value, String encoding) {
        this.type = type;
        this.value = value;
        this.encoding = encoding;
    }

    /** The record's type (100 author, 101 publisher, 113 ASIN, 503 updated title, ...). */
    public int dBc() { return type; }

    /** The record's value as text, in the book's encoding. */
    public String dBd() {
        try {
            return new String(value, encoding);
        } catch (java.io.UnsupportedEncodingException e) {
            return new String(value);
        }
    }

    public byte[] getBinaryValue() { return value; }
}
