package com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.content;

/**
 * Conversions between annotation type codes and their names.
 */
public class AnnotationTypes {
    /** Type name for bookmarks */
    private static final String BOOKMARK = "bookmark";
    /** Type name for user highlights */
    private static final String HIGHLIGHT = "highlight";
    /** Type name for user annotation notes */
    private static final String NOTE = "note";
    /** Type name for popular clips */
    private static final String POPULAR_HIGHLIGHT = "popularHighlight";
    /** Type name for less popular clips */
    private static final String LESS_POPULAR_HIGHLIGHT = "lessPopularHighlight";
    /** Type name for public highlights */
    private static final String PUBLIC_HIGHLIGHT = "publicHighlight";
    /** Type name for public notes */
    private static final String PUBLIC_NOTE = "publicNote";
    /** Type name for unknown annotations */
    private static final String UNKNOWN = "unknown";
    
    /**
     * Maps codes 0, 1, 2, 5, 6, 7 and 8 to names, and Integer.MIN_VALUE to "unknown". Any other
     * code, for example 3 or 4, gives null, so the JSON "type" key ends up with a null value.
     */
    public static String typeToString( int type ) {
        if      ( type == 0 )                 return BOOKMARK;
        else if ( type == 1 )                 return HIGHLIGHT;
        else if ( type == 6 )                 return LESS_POPULAR_HIGHLIGHT;
        else if ( type == 2 )                 return NOTE;
        else if ( type == 5 )                 return POPULAR_HIGHLIGHT;
        else if ( type == 7 )                 return PUBLIC_HIGHLIGHT;
        else if ( type == 8 )                 return PUBLIC_NOTE;
        else if ( type == Integer.MIN_VALUE ) return UNKNOWN;
        else return null;
    }

    /**
     * Inverse of typeToString. A name that is not recognised, including null, gives -1. This is
     * distinct from the "unknown" name, which gives Integer.MIN_VALUE.
     */
    public static int typeFromString( String type ) {
        if      ( BOOKMARK.equals(type) )            return 0;
        else if ( HIGHLIGHT.equals(type) )           return 1;
        else if ( NOTE.equals(type) )                return 2;
        else if ( POPULAR_HIGHLIGHT.equals(type) )   return 5;
        else if ( LESS_POPULAR_HIGHLIGHT.equals(type) ) return 6;
        else if ( PUBLIC_HIGHLIGHT.equals(type) )    return 7;
        else if ( PUBLIC_NOTE.equals(type) )         return 8;
        else if ( UNKNOWN.equals(type) )             return Integer.MIN_VALUE;
        else return -1;
    }
}
