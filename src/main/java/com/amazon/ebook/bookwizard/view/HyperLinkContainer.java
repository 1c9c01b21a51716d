/*
 * Shows centered text containing one a-tagged link. setText replaces each opening and closing tag
 * with a single zero-width non-joiner, caches the document text in mText and centers every
 * paragraph. getCustomData and the getWidget methods then take the inherited link start and end
 * offsets into mText. From these they report the clickable text and measure its screen box through
 * modelToView, picking the first or second line when the link wraps. setText must run first, as
 * those methods read mText.
 */
package com.amazon.ebook.bookwizard.view;

import com.amazon.ebook.bookwizard.util.WidgetUtils;
import com.amazon.ebook.bookwizard.widgetization.BookWizardUIWidgetData;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.agui.util.AccessibleWidgetData;
import com.amazon.kindle.agui.util.MultipleAccessibilityWidgetData;
import com.amazon.kindle.agui.util.UIWidgetData;
import com.amazon.kindle.control.view.UnderlinedText;
import com.sun.java.swing.text.SimpleAttributeSet;
import com.sun.java.swing.text.StyleConstants;

import java.awt.Dimension;
import java.awt.Font;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.swing.border.Border;
import javax.swing.text.BadLocationException;

/**
 * A centered text panel whose link tags are replaced by zero-width
 * markers around an underlined clickable portion.
 */
public class HyperLinkContainer extends UnderlinedText implements MultipleAccessibilityWidgetData{

	//the widget name of this panel
    private static final String hyperlinkPanelWidgetName = "hyperlink_panel";
    
    /**
     * Non-greedy, so it matches one opening tag such as <a href='x'> and stops at its first
     * closing bracket; the same pattern goes to the superclass and to setText.
     */
    private final static String linkOpenTagPattern = "\\<a.*?\\>";
    private final static String linkCloseTag = "</a>";
    /**
     * Zero-width non-joiner: invisible, yet each one keeps a character position in the document
     * where a tag stood.
     */
    private static final String zeroWidthPlaceholder = "\u200C";
    private static Log LOG = Log.getLogger("HyperLinkContainer");
    /**
     * Document text cached by setText; null until setText succeeds.
     */
    private String mText;
    private String clickablePortionKey = "Clickable_portion";
    
    public HyperLinkContainer(Font font, Border border, Dimension buttonSize, boolean buttonStatus, int bottomSpacing) {

        // Text starts as null; content arrives only through setText.
        super(null, font, border, buttonSize, buttonStatus, bottomSpacing, linkOpenTagPattern, linkCloseTag);
        setName(hyperlinkPanelWidgetName);
    }
    
    
    public void setText(String text){
    	
    	// Text must be non-null. Tap <a href='x'>here</a> now becomes Tap, a marker, here, a
    	// marker, now, so each tag shrinks to one character.
    	super.setText(text.replaceAll(linkOpenTagPattern, zeroWidthPlaceholder).replaceAll(linkCloseTag, zeroWidthPlaceholder));
    	try {
			// Reads back the text now held in the document; if that fails, mText keeps its
			// previous value.
			mText = this.getStyledDocument().getText(0, this.getText().length());
		} catch (BadLocationException e) {
			
			LOG.warning("error in getting styledText while setting the text");
			
		}
    	SimpleAttributeSet centerText = new SimpleAttributeSet();
    	StyleConstants.setAlignment(centerText, StyleConstants.ALIGN_CENTER);
    	// Applies center alignment to the whole document; false merges it with existing paragraph
    	// attributes instead of replacing them.
    	this.getStyledDocument().setParagraphAttributes(0, this.getStyledDocument().getLength(), centerText, false);
    }
    
    
    public HashMap getCustomData(){
    	HashMap hyperlinkInfo = new HashMap();
    	// The link text between the inherited start and end offsets, e.g. here in the setText
    	// example.
    	hyperlinkInfo.put(clickablePortionKey, mText.substring(getLinkStart(), getLinkEnd()));
    	return hyperlinkInfo;
    	
    }
    
    public Integer getWidgetHeight(){
        try {
			// Height of the view rectangle at the link end; null if that offset is outside the
			// document.
			return new Integer(this.modelToView(getLinkEnd()).height);
		} catch (BadLocationException e) {
			LOG.warning("Exception in retrieving the location to calculate height");
			return null;
		}
    	
    }
    
