/*
 * Shows the candidate meanings of a word as checkbox cells, followed by an option saying none fit,
 * in a paged OptionsPanel under a header text. The constructor builds the fixed layout once. Each
 * call to update rebuilds the cells from the model's sense map in the panel's clear, addCell,
 * validate order. Picking a meaning or the none option sends feedback through the model and then
 * runs the close action given to the constructor.
 */
package com.amazon.ebook.reader.languagelayer.gloss.ui;

import com.amazon.ebook.reader.languagelayer.feedback.FeedbackController;
import com.amazon.ebook.reader.languagelayer.feedback.FeedbackOdotMessage;
import com.amazon.ebook.reader.languagelayer.gloss.GlossWordSense;
import com.amazon.ebook.reader.languagelayer.util.GlossDialogUtil;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.util.HashSet;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.border.Border;

public final class LowConfidenceCard extends GlossDialogCard {

  private final OptionsPanel optionsPanel;
  private final Action closeAction;

  public LowConfidenceCard(final GlossDialogModel model, final Action closeAction) {
    super(model);
    ResourceBundle bundle = ResourceBundle.getBundle("com.amazon.ebook.reader.languagelayer.resources.DialogResources");
    this.closeAction = closeAction;
    int maxRows;
    // The per-page row limit comes from a separate resource key when the model's app flag is on,
    // so both keys must exist in the bundle as Integer values.
    if (model.isAppFlagEnabled()) {
      maxRows = ((Integer) bundle.getObject("lowconfidence.max_rows.landscape")).intValue();
    } else {
      maxRows = ((Integer) bundle.getObject("lowconfidence.max_rows")).intValue();
    }
    optionsPanel = new OptionsPanel(maxRows);
    // The options panel runs these base-class actions after it turns a page forward or back.
    optionsPanel.setPreviousAction(createPrimaryAction());
    optionsPanel.setNextAction(createSecondaryAction());
    setName("LowConfidenceCard");
    setLayout(new BorderLayout());
    add(new JPanel(new BorderLayout()) {
      {
        ResourceBundle bundle = ResourceBundle.getBundle("com.amazon.ebook.reader.languagelayer.resources.DialogResources");
        JTextArea label =
            GlossDialogUtil.createTextArea(
                bundle.getString("lowconfidence.title.label"),
                (Font) bundle.getObject("lowconfidence.title.font"),
                (Border) bundle.getObject("lowconfidence.title.border"));
        label.setName("LowConfidenceCardHeader");
        add(label, BorderLayout.CENTER);
      }
    }, BorderLayout.NORTH);
    add(optionsPanel, BorderLayout.CENTER);
  }

  @Override
  public void update() {
    optionsPanel.clear();
    // Holds the glosses already shown. HashSet.add returns false for a repeated gloss, so only the
    // first sense met in the map's key order gets a cell. For senses 1 'river edge', 2 'money
    // place' and 3 'river edge', the list shows two meaning cells and then the none cell.
    Set presentedSenses = new HashSet();
    Map senseMap = model.getSenseMap();
    for (final Integer senseId : (Set<Integer>)senseMap.keySet()) {
      final GlossWordSense candidate = (GlossWordSense)senseMap.get(senseId);
      if (presentedSenses.add(candidate.getGloss())) {
        // The box starts checked only for the sense whose id equals the model's current sense id.
        // If an earlier sense with the same gloss already took the cell, that gloss shows
        // unchecked.
        optionsPanel.addCell(GlossDialogUtil.createCheckboxCell(new AbstractAction(candidate.getGloss()) {
          {
            putValue("lab126TestID", "LowConfidenceCardMeaningAction");
          }
  
          @Override
          public void actionPerformed(ActionEvent event) {
            model.submitSenseFeedback(
                FeedbackOdotMessage.FeedbackType.WRONG_MEANING, candidate);
            closeAction.actionPerformed(event);
          }
        }, senseId.intValue() == model.getSenseId()));
      }
    }
    ResourceBundle bundle = ResourceBundle.getBundle("com.amazon.ebook.reader.languagelayer.resources.DialogResources");
    optionsPanel.addCell(GlossDialogUtil.createOptionCell(new AbstractAction(bundle
      .getString("lowconfidence.none.label")) {
      {
        putValue("lab126TestID", "LowConfidenceCardNoneAction");
      }

      @Override
      public void actionPerformed(ActionEvent event) {
        // Sends feedback with no sense and closes the card, and only after that asks the feedback
        // controller for the no-helpful dialog.
        model.submitSenseFeedback(FeedbackOdotMessage.FeedbackType.WRONG_MEANING_NO_ALTERNATES, null);
        closeAction.actionPerformed(event);
        FeedbackController.getInstance(model.getWordWise()).showNoHelpfulDialog();
      }
    }, false));
    optionsPanel.validate();
  }

}
