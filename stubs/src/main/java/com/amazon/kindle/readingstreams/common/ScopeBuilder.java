// Stand-in for the device's reading-streams metrics service.
package com.amazon.kindle.readingstreams.common;

public class ScopeBuilder {
    public static Object build(String p0, String p1) { return null; } // TODO ?ARG public static final String BOOK_PERIODICALS_SCOPE = Sco
    public static Object build(String p0, String p1, String p2) { return null; } // TODO ?ARG public static final String BOOK_SEARCH_SCOPE_LIST_SCOPE
    public static Object build(String[] p0) { return null; } // TODO ?ARG public static final String translationScope = ScopeBuil
    public static Object buildScope(String[] p0) { return null; } // TODO ?ARG public static final String PREVIEW_SCOPE = ScopeBuilder
    public static Object v(String[] p0) { return null; } // TODO ?ARG private static final String BOOK_READING_PROGRESS_SCOPE
    public static Object y(String[] p0) { return null; } // TODO ?ARG private final static String   BOOK_SCOPE     = ScopeBui
}
