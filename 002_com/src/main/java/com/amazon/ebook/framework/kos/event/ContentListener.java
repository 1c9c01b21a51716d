package com.amazon.ebook.framework.kos.event;

import com.amazon.ebook.framework.kos.content.ContentItem;

import java.net.URI;

/**
 * Told when content is added to or removed from the device; may veto a removal.
 */
public interface ContentListener {

    void beforeRemove(ContentItem item) throws VetoRemoveException;

    void onContentAdded(URI uri);

    void onContentRemoved(URI uri);
}
