/*
 * Shows a title row with labels named TermLabel and POSLabel, filled from a given sense. Below it
 * sit a header and a paged list built from actions the caller supplies. The cells are fixed at
 * construction. Each update only revalidates the options panel, which also returns the list to its
 * first page. Row limits, fonts and borders all come from the dialog resource bundle.
 */
package com.amazon.ebook.reader.languagelayer.gloss.ui;

import com.amazon.ebook.reader.languagelayer.gloss.GlossWordSense;
import com.amazon.ebook.reader.languagelayer.util.GlossDialogUtil;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.ebook.util.text.format.MessageFormat;

import java.awt.BorderLayout;
import java.awt.Font;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.Action;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.Border;

public final class SenseExplorerCard extends GlossDialogCard {

  private final OptionsPanel optionsPanel;

  public SenseExplorerCard(GlossDialogModel model, List senseActions, Action backAction, GlossWordSense currentSense) {
    super(model);
    final ResourceBundle bundle = ResourceBundle.getBundle("com.amazon.ebook.reader.languagelayer.resources.DialogResources");
    // Runs after super(model), so the inherited model field is already set when the row limit is
    // read.
    optionsPanel = createOptionsPanel(senseActions, backAction);
    String pos = currentSense.getExample();
    // The pattern gets two arguments: a Boolean telling whether the example text is non-empty,
    // then that text.
    String posText =
        MessageFormat.format(bundle.getString("title.pos.label.pattern"), 
            new Object[] { Boolean.valueOf(StringUtil.isNotEmpty(pos)), pos });
    JLabel termLabel =
        GlossDialogUtil.createLabel(
            currentSense.getNote(),
            "TermLabel",
            (Font) bundle.getObject("title.term.font"),
            null);
    JLabel posLabel =
        GlossDialogUtil.createLabel(
            posText,
            "POSLabel",
            (Font) bundle.getObject("title.pos.font"),
            (Border) bundle.getObject("title.pos.border"));
    JPanel titlePanel = new JPanel();
    titlePanel.setLayout(new BoxLayout(titlePanel, BoxLayout.X_AXIS));
    titlePanel.add(termLabel);
    titlePanel.add(posLabel);
    setName("SenseExplorerCard");
    setLayout(new BorderLayout());
    JPanel explorerPanel = new JPanel(new BorderLayout());
    explorerPanel.add(new JPanel(new BorderLayout()) {
      {
        add(
            GlossDialogUtil.createTextArea(
                bundle.getString("explorer.title.label"),
                (Font) bundle.getObject("explorer.title.font"),
                (Border) bundle.getObject("explorer.title.border")),
            BorderLayout.CENTER);
      }
    }, BorderLayout.NORTH);
    explorerPanel.add(optionsPanel, BorderLayout.CENTER);
    add(titlePanel, BorderLayout.NORTH);
    add(explorerPanel, BorderLayout.CENTER);
  }

  @Override
  public void update() {
    // No cells are rebuilt here; validate only re-pages the fixed list, starting again from the
    // first page.
    optionsPanel.validate();
  }

  private OptionsPanel createOptionsPanel(List actions, Action backAction) {
    ResourceBundle bundle = ResourceBundle.getBundle("com.amazon.ebook.reader.languagelayer.resources.DialogResources");
    int maxRows;
    if (model.isAppFlagEnabled()) {
      maxRows = ((Integer) bundle.getObject("explorer.max_rows.landscape")).intValue();
    } else {
      maxRows = ((Integer) bundle.getObject("explorer.max_rows")).intValue();
    }
    OptionsPanel optionsPanel = new OptionsPanel(backAction, maxRows);
    // Each supplied action becomes one cell, in list order, and gets the test id written onto it.
    // The list must hold only Action objects, or the cast fails.
    for (int i = 0; i < actions.size(); i++) {
      optionsPanel.addCell(GlossDialogUtil.createOptionCell((Action) actions.get(i), true));
      ((Action)actions.get(i)).putValue("lab126TestID", "SenseExplorerCardMeaningAction");
    }
    optionsPanel.setPreviousAction(createPrimaryAction());
    optionsPanel.setNextAction(createSecondaryAction());
    return optionsPanel;
  }

}
