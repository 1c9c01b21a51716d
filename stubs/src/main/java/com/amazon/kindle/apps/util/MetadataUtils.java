// Stand-in for the device's application utility library.
package com.amazon.kindle.apps.util;

import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.kindle.content.catalog.CatalogEntry;
import com.amazon.kindle.content.catalog.CatalogItem;

public class MetadataUtils {
    public static final Integer PVC_STATE_EMPTY = new Integer(0);
    public enum MetadataType {
        BOOK;
    }
    /** Whether the entry is a book sample (content type EBSP; the detail view's isSample reads C). */
    public static boolean C(CatalogEntry entry) { return entry != null && "EBSP".equals(entry.getCDEType()); }
    public static boolean C(CatalogItem item) { return C((CatalogEntry) item); }
    /** Whether the entry is a book (content type EBOK; with C it selects the book detail view). */
    public static boolean D(CatalogEntry entry) { return entry != null && "EBOK".equals(entry.getCDEType()); }
    public static boolean D(CatalogItem item) { return D((CatalogEntry) item); }
    public static boolean E(CatalogItem p0) { return false; }
    public static boolean G(CatalogEntry p0) { return false; }
    /** Whether the entry is a personal document (content type PDOC; the detail and cover code treat J so). */
    public static boolean J(CatalogEntry entry) { return entry != null && "PDOC".equals(entry.getCDEType()); }
    public static boolean K(CatalogEntry p0) { return false; }
    public static boolean M(CatalogEntry p0) { return false; }
    public static boolean N(CatalogItem p0) { return false; }
    public static boolean U(CatalogItem p0) { return false; }
    public static boolean W(CatalogItem p0) { return false; }
    public static boolean ag(CatalogEntry p0) { return false; }
    public static boolean ah(CatalogEntry p0) { return false; }
    public static boolean ai(CatalogEntry p0) { return false; }
    public static boolean aj(CatalogItem p0) { return false; }
    public static boolean ao(CatalogEntry p0) { return false; }
    public static boolean au(CatalogEntry p0) { return false; }
    public static boolean au(CatalogItem p0) { return false; }
    public static boolean av(CatalogEntry p0) { return false; }
    /** Whether the item may be deleted from the account; that is the store's server, absent here, so no. */
    public static boolean aw(CatalogItem p0) { return false; }
    public static String brp() { return null; }
    public static String bur() { return null; }
    /** The book's content type as its metadata records it, or null. */
    public static String getCdeType(Book book) {
        return book == null || book.getMetadata() == null ? null : book.getMetadata().getCdeType();
    }
    /** The name of the clippings file in the documents folder. */
    public static String getMyClippingsFileName() { return "My Clippings.txt"; }
    /** The full path of the clippings file. */
    public static String getMyClippingsLocation() {
        return com.amazon.kindle.restricted.runtime.Const.getInstance().getDocumentsPath() + java.io.File.separatorChar
                + getMyClippingsFileName();
    }
    /** The file name of the built-in sample book; this host ships none, so null (no path matches it). */
    public static String getSampleBookFileName() { return null; }
    /** The file name of the built-in welcome book; this host ships none, so null (no path matches it). */
    public static String getWelcomeBookFileName() { return null; }
    /** Whether the entry is a blog (content type BLOG). */
    public static boolean isBlog(CatalogEntry entry) { return entry != null && "BLOG".equals(entry.getCDEType()); }
    public static boolean isFirstPartyPeriodical(CatalogItem p0) { return false; }
    /** Whether the entry is a magazine (content type MAGZ). */
    public static boolean isMagazine(CatalogEntry entry) { return entry != null && "MAGZ".equals(entry.getCDEType()); }
    /** Whether the entry is a newspaper (content type NWPR). */
    public static boolean isNewspaper(CatalogEntry entry) { return entry != null && "NWPR".equals(entry.getCDEType()); }
    public static boolean isSideloadedContent(CatalogEntry p0) { return false; }
    public static boolean isWirelessOnlyContent(CatalogEntry p0) { return false; }
    public static boolean t(CatalogEntry p0) { return false; }
}
