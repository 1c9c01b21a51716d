package com.amazon.ebook.booklet.reader.sdk.ui;

import java.awt.BorderLayout;
import java.awt.Font;
import java.util.ResourceBundle;

import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;
import javax.swing.border.Border;

/**
 * Provides a panel for displaying a message with a single action
 * shown as a button below it.
 */
public class LinkPanel extends JPanel {

    public static final String HIGHLIGHT_NORMAL_BUTTON = "highlight.normal.button";
    private static final String TEXT_CONTENTS_NAME = "Text_Contents";

    JTextArea textArea;
    JPanel buttonPanel;

    /**
     * Use if something other than a JTextArea should appear in the center of the panel.
     * @param rawPanel The panel that should appear outside the button area.
     * @param action The single action associated with this panel.
     */
    public LinkPanel(final JComponent rawPanel, final Action action) {
    	
        // initLayout must run first because it installs the BorderLayout that the CENTER
        // constraint below relies on.
        initLayout(action);
        add(rawPanel, BorderLayout.CENTER);
        
        // buttonPanel exists only when an action was given. The separator sits at its top, between
        // the content and the button.
        if (buttonPanel != null)
        {
            buttonPanel.add(new JSeparator(SwingConstants.HORIZONTAL), BorderLayout.NORTH);
        }
    }
    
    /**
     * @param action The single action associated with this panel.
     */
    public LinkPanel(final Action action) {
        
        initLayout(action);
        
        // Only this constructor creates textArea; panels built around a raw component ignore
        // setText.
        textArea = new JTextArea();
        textArea.setName(TEXT_CONTENTS_NAME);
        textArea.setEditable(false);
        textArea.setFocusable(false);
        textArea.setLineWrap(true);
        textArea.setWrapStyleWord(true);
        JScrollPane textScrollPane = new JScrollPane(textArea);
        // Word-boundary line wrapping makes a horizontal bar unneeded, so text wraps to the panel
        // width.
        textScrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
        add(textScrollPane, BorderLayout.CENTER);
    }
    
    private void initLayout(final Action action) {
        // The bundle must define link.panel.border, link.panel.button.border and
        // link.panel.button.font with Border and Font values, or the lookups and casts throw.
        ResourceBundle resourceBundle =
            ResourceBundle.getBundle("com.amazon.ebook.booklet.reader.sdk.resources.ReaderSDKResources");

        setLayout(new BorderLayout());
        setBorder((Border) resourceBundle.getObject("link.panel.border"));
        
        // With a null action no button is built, and setButtonEnabled does nothing.
        if (action != null) {
            /*
             * Button for the action at the bottom.
             */
            buttonPanel = new JPanel(new BorderLayout());
            button = new JButton(action);
            button.setBorder((Border) resourceBundle.getObject("link.panel.button.border"));
            button.setFont((Font) resourceBundle.getObject("link.panel.button.font"));
            buttonPanel.add(button, BorderLayout.CENTER);
    
            add(buttonPanel, BorderLayout.SOUTH);
        }
    }

    /**
     * Sets the message to display to the end user.
     *
     * @param str Text to show.
     */
    public void setText(final String str) {
        if (textArea != null) {
            textArea.setText(str + '\n');
            // Moving the caret to 0 brings the start of the message into view.
            textArea.setCaretPosition(0);
        }
    }

    public void setButtonEnabled(final boolean value) {
    	if (button != null) {
    		button.setEnabled(value);
    	}
    }
    
    JButton button;
    
}
