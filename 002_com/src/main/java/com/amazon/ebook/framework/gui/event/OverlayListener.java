package com.amazon.ebook.framework.gui.event;

import com.amazon.ebook.framework.gui.overlays.Overlay;

public interface OverlayListener {
  /**
   * Reports which overlay was toggled and its new state.
   */
  void onOverlayToggled(Overlay overlay, boolean toggleState);
}
