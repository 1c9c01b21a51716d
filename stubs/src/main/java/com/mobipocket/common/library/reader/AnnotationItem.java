// Stand-in for the native e-book engine of the device (absent on this host): AnnotationItem; plain, renders nothing.
package com.mobipocket.common.library.reader;

public class AnnotationItem {
    public static Object getType() { return null; }
    public static Object getStart() { return null; }
    public static int getPosition() throws com.mobipocket.common.library.reader.InvalidBookException { return 0; }
    public static Object getTextOffset() { return null; }
    public static int getEnd() { return 0; }
    public static String getTitle() { return null; }
}
