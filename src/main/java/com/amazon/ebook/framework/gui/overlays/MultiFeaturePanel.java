package com.amazon.ebook.framework.gui.overlays;

import com.amazon.ebook.framework.gui.foundation.AbstractWidget2;
import com.amazon.ebook.framework.gui.foundation.Button;
import com.amazon.ebook.framework.gui.foundation.Owner;
import com.amazon.ebook.framework.gui.foundation.Widget2;
import com.amazon.ebook.util.log.Logger;

import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ResourceBundle;

/**
 *  A MultiFeaturePanel represents the features-launching gui for the entry
 *  point into an overlay. It has one button per feature; selecting a button
 *  makes its feature the active one, whose items are then shown instead.
 *
 */
public class MultiFeaturePanel extends OverlayFeaturePanel implements Owner {
  private static final Logger LOG2 = Logger.getInstance("MultiFeaturePanel");
  private static final String RESOURCE_BUNDLE_NAME =
      "com.amazon.ebook.framework.resources.GUIResources";
  private static ResourceBundle resourceBundle;

  private List currentItems;
  private List allItems;
  protected List features;
  protected int pageOffset;
  private OverlayFeature savedFeature;

  /** Constant to specify no item selected.  See {@link #setActiveIndex(int)} */
  public static final int NONE = -1;

  private int initialIndex = NONE;

  public MultiFeaturePanel(OverlayFeature[] overlayFeatures, int active) {
    super();
    // Resources must be applied before the buttons are built and the active index is set.
    applyResources();
    features = new ArrayList(overlayFeatures.length);
    for (int i = 0; i < overlayFeatures.length; i++) {
      features.add(overlayFeatures[i]);
    }
    // allItems keeps one button per feature in the same order, so an index in one list is valid in
    // the other.
    this.allItems = createButtonPanels(overlayFeatures);
    setActiveIndex(active);
    // Kept so that reset() returns to the feature that was active at construction, or to NONE.
    this.initialIndex = active;
  }


  /**
   *  Override point to supply resources for this class. Reads the margins and
   *  the button spacing from GUIResources.
   */
  protected void applyResources() {
    resourceBundle = ResourceBundle.getBundle(RESOURCE_BUNDLE_NAME);
    int marginBefore =
        ((Integer) resourceBundle.getObject("multi_feature_panel.margin.before")).intValue();
    int marginAfter =
        ((Integer) resourceBundle.getObject("multi_feature_panel.margin.after")).intValue();
    int buttonSpacing =
        ((Integer) resourceBundle.getObject("multi_feature_panel.button.spacing")).intValue();
    setLeftMargin(marginBefore);
    setRightMargin(marginAfter);
    setItemGap(buttonSpacing);
  }


  /**
   *  <p>
   *
   *  A MultiFeaturePanel will create a button for each of its features. This
   *  method uses the button each feature supplies; a feature without one is
   *  represented by a button labeled "Feature " and its index. Each button
   *  takes the enabled state of its feature and is owned by this panel.
   *  </p>
   *
   *
   *@param  overlayFeatures  the features
   *@return                  the buttons, one per feature
   */
  protected List createButtonPanels(OverlayFeature[] overlayFeatures) {
    List buttonList = new ArrayList(overlayFeatures.length);
    for (int i = 0; i < overlayFeatures.length; i++) {
      OverlayFeature delegate = overlayFeatures[i];
      Button button = delegate.getButtonPanel();
      if (button == null) {
        button = new Button("Feature " + i);
      }
      button.setEnabled(delegate.isEnabled());
      button.setOwner(this);
      buttonList.add(button);
    }
    return buttonList;
  }


  /**
   *  Method that <em> forces </em> the supplied feature to become the active
   *  feature.
   *
   *@param  feature
   */
  public void setActiveFeature(OverlayFeature feature) {
    setHost(feature);
    savedFeature = null;
    pageOffset = 0;
    // The after arrow is offered only when there is another feature to switch to.
    showAfterArrow = feature != null && features.size() > 1;
    // Clearing the cached items makes getItems() lay them out again for the new feature.
    currentItems = null;
  }


  /**
   * Sets the active feature by its index
   */
  public void setActiveIndex(int active) {
    if (active == NONE) {
      setActiveFeature(null);
    } else {
      OverlayFeature delegate = (OverlayFeature) features.get(active);
      setActiveFeature(delegate);
    }
  }


  /**
   *  Override of parent {@inheritDoc}. We treat a confirmation as a signal to
   *  the active feature, as if it were sent by a widget click.
   *
   *@return    true
   */
  public boolean confirm() {
    OverlayFeature host = getHost();
    if (host != null) {
      // A confirmation reaches the active feature with a null widget and id 0.
      host.onSelect(null, 0);
    }
    return true;
  }


  /**
   *  Pages back through the feature buttons, or restores the saved feature
   *  when on the first page.
   *
   *@return      true if handled
   */
  public boolean handleKeyPressed(int key) {
    if (showBeforeArrow) {
      getItemSelector().getFocusedItem().setFocused(false);
      if (getHost() == null) {
        if (pageOffset > 0) {
          // The pre-decrement already lowers the offset; max only keeps it from going below zero.
          pageOffset = Math.max(--pageOffset, 0);
          currentItems = null;
          showBeforeArrow = pageOffset != 0;
        } else {
          // On the first page of feature buttons, going back returns to the feature saved when
          // paging forward.
          restoreSavedFeature();
        }
      }
      this.repaintPanel();
      return true;
    }
    return false;
  }


