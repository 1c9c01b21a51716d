package com.amazon.ebook.framework.gui.overlays;

import com.amazon.ebook.framework.gui.foundation.AbstractWidget2;
import com.amazon.ebook.framework.gui.foundation.Button;
import com.amazon.ebook.framework.gui.foundation.Widget2;

import java.util.ArrayList;
import java.util.List;

/**
 *  ButtonListFeature extends InputFeature with a single content panel as its
 *  list of items.
 *
 */
public abstract class ButtonListFeature extends InputFeature {
  protected Button buttonPanel;
  protected List items;

  public ButtonListFeature(Button buttonPanel, AbstractWidget2 contentPanel) {
    this.buttonPanel = buttonPanel;
    // The list always holds exactly the content panel, which is owned by this feature.
    items = new ArrayList(1);
    contentPanel.setOwner(this);
    items.add(contentPanel);
  }

  /**
   *  Returns the list of items; it contains the content panel.
   *
   *@return    The features value
   */
  public List getFeatures() {
    return items;
  }

  /**
   *  Returns null; this feature has no child overlay.
   *
   *@return    The childOverlay value
   */
  public OverlayContent getChildOverlay() {
    return null;
  }

  /**
   *  
   *@return    The buttonPanel value
   */
  public Button getButtonPanel() {
    return buttonPanel;
  }


  /**
   *  If a widget is supplied and the container is a text entry panel, grabs
   *  the input value and passes it to onTextSelect along with the id.
   *
   *@param  widget     The button widget
   */
  public void onSelect(Widget2 widget, int id) {
    // A null widget, as sent by a confirmation, selects nothing; text is read only from a text
    // entry panel and may be empty or null.
    if (widget == null ||
        !(container instanceof TextEntryMultiFeaturePanel)) {
      return;
    }
    String text = ((TextEntryMultiFeaturePanel) container).getText();
    this.onTextSelect(text, id);
  }


  /**
   * A ButtonListFeature can return a label for the text input portion
   * of the feature
   */
  public String getLabel(boolean valid) {
    return null;
  }
  
  public void onTextChanged(String text) {
  }

}
