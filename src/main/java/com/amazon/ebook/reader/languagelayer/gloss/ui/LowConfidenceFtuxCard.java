/*
 * Builds a fixed card with a header label, a middle text and one button in a GridBagLayout; each
 * part's text, font, border and constraints are read from the dialog resource bundle.
 */
package com.amazon.ebook.reader.languagelayer.gloss.ui;

import com.amazon.agui.swing.event.GestureDispatcher;
import com.amazon.ebook.booklet.reader.utils.ReaderAccessibilityUtils;
import com.amazon.ebook.reader.languagelayer.util.GlossDialogUtil;

import java.awt.Font;
import java.awt.GridBagLayout;
import java.util.ResourceBundle;

import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTextArea;
import javax.swing.border.Border;

public class LowConfidenceFtuxCard extends GlossDialogCard {

  public LowConfidenceFtuxCard(final GlossDialogModel model, final Action action) {
    super(model);
    final ResourceBundle bundle = ResourceBundle.getBundle("com.amazon.ebook.reader.languagelayer.resources.DialogResources");
    setLayout(new GridBagLayout());
    add(new JLabel(bundle.getString("ftux.header.label")) {
      {
        setName("LowConfidenceCardFtuxHeader");
        setFont((Font) bundle.getObject("ftux.header.font"));
        setBorder((Border) bundle.getObject("ftux.header.border"));
      }
    }, bundle.getObject("ftux.header.constraints"));
    JTextArea label = GlossDialogUtil.createTextArea(bundle.getString("ftux.middle.text"), (Font) bundle.getObject("ftux.middle.font"), (Border) bundle.getObject("ftux.middle.border"));
    label.addMouseListener(new GestureDispatcher());
    add(label, bundle.getObject("ftux.middle.constraints"));
    // The button runs the caller's action. Calling setText after construction replaces the label
    // that the action would otherwise supply.
    JButton button = new JButton(action) {
      {
        setText(bundle.getString("ftux.button.label"));
        setFont((Font) bundle.getObject("ftux.button.font"));
        setBorder((Border) bundle.getObject("ftux.button.border"));
      }
    };
    // Writes the test id onto the caller's Action object itself, so any other component sharing
    // that action sees the same value.
    action.putValue("lab126TestID", "LowConfidenceCardFtuxAction");
    ReaderAccessibilityUtils.makeAccessible(button);
    add(button, bundle.getObject("ftux.button.constraints"));
    addMouseListener(new GestureDispatcher());
  }

  @Override
  public void update() {
    revalidate();
  }

}
