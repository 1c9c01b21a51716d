package com.amazon.ebook.booklet.reader.plugin.xray.ui.widgets.EnhancedLabelPanel;

import com.amazon.ebook.booklet.reader.plugin.xray.ui.Context;
import com.amazon.ebook.booklet.reader.utils.ReaderAccessibilityUtils;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.ebook.util.text.TextShortener;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.util.List;
import java.util.Locale;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLayeredPane;
import javax.swing.JPanel;

/**
 * Overlays a link component on the last row of an EnhancedLabelPanel, using a JLayeredPane with no
 * layout manager.
 */
public class EnhancedLabelPanelWithLink extends JPanel
{
	private final Context context;
    private final int maxLines;
	private final Font font;
	
	private EnhancedLabelPanel labelPanel;
	private JLayeredPane layeredPane;
	
	private JComponent linkComponent;
	private boolean linkPositioned;
	private boolean linkAtTextEnd;
	
	private final int linkPadding;
	
    /**
     * Init the panel's components for lay outing
     */
    public EnhancedLabelPanelWithLink(Context context, Font font, int maxLines)
    {
        super();
        this.context = context;
        this.font = font;
        this.maxLines = maxLines;
        this.linkPadding = context.getResourceLoader().getInt("xray.more.description.button.horizontal.padding");
        
        initUI();
    }
    
    private void initUI()
    {
    	labelPanel = new EnhancedLabelPanel(context, font, maxLines);
    	labelPanel.setName("Entity_Description_Text");
    	
    	layeredPane = new JLayeredPane();
    	// With a null layout, children are sized and placed only by hand, in componentResized and
    	// positionLinkComponent.
    	layeredPane.setLayout(null);
    	layeredPane.addComponentListener(new ComponentAdapter() 
    	{
    		// Sync layeredPane behaviour with label and link
    		@Override
			public void componentResized(ComponentEvent e) 
    		{
    			labelPanel.setSize(layeredPane.getSize());
    			
    			if (linkPositioned)
    			{
        			// The link is resized here only once it has been positioned, because before that it
        			// is not in the layered pane.
        			linkComponent.setSize(linkComponent.getPreferredSize());
        			linkComponent.validate();
    			}
    			
    			layeredPane.validate();
    		}
    	});
    	layeredPane.add(labelPanel);
    	
    	this.setLayout(new BorderLayout());
    	this.add(layeredPane);
    }

    public void setLinkComponent(JComponent linkComponent, boolean linkAtTextEnd)
    {
    	// The old link is taken out of the pane here. The new one is added only when showText
    	// positions it.
    	if (this.linkComponent != null)
    	{
    		layeredPane.remove(this.linkComponent);
    	}
    	
    	this.linkComponent = linkComponent;
    	this.linkAtTextEnd = linkAtTextEnd;
    	this.linkPositioned = false;
    }
    
    /** Uses the button as the link after the text; it shows only when asked. */
    public void setShowMoreButton(JButton button, boolean visible)
    {
        button.setVisible(visible);
        setLinkComponent(button, false);
    }

    public void setText(String text, int totalWidth, boolean iconVisible, Locale locale)
    {
        showText(text, totalWidth, iconVisible, locale);
    }

    /**
     * Show a wrapped text description, shortening the last line to make room for the link component if needed
     * @param text
     * @param totalWidth
     * @param iconVisible
     * @param locale
     */
    public void showText(String text, int totalWidth, boolean iconVisible, Locale locale)
    {
        FontMetrics fontMetrics = labelPanel.getLabelFontMetrics();
        
        // Adjust row width according to quote icons
        int textWidth = totalWidth;
        if (iconVisible)
        {
            textWidth -= labelPanel.getIconsWidth();
        }

        boolean rightIconVisible = true;
        
        // Wrap description
        List wrappedLines = StringUtil.wrapTextFit(fontMetrics, text, textWidth, maxLines, locale);
 
        // Check if link needs to be shifted
        String lastLine = (String)wrappedLines.get(wrappedLines.size() - 1);
        // The link is sized to its preferred size first, so its width is known here. For example,
        // textWidth 300, link 60 and padding 10 leave 230.
        linkComponent.setSize(linkComponent.getPreferredSize());
        int availableWidth = textWidth - linkComponent.getWidth() - linkPadding;
        
        // Shift according to link position
        if ((linkAtTextEnd && wrappedLines.size() == maxLines) || fontMetrics.stringWidth(lastLine) > availableWidth)
        {
	        TextShortener.Result shortenedResult = TextShortener.getInstance(locale).shorten(fontMetrics, lastLine, availableWidth, false);
	        String shortenedLastLine = shortenedResult.getText();
	        
	        wrappedLines.set(wrappedLines.size() - 1, shortenedLastLine);

	        positionLinkComponent(totalWidth, fontMetrics);
	        
	        // The right icon is hidden once the last line has been cut to fit the link.
	        rightIconVisible = !shortenedResult.isShortened();
        }
        
        labelPanel.showLines(wrappedLines, iconVisible, rightIconVisible);
        
        // labelPanel.getText() holds the displayed lines joined with newlines.
        ReaderAccessibilityUtils.setAccessibility(labelPanel, Boolean.TRUE, 
        		"label", labelPanel.getText(), null);
    }
    
    private void positionLinkComponent(int totalWidth, FontMetrics fontMetrics)
    {
    	// The link is right-aligned to totalWidth, not textWidth. It goes on row maxLines - 1 even
    	// when fewer lines wrapped; with maxLines 4 and line height 20, the y offset is 60.
    	int linkX = layeredPane.getX() + totalWidth - linkComponent.getWidth();
    	int linkY = layeredPane.getY() + fontMetrics.getHeight() * (maxLines - 1);
        
    	linkComponent.setLocation(linkX, linkY);
        
    	// Container.add removes the component from any previous parent, so calling this repeatedly
    	// does not duplicate the link.
    	layeredPane.add(linkComponent);
    	layeredPane.moveToFront(linkComponent);
    	
        linkPositioned = true;
    }
}
