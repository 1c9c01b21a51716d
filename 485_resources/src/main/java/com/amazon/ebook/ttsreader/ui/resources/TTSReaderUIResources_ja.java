/*
 * Supplies the Japanese UI strings for the text-to-speech reader as a resource bundle. The
 * constructor fills the inherited CONTENTS_DEFAULT table with key/value pairs, and the static
 * getResourceBundle method loads a bundle by this class's fully qualified name once, then hands
 * back that same instance on every later call.
 */
package com.amazon.ebook.ttsreader.ui.resources;

import com.amazon.kindle.util.KindleResourceBundle2;

import java.util.ResourceBundle;

public class TTSReaderUIResources_ja extends KindleResourceBundle2
{
    /**
     * Holds the same fully qualified name that getResourceBundle passes to
     * ResourceBundle.getBundle as a literal, so a rename of the class or package must update both.
     */
    private static final String BUNDLE_NAME = "com.amazon.ebook.ttsreader.ui.resources.TTSReaderUIResources_ja";
    /**
     * Starts null and is set on the first successful getResourceBundle call; it is shared by all
     * callers for the life of the class.
     */
    private static ResourceBundle bundle;
    
    /**
     * Being synchronized, concurrent first calls cannot both see null and load separately. If
     * getBundle throws MissingResourceException, the field stays null, so the next call tries
     * again.
     */
    public static synchronized ResourceBundle getResourceBundle() {
        if (TTSReaderUIResources_ja.bundle == null) {
            TTSReaderUIResources_ja.bundle = ResourceBundle.getBundle("com.amazon.ebook.ttsreader.ui.resources.TTSReaderUIResources_ja");
        }
        return TTSReaderUIResources_ja.bundle;
    }
    
