/*
 * Static entry points that build a SimpleStorage from a key and a ReaderSDK; every method,
 * getStorage included, constructs a new unregistered instance on each call.
 */
package com.amazon.ebook.booklet.reader.storage;

import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;

/**
 * A factory to get simple storage instances
 */
public class StorageFactory {

    public static SimpleStorage create(String key, ReaderSDK sdk) {
       return new SimpleStorage(key, sdk);
    }

    public static SimpleStorage createStorage(String key, ReaderSDK sdk) { return create(key, sdk); }
    public static SimpleStorage getStorage(String key, ReaderSDK sdk) { return create(key, sdk); }
}
