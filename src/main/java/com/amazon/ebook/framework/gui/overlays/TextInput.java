package com.amazon.ebook.framework.gui.overlays;

import com.amazon.ebook.framework.gui.foundation.Owner;

/**
 *  Interface for allowing immediate text entry somewhere in the system. The
 *  onTextSelect(String, int) method should be the primary "entry point" of
 *  accepting text from the gui. Consumers must also implement
 *  {@link #onTextChanged(String value)} and {@link #isValidText(String value)},
 *  and {@link #getLabel(boolean isValid)}.
 *
 */
public interface TextInput extends Owner {
  /**
   *  Called when necessary to accept parsed text from a client
   *
   *@param  text   the value extracted from the gui
   *@param  arrow  the id of the selection
   */
  void onTextSelect(String text, int arrow);
  /**
   *  Propagates actual text changes as they occur.
   *
   *@param  text
   */
  void onTextChanged(String text);
  /**
   *  Checks whether the given text is valid.
   *
   *@return    The validText value
   */
  boolean isValidText(String value);
  /**
   * Gets the label to be shown for the entered text.
   */
  String getLabel(boolean valid);	
}
