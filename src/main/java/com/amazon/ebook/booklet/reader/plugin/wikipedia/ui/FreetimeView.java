/*
 * Builds a panel holding one read-only, word-wrapped message whose text, font and panel border all
 * come from WikipediaCard's resource bundle. Nothing is added until initUI runs, and each call
 * adds another text area.
 */
package com.amazon.ebook.booklet.reader.plugin.wikipedia.ui;

import com.amazon.agui.swing.event.GestureDispatcher;

import java.awt.BorderLayout;
import java.awt.Font;
import java.util.ResourceBundle;

import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.border.Border;

/**
 * Shown when Wikipedia is disabled in FreeTime  
 */
public class FreetimeView extends JPanel {

    public void initUI() {
        ResourceBundle bundle = WikipediaCard.getBundle();
        
        setLayout(new BorderLayout());
        
        setBorder((Border) bundle.getObject("wikipedia.freetime.dialog.border"));

        JTextArea messageTextArea = new JTextArea();
        messageTextArea.setText(bundle.getString("wikipedia.disabled.in.freetime"));
        
        messageTextArea.setFont((Font) bundle.getObject("wikipedia.freetime.text.panel.font"));
        messageTextArea.setEditable(false);
        messageTextArea.setLineWrap(true);
        messageTextArea.setWrapStyleWord(true);
        // With no highlighter and no focus, a selection is not painted and the area takes no
        // keyboard focus.
        messageTextArea.setHighlighter(null); // No highlighting of this text area
        messageTextArea.setFocusable(false); 

        messageTextArea.addMouseListener(new GestureDispatcher() );
        
        add(messageTextArea, BorderLayout.CENTER);
        
    }
}
