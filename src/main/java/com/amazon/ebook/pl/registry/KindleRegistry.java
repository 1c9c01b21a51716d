/*
 * Read-only key lookups: single key, key batch, existence test.
 */
package com.amazon.ebook.pl.registry;

import java.util.Map;

public interface KindleRegistry {

    public abstract String get(String key);
    public abstract Map get(String[] keys);
    public abstract boolean exists(String key);

}
