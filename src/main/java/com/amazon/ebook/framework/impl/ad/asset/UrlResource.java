package com.amazon.ebook.framework.impl.ad.asset;

/**
 * An ad asset served at root/subPath/filename (root being the base address); its local path is
 * subPath/filename below the ad assets folder.
 */
public class UrlResource extends AbstractAdAsset
{
    public UrlResource( String root, String subPath, String filename )
    {
        // Local path and address share the same subPath/filename part.
        super( join( subPath, filename ), null, join( root, join( subPath, filename ) ) );
    }

    /** Joins two address parts with one "/"; empty or null parts are left out. */
    private static String join( String a, String b )
    {
        if ( a == null || a.length() == 0 ) return b;
        if ( b == null || b.length() == 0 ) return a;
        // Example: join("a", "b") and join("a/", "b") both give "a/b". A leading "/" on b is kept,
        // so join("a/", "/b") gives "a//b".
        return a.endsWith( "/" ) ? a + b : a + "/" + b;
    }
}
