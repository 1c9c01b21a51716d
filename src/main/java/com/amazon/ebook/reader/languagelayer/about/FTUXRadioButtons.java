/*
 * Places one radio button per language code in a horizontal row, labelled from the bundle key
 * "dialog.radio.button." plus the code. A ButtonGroup keeps the choice to a single button. Each
 * button's action command is its language code, which getActionCommand returns for the current
 * selection.
 */
package com.amazon.ebook.reader.languagelayer.about;

import com.amazon.ebook.util.text.StringUtil;

import java.awt.event.ActionListener;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JComponent;
import javax.swing.JRadioButton;
import javax.swing.SwingConstants;

public class FTUXRadioButtons extends JComponent {
    private static final String BUNDLE_NAME = "com.amazon.ebook.reader.languagelayer.resources.FTUXResources";
    private final String selectedCode;
    private ButtonGroup group;

    FTUXRadioButtons(ActionListener actionListener, List languageCodes, String selectedCode) {
        // Assigned before any buttons are built, because createButton compares each code with it.
        this.selectedCode = selectedCode;
        setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
        group = new ButtonGroup();
        for (int i = 0; i < languageCodes.size(); i++) {
            JRadioButton rb = createButton(actionListener, (String) languageCodes.get(i));
            add(rb);
            group.add(rb);
        }
    }

    private JRadioButton createButton(ActionListener listener, String languageCode) {
        ResourceBundle bundle = ResourceBundle.getBundle(BUNDLE_NAME);
        String buttonText = bundle.getString("dialog.radio.button." + languageCode);
        JRadioButton rb = new JRadioButton(buttonText);
        rb.setHorizontalTextPosition(SwingConstants.RIGHT);
        rb.addActionListener(listener);
        rb.setActionCommand(languageCode);
        // The matching button is clicked so the listener runs once during construction, then it is
        // marked selected.
        if (StringUtil.areEqual(selectedCode, languageCode)) {
            rb.doClick();
            rb.setSelected(true);
        }
        return rb;
    }

    public String getActionCommand() {
        // Reads the group's current selection, so a button must be selected when this is called.
        return group.getSelection().getActionCommand();
    }
}
