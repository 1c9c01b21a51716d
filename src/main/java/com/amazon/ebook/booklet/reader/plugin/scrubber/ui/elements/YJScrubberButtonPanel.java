package com.amazon.ebook.booklet.reader.plugin.scrubber.ui.elements;

import javax.swing.AbstractAction;

/**
 * Scrubber buttons for reflowable YJ books: the page-flip button and a working bird's-eye view button.
 */
public class YJScrubberButtonPanel extends AbstractButtonPanel
{
  private final AbstractAction scrubAction;

  private final AbstractAction bevAction;

  public YJScrubberButtonPanel(AbstractAction scrubAction, AbstractAction bevAction)
  {
    this.scrubAction = scrubAction;
    this.bevAction = bevAction;
    // This runs after both actions are set, because it reads them.
    initUI();
  }

  private void initUI()
  {
    add(createPageFlipButtonPanel(scrubAction));
    add(createBevButtonPanel(bevAction));
  }

  @Override
  public void refreshButtons()
  {
    // Both buttons start enabled and unselected.
    setBevActive(false);
  }

  @Override
  public void setBevActive(boolean active)
  {
    // While the bird's-eye view is showing, its button is shown selected and cannot be pressed again;
    // the page-flip button stays available.
    if (bevButton != null) {
      bevButton.setSelected(active);
      bevButton.setEnabled(!active);
    }
    if (pageFlipButton != null) {
      pageFlipButton.setSelected(false);
      pageFlipButton.setEnabled(true);
    }
  }
}
