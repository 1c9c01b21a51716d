/*
 * Handles clicks on one margin option button in the page-layout panel. It reads this button's
 * entry from the owner's marginList and moves the accessible selection and selectedMarginIndex to
 * this button. It then writes new margins to the reader UI. Books that use side margins get the
 * value on left and right; other books get it on top, and on the bottom less the footer height.
 * After a change the button is selected and the owner schedules a refresh.
 */
package com.amazon.ebook.booklet.reader.impl.ui;

import com.amazon.ebook.booklet.reader.sdk.util.UserActionLog;

import java.awt.event.MouseEvent;
import java.util.ResourceBundle;

class PageLayoutPanelClosure2
  extends PageLayoutPanel.FontImageButton
{
  final ResourceBundle bundle;
  final PageLayoutPanel owner;

  PageLayoutPanelClosure2(PageLayoutPanel paramPageLayoutPanel, PageLayoutPanel.FontImageButtonParams paramFontImageButtonParams, ResourceBundle paramResourceBundle)
  {
    paramPageLayoutPanel.super(paramFontImageButtonParams);
    this.owner = paramPageLayoutPanel;
    this.bundle = paramResourceBundle;
  }
  
  public void mouseClicked(MouseEvent e)
  {
    UserActionLog.logSelection(PageLayoutPanel.LOG, this.index);
    // Holds the marginList entry for the clicked slot, and every comparison and setMargins call
    // below uses it as a margin value.
    int tmpPreviousSelectedMarginIndex = owner.marginList[this.index];
    
    // The accessible selection and selectedMarginIndex move to this button before the no-change
    // check, so they update even when the method returns early.
    PageLayoutPanel.updateAccessibleSelection(owner.marginButtons[owner.selectedMarginIndex], this);
    owner.selectedMarginIndex = this.index;
    
    if (owner.readerSDK.getCurrentBook().usesSideMargins()) {
      // Stops when left already equals the value and either right also equals it or the button is
      // disabled.
      if ((tmpPreviousSelectedMarginIndex == owner.readerUI.getLeftMargin()) && (tmpPreviousSelectedMarginIndex == owner.readerUI.getRightMargin() || !isEnabled()))
        return;
      int top = owner.readerUI.getTopMargin();
      // With uniform margins the top follows the side value too, while the bottom keeps its
      // current value.
      if (owner.readerSDK.getSettings().isUniformMargins()) {
        top = tmpPreviousSelectedMarginIndex;
      }
      int bottom = owner.readerUI.getBottomMargin();
      owner.readerUI.setMargins(top, tmpPreviousSelectedMarginIndex, tmpPreviousSelectedMarginIndex, bottom, true);
      
      setSelected(true);
      owner.scheduleRefresh(false);
      if (owner.fontStreamsPublisher != null) {
        owner.fontStreamsPublisher.publishMarginChanged(true);
      }
    } else {
      int statusBarHeight = ((Integer)this.bundle.getObject("reader.progressbar.footer.height")).intValue();
      // Java groups this as topDiffers || (bottomDiffers && enabled); e.g. value 40 with footer
      // height 10 targets top 40 and bottom 30, so margins change when top is not 40, or bottom is
      // not 30 while enabled.
      if ((tmpPreviousSelectedMarginIndex != owner.readerUI.getTopMargin()) || (tmpPreviousSelectedMarginIndex - statusBarHeight != owner.readerUI.getBottomMargin() && isEnabled())) {
        int left = owner.readerUI.getLeftMargin();
        int right = owner.readerUI.getRightMargin();
        owner.readerUI.setMargins(tmpPreviousSelectedMarginIndex, left, right, tmpPreviousSelectedMarginIndex - statusBarHeight, true);
        setSelected(true);
        owner.scheduleRefresh(false);
      }
    }
  }
}
