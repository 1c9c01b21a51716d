/*
 * Wraps a native dictionary lookup library. The static block loads the shared library once, when
 * the class is initialised. getLookup turns the native handle into a LookupDictionary. The other
 * static natives query index words by text or by position, in either IndexDirection.
 */
package com.amazon.ebook.booklet.yjreader.impl;

import com.amazon.ebook.util.log.Log;

import java.util.List;

/* package */
class YJDictionaryLookup {
    private static final Log LOG = Log.getLogger("YJDictionaryLookup");
    static {
        try {
            System.loadLibrary("YJDictionaryLookup-shared");
        } catch (Throwable e) {
            LOG.error("Failed to load YJDictionaryLookup-shared JNI library. ", e);
        }
    }

    private static native long getLookupNative(Object objthis, String path, String compatibleVersion);

    public static LookupDictionary getLookup(Object objthis, String path, String compatibleVersions) {
        long pL = getLookupNative(objthis, path, compatibleVersions);
        // A zero handle means the native side opened no dictionary, so callers get null instead of
        // a wrapper.
        return pL == 0 ? null : new LookupDictionary(pL);
    }

    public native static List<String> getIndices(Object obj1);

    public native static List<YJDictionaryLookupIndexItem> getIndexWordList(Object obj1, String objs1, int i);

    public native static List<YJDictionaryLookupIndexItem> getIndexWordList(Object obj1, int i1, int i2, IndexDirection d1);

    public native static YJDictionaryLookupIndexItem getIndexWordFrom(Object obj1, int i1, int i2, IndexDirection d1);

    public native static boolean isIndexSupported(Object obj1);

    enum IndexDirection {
        FORWARD, BACKWARD
    };
}
