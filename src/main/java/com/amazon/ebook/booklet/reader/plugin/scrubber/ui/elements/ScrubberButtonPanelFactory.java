/*
 * Chooses between the YJ and non-YJ scrubber button panels according to the open document.
 */
package com.amazon.ebook.booklet.reader.plugin.scrubber.ui.elements;

import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;

import javax.swing.AbstractAction;

public class ScrubberButtonPanelFactory
{
  public AbstractButtonPanel createButtonPanel(AbstractAction scrubAction, AbstractAction bevAction, ReaderSDK reader)
  {
    // Only a document of type 4 that is not fixed layout gets the YJ panel with the bird's-eye
    // action; every other document gets the non-YJ panel, and bevAction is ignored.
    if ((4 == reader.getDocument()
      .getType()) && 
      (!reader.getDocument().getBookInfo().isFixedLayout())) {
      return new YJScrubberButtonPanel(scrubAction, bevAction);
    }
    
    return new NonYJScrubberButtonPanel(scrubAction);
  }
}
