/*
 * Adds a share entry to the reader's selection dialog. onStart stores the SDK and registers the
 * plugin as a provider, and getActions then returns a single lazily built share action, enabled or
 * disabled from the current selection. onStop unregisters the provider. getActions and onStop both
 * use the SDK stored by onStart, so they rely on onStart having run first.
 */
package com.amazon.ebook.booklet.reader.plugin.share;

import com.amazon.ebook.booklet.reader.sdk.BookException;
import com.amazon.ebook.booklet.reader.sdk.ReaderContentSDK;
import com.amazon.ebook.booklet.reader.sdk.ReaderPlugin;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.ui.SelectionDialogActionProvider;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Element;
import com.amazon.kindle.reader.commons.providers.Provider;

import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

public class SharePlugin extends ReaderPlugin implements SelectionDialogActionProvider {
    private ReaderSDK readerSdk;
    private ShareSelectedTextAction shareAction;

    private static final int DEFAULT_PRIORITY = 35;

    public void update() {
    }

    public List getActions() {
        List list = new ArrayList();
        // The action is built once, named from the same bundle key that getName reads, and reused
        // on later calls unless setShareAction replaces it.
        if (shareAction == null) {
            ResourceBundle resources = ResourceBundle.getBundle("com.amazon.ebook.booklet.reader.plugin.systemcards.resources.SystemsCardsResources");
            final String name = resources.getString("select.highlight.share");
            shareAction = new ShareSelectedTextAction(readerSdk, name, DEFAULT_PRIORITY, true);

        }

        Element startElement = readerSdk.getBookNavigator().getSelectionStart();
        Element endElement = readerSdk.getBookNavigator().getSelectionEnd();
        List inselectedContentElements = readerSdk.getBookNavigator().getSelectedElements();
        // Enabled when there are no selected elements, or when start and end have different start
        // positions. If elements are selected but start and end share one start position, the
        // action is disabled. The null and size checks come first, so the start and end elements
        // are only dereferenced when selected elements exist.
        final boolean canEnable = inselectedContentElements == null || inselectedContentElements.size() == 0 || !startElement.getStartPosition().equals(endElement.getStartPosition());
        shareAction.setEnabled(canEnable);

        list.add(shareAction);
        return list;
    }

    public void setShareAction(ShareSelectedTextAction shareAction) {
        this.shareAction = shareAction;
    }

    protected void onStart(ReaderSDK readerSDK) throws BookException {
        this.readerSdk = readerSDK;

        readerSDK.getProviderRegistry().registerProvider((Provider)this);

    }

    protected void onStop() {
        readerSdk.getProviderRegistry().unregisterProvider((Provider)this);
    }

    protected void onContentLoaded(ReaderContentSDK content) throws BookException {
        // no-op
    }

    protected void onBookClosed() {
        // no-op
    }

    public String getName() {
        ResourceBundle resources = ResourceBundle.getBundle("com.amazon.ebook.booklet.reader.plugin.systemcards.resources.SystemsCardsResources");
        final String name = resources.getString("select.highlight.share");
        return name;
    }
}
