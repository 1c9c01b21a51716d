package com.amazon.ebook.booklet.htmlreader.impl;

import com.amazon.ebook.util.log.Log;

import java.io.IOException;

/**
 * Provides access to the native Textural renderer image viewer via JNI calls.
 *
 */
public final class HTMLRendererViewer {
    // Make sure these can be found by the java.library.path
    static {
        // Loads the same libraries as the other renderer classes; the load is repeated for each
        // class that uses them.
        System.loadLibrary("renderersharedjni");
        System.loadLibrary("mobi8rendererjni");
    }

    /**
     * Object logger
     */
    private static final Log LOG = Log.getLogger("HTMLRendererViewer");

    /**
     * This class is not for creating instances. Use static method to access its
     * behavior.
     *
     * @throws UnsupportedOperationException
     */
    private HTMLRendererViewer() {
        throw new UnsupportedOperationException();
    }

    /**
     * Native method definition for mobi8rendererOpenImage.
     *
     * @param sourcePath
     *            full file URI to the image source
     * @throws IOException
     */
    public static synchronized native void openImage(final String sourcePath) throws IOException;

    /**
     * Native method definition for mobi8rendererOpenTable.
     *
     * @param tbIndex
     *            id of the table to open
     * @throws IOException
     */
    public static synchronized native void openTable(final int tbIndex) throws IOException;
}
