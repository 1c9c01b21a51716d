/*
 * Builds the feedback card, with a title from the dialog resources above an options panel holding
 * three choices. The first choice submits already-known feedback to the model, runs the caller's
 * feedback action and then opens the already-known dialog. The second asks the model to show its
 * report card, runs the same feedback action and then opens the hard-words dialog. The third only
 * runs the wrong-sense action it was given. The options panel also receives the cancel action and
 * two paging actions that record previous and next metrics.
 */
package com.amazon.ebook.reader.languagelayer.gloss.ui;

import com.amazon.ebook.reader.languagelayer.feedback.FeedbackController;
import com.amazon.ebook.reader.languagelayer.feedback.FeedbackOdotMessage;
import com.amazon.ebook.reader.languagelayer.util.GlossDialogUtil;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.border.Border;

/**
 * This card shows the options for the feedback:
 * 1. I already know.
 * 2. This word is too hard.
 * 3. Wrong meaning of the word.
 */
public final class FeedbackTypeCard extends GlossDialogCard
{
    //
    // options panel
    //
    private final OptionsPanel optionsPanel;

    /**
     * @param onSenseAction Invoked when user chooses that is the wrong sense
     */
    public FeedbackTypeCard(final GlossDialogModel model,
                            final Action onFeedbackAction,
                            final Action onCancelAction,
                            final Action onSenseAction)
    {
        super(model);

        // This call reads the model, which the super constructor has already stored, so it must
        // come after super.
        optionsPanel = createOptionsPanel(onFeedbackAction, onCancelAction, onSenseAction);

        setName("FeedbackTypeCard");
        setLayout(new BorderLayout());

        add(new JPanel(new BorderLayout())
        {
            {
                ResourceBundle rb = ResourceBundle.getBundle("com.amazon.ebook.reader.languagelayer.resources.DialogResources");

                final JTextArea titleLabel =
                        GlossDialogUtil.createTextArea(rb.getString("type.title.label"),
                                                       (Font) rb.getObject("type.title.font"),
                                                       (Border) rb.getObject("type.title.border"));
                titleLabel.setName("FeedBackTypeCardHeader");
                add(titleLabel, BorderLayout.CENTER);
            }
        }, BorderLayout.NORTH);

        add(optionsPanel, BorderLayout.CENTER);
    }

    @Override
    public void update()
    {
        // Only the options panel is revalidated, because the title never changes after
        // construction.
        optionsPanel.validate();
    }

    public OptionsPanel createOptionsPanel(final Action onFeedbackAction,
                                           final Action onCancelAction,
                                           final Action onWrongSenseAction)
    {
        ResourceBundle rb = ResourceBundle.getBundle("com.amazon.ebook.reader.languagelayer.resources.DialogResources");

        // The row count comes from the landscape bundle value when the model's app flag is set,
        // and from the default value otherwise.
        int number_of_rows = model.isAppFlagEnabled()?
                ((Integer)rb.getObject("type.max_rows.landscape")).intValue():
                ((Integer)rb.getObject("type.max_rows")).intValue();

        OptionsPanel panel = new OptionsPanel(onCancelAction, number_of_rows);
        // These actions only record previous or next metrics under the model's current card key.
        panel.setPreviousAction(createPrimaryAction());
        panel.setNextAction(createSecondaryAction());

        //
        // already know
        //
        Action action = new AbstractAction(rb.getString("type.option.already_know.label")) {
            {
                // The test ID property lets UI tests locate each option by a fixed name, whatever
                // the localized label says.
                putValue("lab126TestID", "FeedBackTypeCardAlreadyKnowAction");
            }
            public void actionPerformed(final ActionEvent ev)
            {
                // Feedback is submitted first, then the caller's action runs, and the
                // already-known dialog opens last.
                model.submitFeedback(FeedbackOdotMessage.FeedbackType.ALREADY_KNOWN);
                onFeedbackAction.actionPerformed(ev);
                FeedbackController.getInstance(model.getWordWise()).showAlreadyKnownDialog();
            }
        };
        com.amazon.ebook.booklet.reader.impl.ui.KindleCell cell = GlossDialogUtil.createOptionCell(action, false);
        panel.addCell(cell);

        //
        // word is too hard
        //
        action = new AbstractAction(rb.getString("type.option.hard_words.label")) {
            {
                putValue("lab126TestID", "FeedBackTypeCardHardWordsAction");
            }
            public void actionPerformed(final ActionEvent ev)
            {
                // Unlike the first option, no feedback is submitted here; the model is only told
                // to show its report card.
                model.showReportCard();
                onFeedbackAction.actionPerformed(ev);
                FeedbackController.getInstance(model.getWordWise()).showHardWordsDialog();
            }
        };
        cell = GlossDialogUtil.createOptionCell(action, false);
        panel.addCell(cell);

        //
        // wrong meaning of the word
        //
        action = new AbstractAction(rb.getString("type.option.wrong_meaning.label")) {
            {
                putValue("lab126TestID", "FeedBackTypeCardWrongMeaningAction");
            }
            public void actionPerformed(final ActionEvent ev)
            {
                // This option only runs the caller's action, so the caller decides what choosing
                // the wrong meaning leads to.
                onWrongSenseAction.actionPerformed(ev);
            }
        };
        cell = GlossDialogUtil.createOptionCell(action, false);
        panel.addCell(cell);

        return panel;
    }
}