  /**
   *  Pages forward. When a feature is active, it is saved and the feature
   *  buttons are shown instead.
   *
   *@return      true if handled
   */
  public boolean handleKeyReleased(int key) {
    // currentItems must have been laid out, since its size is the page step.
    if (showAfterArrow && currentItems != null) {
      getItemSelector().getFocusedItem().setFocused(false);
      if (getHost() != null) {
        // The active feature is kept so it can be restored from the first page of buttons.
        savedFeature = getHost();
        setHost(null);
        pageOffset = 0;
      } else {
        // Advances by the number of buttons on the current page; for example, with 3 shown at
        // offset 0 the next page starts at 3.
        pageOffset += currentItems.size();
      }
      currentItems = null;
      showBeforeArrow = pageOffset != 0;
      this.repaintPanel();
      return true;
    }
    return false;
  }


  public void repaintPanel() {
    Rectangle bounds = this.getBounds();
    Overlay overlay = getOverlay();
    if (overlay != null) {
      Graphics g = overlay.getGraphics();
      g.setClip(bounds);
      overlay.paintArea(g);
    }
  }


  private List copyAvailableFeatures() {
    ArrayList available = new ArrayList(allItems);
    if (savedFeature != null) {
        // The saved feature's own button is left out; its index in features matches its index in
        // allItems.
        int idx = features.indexOf(savedFeature);
        if(idx > -1) {
            available.remove(idx);
        }
    }
    return available;
  }


  /**
   *  Lays out the items to show: the feature buttons when no feature is
   *  active, otherwise the items of the active feature.
   *
   *@return    the visible items
   */
  public List getItems() {
    if (getHost() == null) {
      if (currentItems == null) {
        List available = copyAvailableFeatures();
        currentItems = layoutVisibleItems(available, pageOffset);
        int start = 0;
        // Selection starts at the first enabled item; if none is enabled, start equals the size.
        while (start < currentItems.size() && !(((AbstractWidget2) currentItems.get(start))).isEnabled()) {
          start++;
        }
        setItems(currentItems, start);
        setRightAligned(true);
        // More buttons remain when this page ends before the list does; for example, 3 shown at
        // offset 3 out of 8 leaves 2.
        showAfterArrow = currentItems.size() + pageOffset < available.size();
        // The before arrow is always shown on the button pages, so going back can restore the
        // saved feature.
        showBeforeArrow = true;
      }
    } else if (currentItems == null) {
      List items = getHost().getFeatures();
      setRightAligned(false);
      currentItems = layoutVisibleItems(items, pageOffset);
      int start = getHost().getDefaultIndex();
      while (start < currentItems.size() && !(((AbstractWidget2) currentItems.get(start))).isEnabled()) {
        start++;
      }
      setItems(currentItems, start);
      showBeforeArrow = currentItems.size() + pageOffset < items.size();
      showAfterArrow = features.size() > 1;
    }
    return currentItems;
  }


  /**
   *  Listens for button, and sets the delegate to be active
   *
   *@param  widget  the selected feature button
   */
  public void onSelect(Widget2 widget, int id/* buttonId */) {
    if (Logger.isDebugEnabled()) {
      LOG2.debug("onSelect Enter");
    }
    // The widget must be one of allItems; otherwise the index is -1 and get() throws.
    int index = allItems.indexOf(widget);
    OverlayFeature feature = (OverlayFeature) features.get(index);
    Overlay overlay = getOverlay();
    if (feature.canSelect(this, id)) {
      setActiveFeature(feature);
    }
    // Focus is cleared even when the feature refuses the selection.
    widget.setFocused(false);
    if (overlay != null && overlay.isVisible()) {
      repaintPanel();
    }
  }


  /**
   *  Restores the saved feature on key code 61441.
   *
   *@param  e  the key event
   */
  public void keyPressed(KeyEvent e) {
    // Consuming the event stops the parent from also handling this key.
    if (e.getKeyCode() == 61441 && savedFeature != null) {
      restoreSavedFeature();
      e.consume();
    }
    if (!e.isConsumed()) {
      super.keyPressed(e);
    }
  }


  /**
   *  Makes the saved feature active again.
   *
   */
  protected void restoreSavedFeature() {
    if (savedFeature != null) {
      if (getItemSelector().getFocusedItem() != null) {
        getItemSelector().getFocusedItem().setFocused(false);
      }
      setActiveFeature(savedFeature);
      showBeforeArrow = false;
      repaintPanel();
    }
  }


  /**
   *  Override of parent method establishes default preferred height, in case we
   *  have any controls that dont' have preferredSize properties set.
   *
   *@return    The preferredHeight value
   */
  public int getPreferredHeight() {
    // Read on each call; the height comes only from this resource and not from the child widgets.
    resourceBundle = ResourceBundle.getBundle(RESOURCE_BUNDLE_NAME);
    return ((Integer) resourceBundle.getObject("multi_feature_panel.height")).intValue();
  }


  public void reset() {
    if (getItemSelector().getFocusedItem() != null) {
      getItemSelector().getFocusedItem().setFocused(false);
    }
    setActiveIndex(initialIndex);
    showBeforeArrow = false;
    this.repaintPanel();
  }

  /**
   * True if any features have an active feature, meaning that this
   * can be used with validity.
   */
  public boolean isValid() {
   // Valid as soon as one feature reports an active feature; with no features it is false.
   Iterator i = features.iterator();
   while(i.hasNext()) {
     if (((OverlayFeature) i.next()).hasActiveFeature()) {
       return true;
     }
   }
   return false;
  }

}
