/*
 * Checks that BadgeGotoPageDialog.goToPage moves from the page shown to the page asked for:
 * forward from 3 to 5, then back to 2. The controller override keeps the page in a one-element
 * array. In it, nextPage adds one, aBn subtracts one and setCursor does nothing. The dialog is
 * allocated without a constructor and given only its controller and page size.
 */
package com.amazon.ebook.readingtime.badge.booklet.view;

import static org.junit.Assert.assertEquals;

import com.amazon.ebook.readingtime.badge.booklet.BadgeBooklet;
import com.amazon.ebook.readingtime.badge.booklet.controller.BadgeHomeController;
import com.amazon.ebook.readingtime.badge.booklet.model.ChildReadingProgressModel;
import com.amazon.kindle.booklet.TestHost;

import java.lang.reflect.Field;

import javax.swing.JPanel;

import org.junit.Test;

/** Going to a page turns from the page shown, forward or back. */
public class BadgeGotoPageDialogTest {

    @Test
    public void turnsFromThePageShown() throws Exception {
        BadgeBooklet booklet = new BadgeBooklet();
        booklet.create(TestHost.context(booklet, new JPanel()));
        // An array, so that the anonymous overrides can change the page although they may read
        // only effectively final locals.
        final int[] page = { 3 };
        BadgeHomeController controller = new BadgeHomeController(booklet) {
            public ChildReadingProgressModel getModel() {
                return new ChildReadingProgressModel(this) {
                    // The cursor is the page's first item index at 4 items a page; page 3 gives (3
                    // - 1) * 4 = 8.
                    public int getCursor() { return (page[0] - 1) * 4; }
                    // With setCursor ignored, only nextPage and aBn move the page, so the
                    // assertions hold only if goToPage turns through those calls.
                    public void setCursor(int cursor) { }
                };
            }
            public void nextPage() { page[0]++; }
            public void aBn() { page[0]--; }
        };
        // The dialog's layout needs the host's dialog resources: a dialog of 4 items a page, left unbuilt.
        Field f = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
        f.setAccessible(true);
        Object unsafe = f.get(null);
        BadgeGotoPageDialog dialog = (BadgeGotoPageDialog) unsafe.getClass()
                .getMethod("allocateInstance", Class.class).invoke(unsafe, BadgeGotoPageDialog.class);
        set(dialog, "homeController", controller);
        set(dialog, "pageItemCount", new Integer(4));
        dialog.goToPage(5);
        assertEquals(5, page[0]);
        dialog.goToPage(2);
        assertEquals(2, page[0]);
    }

    private static void set(Object o, String name, Object value) throws Exception {
        Field f = BadgeGotoPageDialog.class.getDeclaredField(name);
        f.setAccessible(true);
        f.set(o, value);
    }
}
