/*
 * Extends ViewMessage with a menu label, detail text and a closeable flag, all fixed at
 * construction and exposed through getters.
 */
package com.amazon.ebook.overlay;

import com.amazon.ebook.framework.gui.event.MenuAction;
import com.amazon.ebook.framework.gui.foundation.ViewMessage;

public class OverlayItem
  extends ViewMessage
{
  private String labelText;
  private String detailText;
  private boolean closeable;
  
  public OverlayItem(String aId, String aUrl, String aMessage, int aAuthorizationLevel, MenuAction aMenuKindleAction, String aMenuLabelText, String aDetailText, boolean aCloseable)
  {
    // The superclass takes its arguments in a different order from this constructor, with the URL
    // last.
    super(aId, aMessage, aAuthorizationLevel, aMenuKindleAction, aUrl);
    

    this.labelText = aMenuLabelText;
    this.detailText = aDetailText;
    this.closeable = aCloseable;
  }
  
  public OverlayItem(String id, int aAuthorizationLevel, MenuAction aMenuKindleAction, String aMenuLabelText, String aDetailText)
  {
    // Builds an item with no URL, no message, and closeable set to false.
    this(id, null, null, aAuthorizationLevel, aMenuKindleAction, aMenuLabelText, aDetailText, false);
  }
  
  public String getLabelText()
  {
    return this.labelText;
  }
  
  public String getDetailText()
  {
    return this.detailText;
  }
  
  public boolean isCloseable()
  {
    return this.closeable;
  }
}
