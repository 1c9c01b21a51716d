// Stand-in for the book renderer's drawing API: an image the renderer draws.
package com.amazon.system.drawing;

/**
 * An image of the book renderer.
 */
public interface Image {

    int getWidth();

    int getHeight();
}
