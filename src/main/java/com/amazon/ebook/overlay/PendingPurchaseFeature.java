/*
 * Builds a dismiss-only overlay that tells the user how many pending orders exist for a special
 * offer. create constructs the feature, which formats the count into the bundle's choice pattern,
 * then wraps it in a FeaturePanel inside a FeatureDrivenOverlay and keeps that overlay. getItems
 * lazily supplies a single dismiss label. dismiss hides the kept overlay through the booklet's UI
 * manager and then forgets it.
 */
package com.amazon.ebook.overlay;

import com.amazon.ebook.booklet.StoreBooklet;
import com.amazon.ebook.framework.gui.foundation.TextLabel;
import com.amazon.ebook.framework.gui.foundation.DismissInstructions;
import com.amazon.ebook.framework.gui.overlays.FeatureDrivenOverlay;
import com.amazon.ebook.framework.gui.overlays.Overlay;
import com.amazon.ebook.framework.gui.overlays.FeaturePanel;
import com.amazon.ebook.framework.gui.overlays.OverlayContent;
import com.amazon.ebook.framework.gui.overlays.OverlayMessage;
import com.amazon.ebook.framework.gui.overlays.SimpleOverlayMessage;
import com.amazon.ebook.framework.gui.overlays.Feature;
import com.amazon.ebook.framework.gui.widgets.WidgetFactory;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

public class PendingPurchaseFeature
  extends Feature
{
  private StoreBooklet booklet = null;
  private Overlay overlay = null;
  private List items = null;
  private OverlayMessage message = null;
  
  public PendingPurchaseFeature(StoreBooklet booklet, int numPending)
  {
    this.booklet = booklet;
    
    ResourceBundle texts = ResourceBundle.getBundle("com.amazon.ebook.booklet.store.resources.StoreResources");
    String msgPattern = texts.getString("pendingPurchaseOverlay.msg.pattern");
    // The count is boxed for MessageFormat, so 2 yields "You already have 2 pending orders for
    // this special offer."
    Object[] msgParams = { new Integer(numPending) };
    this.message = new SimpleOverlayMessage(null, MessageFormat.format(msgPattern, msgParams), this);
  }
  
  public List getItems()
  {
    // Built on the first call; later calls return the same one-element list holding the dismiss
    // label.
    if (this.items == null)
    {
      this.items = new ArrayList();
      this.items.add(WidgetFactory.createDismissLabel(this));
    }
    return this.items;
  }
  
  private Overlay createOverlay()
  {
    FeaturePanel panel = new FeaturePanel(this);
    // The overlay is kept so dismiss can hide it. A feature built without createOverlay has
    // nothing to hide, so its dismiss does nothing.
    this.overlay = new FeatureDrivenOverlay(panel, false, true);
    
    return this.overlay;
  }
  
  public static Overlay create(StoreBooklet booklet, int numPending)
  {
    PendingPurchaseFeature feature = new PendingPurchaseFeature(booklet, numPending);
    return feature.createOverlay();
  }
  
  public TextLabel getTitle()
  {
    return null;
  }
  
  public OverlayMessage getMessage()
  {
    return this.message;
  }
  
  public void dismiss(DismissInstructions instructions, int direction)
  {
    // Clearing the field makes a second dismiss a no-op.
    if (this.overlay != null)
    {
      this.booklet.getBookletContext().getUIManager().hideOverlay(this.overlay, false);
      this.overlay = null;
    }
  }
}
