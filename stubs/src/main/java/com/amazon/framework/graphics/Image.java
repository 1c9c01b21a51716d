// Stand-in for the search indexer's graphics API: an image.
package com.amazon.framework.graphics;

/**
 * An image.
 */
public interface Image {
}
