// Stand-in for the device's tutorial host API (tutorial.util): a plain stand-in that answers empty.
package com.amazon.kindle.restricted.tutorial.util;

public class TutorialUtils {
    public static boolean isNewToAmazon() { return false; }
    public static boolean isNewToKindle() { return false; }
}
