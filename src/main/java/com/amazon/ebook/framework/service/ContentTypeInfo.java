package com.amazon.ebook.framework.service;

import com.amazon.ebook.framework.impl.FileTypeRegistry;
import com.amazon.ebook.framework.impl.booklet.BookletServicesImpl;
import com.amazon.ebook.framework.impl.booklet.ScreenSource;
import com.amazon.ebook.framework.kos.content.ContentPlugin;
import com.amazon.ebook.framework.kos.content.ContentType;
import com.amazon.ebook.framework.kos.content.FileType;

import java.util.ArrayList;
import java.util.List;

/**
 * What the framework knows of each content type: the document file types the device lists.
 * Audio files count only on devices with audio.
 */
public class ContentTypeInfo {

    /** Book and document file types, by extension. */
    private static final String[] DOCUMENT_TYPES = {
        "azw", "azw1", "azw3", "azw4", "mobi", "prc", "tpz", "pdf", "txt", "kfx"
    };

    /** Audio file types, by extension. */
    private static final String[] AUDIO_TYPES = { "mp3", "aa", "aax" };

    /**
     * Registers the file types the device supports.
     *
     * @param context the booklet environment, asked for the device's features
     */
    public static void initialize(ScreenSource context) {
        // Document types are always registered as supported.
        for (int i = 0; i < DOCUMENT_TYPES.length; i++) {
            FileTypeRegistry.register(new FileType(DOCUMENT_TYPES[i], true));
        }
        // Audio types are registered either way, flagged by the device's audio feature, so without
        // audio they stay known but unlisted. The feature is read once here.
        boolean audio = context.isFeatureEnabled("hardware.audio");
        for (int i = 0; i < AUDIO_TYPES.length; i++) {
            FileTypeRegistry.register(new FileType(AUDIO_TYPES[i], audio));
        }
        // The supported types are the content types the booklet services list, so the catalog's
        // volumes make items of their files.
        ((BookletServicesImpl) context.getBookletServices()).registerPlugin(new ContentPlugin() {
            public ContentType[] getSupportedTypes() {
                // The registry is read on each call, so types registered after initialize are
                // listed too. Unsupported types are skipped.
                FileType[] types = FileTypeRegistry.getFileTypes();
                List supported = new ArrayList();
                for (int i = 0; i < types.length; i++) {
                    if (types[i].isSupported()) {
                        supported.add(new ContentType(types[i].getType()));
                    }
                }
                // A typed array is passed so that the cast to ContentType[] holds.
                return (ContentType[]) supported.toArray(new ContentType[supported.size()]);
            }
        });
    }
}
