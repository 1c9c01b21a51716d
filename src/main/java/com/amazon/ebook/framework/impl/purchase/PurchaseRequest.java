/*
 * Holds one purchase request (type, URL, id, ASIN, creation time and digest) in final fields and
 * round-trips it through a json-simple JSONObject. toJson writes each field under a fixed key, and
 * fromJson reads the same keys back through the private constructor, so a saved creation time
 * survives a reload instead of being restamped. The nested comparator orders requests, or any
 * other objects, by request id, so they can be sorted or kept in sorted collections.
 */
package com.amazon.ebook.framework.impl.purchase;

import com.amazon.ebook.framework.purchase.PurchaseType;

import java.util.Comparator;

import org.json.simple.JSONObject;

/**
 * Attributes of a single purchase request, convertible to and from JSON.
 */
public class PurchaseRequest implements com.amazon.ebook.framework.purchase.PurchaseRequest {
    
    private final static String TYPE_KEY =  "type";
    private final static String URL_KEY =  "url";
    private final static String ID_KEY =  "id";
    private final static String ASIN_KEY =  "asin";
    private final static String CREATED_KEY =  "created";
    private final static String DIGEST_KEY =  "digest";
    
    
    private final PurchaseType type;
    private final String url;
    private final String id;
    private final String asin;
    private final long created;
    private final String digest;
    
    /**
     * Takes the creation time explicitly so that fromJson can restore a saved timestamp rather
     * than stamping a new one.
     */
    private PurchaseRequest(PurchaseType type, String url, String id, String asin, long created, String digest) {
        this.type = type;
        this.url = url;
        this.id = id;
        this.asin = asin;
        this.created = created;
        this.digest = digest;
    }
    
    /**
     * New requests are stamped with the current wall-clock time in milliseconds.
     */
    public PurchaseRequest(PurchaseType type, String url, String id, String asin, String digest) {
        this( type, url, id, asin, System.currentTimeMillis(), digest);
    }
    
    /**
     * The type is written by its enum name and the time is boxed as a Long, which matches the
     * valueOf lookup and the Long cast that fromJson performs.
     */
    public JSONObject toJson() {
        JSONObject obj = new JSONObject();
        obj.put(TYPE_KEY, type.name());
        obj.put(URL_KEY, url);
        obj.put(ID_KEY, id);
        obj.put(ASIN_KEY, asin);
        obj.put(CREATED_KEY, new Long(created));
        obj.put(DIGEST_KEY, digest);
        return obj;
    }
    
    public PurchaseType getType() {
        return type;
    }
    
    public String getUrl() {
        return url;
    }

    public String getId() {
        return id;
    }

    /** The request id. */
    public String getRequestId() {
        return getId();
    }

    public String getAsin() {
        return asin;
    }

    public long getCreated() {
        return created;
    }

    public String getDigest() {
        return digest;
    }

    /**
     * A null object yields null. Otherwise a null or unknown type name makes valueOf throw, and a
     * missing created entry throws on longValue. Missing string fields simply come back as null.
     */
    public static PurchaseRequest fromJson( JSONObject obj) {
        if (obj == null) {
            return null;
        }
        PurchaseType type = PurchaseType.valueOf((String)obj.get(TYPE_KEY));
        String url = (String)obj.get(URL_KEY);
        String id = (String)obj.get(ID_KEY);
        String asin = (String)obj.get(ASIN_KEY);
        Long created = (Long)obj.get(CREATED_KEY);
        String digest = (String)obj.get(DIGEST_KEY);
        return new PurchaseRequest( type, url, id, asin, created.longValue(), digest);
    }
    
    /**
     * Orders purchase requests by request id.
     */
    public static class PurchaseActionRequestIdComparator implements Comparator {
        /**
         * Nulls sort first: compare(null, x) is -1 and two nulls are equal. Requests compare by
         * request id, with a null id read as the empty string; other objects compare by toString.
         * Ordering follows string rules, so "A10" sorts before "A9".
         */
        public int compare(Object obj1, Object obj2) {
            if (obj1 == null) {
                if (obj2 == null) {
                    return 0;
                }
                else {
                    return -1;
                }
            }
            else if (obj2 == null) {
                return 1;
            }
            
            String request1;
            if (obj1 instanceof com.amazon.ebook.framework.purchase.PurchaseRequest) {
                request1 = ((com.amazon.ebook.framework.purchase.PurchaseRequest)obj1).getRequestId();
                if (request1 == null) {
                    request1 = "";
                }
            } else {
                request1 = obj1.toString();
            }
            String request2;
            if (obj2 instanceof com.amazon.ebook.framework.purchase.PurchaseRequest) {
                request2 = ((com.amazon.ebook.framework.purchase.PurchaseRequest)obj2).getRequestId();
                if (request2 == null) {
                    request2 = "";
                }
            } else {
                request2 = obj2.toString();
            }

            return request1.compareTo(request2);
        }
    }
    
}
