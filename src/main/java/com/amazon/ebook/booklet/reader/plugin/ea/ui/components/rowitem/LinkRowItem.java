package com.amazon.ebook.booklet.reader.plugin.ea.ui.components.rowitem;

import com.amazon.ebook.booklet.reader.plugin.ea.ui.components.StretchyBoxPanel;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.resources.ResourceLoader;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.util.ActionUtil;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.util.UiUtil;
import com.amazon.ebook.booklet.reader.utils.ReaderAccessibilityUtils;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.kindle.agui.util.AccessibleUtils;
import com.sun.java.swing.text.SimpleAttributeSet;
import com.sun.java.swing.text.StyleConstants;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Rectangle;
import java.util.HashMap;
import java.util.List;

import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JTextPane;

/**
 * A row whose text is drawn as an underlined, word-wrapped link in a non-editable text pane.
 */
public class LinkRowItem extends RowItem
{
    private SimpleAttributeSet linkStyle;
    protected JTextPane textPane;
    private String text;
    protected StretchyBoxPanel panel;
    
    /**
     * Instantiate a LinkRowItem, with text styled as a link.
     */
    public LinkRowItem(ResourceLoader loader, String text, int width)
    {
        super(loader, width);
        this.text = text;
        setAccessibleLabel(text);
        
        // JTextPane replacement for clickable link text
        textPane = new JTextPane(){
            @Override
            public void scrollRectToVisible(Rectangle aRect) {
                // scrolling is suppressed
            }
            
            /**
             * Override so that StretchyBox will know height (based on the wrapped text set in updateText)
             */
            @Override
            public Dimension getMaximumSize() {
                // Reporting the preferred size as the maximum keeps the stretchy layout from
                // growing the pane beyond the height of the wrapped lines.
                return super.getPreferredSize();
            }             
        };
        
        textPane.setEditable(false);
        textPane.setCursor(null);
        textPane.setOpaque(true);    
        textPane.setFocusable(false);
        textPane.setFocusTraversalPolicy(null);
        //Setting the focus traversal policy to null allows the default traversal policy
        //to be used
        textPane.setFont(ResourceLoader.getFont("rowitem.link.font"));
        linkStyle = new SimpleAttributeSet();
        StyleConstants.setUnderline(linkStyle, true);

        panel = new StretchyBoxPanel(BoxLayout.X_AXIS);
        panel.add(textPane);
        panel.setStretchable(false);

        int padTop = ResourceLoader.getInt("rowitem.link.padding.top");
        int padBottom = ResourceLoader.getInt("rowitem.link.padding.bottom");
        panel.setBorder(BorderFactory.createEmptyBorder(padTop, 0, padBottom, 0));
        
        add(panel);

        // Runs after the pane is in the panel, since wrapping reads the pane's font and the
        // content width derived from the row's border.
        updateText();

        // Uses the text given at construction; a later setText changes only the accessible label
        // and the displayed text, not this info.
        ReaderAccessibilityUtils.setAccessibilityInfo(textPane, this.accessibilityData.isAccessible(), "link", text, ReaderAccessibilityUtils.DEFAULT_OPTIONS);
    }
    
    private boolean singleLine;

    /** Drops the space above and below the link text. */
    public void removePadding() {
        panel.setBorder(null);
    }

    /** Shows the link on one line; longer text is cut at the row width. */
    public void setSingleLine() {
        singleLine = true;
        updateText();
    }

    public String getText(){
    	return text;
    }

    public void setText(String text) {
        this.text = text;
        setAccessibleLabel(text);
        // The label is set before rewrapping so both always reflect the same text.
        updateText();
    }

    /** Whether the link text is underlined (it is by default); rewraps the text. */
    public void setUnderlined(boolean underlined) {
        StyleConstants.setUnderline(linkStyle, underlined);
        updateText();
    }

    /**
     * Does not rewrap, so existing line breaks stay computed for the previous font until the next
     * updateText.
     */
    public void setTextFont(Font f) {
        textPane.setFont(f);
    }

    @Override
    public void attachAction(Action action, String command, boolean isNoSelection, boolean shouldPassClicksToUnderlyingComponents) {
        ActionUtil.attachAction(textPane, action, command, isNoSelection, shouldPassClicksToUnderlyingComponents);
    }

    /**
     * Force textPane's text to wrap, adding newlines where appropriate. 
     */
    protected void updateText() {
        StringBuilder sb = new StringBuilder();

        Font font = textPane.getFont();
        FontMetrics fm = textPane.getFontMetrics(font);
        int width = getContentWidth(); 

        // Short.MAX_VALUE is used as a line limit so wrapping never truncates the text, unless the
        // row is set to a single line.
        int lines = singleLine ? 1 : Short.MAX_VALUE;
        List brokenText = StringUtil.wrapText(fm, text, width, lines); 

        sb = sb.append(UiUtil.joinLines(brokenText));
        textPane.setText(sb.toString());
        // The underline is reapplied after each setText, since replacing the text drops the
        // earlier character attributes.
        textPane.getStyledDocument().setCharacterAttributes(0, sb.length(), linkStyle, false); 
        panel.revalidate();
        panel.repaint();
    }

    @Override
    protected HashMap getCustomData() {
        HashMap payload = super.getCustomData();
        payload.put("Title", text);
        return payload;
    }   

    @Override
    public void setWidgetName(String name) {
        super.setWidgetName(name);
        // The row's own name is cleared so the name identifies only the text pane that receives
        // clicks.
        setName(null);
        textPane.setName(name);
    }

    public void setAccessible(Boolean isAccessible) {
        AccessibleUtils.addAccessDataEntry(textPane, "accessible", isAccessible);
    }
    
    public void setParentName(String name){
    	AccessibleUtils.addAccessDataEntry(textPane, "parent", name);
    }
}
