// Stand-in for the device's application utility library.
package com.amazon.kindle.apps.util;

import com.amazon.ebook.booklet.bookwizard.BookWizardBooklet;

public class BookletUtils {
    public static void launchHomeWithPath(BookWizardBooklet p0, String p1) { }
}
