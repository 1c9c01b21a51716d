// Stand-in for the device's content catalog service.
package com.amazon.kindle.content.readnow;

public class ContentState {
    public enum OwnerShip {
        UNOWNED;
    }
    public static boolean ARCHIVED;
    public static boolean BORROW;
    public static boolean BORROWING;
    public static final int BORROW_INELIGIBLE = 0;
    public static boolean DOWNLOADED;
    public static boolean DOWNLOADING;
    public static boolean UNKNOWN;
}
