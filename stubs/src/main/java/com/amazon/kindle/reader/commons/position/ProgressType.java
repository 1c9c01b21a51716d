// Stand-in for the device's reader commons API.
package com.amazon.kindle.reader.commons.position;

public class ProgressType {
    public static Object PAGE_NUMBERS; // TODO ?ARG String pageProgress = getProgressText(ProgressType.PAGE
    public static Object TIME_LEFT_IN_BOOK; // TODO ?ARG positionManager.a(ProgressType.TIME_LEFT_IN_BOOK, curre
    public static Object TIME_LEFT_IN_SECTION; // TODO ?ARG String timeLeftInChapter = getProgressText(ProgressType
}
