package com.amazon.ebook.util.net;

import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;
import com.amazon.ebook.util.text.StringUtil;

import java.io.File;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.StringTokenizer;

/**
 * The purpose of this class is simply to provide utility functions for URIs.
 * 
 */
public class URIUtility {
    public static final char PERCENT = '%';
    public static final char QUESTION_MARK = '?';
    public static final char HASH = '#';
    public static final char AMPERSAND = '&';
    public static final char EQUALS = '=';
    
    private static final Log LOG = Log.getLog("URIUtility");
    
    // LogMessages
    private static final LogMessage ENCODE_FAILED_MESSAGE = new LogMessage("EncodeFailed", new String[] {"unescaped"});    
    private static final LogMessage DECODE_FAILED_MESSAGE = new LogMessage("DecodeFailed", new String[] {"escaped"});  
    
    /**
     * Transfer a filesystem path to a URI
     * 
     * @param path The file path to convert to a URI
     */
    public static URI toUri(String path) throws URISyntaxException {
        // The path is wrapped in a File, so a relative path becomes absolute against the working
        // directory.
        return fileToUri(new File(path));
    }

    /**
     * Transfer a File to a URI, leaving out the authority.
     * 
     * @param file The file to convert to a URI
     * @return A URI for the supplied file
     * @throws URISyntaxException
     */
    public static URI fileToUri(File file) throws URISyntaxException {
        URI uri = file.toURI();
        return new URI(uri.getScheme(), "", uri.getPath(), uri.getQuery(), uri.getFragment());
    }

    /**
     * Appends the supplied query parameters to the specified uri.
     * 
     * @param path The uri for which to append the query
     * @param queryParameters Map containing the query parameters to append.
     * @return URI with the supplied query parameters appended
     */
    public static URI withQuery(String path, Map queryParameters) throws URISyntaxException {
        // path goes through toUri, so it is a filesystem path; a '?' in it belongs to the file
        // name, not to a query.
        URI uri = toUri(path);
        if (uri != null) {
            final String originalQuery = uri.getQuery();
            String query = originalQuery;
            if (queryParameters != null && !queryParameters.isEmpty()) {
                if (StringUtil.isNotEmpty(originalQuery)) {
                    query = originalQuery + AMPERSAND + buildQuery(queryParameters);
                } else {
                    query = buildQuery(queryParameters);
                }
            }
            return new URI(uri.getScheme(), "", uri.getPath(), query, uri.getFragment());
        }
        return null;
    }

    /**
     * Turn a URI into a Map of: key=parameter name, value=parameter value
     *  
     * @param uri URI to parse
     * @return Map of parsed parameters
     */
    public static Map parseQuery(URI uri) {
        Map params = new HashMap();
        String rawQuery = uri.getRawQuery();

        if (rawQuery != null) {
            // The raw query is split, so an escaped %26 or %3D inside a name or value does not
            // split it. Each part is decoded afterwards. Empty segments such as those from "&&"
            // are skipped.
            StringTokenizer st = new StringTokenizer(rawQuery, Character.toString(AMPERSAND));

            while (st.hasMoreTokens()) {
                String token = st.nextToken();
                int pos = token.indexOf(EQUALS);
                // Tokens with no '=' or a leading '=' are dropped. Only the first '=' splits, so
                // "a=b=c" gives a -> "b=c", and "a=" gives a -> "". A repeated name keeps its last
                // value.
                if (pos > 0) {
                    String name = token.substring(0, pos);
                    String value = token.substring(pos + 1, token.length());

                    String decodedName = decode(name);

                    if ((decodedName != null) && (decodedName.length() > 0)) {
                            
                        String decodedValue = decode(value);

                        if (decodedValue == null) {
                            decodedValue = "";
                        }

                        params.put(decodedName, decodedValue);
                    }
                }
            }
        }
        return params;
    }
    
