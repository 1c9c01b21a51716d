// Stand-in for the book renderer's drawing API: the place of one laid-out line of text.
package com.amazon.system.drawing;

/**
 * Where a line of the laid-out page stands.
 */
public class LineMetrics {

    public int x;
    public int y;
    public int width;
    public int height;
    public int baseline;
}
