/*
 * A vertically scrolling pane, with horizontal scrolling turned off, that stacks its children top
 * to bottom in an inner BoxLayout panel. Text becomes one JLabel for each line returned by
 * StringUtil.a, measured against the preferred width. setText and u clear the content first, while
 * ku and v append.
 */
package com.amazon.ebook.booklet.reader.plugin.wikipedia.ui;

import com.amazon.ebook.util.text.StringUtil;

import java.awt.Dimension;
import java.util.List;
import java.util.Locale;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class JScrollingTextPanel extends JScrollPane {

    private final JPanel contentPanel = new JPanel();
    private final int horizontalPadding;
    
    public JScrollingTextPanel(Dimension preferredSize, int padding) {
        super(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
        
        contentPanel.setLayout(new BoxLayout(contentPanel, BoxLayout.Y_AXIS));
        
        setViewportView(contentPanel);

        setPreferredSize(preferredSize);
        setBorder(BorderFactory.createEmptyBorder(padding, padding, padding, padding));
        // Padding applies to both sides, so a padding of 10 takes 20 pixels off the text width.
        horizontalPadding = padding*2;
    }
    
    public void clearAll() {
        contentPanel.removeAll();
    }
    
    public void setText(String text) {
        clearAll();
        ku(text);
    }
    
    public void ku(String text) {
        
        // With a preferred width of 300 and a padding of 10, the lines are measured against 280
        // pixels. The width comes from the preferred size, not from the width shown on screen.
        int width = getPreferredSize().width - horizontalPadding;
        
        List lines = StringUtil.a(
            getFontMetrics(getFont()),
            text, width, width, Integer.MAX_VALUE,
            Locale.getDefault(), false);
        
        for(int i=0; i < lines.size(); i++) {
            contentPanel.add(new JLabel((String)lines.get(i)));
        }
        
    }
    
    public void u(JComponent component) {
        clearAll();
        v(component);
    }
    
    public void v(JComponent component) {
        contentPanel.add(component);
    }

}
