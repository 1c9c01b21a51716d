// Stand-in for the device's content catalog service.
package com.amazon.kindle.content.journal;

import com.amazon.kindle.context.Context;

public class JournalUtil {
    public static JournaledBook createJournaledBook(Context p0, String p1, String p2, String p3, int p4, String p5, String p6) { return null; }
}
