package com.amazon.ebook.booklet.reader.sdk.event;

import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Element;

/**
 * action is a plain int code; the SDK is passed in for the handler's use.
 */
public abstract interface ElementActionHandler
{
  public abstract boolean onElementAction(int action, Element element, ReaderSDK sdk);
}
