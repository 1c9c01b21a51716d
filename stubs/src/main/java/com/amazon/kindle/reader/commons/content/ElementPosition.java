// Stand-in for the device's reader commons API.
package com.amazon.kindle.reader.commons.content;

public class ElementPosition {
    public static Object endPosition;
    public static Object startPosition;
}
