// Stand-in for the native e-book engine of the device (absent on this host): an entry of a book's table of contents.
package com.mobipocket.common.library.reader;

public class TOCItem {
    private final String title;
    private final int start;
    private final int level;
    private int length = 1;

    public TOCItem(String title, int start, int level) {
        this.title = title;
        this.start = start;
        this.level = level;
    }

    public int getStart() { return start; }
    /** Positions up to the next entry. */
    public int getLength() { return length; }
    public void setLength(int length) { this.length = length; }
    public String getTitle() { return title; }
    public String[] getMetadataValues(String p0) { return null; }
    public byte[][] getMetadataBytes(String p0) { return null; }
    /** The entry's location number (see BookViewManager_Amazon.getLocation). */
    public String getLocation() { return Integer.toString(BookViewManager_Amazon.getLocation(start, 0) / 100); }
    public int getLevel() { return level; }
    public int getPosition() { return start; }
}