    /**
     * Each instance rebuilds the whole table, so the lookup data lives in CONTENTS_DEFAULT rather
     * than in static fields.
     */
    public TTSReaderUIResources_ja() {
        // Each row is a key and its value. Values with {0} or {1} are templates whose numbered
        // slots the caller fills, matched by index: in the insufficient-space message {1} comes
        // before {0}. The cancel-labels entry holds a two-element String array, so read it as an
        // array, not as one string.
        this.CONTENTS_DEFAULT = new Object[][] { { "text.to.speech", "\u8aad\u307f\u4e0a\u3052\u6a5f\u80fd" }, { "mini.player.title.label.error.text", "\u30c0\u30a6\u30f3\u30ed\u30fc\u30c9\u30a8\u30e9\u30fc" }, { "mini.player.download.button.default.text", "\u30bf\u30c3\u30d7\u3057\u3066\u97f3\u58f0\u30d1\u30c3\u30b1\u30fc\u30b8\u3092\u30c0\u30a6\u30f3\u30ed\u30fc\u30c9" }, { "mini.player.download.button.retry.text", "\u30bf\u30c3\u30d7\u3057\u3066\u518d\u8a66\u884c" }, { "mini.player.download.button.cancel.text", "\u30bf\u30c3\u30d7\u3057\u3066\u30ad\u30e3\u30f3\u30bb\u30eb" }, { "mini.player.download.queued.text", "\u30c0\u30a6\u30f3\u30ed\u30fc\u30c9\u5f85\u6a5f\u4e2d" }, { "mini.player.download.connection.required.text", "\u63a5\u7d9a\u304c\u5fc5\u8981\u3067\u3059" }, { "mini.player.download.insufficient.space.text", "\u7a7a\u304d\u5bb9\u91cf\u4e0d\u8db3" }, { "mini.player.download.progress.format", "{0}MB/{1}MB\u3092\u30c0\u30a6\u30f3\u30ed\u30fc\u30c9\u4e2d" }, { "mini.player.download.installing.text", "\u30a4\u30f3\u30b9\u30c8\u30fc\u30eb\u4e2d" }, { "mini.player.download.installing.hint.text", "\u30a4\u30f3\u30b9\u30c8\u30fc\u30eb\u306b\u306f\u6570\u5206\u304b\u304b\u308b\u5834\u5408\u304c\u3042\u308a\u307e\u3059\u3002" }, { "mini.player.download.consistency.check.text", "\u97f3\u58f0\u30d5\u30a1\u30a4\u30eb\u3092\u78ba\u8a8d\u4e2d" }, { "mini.player.download.consistency.check.hint.text", "\u3053\u308c\u306b\u306f1\u5206\u307b\u3069\u304b\u304b\u308b\u5834\u5408\u304c\u3042\u308a\u307e\u3059\u3002" }, { "insufficient.space.dialog.message.template", "TTS\u97f3\u58f0\u30d1\u30c3\u30b1\u30fc\u30b8\u3092\u52b9\u7387\u7684\u306b\u30c0\u30a6\u30f3\u30ed\u30fc\u30c9/\u30a4\u30f3\u30b9\u30c8\u30fc\u30eb\u3059\u308b\u306b\u306f\u3001\u30c7\u30d0\u30a4\u30b9\u306e\u30b9\u30c8\u30ec\u30fc\u30b8\u306b{1}MB\u4ee5\u4e0a\uff08\u5fc5\u9808{0}MB\uff09\u306e\u7a7a\u304d\u5bb9\u91cf\u304c\u5fc5\u8981\u3067\u3059\u3002\u30c0\u30a6\u30f3\u30ed\u30fc\u30c9\u3092\u7d9a\u3051\u308b\u306b\u306f\u3001\u30b9\u30c8\u30ec\u30fc\u30b8\u304b\u3089\u4e0d\u8981\u306a\u30a2\u30a4\u30c6\u30e0\u3092\u524a\u9664\u3057\u3066\u304f\u3060\u3055\u3044\u3002" }, { "insufficient.space.dialog.cancel.labels", new String[] { "\u30ad\u30e3\u30f3\u30bb\u30eb", "\u8a2d\u5b9a" } }, { "full.player.reading.speed.label.text", "\u8aad\u307f\u4e0a\u3052\u901f\u5ea6" }, { "full.player.sleep.timer.label.text", "\u30b9\u30ea\u30fc\u30d7\u30bf\u30a4\u30de\u30fc" }, { "full.player.no.bluetooth.connect.text", "Bluetooth\u306b\u63a5\u7d9a\u3055\u308c\u3066\u3044\u307e\u305b\u3093" }, { "time.format.minutes.format", "{0}\u5206" }, { "sleep.timer.off", "\u30aa\u30d5" }, { "sleep.timer.dialog.title", "\u30b9\u30ea\u30fc\u30d7\u30bf\u30a4\u30de\u30fc" }, { "narration.speed.dialog.title", "\u8aad\u307f\u4e0a\u3052\u901f\u5ea6" }, { "jit.tutorial.description", "Bluetooth\u30d8\u30c3\u30c9\u30bb\u30c3\u30c8/\u30b9\u30d4\u30fc\u30ab\u30fc\u3092\u30da\u30a2\u30ea\u30f3\u30b0\u3057\u3066\u97f3\u58f0\u30d1\u30c3\u30af\u3092\u30c0\u30a6\u30f3\u30ed\u30fc\u30c9\u3059\u308b\u3053\u3068\u306b\u3088\u308a\u3001Kindle\u672c\u3092\u805e\u3051\u308b\u3088\u3046\u306b\u306a\u308a\u307e\u3059\u3002" }, { "bluetooth.device.off", "Bluetooth\u306f\u30aa\u30d5\u3067\u3059" }, { "bluetooth.device.no.connected", "Bluetooth\u306b\u63a5\u7d9a\u3055\u308c\u3066\u3044\u307e\u305b\u3093" }, { "bluetooth.device.connected.format", "{0}\u306b\u63a5\u7d9a\u3057\u307e\u3057\u305f" } };
    }
}
