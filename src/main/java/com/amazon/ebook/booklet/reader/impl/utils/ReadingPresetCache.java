package com.amazon.ebook.booklet.reader.impl.utils;

import com.amazon.ebook.booklet.reader.impl.ui.ReadingPreset;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A singleton in-memory cache of reading presets, keyed by preset internal name.
 */
public class ReadingPresetCache {

    private static final int DEFAULT_CAPACITY = 11;

    private Map<String, ReadingPreset> presets = new ConcurrentHashMap<>(DEFAULT_CAPACITY, 1.0f);

    private ReadingPresetCache() {}

    /**
     * The holder class is initialised on the first getInstance call, and class initialisation runs
     * once, so one instance is created without explicit locking.
     */
    private static final class Holder {
        static final ReadingPresetCache INSTANCE = new ReadingPresetCache();
    }

    public static ReadingPresetCache getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * Get a reading preset from the cache.
     * @param presetInternalName internal name of the reading preset.
     * @return ReadingPreset, or null if it is not cached
     */
    public ReadingPreset get(String presetInternalName) {
        return presets.get(presetInternalName);
    }

    /**
     * ConcurrentHashMap rejects null keys and values, so a null name or preset throws
     * NullPointerException.
     */
    public void put(String presetInternalName, ReadingPreset preset) {
        presets.put(presetInternalName, preset);
    }

    public void remove(String presetInternalName) {
        presets.remove(presetInternalName);
    }

    public void clear() {
        presets.clear();
    }
}
