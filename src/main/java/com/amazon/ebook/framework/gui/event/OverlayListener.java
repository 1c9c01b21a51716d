package com.amazon.ebook.framework.gui.event;

import com.amazon.ebook.framework.gui.overlays.Overlay;

public interface OverlayListener {
  /**
   * Reports which overlay was toggled and its new state.
   */
  default void onOverlayToggled(Overlay overlay, boolean toggleState) { }

  /** An overlay gained or lost the focus; listeners that do not track focus ignore it. */
  default void onOverlayFocusChange(Overlay overlay, boolean focus) { focusChanged(overlay, focus); }

  default void focusChanged(Overlay overlay, boolean gainedFocus) { }
}
