/*
 * Handles clicks on a text-alignment option button. For a book without alignment support, a click
 * only publishes a not-supported event, when a publisher exists, and posts a message dialog.
 * Otherwise an unselected, enabled button sets the reader's justification to the value mapped from
 * its index, selects itself, schedules a refresh and publishes the change.
 */
package com.amazon.ebook.booklet.reader.impl.ui;

import com.amazon.ebook.booklet.reader.utils.ReaderUtils;
import com.amazon.kindle.booklet.BookletContext;
import com.amazon.kindle.control.view.TitlelessConfirmationDialog;

import java.awt.event.MouseEvent;
import java.util.ResourceBundle;

class PageLayoutPanelClosure4
  extends PageLayoutPanel.FontImageButton
{
  final ResourceBundle bundle;
  final PageLayoutPanel owner;

  PageLayoutPanelClosure4(PageLayoutPanel paramPageLayoutPanel, PageLayoutPanel.FontImageButtonParams paramFontImageButtonParams, ResourceBundle paramResourceBundle)
  {
    paramPageLayoutPanel.super(paramFontImageButtonParams);
    this.owner = paramPageLayoutPanel;
    this.bundle = paramResourceBundle;
  }
  
  public void mouseClicked(MouseEvent e)
  {
    if (!ReaderUtils.supportsAlignment(owner.readerSDK.getCurrentBook()))
    {
      TitlelessConfirmationDialog dialog = new TitlelessConfirmationDialog(((BookletContext)owner.readerSDK.getContext()).getName(), this.bundle.getString("font.alignment.messaging.dialog.description"));
      
      if (owner.fontStreamsPublisher != null) {
        // The not-supported event is published before the dialog is posted.
        owner.fontStreamsPublisher.publishAlignmentNotSupported();
      }
      
      dialog.postDialog(true);
    } else if ((!isSelected()) && (isEnabled()))
    {
      // One table serves both directions: indexed by the current justification it gives the button
      // whose accessible selection moves, and indexed by this button's index it gives the
      // justification to set.
      int[] justificationIndex = (int[])this.bundle.getObject("font.justification.index.mapping");
      int currentLeftmostJustificationIndex = justificationIndex[owner.readerUI.getJustification()];
      PageLayoutPanel.updateAccessibleSelection(owner.alignmentButtons[currentLeftmostJustificationIndex], this);
      
      owner.readerUI.setJustification(justificationIndex[this.index], true);
      setSelected(true);
      
      owner.scheduleRefresh(false);
      if (owner.fontStreamsPublisher != null)
        owner.fontStreamsPublisher.publishTextAlignment(true);
    }
  }
}
