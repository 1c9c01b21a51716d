/*
 * Plugin wrapper that owns the Bookerly prompt controller for the plugin's lifetime. Starting the
 * plugin creates the controller, which subscribes itself to shown-book events. Stopping the plugin
 * calls clear to unsubscribe it.
 */
package com.amazon.ebook.booklet.reader.plugin.prompts;

import com.amazon.ebook.booklet.reader.sdk.BookException;
import com.amazon.ebook.booklet.reader.sdk.ReaderContentSDK;
import com.amazon.ebook.booklet.reader.sdk.ReaderPlugin;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;

public class FeatureIntroductionPlugin extends ReaderPlugin {
    private ReaderSDK readerSdk;
    private BookerlyFontPromptDialogController introController;
    private static final String pluginName = FeatureIntroductionPlugin.class.getSimpleName();

    @Override
    protected void startPlugin(ReaderSDK sdk) throws BookException {
        this.readerSdk = sdk;
        // Creating the controller is enough to activate it, because its constructor registers the
        // shown-book handler.
        introController = new BookerlyFontPromptDialogController(sdk);
    }

    @Override
    protected void stopPlugin() {
        // Assumes startPlugin ran first; otherwise introController is null.
        introController.clear();
    }

    @Override
    protected void onContentSDKReady(ReaderContentSDK sdk) throws BookException {}

    @Override
    protected void release() {}

    @Override
    public String getName() {
        return pluginName;
    }
}
