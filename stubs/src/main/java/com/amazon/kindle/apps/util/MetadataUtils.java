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
    public static boolean C(CatalogEntry p0) { return false; }
    public static boolean C(CatalogItem p0) { return false; }
    public static boolean D(CatalogEntry p0) { return false; }
    public static boolean D(CatalogItem p0) { return false; }
    public static int E(CatalogItem p0) { return 0; }
    public static boolean G(CatalogEntry p0) { return false; }
    public static boolean J(CatalogEntry p0) { return false; }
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
    public static int au(CatalogItem p0) { return 0; }
    public static boolean av(CatalogEntry p0) { return false; }
    public static Object aw(CatalogItem p0) { return null; } // TODO ?ASSIGN
    public static String brp() { return null; }
    public static String bur() { return null; }
    public static Object getCdeType(Book p0) { return null; } // TODO ?ARG CatalogItem item = findCatalogItem(MetadataUtils.getCde
    public static Object getMyClippingsFileName() { return null; } // TODO ?ARG MetadataUtils.getMyClippingsFileName());
    public static Object getMyClippingsLocation() { return null; } // TODO ?ARG if (QueryUtils.isInCatalog(bctx, MetadataUtils.getMyCli
    public static Object getSampleBookFileName() { return null; } // TODO ?ARG String path = Const.getInstance().getDocumentsDirectory
    public static Object getWelcomeBookFileName() { return null; } // TODO ?ARG + MetadataUtils.getWelcomeBookFileName();
    public static boolean isBlog(CatalogEntry p0) { return false; }
    public static boolean isFirstPartyPeriodical(CatalogItem p0) { return false; }
    public static boolean isMagazine(CatalogEntry p0) { return false; }
    public static boolean isNewspaper(CatalogEntry p0) { return false; }
    public static boolean isSideloadedContent(CatalogEntry p0) { return false; }
    public static boolean isWirelessOnlyContent(CatalogEntry p0) { return false; }
    public static boolean t(CatalogEntry p0) { return false; }
}
