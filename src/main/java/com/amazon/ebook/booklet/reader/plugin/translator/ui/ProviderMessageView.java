/*
 * Builds a translator panel that shows a provider's message above a centered, underlined back
 * link; tapping the link closes the message and brings the translation view back. The constructor
 * only stores the card. initUI creates the nested panels and the link, and it must run before
 * showMessage, which puts a new read-only text pane into the header panel that initUI created. All
 * fonts and borders come from objects fetched out of the translator resource bundle.
 */
package com.amazon.ebook.booklet.reader.plugin.translator.ui;

import com.amazon.agui.swing.event.GestureDispatcher;
import com.amazon.ebook.booklet.reader.utils.ReaderAccessibilityUtils;
import com.sun.java.swing.text.SimpleAttributeSet;
import com.sun.java.swing.text.StyleConstants;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.ActionMap;
import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.JTextPane;
import javax.swing.border.Border;
import javax.swing.text.StyledDocument;

public class ProviderMessageView
extends JPanel {
    private static final String resourceBundleName = "com.amazon.ebook.booklet.reader.plugin.translator.ui.resources.TranslatorResources";
    private static final String messagePanelName = "ProviderMessagePanel";
    private static final String backToTranslationActionName = "Back_To_Translation_Action";
    private static final String providerMessageName = "ProviderMessage";
    private final TranslatorCard translatorCard;
    /**
     * Created by initUI and filled by showMessage; it stays null until initUI runs, so calling
     * showMessage first fails on it.
     */
    private JPanel headerPanel;

    public ProviderMessageView(TranslatorCard translatorCard) {
        this.translatorCard = translatorCard;
    }

    public void initUI() {
        JPanel jPanel = new JPanel();
        JTextPane jTextPane = new JTextPane();
        ResourceBundle resourceBundle = ResourceBundle.getBundle("com.amazon.ebook.booklet.reader.plugin.translator.ui.resources.TranslatorResources");
        jPanel.setLayout(new BorderLayout());
        // The inner border is null, so the compound border draws only the bundle's border.
        // getObject throws MissingResourceException if the key is absent, and the cast fails
        // unless the entry is a Border.
        this.setBorder(BorderFactory.createCompoundBorder((Border)resourceBundle.getObject("provider.dialog.textarea.border"), null));
        this.headerPanel = new JPanel(new BorderLayout());
        this.headerPanel.setName("ProviderMessagePanel");
        ReaderAccessibilityUtils.applyAccessibleName(this.headerPanel);
        // The header sits at the north edge, so any provider message added to it later appears
        // above the back link in the center.
        jPanel.add(this.headerPanel, "North");
        JPanel textPanel = new JPanel(new BorderLayout());
        textPanel.add(jTextPane, "Center");
        textPanel.addMouseListener(new GestureDispatcher());
        jPanel.add(textPanel, "Center");
        jTextPane.setEditable(false);
        jTextPane.setHighlighter(null);
        jTextPane.setText(resourceBundle.getString("about.message.backlink"));
        jTextPane.setFont((Font)resourceBundle.getObject("translator.provider.text.panel.font"));
        jTextPane.setBorder((Border)resourceBundle.getObject("provider.back.text.border"));
        jTextPane.addMouseListener(new GestureDispatcher());
        jTextPane.setName("Back_To_Translation_Action");
        ReaderAccessibilityUtils.applyAccessibleName(jTextPane);
        StyledDocument styledDocument = jTextPane.getStyledDocument();
        SimpleAttributeSet simpleAttributeSet = new SimpleAttributeSet();
        StyleConstants.setAlignment(simpleAttributeSet, 1);
        // Alignment value 1 is centered text; it is applied after setText so that the range 0 to
        // getLength covers the whole link text.
        styledDocument.setParagraphAttributes(0, styledDocument.getLength(), simpleAttributeSet, false);
        SimpleAttributeSet underlineSet = new SimpleAttributeSet();
        StyleConstants.setUnderline(underlineSet, true);
        // Underlining also has to follow setText: on the still-empty document getLength would be
        // 0, and no character would be styled.
        styledDocument.setCharacterAttributes(0, styledDocument.getLength(), underlineSet, false);
        ActionMap actionMap = jTextPane.getActionMap();
        // Tapping the underlined link leaves the provider message
        actionMap.put("tap", new AbstractAction(){

            @Override
            public void actionPerformed(ActionEvent actionEvent) {
                // The message is closed on the card first, then the translation view is shown
                // again.
                ProviderMessageView.this.translatorCard.closeProviderMessage();
                ProviderMessageView.this.translatorCard.getTranslationView().show();
            }
        });
        jTextPane.setActionMap(actionMap);
        // Axis value 1 stacks children vertically; jPanel is the only child added here.
        this.setLayout(new BoxLayout(this, 1));
        jPanel.addMouseListener(new GestureDispatcher());
        this.add(jPanel);
    }

    public void showMessage(String message) {
        ResourceBundle resourceBundle = ResourceBundle.getBundle("com.amazon.ebook.booklet.reader.plugin.translator.ui.resources.TranslatorResources");
        // Each call builds a fresh pane rather than reusing one, and adds it at the header's
        // center.
        JTextPane jTextPane = new JTextPane();
        jTextPane.setName("ProviderMessage");
        ReaderAccessibilityUtils.applyAccessibleName(jTextPane);
        StyledDocument styledDocument = jTextPane.getStyledDocument();
        SimpleAttributeSet simpleAttributeSet = new SimpleAttributeSet();
        StyleConstants.setAlignment(simpleAttributeSet, 1);
        styledDocument.setParagraphAttributes(0, styledDocument.getLength(), simpleAttributeSet, false);
        jTextPane.setText(message);
        jTextPane.setFont((Font)resourceBundle.getObject("translator.provider.text.panel.font"));
        jTextPane.setEditable(false);
        // Made non-focusable, while the back link pane keeps its default focusability.
        jTextPane.setFocusable(false);
        jTextPane.addMouseListener(new GestureDispatcher());
        this.headerPanel.addMouseListener(new GestureDispatcher());
        this.headerPanel.add(jTextPane, "Center");
    }
}
