package com.amazon.ebook.util;

import com.amazon.ebook.booklet.StoreBooklet;
import com.amazon.ebook.framework.booklet.BookletContext;
import com.amazon.ebook.util.log.Logger;
import com.amazon.ebook.util.text.StringUtils;

import java.io.FileNotFoundException;

public class SearchSuggestionsUtil {

    private static final Logger LOG = Logger.getInstance("SearchSuggestionsUtil");

    private static final String SS_URL_KEY = "SS_URL";
    private static final String SS_ENABLED_KEY = "SS_ENABLED";
    private static final String SS_TEMPLATE_KEY = "SS_TEMPLATE";

    /**
     * @return the store url for search suggestions requests
     */
    public static String getSearchSuggestionsUrl( StoreBooklet booklet ) {
        return resolveTemplateValue( SS_URL_KEY, booklet, booklet.getBookletContext() );
    }

    /**
     * @return true if Search Suggestions are enabled
     */
    public static boolean isEnabled( StoreBooklet booklet ) {
        String enabled;
        // Only the exact string "1" enables the feature. A missing value or any other text counts
        // as disabled.
        return (enabled=getConfigValue( SS_ENABLED_KEY, booklet )) != null && enabled.equals( "1" );
    }

    /**
     * parse template values
     */
    public static String getConfigValue( String key, StoreBooklet booklet ) {
        return resolveTemplateValue( key, booklet, booklet.getBookletContext() );
    }

    /**
     * Reads the value from the cached template file first, then from the xyml prefs when the file
     * is missing or lacks the key. Returns null when neither source has it. A missing file is
     * swallowed, not reported.
     */
    public static String resolveTemplateValue( String key, StoreBooklet booklet, BookletContext context ) {
        // get location of template
        final String templateFileUrl = buildTemplateUrl(booklet, context);

        // get xyml config file
        String xymlConfig = null;
        try {
            xymlConfig = CachedXyml.getInstance().readCachedFile( templateFileUrl, false );
        } catch( FileNotFoundException e ) {
            // trap exception
        }

        // parse value ( or fallback on cached xyml_pref )
        String value = null;
        if ( xymlConfig != null ) {
            value = findXymlValue( xymlConfig, key );
        }
        // The booklet null check here comes too late to matter, because buildTemplateUrl has
        // already dereferenced the booklet above.
        if ( value == null && booklet != null ) {
            value = (String)booklet.getState().getXymlPrefs().get( key );
            if( Logger.isDebugEnabled() ) LOG.debug( "template config retrieval:key:" + key + ":using xymlPref fallback:" + value );
        }

        return value;
    }

    public static String buildTemplateUrl( StoreBooklet booklet, BookletContext context ) {
        // get template location (fabricate template URL)
        String templateLocation;
        templateLocation = (String)booklet.getState().getXymlPrefs().get( SS_TEMPLATE_KEY );
        // Plain concatenation of base URL, store domain and template path, with no separators
        // added. If the template key is missing, the path ends in the literal text "null".
        String templateFileUrl = booklet.getState().getServerInfo().getBaseUrl() + Util.getStoreDomain( context ) + templateLocation;

        // convert templateFileUrl to secure version if appropriate
        templateFileUrl = Util.secureUrl( templateFileUrl );

        return templateFileUrl;
    }

    /**
     * Find and extract the specified string value from the xyml file
     * @param xymlSource xyml file content as string
     * @param key find this as key
     * @return extracted value
     */
    static String findXymlValue(String xymlSource, String key) {
        if( xymlSource == null ) return null;
        String[] lines = StringUtils.splitWithLimit( xymlSource, "\n", Integer.MAX_VALUE);
        boolean insideCommentBlock = false;
        for( int i = lines.length-1; i >= 0; --i ) {
            String line = lines[i];
            if( line.trim().startsWith("-->") ) {
                insideCommentBlock = true;
            } else if( insideCommentBlock && line.trim().startsWith("<!--") ) {
                insideCommentBlock = false;
            }
            if( insideCommentBlock ) {
                // Limit 1 splits at the first "=" only, so a value may itself contain "="
                // characters. The key match ignores case.
                String[] keyValue = StringUtils.splitWithLimit(line, "=", 1);
                if( keyValue.length > 1 ) {
                    String keyEntry = keyValue[0].trim();
                    if( keyEntry.equalsIgnoreCase(key) ) {
                        String value = keyValue[1].trim();
                        if( Logger.isDebugEnabled() ) LOG.debug( key + "=" + value );
                        return value;
                    }
                }
            }
        }
        return null;
    }


}
