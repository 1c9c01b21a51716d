// Stand-in for the social reading service's client API (the maker's server; not reachable here): builds and reads the service's resource URIs.
package com.amazon.kindle.grok;

public class GrokResourceUtils {
    private static final String BOOK = "kca://book/";

    /** @return the last path part of the URI, or null */
    public static String getIdFromUri(String uri) {
        if (uri == null) {
            return null;
        }
        int slash = uri.lastIndexOf('/');
        return slash < 0 ? uri : uri.substring(slash + 1);
    }

    public static String Ek(GrokResource resource) { return null; }
    public static String fl(String type, String id) { return "kca://" + type + "/" + id; }
    public static String toBookUri(String bookId) { return BOOK + bookId; }
    public static String getBookUriForAsin(String asin, boolean kindleBook) { return BOOK + "amzn1.gr.book.v1." + asin; }
    public static String getLibraryBookUri(String accountUri, String bookId, boolean kindleBook) { return accountUri + "/library/" + bookId; }
    /** @return the cached library book of the account and ASIN; nothing is cached here */
    public static GrokResource v(String accountUri, String asin, boolean kindleBook) { return null; }
    public static GrokResource aY(GrokResource account, String uri, Object params) { return null; }
}
