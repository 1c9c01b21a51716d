package com.amazon.ebook.util.net;

import com.amazon.ebook.util.log.Logger;
import com.amazon.ebook.util.log.MessageId;

import java.io.File;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.StringTokenizer;

/**
 * Collection of reusable URI-related (RFC3986) utilities.
 */
public class URIUtility {
    
    public static final char PERCENT       = '%';
    public static final char QUESTION_MARK = '?';
    public static final char HASH          = '#';
    public static final char AMPERSAND     = '&';
    public static final char EQUALS        = '=';
    
    private static final Logger logger =
        Logger.getInstance("URIUtility");
    private static final MessageId encodeFailedEvent =
        new MessageId("EncodeFailed", new String[]{"unescaped"});
    private static final MessageId decodeFailedEvent =
        new MessageId("DecodeFailed", new String[]{"escaped"});
    
    /**
     * Convert filesystem path into a URI.
     *
     * @param path filesystem path to a file.
     * @return URI a valid URI in case of success.
     */
    public static URI pathToUri(String path) throws URISyntaxException {
        return fileToUri(new File(path));
    }
    
    /**
     * This method converts a File object to a URI object with an
     * empty authority component.
     *
     * @param f The file to convert to a URI.
     * @return URI an object representing the file.
     */
    public static URI fileToUri(File f) throws URISyntaxException {
        URI baseUri = f.toURI();
        return new URI(baseUri.getScheme(),
                       "", // empty authority
                       baseUri.getPath(),
                       baseUri.getQuery(),
                       baseUri.getFragment());
    }
    
    
    /**
     * Parses a URI's query portion in to a Map. Note that keys and values will
     * be percent-decoded.
     *
     * @param uri Input URI to extract query requiring parsing.
     * @return Map a non-null-- but possibly empty-- Map object.
     */
    public static Map parseQuery(URI uri) {
        Map ret = new HashMap();
        
        String query = uri.getRawQuery();
        if (query != null) {
            StringTokenizer st = new StringTokenizer(query,
                                                     Character.toString(AMPERSAND),
                                                     false);
            
            while (st.hasMoreTokens()) {
                String pair = st.nextToken();
                int i = pair.indexOf('=');
                // A pair with no '=' or with an empty name is skipped. A later duplicate name
                // overwrites the earlier one.
                if (i > 0) {
                    String key   = pair.substring(0,i);
                    String value = pair.substring(i+1, pair.length());
                    
                    key = percentDecode(key);
                    
                    if (key != null && key.length() > 0) {
                        value = percentDecode(value);
                        if (value == null) {
                            // Just because our parse failed of the value does not
                            // justify us from ignoring the query all together.
                            //
                            value = "";
                        }
                        ret.put(key, value);
                    }
                }
            }
        }
        return ret;
    }
    
    /**
     * Builds a stringified query portion from an input set of parameter names
     * and values. Note that all keys and values are percent-encoded.
     *
     * @param params Set of parameters to put in to query format. Callers are
     * left to their own resources to make sure these params are ordered in a
     * pre-determined and safe order.
     *
     * @return Query string-- non null but could be empty if nothing was there.
     */
    public static String buildQuery(Map params) {
        if (params == null) {
            return "";
        }
        
        StringBuffer buffer = new StringBuffer();
        for (Iterator i = params.entrySet().iterator();
             i.hasNext(); ) {
            Map.Entry entry = (Map.Entry)i.next();
            Object key;
            
            // A map placed in itself as a key or value is skipped, which avoids endless toString
            // recursion.
            if (((key = entry.getKey()) == null) ||
                    (key == (Object)params)) {
                continue;
            }
            
            if (key.toString().length() == 0) {
                continue;
            }
            
            String escapedKey;
            if ((escapedKey = percentEncode(key.toString())) == null) {
                // If encoding fails, skip this parameter
                //
                continue;
            }
            
            if (escapedKey.length() == 0) {
                continue;
            }
            
            buffer.append(escapedKey);
            buffer.append(EQUALS);
            
            Object value;
            if (((value = entry.getValue()) != null) &&
                    (value != (Object)params)) {
                String escapedValue;
                if ((escapedValue = percentEncode(value.toString())) != null) {
                    buffer.append(escapedValue);
                }
            }
            
            // The separator is decided before the entries that follow are filtered. If the last
            // entry is skipped, the result ends in '&'.
            if (i.hasNext()) {
                buffer.append(AMPERSAND);
            }
        }
        return buffer.toString();
    }
    
    /**
     * Returns whether the character is an RFC3986 unreserved character.
     *
     * @param c The character.
     *
     * @return true if the character is unreserved.
     */
    private static boolean isUnreservedChar(char c) {
        return ((c >= 'A' && c <= 'Z') ||
                (c >= 'a' && c <= 'z') ||
                (c >= '0' && c <= '9') ||
                c == '-' ||
                c == '_' ||
                c == '.' ||
                c == '~');
    }
    
    
    /**
     * Percent-encode an input string according to RFC3986. Ensures UTF-8
     * string encoding occurs.
     *
     * @param utf16RefString Stringified value to needing to be percent-
     * encoded.
     *
     * @return A stringified, percent encoded value. Note that if this
     * operation failed, this method logs it and returns the string representing
     * is finished phase of operation.
     */
    public static String percentEncode(String utf16RefString) {
        StringBuffer buffer = new StringBuffer();
        try {
        
            byte[] utf8Bytes = utf16RefString.getBytes("UTF-8");
            
            for (int i = 0; i < utf8Bytes.length; i++) {
                // Mask to 0-255 so bytes of multibyte UTF-8 are not sign-extended.
                char ch = (char) (utf8Bytes[i] & 0xFF);
                if (isUnreservedChar(ch)) {
                    buffer.append(ch);
                } else {
                    buffer.append(PERCENT);
                    // Adding 256 forces three hex digits, and substring drops the leading one. For
                    // example, 0x0A gives "10a", then "0a".
                    String hexString = Integer.toHexString(ch + 256).substring(1);
                    buffer.append(hexString);
                }
            }
        } catch (Exception ex) {
            logger.logError(encodeFailedEvent,
                            new String[] {utf16RefString}, null, ex);
        }
        
        return buffer.toString();
    }
    
    /**
     * Percent-decode an input string according to RFC3986.
     *
     * @param pctEncodedInput Stringified UTF-8 pattern formatted with percent
     * characters which should be stripped out leaving a UTF-16 value, assuming
     * the percent-decoded values represents valid UTF-8.
     *
     * @return UTF-16Value that is percent-decoded.
     */
    public static String percentDecode(String pctEncodedInput) {
        URI uri = null;
        String decodedQuery = null;
        try {
            // Decoding is borrowed from URI by parsing "?input" as a query. Text that is not valid
            // there, such as a bare '%' or a space, fails and null is returned. A '+' is kept as
            // '+'.
            uri = new URI(new StringBuffer().append(QUESTION_MARK).append(pctEncodedInput).toString());
            decodedQuery = uri.getQuery();
        } catch (Exception ex) {
            logger.logError(decodeFailedEvent,
                            new String[] {pctEncodedInput}, null, ex);
        }
        return decodedQuery;
    }
    
}
