// Stand-in for the book renderer's drawing API: a font the renderer measures text with.
package com.amazon.system.drawing;

/**
 * A font of the book renderer.
 */
public interface Font {

    int charsWidth(char[] data, int offset, int length);

    int getAscent();

    int getDescent();

    int getHeight();

    int getSize();

    String getFamily();

    boolean isBold();

    boolean isItalic();

    Font deriveStyle(boolean bold, boolean italic, boolean underline);

    Font deriveSize(int size);
}
