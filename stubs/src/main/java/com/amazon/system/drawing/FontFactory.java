// Stand-in for the book renderer's drawing API: makes the fonts the renderer lays text out with.
package com.amazon.system.drawing;

/**
 * Makes fonts for the book renderer.
 */
public interface FontFactory {

    Font createFont(String family, int size, boolean bold, boolean italic, boolean underline);

    String getDefaultFamily();

    String getFallbackFamily();

    int getDefaultSize();
}
