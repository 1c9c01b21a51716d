/*
 * Base for bookmark menu actions. It holds the shared ReaderSDK, stores the display label under
 * Action.NAME, and builds Swing buttons through KindleSwingUtilities once that label is set.
 * Subclasses call setName in their constructor and then checkSampleState to set their initial
 * enabled state.
 */
package com.amazon.ebook.booklet.reader.plugin.bookmark.ui;

import com.amazon.agui.swing.plaf.kindle.KindleSwingUtilities;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.ui.ReaderAction;
import com.amazon.ebook.pl.util.StringUtils;

import java.awt.Dimension;

import javax.swing.AbstractButton;
import javax.swing.Action;

/**
 * Base action for bookmark commands.
 */
public abstract class BookmarkAction extends ReaderAction {
  private static final int PRIORITY = 4000;
  protected final ReaderSDK sdk;

  protected BookmarkAction(ReaderSDK sdk) {
    this.sdk = sdk;
    putValue("lab126TestID", "Bookmark_Action");
  }

  protected void setName(String name) {
    this.putValue(NAME, name);
  }

  public String getName() {
    return (String) this.getValue(NAME);
  }

  /**
   * This can only disable. For a book that is not a sample, the enabled flag is left as it was, so
   * a subclass that must re-enable has to override this.
   */
  protected void checkSampleState() {
    if(sdk.getBook().getMetadata().isSample()) {
      super.setEnabled(false);
    }
  }

  @Override
  public int getPriority() {
    return PRIORITY;
  }

  @Override
  public int getType() {
    return 8;
  }

  /**
   * Throws IllegalArgumentException when no label was set, so no unlabeled button is ever built.
   */
  public AbstractButton createButton(Action action) {
    if(StringUtils.isNullOrEmpty(getName())) {
      throw new IllegalArgumentException("Action.NAME must be set");
    }

    AbstractButton button = KindleSwingUtilities.createButton(this, action, false);
    return button;
  }

  /**
   * Same name check as createButton, then sets the preferred size to the given dimension.
   */
  public AbstractButton createSizedButton(Action action, Dimension dimension) {
    if(StringUtils.isNullOrEmpty(getName())) {
      throw new IllegalArgumentException("Action.NAME must be set");
    }

    AbstractButton button = KindleSwingUtilities.createButton(this, action, false);
    button.setPreferredSize(dimension);
    return button;
  }

}
