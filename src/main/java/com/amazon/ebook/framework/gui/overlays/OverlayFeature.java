package com.amazon.ebook.framework.gui.overlays;

import com.amazon.ebook.framework.gui.foundation.KWindow;
import com.amazon.ebook.framework.gui.foundation.Owner;
import com.amazon.ebook.framework.gui.foundation.Button;
import com.amazon.ebook.framework.gui.foundation.Widget2;
import com.amazon.ebook.framework.service.media.Accessibility;
import com.amazon.ebook.util.log.Logger;

import java.awt.event.KeyEvent;
import java.util.List;

/**
 *  Common base class for defining features of overlays that involve lists of
 *  buttons. An overlay feature can provide its own item list, button panel,
 *  and its most relevant interaction method, {@link #onSelect(Widget2, int)},
 *  which allows a feature to interact with the Overlay. NOTE - it is important
 *  to note the difference between OverlayFeature ('feature') and
 *  OverlayFeaturePanel ('panel'). A feature encapsulates logic for
 *  interacting with the overlay, and has only a transient relationship to the
 *  panel.
 *
 */
public abstract class OverlayFeature implements Owner {
  private static final Logger LOG = Logger.getInstance("OverlayFeature");
  private static final Accessibility mediaService = Accessibility.getInstance();
  protected OverlayFeaturePanel container;
  private boolean enabled = true;

  /**
   *  Gets the list of items to show in the panel while this feature is active.
   *
   *@return    The features value
   */
  public abstract List getFeatures();

  /**
   *  Indicates which item should be selected first when viewing the panel.
   *
   *@return    The defaultIndex value
   */
  public int getDefaultIndex() {
    return 0;
  }

  /** The index of the button selected first (getDefaultIndex). */
  public int getDefaultButtonIndex() {
    return getDefaultIndex();
  }

  /**
   *  Gets the buttonPanel associated with this feature. The value may return
   *  null, in which case a default button is created for this feature.
   *
   *@return    The buttonPanel value
   */
  public abstract Button getButtonPanel();

  /**
   *  Gets a child overlay for the given feature. Returns null if a child is not
   *  required.
   *
   *@return    The childOverlay value
   */
  public abstract OverlayContent getChildOverlay();

  /**
   *  Called when a feature button is selected.
   *
   *@param  widget  The button that was selected
   */
  public abstract void onSelect(Widget2 widget, int selectionId);

  /**
   *  Method can be overridden to provide custom key handling. Does nothing by
   *  default.
   *
   *@param  event  the key event
   */
  public void onKey(KeyEvent event) {
  }

  /** A key the content did not use (onKey). */
  public void handleKeyPressed(KeyEvent event) {
    onKey(event);
  }

  /**
   *  Method that can be overridden to prevent a selection.
   *
   *@param  container  the panel in which the selection happens
   *@param  id         the selection id
   *@return            true to allow the selection
   */
  public boolean canSelect(OverlayFeaturePanel container, int id) {
    return true;
  }

  /**
   *  Determines if the overlay that contains this feature can be dismissed.
   *
   *@return    The canDismiss value
   */
  public boolean canDismiss() {
    return true;
  }

  /**
   *  Gets the enabled attribute of the OverlayFeature object
   *
   *@return    The enabled value
   */
  public boolean isEnabled() {
    return enabled;
  }

  /**
   *  Sets the enabled attribute of the OverlayFeature object
   *
   *@param  enabled  The new enabled value
   */
  public void setEnabled(boolean enabled) {
    this.enabled = enabled;
  }

  /**
   *  This feature is Owned by the OverlayFeaturePanel that contains it.
   *  Therefore we chain up, above the panel, to the Overlay that contains the
   *  panel.
   *
   *@return    The parent overlay
   */
  public KWindow getParent() {
    // Throws NullPointerException when no container has been attached yet; the parent is reached
    // only through the panel.
    return container.getOverlay();
  }

  /**
   *  Sets the container to which this feature is attached.
   *
   */
  public void setContainer(OverlayFeaturePanel panel) {
    container = panel;
  }

  /**
   *  Gets the container to which this feature is attached.
   *
   *@return    The container value
   */
  public OverlayFeaturePanel getContainer() {
    return container;
  }

  /**
   *  Called when the applicable panel in the overlay changes.
   *
   *@param  overlay         The overlay that contains this content.
   *@param  selectionIndex  the 0-based index into the list of panels
   */
  public void onFeatureChanged(FeatureDrivenOverlay overlay, int selectionIndex) {
  }

  /**
   *  Turns off the media service listening of the container and the child
   *  overlay of this feature, where present.
   */
  public void unregister() {
    // The panel and the child overlay are each turned off in the media service only when present, so a
    // feature with neither does nothing here.
    OverlayFeaturePanel panel = getContainer();
    if (panel != null) {
      mediaService.setListenerEnabled(panel, false);
    }
    OverlayContent content = getChildOverlay();
    if (content != null) {
      mediaService.setListenerEnabled(content, false);
    }
  }

  /**
   *  Sets the button enabled state and asks the item selector to redraw the
   *  button.
   *
   *@param  index    index of the button in the container's items
   *@param  enabled  the new enabled state
   */
  public void setButtonEnabled(int index, boolean enabled) {
    if (container == null) {
      return;
    }
    // A change while the panel has the focus is logged and dropped, so the button keeps its old
    // state.
    if (container.hasFocus()) {
      LOG.warn("Enabling a button while the button panel has the focus?");
      return;
    }
    // The index refers to the container's current items, which may be a page of the list; an index
    // past its end throws.
    Object item = container.getItems().get(index);
    if (!(item instanceof Widget2)) {
      return;
    }
    Widget2 button = (Widget2) item;
    // Returning early on an unchanged state avoids a needless repaint.
    if (enabled == button.isEnabled()) {
      // no change
      return;
    }
    // Re-enabling the default item moves the selector back onto it before the button itself
    // changes.
    if (enabled && index == getDefaultIndex()) {
      container.getItemSelector().setSelectedIndex(getDefaultIndex());
    }
    button.setEnabled(enabled);
    // Only this button is repainted, not the whole panel.
    container.getItemSelector().getItemView().repaintItem(button);
  }

  /**
   *  Gets the hasActiveFeature attribute of the OverlayFeature object
   *
   *@return    The hasActiveFeature value
   */
  public boolean hasActiveFeature() {
    return true;
  }

  /**
   *  Called when the overlay holding this feature is activated. Does nothing by default.
   */
  public void activate() {
  }

  /**
   *  True when the content of this feature holds the focus.
   */
  public boolean ownsFocus() {
    OverlayContent child = getChildOverlay();
    return child instanceof com.amazon.ebook.framework.gui.foundation.Focusable
        && ((com.amazon.ebook.framework.gui.foundation.Focusable) child).hasFocus();
  }
}