    /**
     * A one-line link measures from start to end. A wrapped link measures the first line for
     * screen readers and the second line otherwise. With link start 10 and a newline at index 4 of
     * the link text, lineStart is 13 and lineEnd 15.
     */
    public Integer getWidgetWidth(boolean isScreenReader){
    	
    	try{
    		String textFound = mText.substring(getLinkStart(), getLinkEnd());
			if(textFound.contains("\n")){
				int lineStart = getLinkStart() + textFound.indexOf('\n') - 1; 
				int lineEnd = getLinkStart() + textFound.indexOf('\n') + 1;
				if(isScreenReader){
					return new Integer(this.modelToView(lineStart).x - this.modelToView(getLinkStart()).x);
				}
				else
					 return new Integer(this.modelToView(getLinkEnd()).x - this.modelToView(lineEnd).x);
			}
			else
				return new Integer(this.modelToView(getLinkEnd()).x - this.modelToView(getLinkStart()).x); 
		} catch (BadLocationException e) {

			LOG.warning("Exception in retrieving the location to get getWidgetWidth");
			return null;
    	}

    }
    
    /**
     * Screen x is the panel's screen x plus the view x at the link start, or at the start of the
     * second line for a wrapped link when not for a screen reader.
     */
    public Integer getWidgetXPosition(boolean isScreenReader){
    	
    	try{
    		String textFound = mText.substring(getLinkStart(), getLinkEnd());
    		if(textFound.contains("\n")){
    			int lineEnd = getLinkStart() + textFound.indexOf('\n') + 1;
    			if(isScreenReader){
    				 return new Integer(this.getLocationOnScreen().x + this.modelToView(getLinkStart()).x);
    			}
    			else
    				return new Integer(this.getLocationOnScreen().x + this.modelToView(lineEnd).x);
    		}
    		else
    			return new Integer(this.getLocationOnScreen().x + this.modelToView(getLinkStart()).x);
		} catch (BadLocationException e) {

			LOG.warning("Exception in retrieving the location to get getWidgetXPosition");
			return null;
    	}
    	
    }
    
    /**
     * Same choice of offset as getWidgetXPosition, applied to the y coordinate.
     */
    public Integer getWidgetYPosition(boolean isScreenReader){
    	
    	try{
    		String textFound = mText.substring(getLinkStart(), getLinkEnd());
    		if(textFound.contains("\n")){
    			int lineEnd = getLinkStart() + textFound.indexOf('\n') + 1;
    			if(isScreenReader){
    				return new Integer(this.getLocationOnScreen().y + this.modelToView(getLinkStart()).y);
    			}
    			else
    				return new Integer(this.getLocationOnScreen().y + this.modelToView(lineEnd).y);
    		}
    		else
    			return new Integer(this.getLocationOnScreen().y + this.modelToView(getLinkStart()).y);
		} catch (BadLocationException e) {
			
			LOG.warning("Exception in retrieving the location to get getWidgetYPosition");
			return null;
    	}
    	
    }
    
    /**
     * Returns the accessibility data of this panel.
     */
    public AccessibleWidgetData getAccessibilityWidgetInfo(String elementname) {
    	// Describes the whole panel as one visible, accessible label with its full bounds and
    	// text, not just the link.
    	BookWizardUIWidgetData accessWidgetInfo = WidgetUtils.createWidgetData(elementname, this.getText(), null);
        accessWidgetInfo.setWidgetXPosition(new Integer(this.getLocationOnScreen().x));
        accessWidgetInfo.setWidgetYPosition(new Integer(this.getLocationOnScreen().y));
        accessWidgetInfo.setWidgetVisible(Boolean.valueOf(true));
        accessWidgetInfo.setWidgetWidth(Integer.valueOf(this.getWidth()));
        accessWidgetInfo.setWidgetHeight(Integer.valueOf(this.getHeight()));
        accessWidgetInfo.setAriaRole("label");
        accessWidgetInfo.setAriaLabel(this.getText()); 
        accessWidgetInfo.markAccessible();
        return accessWidgetInfo;
    }

    /**
     * Returns the widget names of this panel.
     */
    public List getWidgetNames() {
       
    	List list = new ArrayList();
        list.add(hyperlinkPanelWidgetName);
        return list;
    }

    public UIWidgetData getWidgetInfo(String widgetName) {
        
       return getAccessibilityWidgetInfo(widgetName);
    }

    /**
     * @see com.amazon.kindle.agui.util.MultipleAccessibilityWidgetData#shouldEnumerateChildren()
     */
    public boolean shouldEnumerateChildren() {
           
        // Returns false so no children are enumerated; this panel reports only its single widget
        // name.
        return false;
    }
}
