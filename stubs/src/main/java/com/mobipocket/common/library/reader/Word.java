// Stand-in for the native e-book engine of the device (absent on this host): a word of a book and its position.
package com.mobipocket.common.library.reader;

public class Word {
    private final int position;
    private final String text;

    public Word(int position, String text) {
        this.position = position;
        this.text = text;
    }

    public int getPosition() throws com.mobipocket.common.library.reader.InvalidBookException { return position; }
    public String getText() throws com.mobipocket.common.library.reader.InvalidBookException { return text; }
}
