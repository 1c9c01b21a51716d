/*
 * Handles clicks on an orientation option button. A click acts only when the button is enabled and
 * is not the current orientation. It rotates the renderer if the settings require it, then selects
 * this button, schedules a refresh with true and moves the accessible selection from the old
 * orientation button.
 */
package com.amazon.ebook.booklet.reader.impl.ui;

import java.awt.event.MouseEvent;

class PageLayoutPanelClosure3
  extends PageLayoutPanel.FontImageButton
{
  final PageLayoutPanel owner;

  PageLayoutPanelClosure3(PageLayoutPanel paramPageLayoutPanel, PageLayoutPanel.FontImageButtonParams paramFontImageButtonParams)
  {
    paramPageLayoutPanel.super(paramFontImageButtonParams);
    this.owner = paramPageLayoutPanel;
  }
  
  public void mouseClicked(MouseEvent e)
  {
    int oldOrientationIndex = owner.getOrientationIndex(owner.readerSDK);
    if (this.index != oldOrientationIndex && isEnabled()) {
      if (owner.readerSDK.getSettings().requiresRendererRotation())
      {
        try
        {
          // If rotation throws, the error is logged and the method returns without selecting or
          // refreshing.
          owner.readerSDK.getViewer().getRenderer().rotate();
        } catch (Exception exc) {
          PageLayoutPanel.LOG.error("The orientation change failed inside the renderer", exc);
          return;
        }
      }
      setSelected(true);
      owner.scheduleRefresh(true);
      PageLayoutPanel.updateAccessibleSelection(owner.orientationButtons[oldOrientationIndex], this);
    }
  }
}
