/*
 * Wraps a CellContainer, with a footer holding back and more buttons, and pages the cells by a
 * fixed row limit. Callers clear it, add cells, then call validate, which sets up paging from the
 * first page and loads the buttons with page-turning actions. Each forward turn adds a
 * previous-page action to the back button, and each backward turn adds a next-page action to the
 * more button. Both turns then run an optional hook action set by the owning card.
 */
package com.amazon.ebook.reader.languagelayer.gloss.ui;

import com.amazon.ebook.booklet.reader.impl.ui.CellContainer;
import com.amazon.ebook.booklet.reader.impl.ui.KindleCell;
import com.amazon.ebook.reader.languagelayer.util.GlossDialogUtil;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JPanel;

public final class OptionsPanel extends JPanel {

  private static final String DIALOG_BUNDLE_NAME = "com.amazon.ebook.reader.languagelayer.resources.DialogResources";
  private final CellContainer cellContainer;
  private final GlossDialogUtil.StackButton backButton;
  private final GlossDialogUtil.StackButton moreButton;
  private final Action backAction;
  private final int maxRows;
  private Action previousAction;
  private Action nextAction;

  public OptionsPanel(int maxRows) {
    this(null, maxRows);
  }

  public OptionsPanel(Action action, int maxRows) {
    super(new BorderLayout());
    backAction = action;
    backButton = GlossDialogUtil.createBackButton();
    backButton.setName("BackButton");
    moreButton = GlossDialogUtil.createMoreButton();
    moreButton.setName("MoreButton");
    cellContainer = new CellContainer();
    this.maxRows = maxRows;
    add(cellContainer, BorderLayout.CENTER);
    add(new JPanel(new BorderLayout()) {
      {
        ResourceBundle bundle = ResourceBundle.getBundle(DIALOG_BUNDLE_NAME);
        // Only the height is fixed from the bundle; the width keeps whatever the panel already
        // prefers.
        setPreferredSize(new Dimension(getPreferredSize().width, ((Integer)bundle
          .getObject("options.footer.height")).intValue()));
        add(backButton, BorderLayout.WEST);
        add(moreButton, BorderLayout.EAST);
      }
    }, BorderLayout.SOUTH);
    backButton.setVisible(false);
    moreButton.setVisible(false);
  }

  public void setPreviousAction(Action action) {
    previousAction = action;
  }

  public void setNextAction(Action action) {
    nextAction = action;
  }

  public void addCell(KindleCell cell) {
    cellContainer.addItem(cell);
  }

  @Override
  public void validate() {
    // Every call resets the container to its first page and rebuilds both buttons, so any
    // validate, including one from a layout pass, puts the list back on page one.
    super.validate();
    backButton.clear();
    moreButton.clear();
    ResourceBundle bundle = ResourceBundle.getBundle(DIALOG_BUNDLE_NAME);
    cellContainer.setMaxRows(maxRows);
    cellContainer.setBottomMargin(0);
    cellContainer.setBaseCellHeight((Integer)bundle.getObject("options.cell.height"));
    cellContainer.setSeparatorsVisible(true);
    cellContainer.setPagingEnabled(true);
    cellContainer.firstPage();
    // When a back action is given, it goes onto the back button before any previous-page actions
    // that later page turns add.
    if (backAction != null) {
      backButton.addAction(backAction);
    }
    // Adds one next-page action for each page after the first, so with 3 pages the more button
    // receives 2.
    for (int i = 1; i < cellContainer.getPageCount(); i++) {
      moreButton.addAction(new NextPageAction());
    }
  }

  public void clear() {
    backButton.clear();
    moreButton.clear();
    cellContainer.removeAllItems();
  }

  private class NextPageAction extends AbstractAction {

    @Override
    public void actionPerformed(ActionEvent event) {
      cellContainer.nextPage();
      backButton.addAction(new PreviousPageAction());
      if (nextAction != null) {
        nextAction.actionPerformed(event);
      }
    }

  }

  private class PreviousPageAction extends AbstractAction {

    @Override
    public void actionPerformed(ActionEvent event) {
      cellContainer.previousPage();
      moreButton.addAction(new NextPageAction());
      if (previousAction != null) {
        previousAction.actionPerformed(event);
      }
    }

  }

}
