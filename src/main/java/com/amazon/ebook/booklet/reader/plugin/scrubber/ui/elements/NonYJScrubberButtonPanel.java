/*
 * Button panel for documents that are not given the YJ variant. It holds a page-flip button bound
 * to the scrub action and a bird's-eye-view button created with a null action.
 */
package com.amazon.ebook.booklet.reader.plugin.scrubber.ui.elements;

import javax.swing.AbstractAction;

public class NonYJScrubberButtonPanel extends AbstractButtonPanel
{
  private static final String resourceBundleName = "com.amazon.ebook.booklet.reader.plugin.scrubber.ui.elements.resources.ScrubberUIResources";
  
  private AbstractAction scrubAction;
  
  public NonYJScrubberButtonPanel(AbstractAction scrubAction)
  {
    this.scrubAction = scrubAction;
    initUI();
  }
  
  private void initUI()
  {
    add(createPageFlipButtonPanel(scrubAction));
    add(createBevButtonPanel(null));
  }
  
  @Override
  public void refreshButtons()
  {
    // Refreshing resets to the inactive state, which re-enables the page-flip button.
    setBevActive(false);
  }
  
  @Override
  public void setBevActive(boolean active)
  {
    if (pageFlipButton != null) {
      // While active, the page-flip button is shown selected and disabled, so it cannot be pressed
      // again.
      pageFlipButton.setSelected(active);
      pageFlipButton.setEnabled(!active);
    }
    
    // The bird's-eye view button is never available for this content type
    if (bevButton != null) {
      bevButton.setEnabled(false);
    }
  }
}