    /**
     * Build a URL style parameter string "key1=value1&key2=value2" from the 
     * supplied Map in which (key=parameter name, value=parameter value) 
     * 
     * @param map Map to convert to a query string
     * @return query string representing supplied Map
     */
    public static String buildQuery(Map map) {
        if (map == null) {
            return "";
        }

        StringBuffer query = new StringBuffer();
        Iterator nameValueIter = map.entrySet().iterator();
        while (nameValueIter.hasNext()) {
            Map.Entry nameValueEntry = (Map.Entry) nameValueIter.next();

            Object nameObject = nameValueEntry.getKey();            
            // Keys that are null, empty or the map itself are skipped. A null value, or the map as
            // a value, still writes "name=".
            if ((nameObject != null) && (nameObject != map) && (nameObject.toString().length() != 0 )) {
                String nameString = encode(nameObject.toString());
                if ((nameString) != null && (nameString.length() != 0)) {
                    query.append(nameString);
                    query.append(EQUALS);
                    Object valueObject = nameValueEntry.getValue();
                    if ((valueObject != null) && (valueObject != map)) {
                        String value = encode(valueObject.toString());
                        if ( value != null) {
                            query.append(value);
                        }
                    }
                    if (nameValueIter.hasNext()) {
                      query.append(AMPERSAND);
                    }
                }
            }

        }
        return query.toString();
    }

    /**
     * ASCII only; every byte from 0x80 up is escaped.
     */
    private static boolean isUnreserved(char c) {
        // unreserved = alpha numeric characters plus -._~
        if (((c >= 'A') && (c <= 'Z')) || 
            ((c >= 'a') && (c <= 'z')) || 
            ((c >= '0') && (c <= '9')) || 
             (c == '-') ||
             (c == '_') ||
             (c == '.') ||
             (c == '~')) { 
            return true;
        }  
        return false;
    }
    
    /**
     * Encode string to be a part of a URI
     * 
     * @param unescaped String to escape for URI use
     * @return String that can be safely used in a URI
     */
    public static String encode(String unescaped) {
        StringBuffer escapedBuf = new StringBuffer();
        try {
            // One char per UTF-8 byte, so each byte can be percent-encoded
            byte[] unescapedBytes = unescaped.getBytes("UTF-8"); 
            String unescapedStr = new String(unescapedBytes, "ISO8859_1");
            
            for (int i = 0; i < unescapedStr.length(); i++) {
                char c = unescapedStr.charAt(i);
                if (isUnreserved(c)) {
                    escapedBuf.append(c);
                } else {
                    // Each char here is one byte from 0 to 255. Adding 256 forces three hex digits
                    // and dropping the first leaves two: space 0x20 gives 0x120, "120", "%20".
                    // Digits are lowercase, so "é" becomes "%c3%a9".
                    escapedBuf.append(PERCENT);
                    // two-digit hex of the byte
                    escapedBuf.append(Integer.toHexString(((int) c + 256)).substring(1));
                }
            }
        } catch (Exception e) {
            // A null argument fails inside the try and is logged, and the empty string is
            // returned.
            LOG.logError(ENCODE_FAILED_MESSAGE, new String[] {unescaped}, null, e);
        }
        return escapedBuf.toString();
    }


    /**
     * Decode part of a supplied URI back to a normal (unescaped) string form
     * 
     * @param escaped The string to unescape
     * @return Unescaped version of input string
     */
    public static String decode(String escaped) {
        String decoded = null;
        try {
            // Wrap with QUESTION_MARK so we can piggyback on the URI query parsing code
            URI uri = new URI(QUESTION_MARK + escaped);
            // The URI parser decodes %XX escapes as UTF-8, while '+' stays '+'. A '#' ends the
            // query, so "a#b" gives "a". Input the parser rejects, such as a bare '%' or a space,
            // is logged and null is returned.
            decoded = uri.getQuery();
            
        } catch (Exception e) {
            LOG.logError(DECODE_FAILED_MESSAGE, new String[] {escaped}, null, e);
        }
        return decoded;
    }

    public static Map getQueryParameters(URI uri) { return parseQuery(uri); }
    public static URI fileToURI(File file) throws URISyntaxException { return fileToUri(file); }
    public static String toQueryString(Map map) { return buildQuery(map); }
    public static URI resolvePath(String path) throws URISyntaxException { return toUri(path); }
    public static Map getQueryParams(URI uri) { return parseQuery(uri); }
    public static String buildQueryString(Map map) { return buildQuery(map); }
}
