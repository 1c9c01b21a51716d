package com.amazon.ebook.booklet.reader.sdk.event;

import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Element;

/**
 * action is a plain int code; the SDK is passed in for the handler's use.
 */
public abstract interface ElementActionHandler
{
  /**
   * Handles the action on the element; true when it was consumed. Handlers override this or one
   * of the forms below, each of which falls through to the next.
   */
  public default boolean onElementAction(int action, Element element, ReaderSDK sdk) {
    return handleAction(action, element, sdk);
  }

  public default boolean handleAction(int action, Element element, ReaderSDK sdk) {
    return handleEvent(action, element, sdk);
  }

  public default boolean handleEvent(int action, Element element, ReaderSDK sdk) {
    return onAction(action, element, sdk);
  }

  public default boolean onAction(int action, Element element, ReaderSDK sdk) {
    return performAction(action, element, sdk);
  }

  public default boolean performAction(int action, Element element, ReaderSDK sdk) {
    return false;
  }
}
