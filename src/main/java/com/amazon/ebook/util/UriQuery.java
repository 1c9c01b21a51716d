/*
 * Parses the raw query of a URI into a name-to-value map on first use and answers single lookups
 * and the parameter count from it. The map is built by parseParams, wrapped as unmodifiable and
 * reused by later calls. A URI without a query yields an empty map.
 */
package com.amazon.ebook.util;

import com.amazon.ebook.util.log.Logger;

import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URLDecoder;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;

/**
 * Class for storing and extracting name/value pairs from a URI, with support
 * for retrieval of each name/value pair in the query string.
 */
public class UriQuery {
    private static final Logger log = Logger.getInstance("URIQuery");

    private final URI uri;

    private Map params;

    public UriQuery(URI uri) {
        this.uri = uri;
    }

    public String getParam(String name) {
        return (String) this.parseParams().get(name);
    }

    public int paramCount() {
        return this.parseParams().keySet().size();
    }

    /**
     * Splits on & and then on =, decoding each part as UTF-8 only after splitting, so an encoded
     * %26 or %3D inside a name or value does not break pairs. The tokenizer skips empty pieces:
     * a=1&&b gives a=1 and b with an empty value, =x gives name x with an empty value, and a=b=c
     * keeps only b. A repeated name keeps its last value.
     */
    private Map parseParams() {
        if (this.params == null) {
            this.params = new HashMap();
            String query = uri.getRawQuery();
            if (query != null) {
                StringTokenizer nameValue = new StringTokenizer(query, "&");
                while (nameValue.hasMoreTokens()) {
                    String pair = nameValue.nextToken();
                    String name = null;
                    String value = "";
                    StringTokenizer keyValue = new StringTokenizer(pair, "=");
                    try {
                        if (keyValue.hasMoreTokens()) {
                            name = URLDecoder.decode(keyValue.nextToken(), "UTF-8");
                        }

                        if (keyValue.hasMoreTokens()) {
                            value = URLDecoder.decode(keyValue.nextToken(), "UTF-8");
                        }
                    } catch (UnsupportedEncodingException uee) {
                        log.warn("Unsupported Encoding", uee);
                    }
                    if (name != null) {
                        params.put(name, value);
                    }
                }
            }
            // Wrapped after filling so callers cannot change the cached map; later calls skip
            // parsing because params is no longer null.
            this.params = Collections.unmodifiableMap(this.params);
        }

        return this.params;
    }
}
