/*
 * Lets a handler react when a language's default dictionary is replaced; onDefaultDictionaryChange
 * only forwards to onDefaultDictionaryChanged, the one method implementers must write.
 */
package com.amazon.ebook.booklet.reader.sdk.event;

import com.amazon.ebook.booklet.reader.sdk.content.dictionary.Dictionary;
import com.amazon.kindle.reader.commons.events.EventHandler;

/**
 * Defaults change per language; old and new dictionaries arrive together.
 */
public abstract interface DefaultDictionaryChangeHandler
  extends EventHandler
{
  public abstract void onDefaultDictionaryChanged(String language, Dictionary oldDictionary, Dictionary newDictionary);

  /**
   * Passes all three arguments on unchanged, so a call under either name reaches the same
   * implementation.
   */
  public default void onDefaultDictionaryChange(String language, Dictionary oldDictionary, Dictionary newDictionary) {
      onDefaultDictionaryChanged(language, oldDictionary, newDictionary);
  }
}
