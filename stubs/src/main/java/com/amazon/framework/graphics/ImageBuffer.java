// Stand-in for the search indexer's graphics API: a buffer of pixels to draw into.
package com.amazon.framework.graphics;

/**
 * A buffer of pixels.
 */
public interface ImageBuffer {
}
