/*
 * Process-wide store of booklet information in a static Hashtable. Callers pick a key string from
 * KEYS, usually by one of the int constants; for example, KEYS[DEVICE_NAME] is the home
 * device-name key. putInfo and getInfo reject any string not in KEYS with
 * IllegalArgumentException. putInfo also rejects null values, which would otherwise fail inside
 * Hashtable.put.
 */
package com.amazon.ebook.framework.kos.util;

import java.util.Hashtable;

public final class BookletInfoStore {

    private BookletInfoStore() {}

    /* Below are the constants used as key to save and retrieve
     * the corresponding piece info store.
     */
    public final static int CURRENT_CONTENT = 0;
    public final static int CHECKSUMMED_PID = 1;
    public final static int NON_CHECKSUMMED_PID = 2;
    public final static int CLIPPINGS_FILE = 3;
    public final static int BACKGROUND_MUSIC = 4;
    public final static int NOWNOW_RATING = 5;
    public final static int NOWNOW_ANSWER_PATH = 6;
    public final static int AUDIO_IN_USE = 7;
    public final static int SUBSCRIPTION_CLEANUP = 8;
    public final static int DEVICE_NAME = 9;

    /**
     * The order must match the int constants, from index 0 for CURRENT_CONTENT to 9 for
     * DEVICE_NAME. A new key needs both an entry here and a constant with its index.
     */
    public final static String[] KEYS = new String[] {
        "com.amazon.ebook.booklet.reader.current_open_content",
        "com.amazon.ebook.booklet.reader.device_pid_checksumed",
        "com.amazon.ebook.booklet.reader.device_pid_non_checksumed",
            "com.amazon.ebook.booklet.reader.my_clipping_file",
        "com.amazon.ebook.booklet.audioplayer.background_music.available",
        "com.amazon.ebook.booklet.search.nownow_rating_info",
        "com.amazon.ebook.booklet.search.nownow_answer_path",
        "com.torvolor.sound.audio_in_used",
        "com.amazon.ebook.booklet.subsciptions_cleanup_ability",
        "com.amazon.ebook.booklet.home.device_name"
    };

    /**
     * Hashtable methods are synchronized, so each single put or get is atomic across threads.
     */
    private static Hashtable store = new Hashtable();

    public static void putInfo(final String key, final Object info) {

        if (!isKnownKey(key) || !isValidValue(info)) {
            throw new IllegalArgumentException("key = " + key + " info = " + info);
        }
        store.put(key, info);
    }

    public static Object getInfo(final String key) {

        if (!isKnownKey(key)) {
            throw new IllegalArgumentException("key = " + key);
        }
        // A known key that was never stored returns null.
        return store.get(key);
    }

    private static boolean isKnownKey(final String key) {

        if (key == null || key.length() == 0) {
            return false;
        }
        // Linear scan with equals, so a key string built elsewhere with the same text is accepted.
        for (int i = 0; i < KEYS.length; i++) {
            if (KEYS[i].equals(key)) {
                return true;
            }
        }
        return false;
    }

    private static boolean isValidValue(final Object value) {

        return (value != null);
    }
}
