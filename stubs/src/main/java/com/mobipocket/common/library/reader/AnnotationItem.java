// Stand-in for the native e-book engine of the device (absent on this host): AnnotationItem; plain, renders nothing.
package com.mobipocket.common.library.reader;

public class AnnotationItem {
    public static int getType() { return 0; }
    public static int getStart() { return 0; }
    public static int getPosition() { return 0; }
    public static int getTextOffset() { return 0; }
    public static int getEnd() { return 0; }
    public static String getTitle() { return null; }
}
