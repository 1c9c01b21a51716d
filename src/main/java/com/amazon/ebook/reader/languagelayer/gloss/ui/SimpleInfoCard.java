/*
 * Shows one chosen sense: a centered title built from its gloss, a definition panel, and a footer
 * with back and use-meaning buttons. These are arranged by GridBag constraints from the dialog
 * resource bundle. The caller passes in the title panel, and update writes this card's sense into
 * it while also filling the definition panel. The use-meaning button sends wrong-meaning feedback
 * naming this sense, then runs the close action.
 */
package com.amazon.ebook.reader.languagelayer.gloss.ui;

import com.amazon.ebook.reader.languagelayer.feedback.FeedbackOdotMessage;
import com.amazon.ebook.reader.languagelayer.gloss.GlossWordSense;
import com.amazon.ebook.reader.languagelayer.util.GlossDialogUtil;
import com.amazon.ebook.util.text.format.MessageFormat;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.Border;

public final class SimpleInfoCard extends GlossDialogCard {

  private final GlossDialogTitlePanel titlePanel;
  private final DefinitionPanel definitionPanel;
  private final GlossWordSense wordSense;

  public SimpleInfoCard(final GlossDialogModel model, GlossDialogTitlePanel titlePanel, final GlossWordSense sense, final Action backAction, final Action closeAction) {
    super(model);
    final ResourceBundle bundle = ResourceBundle.getBundle("com.amazon.ebook.reader.languagelayer.resources.DialogResources");
    this.titlePanel = titlePanel;
    wordSense = sense;
    definitionPanel = new DefinitionPanel(model.getWordWise().getDefinitionContext()) {
      {
        setBorder((Border) bundle.getObject("simpleinfo.definition.border"));
      }
    };
    // The sense id gives each sense's card its own component name, for example SimpleInfoCard.42
    // for id 42.
    setName(new StringBuffer("SimpleInfoCard").append('.').append(sense.getSenseId()).toString());
    setLayout(new GridBagLayout());
    add(new JPanel(new BorderLayout()) {
      {
        final JLabel label =
          new JLabel(MessageFormat.format(bundle.getString("simpleinfo.title.pattern"), 
              new Object[] { sense.getGloss() }));
        label.setHorizontalAlignment(SwingConstants.CENTER);
        label.setHorizontalTextPosition(SwingConstants.CENTER);
        label.setFont((Font) bundle.getObject("simpleinfo.title.font"));
        label.setBorder((Border) bundle.getObject("simpleinfo.title.border"));
        add(label, BorderLayout.CENTER);
      }
    }, (GridBagConstraints) bundle.getObject("simpleinfo.title.constraints"));
    add(definitionPanel, (GridBagConstraints) bundle.getObject("simpleinfo.definition.constraints"));
    add(new JPanel(new BorderLayout()) {
      {
        add(GlossDialogUtil.createBackButtonWithAction(backAction), BorderLayout.WEST);
        add(GlossDialogUtil.createUseMeaningButton(new AbstractAction() {
          @Override
          public void actionPerformed(ActionEvent event) {
            model.submitSenseFeedback(
                FeedbackOdotMessage.FeedbackType.WRONG_MEANING, sense);
            closeAction.actionPerformed(event);
          }
        }), BorderLayout.EAST);
        // Preferred and minimum height are both set to the bundle's footer height, so
        // GridBagLayout keeps the footer at that height even when space is short.
        setPreferredSize(new Dimension(getPreferredSize().width, ((Integer)bundle
          .getObject("simpleinfo.footer.height")).intValue()));
        setMinimumSize(new Dimension(getPreferredSize().width, ((Integer)bundle
          .getObject("simpleinfo.footer.height")).intValue()));
      }
    }, (GridBagConstraints) bundle.getObject("simpleinfo.footer.constraints"));
  }

  @Override
  public void update() {
    // The title panel comes from the caller, so each update rewrites its sense to this card's
    // sense.
    definitionPanel.revalidate();
    definitionPanel.showSense(wordSense);
    titlePanel.setSense(wordSense);
  }

}
