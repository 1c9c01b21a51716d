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
    /** Whether the entry is a book sample (content type EBSP). */
    public static boolean C(CatalogEntry entry) { return entry != null && "EBSP".equals(entry.getCDEType()); }
    public static boolean C(CatalogItem item) { return C((CatalogEntry) item); }
    /** Whether the entry is a book (content type EBOK). */
    public static boolean D(CatalogEntry entry) { return entry != null && "EBOK".equals(entry.getCDEType()); }
    public static boolean D(CatalogItem item) { return D((CatalogEntry) item); }
    /** Whether the entry is a book or sample from the store (EBOK or EBSP, not side-loaded): one Goodreads knows. */
    public static boolean E(CatalogItem item) { return (D(item) || C(item)) && !isSideloadedContent(item); }
    /** Whether the entry is a dictionary (its entry type). */
    public static boolean G(CatalogEntry entry) { return entry != null && "Entry:Item:Dictionary".equals(entry.getEntryType()); }
    /** Whether the entry is a personal document (content type PDOC). */
    public static boolean J(CatalogEntry entry) { return entry != null && "PDOC".equals(entry.getCDEType()); }
    /** Whether the entry is a PDF file (its mime type; the detail views give it the PDF view). */
    public static boolean K(CatalogEntry entry) { return entry != null && "application/pdf".equals(entry.getMimeType()); }
    /** A kind of entry sharing allows besides samples and PDFs; no content type the program knows marks it: none. */
    public static boolean M(CatalogEntry p0) { return false; }
    /** Whether the item has reading data kept beside its file (its .sdr sidecar folder, where notes and marks go). */
    public static boolean N(CatalogItem item) {
        String location = item == null ? null : item.getLocation();
        return location != null && new java.io.File(location.replaceFirst("\\.[^./\\\\]*$", "") + ".sdr").isDirectory();
    }
    /** Whether the item's reading data syncs with the account: it came from the account (not side-loaded). */
    public static boolean U(CatalogItem item) { return item != null && !isSideloadedContent(item); }
    /** Whether the item is a sample. */
    public static boolean W(CatalogItem item) { return C(item); }
    /** Whether the entry is a notice, a letter or a receipt: no content type the program knows marks them, so no. */
    public static boolean ag(CatalogEntry p0) { return false; }
    public static boolean ah(CatalogEntry p0) { return false; }
    public static boolean ai(CatalogEntry p0) { return false; }
    /** A kind of item left out of marking as read; no content type the program knows marks it: none. */
    public static boolean aj(CatalogItem p0) { return false; }
    /** Whether the entry is the clippings file. */
    public static boolean ao(CatalogEntry entry) {
        return entry != null && entry.getLocation() != null
                && new java.io.File(entry.getLocation()).getName().equals(getMyClippingsFileName());
    }
    /** Whether the entry is an Audible book or sample (content type AUDI or AUSP). */
    public static boolean au(CatalogEntry entry) {
        return entry != null && ("AUDI".equals(entry.getCDEType()) || "AUSP".equals(entry.getCDEType()));
    }
    public static boolean au(CatalogItem item) { return au((CatalogEntry) item); }
    /** A kind of letter with its own icon; as ah, no entry is one. */
    public static boolean av(CatalogEntry p0) { return false; }
    /** Whether the item may be deleted from the account; that is the store's server, absent here, so no. */
    public static boolean aw(CatalogItem p0) { return false; }
    /** The title the clippings file is shown under: its file name without the extension. */
    public static String brp() { return getMyClippingsFileName().replaceFirst("\\.[^.]*$", ""); }
    public static String bur() { return brp(); }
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
    /** Whether the item is a newspaper or magazine delivered from the account (not side-loaded). */
    public static boolean isFirstPartyPeriodical(CatalogItem item) {
        return (isNewspaper(item) || isMagazine(item)) && !isSideloadedContent(item);
    }
    /** Whether the entry is a magazine (content type MAGZ). */
    public static boolean isMagazine(CatalogEntry entry) { return entry != null && "MAGZ".equals(entry.getCDEType()); }
    /** Whether the entry is a newspaper (content type NWPR). */
    public static boolean isNewspaper(CatalogEntry entry) { return entry != null && "NWPR".equals(entry.getCDEType()); }
    /** Whether the entry's file was put on the device by the user (origin type 10, the device). */
    public static boolean isSideloadedContent(CatalogEntry entry) { return entry != null && entry.getOriginType() == 10; }
    /** Whether the entry is content delivered only over wireless: no field the program knows marks it, so no. */
    public static boolean isWirelessOnlyContent(CatalogEntry p0) { return false; }
    /** Whether the entry is a periodical (newspaper, magazine, blog or feed). */
    public static boolean t(CatalogEntry entry) {
        return isNewspaper(entry) || isMagazine(entry) || isBlog(entry) || (entry != null && "FEED".equals(entry.getCDEType()));
    }
}
