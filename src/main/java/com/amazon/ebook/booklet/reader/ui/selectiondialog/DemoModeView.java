package com.amazon.ebook.booklet.reader.ui.selectiondialog;

import java.awt.BorderLayout;
import java.util.ResourceBundle;

import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.border.Border;

/**
 * A panel which tells the user that a feature is unavailable in demo mode.
 */
public class DemoModeView extends JPanel{

    /**
     * Nothing is built here. initUI must be called before the panel shows anything.
     */
    public DemoModeView() {
    }

    public void initUI() {
        final ResourceBundle resources =
                ResourceBundle.getBundle("com.amazon.kindle.apps.util.resources.DemoResources");


        //create the panel which holds the message
        JPanel messagePanel = new JPanel();
        messagePanel.setLayout(new BorderLayout());

        //create and add the message text area.
        JTextArea registrationTextArea = new JTextArea();
        registrationTextArea.setText(resources.getString("featureunavailable.dialog.text"));
        registrationTextArea.setEditable(false);
        registrationTextArea.setLineWrap(true);
        registrationTextArea.setWrapStyleWord(true);
        // The text area is read-only and unfocusable, and has no highlighter, so the message
        // cannot be edited or selected.
        registrationTextArea.setHighlighter(null);
        registrationTextArea.setFocusable(false);
        //set the border of the text area
        Border border = (Border) resources.getObject("featureunavailable.dialog.border");
        registrationTextArea.setBorder(border);
        messagePanel.add(registrationTextArea, BorderLayout.NORTH);

        //configuring the view
        setLayout(new BorderLayout());
        add(messagePanel, BorderLayout.CENTER);

    }
}
