// Stand-in for the search indexer's graphics API: a font text is measured with.
package com.amazon.framework.graphics;

/**
 * A font used to measure text.
 */
public interface Font {

    int charsWidth(char[] ch, int offset, int length);

    int getAscent();

    int getDescent();

    int getHeight();

    int getSize();

    String getFamily();

    Font deriveStyle(boolean bold, boolean italic, boolean monospaced);

    Font deriveSize(int size);
}
