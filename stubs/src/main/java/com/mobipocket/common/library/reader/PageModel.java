// Stand-in for the native e-book engine of the device (absent on this host): PageModel; plain, renders nothing.
package com.mobipocket.common.library.reader;

public class PageModel {
    public static String getContentLanguage() { return null; }
    public static final int viewport = 2;
    public boolean open(com.mobipocket.common.library.reader.BookItem p0, boolean p1) throws com.mobipocket.common.library.reader.InvalidBookException { return false; }
    public static com.mobipocket.common.library.reader.TableOfContents getTableOfContents() { return null; }
}
