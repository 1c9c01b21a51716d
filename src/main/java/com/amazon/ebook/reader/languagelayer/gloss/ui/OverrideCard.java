/*
 * Lists other meanings the reader can pick instead of the current one, plus a none option, in a
 * paged OptionsPanel below a header. Each call to update rebuilds the cells from the model's sense
 * map. It leaves out the current sense and any sense whose gloss equals the current gloss. Picking
 * a meaning sends feedback and runs the sense-chosen action, while picking none sends feedback
 * without a sense and runs the close action. The back action passed in goes to the options panel's
 * back button.
 */
package com.amazon.ebook.reader.languagelayer.gloss.ui;

import com.amazon.ebook.reader.languagelayer.feedback.FeedbackOdotMessage;
import com.amazon.ebook.reader.languagelayer.gloss.GlossWordSense;
import com.amazon.ebook.reader.languagelayer.util.GlossDialogUtil;
import com.amazon.ebook.util.text.StringUtil;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.border.Border;

public final class OverrideCard extends GlossDialogCard {

  private final Action closeAction;
  private final Action senseChosenAction;
  private final OptionsPanel optionsPanel;

  public OverrideCard(final GlossDialogModel model, Action backAction, Action senseChosenAction, Action closeAction) {
    super(model);
    ResourceBundle bundle = ResourceBundle.getBundle("com.amazon.ebook.reader.languagelayer.resources.DialogResources");
    this.closeAction = closeAction;
    this.senseChosenAction = senseChosenAction;
    int maxRows;
    if (model.isAppFlagEnabled()) {
      maxRows = ((Integer) bundle.getObject("override.max_rows.landscape")).intValue();
    } else {
      maxRows = ((Integer) bundle.getObject("override.max_rows")).intValue();
    }
    optionsPanel = new OptionsPanel(backAction, maxRows);
    optionsPanel.setPreviousAction(createPrimaryAction());
    optionsPanel.setNextAction(createSecondaryAction());
    setName("OverrideCard");
    setLayout(new BorderLayout());
    add(new JPanel(new BorderLayout()) {
      {
        ResourceBundle bundle = ResourceBundle.getBundle("com.amazon.ebook.reader.languagelayer.resources.DialogResources");
        JTextArea label =
          GlossDialogUtil.createTextArea(
              bundle.getString("override.title.label"),
              (Font) bundle.getObject("override.title.font"),
              (Border) bundle.getObject("override.title.border"));
        label.setName("OverrideCardHeader");
        add(label, BorderLayout.CENTER);
      }
    }, BorderLayout.NORTH);
    add(optionsPanel, BorderLayout.CENTER);
  }

  @Override
  public void update() {
    optionsPanel.clear();
    Set presentedSenses = new HashSet();
    Map senseMap = model.getSenseMap();
    // Expects the sense map to hold an entry for the model's current sense id, because that
    // entry's gloss is compared against each candidate below.
    GlossWordSense currentSense = (GlossWordSense) senseMap.get(new Integer(model.getSenseId()));
    for (Iterator iter = senseMap.keySet().iterator(); iter.hasNext();) {
      Integer senseId = (Integer) iter.next();
      final GlossWordSense candidate = (GlossWordSense) senseMap.get(senseId);
      // A candidate is listed only if its id differs from the current id, its gloss has not been
      // listed yet, and its gloss differs from the current gloss. With current id 2 'X' and a map
      // of 1 'X', 2 'X', 3 'Y', 4 'Y', only sense 3 gets a cell.
      if (model.getSenseId() != senseId.intValue()
        && !presentedSenses.contains(candidate.getGloss())
        && !StringUtil.areEqual(candidate.getGloss(), currentSense.getGloss())) {
        optionsPanel.addCell(GlossDialogUtil.createOptionCell(new AbstractAction(candidate.getGloss()) {
          {
            putValue("lab126TestID", "OverrideCardMeaningAction");
          }

          @Override
          public void actionPerformed(ActionEvent event) {
            model.submitSenseFeedback(
                FeedbackOdotMessage.FeedbackType.WRONG_MEANING, candidate);
            senseChosenAction.actionPerformed(event);
          }
        }, false));
        // Recorded only after the cell is added, so later senses with this gloss are skipped.
        presentedSenses.add(candidate.getGloss());
      }
    }
    ResourceBundle bundle = ResourceBundle.getBundle("com.amazon.ebook.reader.languagelayer.resources.DialogResources");
    optionsPanel.addCell(GlossDialogUtil.createOptionCell(new AbstractAction(bundle
      .getString("override.none.label")) {
      {
        putValue("lab126TestID", "OverrideCardNoneAction");
      }

      @Override
      public void actionPerformed(ActionEvent event) {
        // Unlike the meaning cells, this path ends with the close action rather than the
        // sense-chosen action.
        model.submitSenseFeedback(FeedbackOdotMessage.FeedbackType.WRONG_MEANING_NO_ALTERNATES, null);
        closeAction.actionPerformed(event);
      }
    }, false));
    optionsPanel.validate();
  }

}
