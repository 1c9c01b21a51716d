/*
 * Plugs the translator into the reader. initialize builds a controller bound to the reader SDK and
 * calls setUp on it, and terminate calls tearDown on that same controller. Book open and close
 * events are ignored.
 */
package com.amazon.ebook.booklet.reader.plugin.translator;

import com.amazon.ebook.booklet.reader.sdk.BookException;
import com.amazon.ebook.booklet.reader.sdk.ReaderContentSDK;
import com.amazon.ebook.booklet.reader.sdk.ReaderPlugin;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;

/**
 * This is the plugin that provides the translator functionality.
 */
public class TranslatorPlugin extends ReaderPlugin {
    private static final String NAME = "Translator";
    private TranslatorReaderIntegrationController controller = null;

    @Override
    protected void initialize(ReaderSDK context) {
        controller =  new TranslatorReaderIntegrationController(context);
        controller.setUp();
    }

    @Override
    protected void bookOpened(ReaderContentSDK book) throws BookException {
    }

    @Override
    protected void bookClosed() {
    }

    @Override
    protected void terminate() {
        // Relies on initialize having run first, since controller stays null until then.
        controller.tearDown();
    }

    @Override
    public String getName() {
        return NAME;
    }
}
