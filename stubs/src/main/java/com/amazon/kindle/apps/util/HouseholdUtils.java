// Stand-in for the device's application utility library.
package com.amazon.kindle.apps.util;

public class HouseholdUtils {
    /** Whether the active reading profile is a child's (the profile manager knows). */
    public static boolean isChildProfile() { return com.amazon.ebook.booklet.reader.profile.ProfileManager.getInstance().isChildProfile(); }
}
