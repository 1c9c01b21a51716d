// Stand-in for the device's application utility library.
package com.amazon.kindle.apps.util.sidecar;

import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.event.OpenBookHandler;
import com.amazon.kindle.device.UserStoreEvent;
import com.amazon.kindle.device.UserStoreListener;

import javax.swing.Action;

/**
 * Keeps a wrapped action enabled only while the open book allows it: told of book opens (a reader
 * event handler) and of user storage changes. The sidecar it belongs to is named by key and itemKey
 * (e.g. "XRAY", "entities"); the stand-in does not look for that file.
 */
public class SidecarAction implements OpenBookHandler, UserStoreListener {
    private final Action delegate;
    private final String key;
    private final String itemKey;
    private final String mustBeTrue;
    private final ReaderSDK readerSdk;

    public SidecarAction() {
        this(null, null, null, null, null);
    }

    /**
     * @param mustBeTrue a client property of the delegate that must be Boolean.TRUE for it to be
     *        enabled, or null for none
     */
    public SidecarAction(Action delegate, String key, String itemKey, String mustBeTrue, ReaderSDK readerSdk) {
        this.delegate = delegate;
        this.key = key;
        this.itemKey = itemKey;
        this.mustBeTrue = mustBeTrue;
        this.readerSdk = readerSdk;
    }

    public Object getDelegate() {
        return delegate;
    }

    public String getKey() {
        return key;
    }

    public String getItemKey() {
        return itemKey;
    }

    /** Whether the action may be enabled for this book; subclasses narrow it. */
    protected boolean isBookEnabled(Book book) {
        return true;
    }

    /** Enables the delegate when a book is open, allows it, and the required property (if any) is true. */
    public void update() {
        if (delegate == null) {
            return;
        }
        final Book book = readerSdk == null ? null : readerSdk.getCurrentBook();
        boolean enabled = book != null && isBookEnabled(book);
        if (enabled && mustBeTrue != null) {
            enabled = Boolean.TRUE.equals(delegate.getValue(mustBeTrue));
        }
        delegate.setEnabled(enabled);
    }

    public void onBookOpened(Book book, boolean deviceProperties) {
        update();
    }

    public void onAvailabilityStateChange(UserStoreEvent event) {
        update();
    }
}
