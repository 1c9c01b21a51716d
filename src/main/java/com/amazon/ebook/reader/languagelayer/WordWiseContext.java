/*
 * Supplies the Word Wise layer's reader context. It differs from the shared base only in the names
 * of its main, difficulty control and download progress resource bundles, and adds no spacing or
 * layout behaviour.
 */
package com.amazon.ebook.reader.languagelayer;

import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;

public class WordWiseContext extends LanguageLayerContext {
    private static final String resourceBundleName = "com.amazon.ebook.reader.languagelayer.resources.LanguageLayerResources";
    private static final String difficultyResourceBundleName = "com.amazon.ebook.reader.languagelayer.resources.DifficultyControlResources";
    private static final String progressResourceBundleName = "com.amazon.ebook.reader.languagelayer.resources.DownloadProgressResources";

    public WordWiseContext(final ReaderSDK sdk) {
        super(sdk);
    }

    @Override
    public String getMainResourceName() {
        return resourceBundleName;
    }

    @Override
    public String getDifficultyResourceName() {
        return difficultyResourceBundleName;
    }

    @Override
    public String getProgressResourceName() {
        return progressResourceBundleName;
    }
}
