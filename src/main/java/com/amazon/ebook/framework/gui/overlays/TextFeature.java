package com.amazon.ebook.framework.gui.overlays;

/**
 *  Base class for text features that read their text from a
 *  TextEntryMultiFeaturePanel.
 *
 */
public abstract class TextFeature implements TextInput {

  protected TextEntryMultiFeaturePanel input;

  public void setInput(TextEntryMultiFeaturePanel input) {
    this.input = input;
  }

  public void dispatchText(int id) {
    // Empty or null text never reaches onTextSelect; input must be set before dispatching.
    String text = input.getText();
    if (text == null || text.length() == 0) {
      // do nothing
      return;
    }
    onTextSelect(text, id);
  }
}
