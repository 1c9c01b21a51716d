package com.amazon.ebook.framework.gui.overlays;

/**
 * InputFeature is a minimal class that respresents a OverlayFeature
 * that has a TextEntryMultiFeaturePanel as its content and which does
 * nothing, but can receive/send information.
 *
 */
public abstract class InputFeature extends OverlayFeature implements TextInput {
	
	/**
	 * Overrides the default implementations to set the text of
     * the newly-attached panel.
	 */
	 public void setContainer(OverlayFeaturePanel panel) {
	  super.setContainer(panel);
	  // When the panel has text, it is replaced by the label for its validity; an empty panel
	  // shows the initial text instead.
	  boolean valid = false;
	  if (panel instanceof TextEntryMultiFeaturePanel) {
	 	 TextEntryMultiFeaturePanel inputPanel = (TextEntryMultiFeaturePanel) panel;
	 	  String text = inputPanel.getText();
	 	  boolean hasInput =
				!(text == null ||
				 text.length() == 0);
		  if (hasInput) {
			valid = isValidText(text);
		  	String label = getLabel(valid);
		  	inputPanel.applyText(label, false);
		  } else {
		 	String current = getInitialText();	
		 	inputPanel.setDisplayedText(current, false);
		  }
	  }
    }
	
	/**
	 * Passes the panel's text, if there is any, to onTextSelect. The
	 * selection is always allowed.
	 */
	public boolean canSelect(OverlayFeaturePanel panel, int id) {
	 if (panel instanceof TextEntryMultiFeaturePanel) {
	 	 String text = ((TextEntryMultiFeaturePanel) panel).getText();
	 	  boolean hasInput =
				!(text == null ||
				  text.length() == 0);
		  if (hasInput) {
			 // Entered text is passed on as a side effect of the check; empty text is skipped.
			 this.onTextSelect(text, id);
		  }
	 }
	 return true;
	}
	
	public boolean canDismiss() {
      // Text entry overlays cannot be dismissed.
      return false;
    }
	
	public String getInitialText() {
	  return null;
	}
}
