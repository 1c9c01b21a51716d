// Stand-in for the native e-book engine of the device (absent on this host): PageModel; plain, renders nothing.
package com.mobipocket.common.library.reader;

public class PageModel {
    public static String getContentLanguage() { return null; }
    /** The area pages are laid out in. */
    public static class Viewport {
        public void setSize(int width, int height) { }
    }
    public final Viewport viewport = new Viewport();
    public static PageModel create(Object document, Object fontFactory, Object imageFactory, Object fontSource,
            Object p4, Object p5, Object p6, Object p7) { return new PageModel(); }
    public boolean open(com.mobipocket.common.library.reader.BookItem p0, boolean p1) throws com.mobipocket.common.library.reader.InvalidBookException { return false; }
    public static com.mobipocket.common.library.reader.TableOfContents getTableOfContents() { return null; }
}
