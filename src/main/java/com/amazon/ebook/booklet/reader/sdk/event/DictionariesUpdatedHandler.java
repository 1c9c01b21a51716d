/*
 * Event-hub handler told, with no arguments, that the dictionaries were updated.
 */
package com.amazon.ebook.booklet.reader.sdk.event;

import com.amazon.kindle.reader.commons.events.EventHandler;

public interface DictionariesUpdatedHandler
extends EventHandler
{
    void onDictionariesUpdated();
}
