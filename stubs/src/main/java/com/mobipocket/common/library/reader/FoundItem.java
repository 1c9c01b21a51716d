// Stand-in for the native e-book engine of the device (absent on this host): a word a search went over.
package com.mobipocket.common.library.reader;

public class FoundItem {
    private final int start;
    private final int end;
    private final String text;
    private final boolean leadingSpace;

    public FoundItem(int start, int end, String text, boolean leadingSpace) {
        this.start = start;
        this.end = end;
        this.text = text;
        this.leadingSpace = leadingSpace;
    }

    public int getStart() { return start; }
    /** Position of the word's last character. */
    public int getEnd() { return end; }
    public String getText() throws com.mobipocket.common.library.reader.InvalidBookException { return text; }
    public boolean hasLeadingSpace() { return leadingSpace; }
}
