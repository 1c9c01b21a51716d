// Stand-in for the book renderer's drawing API: a width and a height.
package com.amazon.system.drawing;

/**
 * A size in pixels.
 */
public class Dimension {

    public int width;
    public int height;

    public Dimension() {
    }

    public Dimension(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
