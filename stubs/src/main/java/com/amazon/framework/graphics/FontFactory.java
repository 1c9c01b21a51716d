// Stand-in for the search indexer's graphics API: makes fonts.
package com.amazon.framework.graphics;

/**
 * Makes fonts.
 */
public interface FontFactory {

    Font createFont(String name, int size, boolean bold, boolean italic, boolean monospaced);

    String getDefaultFamily();

    String getFallbackFamily();

    int getDefaultSize();
}
