/*
 * Lays out a string into wrapped lines that fit a given width and height, then paints those lines
 * and reports the fitted text to a UI-test inspector. layoutText must run first: it fills the
 * parallel layouts, xOffsets and yOffsets arrays that paintComponent draws from, and it sets text
 * to the prefix that fit, which getText and getWidgetInfo report.
 */
package com.amazon.ebook.booklet.reader.utils;

import com.amazon.ebook.booklet.reader.sdk.ui.uitest.ReaderUIWidgetData;
import com.amazon.ebook.util.text.LanguageTag;
import com.amazon.kindle.agui.util.MultipleWidgetData;
import com.amazon.kindle.agui.util.UIWidgetData;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.font.FontRenderContext;
import java.awt.font.LineBreakMeasurer;
import java.awt.font.TextAttribute;
import java.awt.font.TextLayout;
import java.awt.image.BufferedImage;
import java.text.AttributedCharacterIterator;
import java.text.AttributedString;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JComponent;

public class TextDisplay extends JComponent implements MultipleWidgetData
{

	/**
	 * Parallel arrays that layoutText rebuilds together; index i of each describes the same line.
	 */
	TextLayout[] layouts;
	float[] yOffsets;
	float[] xOffsets;
	String text;

	/**
	 * A context from a 1x1 off-screen image lets lines be measured before the component has any
	 * Graphics of its own.
	 */
	private static final FontRenderContext fontRenderContext = (new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB_PRE)).createGraphics().getFontRenderContext();

	public String getText() {
		return text;
	}
	
    public void setFixedSize(Dimension d) {
    	this.setPreferredSize(d);
    	this.setMaximumSize(d);
    	this.setMinimumSize(d);
    }
    
    // Lays out the text within the given width and height; right-to-left lines are
    // aligned to the right edge. Returns the height taken by the laid out lines.
	public int layoutText(Font font, String text, int width, int height, String language) {
		
		if (text == null) {
			return 0;
		}
		
		if (language == null) {
			language = LanguageTag.getDefaultLanguage();
		}
		
		AttributedString mAttributedText = new AttributedString(text);
		mAttributedText.addAttribute(TextAttribute.FONT, font, 0, text.length());
		mAttributedText.addAttribute(TextAttribute.LANGUAGE, LanguageTag.toLocale(language), 0, text.length());
				
		AttributedCharacterIterator allText = mAttributedText.getIterator();
		
		LineBreakMeasurer measurer = new LineBreakMeasurer(allText, fontRenderContext);
		float wrappingWidth = width;
		
		float drawPosY = 0;
		int completedHeight = 0;
		int nextPos = 0;

		List layoutList = new ArrayList();
		List yList = new ArrayList();
		// Cleared first so that a paint arriving mid-layout draws nothing rather than a stale mix.
		layouts = null;
		
		while (drawPosY < height) {
			// Records where the line about to be fetched starts, so that after the loop nextPos
			// marks the end of the text that fit.
			nextPos = measurer.getPosition();
			TextLayout layout = measurer.nextLayout(wrappingWidth);
			if (layout == null)
				break;

			float baselineOffset = layout.getAscent() + layout.getLeading();
			float h = baselineOffset + layout.getDescent();
			// The baseline sits one ascent plus leading below the line top; for example, with
			// ascent 12, leading 2 and descent 4, the first baseline is at 14 and the next line
			// starts at 18.
			float ypos = drawPosY + baselineOffset;
			drawPosY = drawPosY + h;
			// A line whose bottom would reach height is dropped, and the loop then stops, so
			// nextPos points at that dropped line's start.
			if (drawPosY < (float)height) {
				layoutList.add(layout);
				yList.add(new Float(ypos));
				// Compound assignment truncates the sum to int after each line.
				completedHeight += h;
			}
		}
		
		
		// compute the completed text
		allText.first();
		
		this.text = "";
		
		// Copies characters up to nextPos, so text holds only what was laid out; if height is 0 or
		// less the loop never runs and text is empty.
		while (allText.getIndex() < nextPos) {
			this.text += Character.toString(allText.current());
			allText.next();
		}
		

		layouts = (TextLayout[]) layoutList.toArray(new TextLayout[layoutList.size()]);
		yOffsets = new float[layouts.length];
		for (int i = 0; i < yOffsets.length; ++i) {
			yOffsets[i] = ((Float)yList.get(i)).floatValue();
		}
		
		xOffsets = new float[layouts.length];
		for (int i = 0; i < xOffsets.length; i++) {
			if (layouts[i].isLeftToRight()) {
				xOffsets[i] = 0;
			}
			else {
				// Right-to-left lines end at the right edge; with width 300 and advance 120, x is
				// 180.
				xOffsets[i] = width - layouts[i].getAdvance();
			}
		}

		return completedHeight;
        
	}
	
    /**
     * Paints this component.
     */
    @Override
    protected void paintComponent(Graphics g) {
        if (layouts == null)
			return;
		for (int i = 0; i < layouts.length; ++i) {
			layouts[i].draw((Graphics2D)g, xOffsets[i], yOffsets[i]);
		}
    }
    
    /*
     * Use the descriptive name to get the Text data based on widget name
     * @see com.amazon.kindle.agui.util.MultipleWidgetData#getWidgetInfo(java.lang.String)
     */
    public List getWidgetNames() {
    	return Arrays.asList( new String[] { this.getName() });
    }

	public UIWidgetData getWidgetInfo(String widgetName) {
		if(widgetName.equals(this.getName())){
			ReaderUIWidgetData textAreaWidget = new ReaderUIWidgetData(this.getName(),this.getText());
			// getLocationOnScreen requires the component to be showing on screen.
			textAreaWidget.setBounds((int) this.getLocationOnScreen().getX(),(int) this.getLocationOnScreen().getY(), this.getWidth(), this.getHeight());
			return textAreaWidget;
		}else{
			return null;
		}
	}

	public boolean shouldEnumerateChildren() {
		return false;
	}

    /**
     * Both sizes pin the preferred, minimum and maximum size to d.
     */
    public void setDisplaySize(Dimension d) { setFixedSize(d); }
    public void setLayoutSize(Dimension d) { setFixedSize(d); }

    /** Sets the text shown; it is laid out on the next layoutText. */
    public void setText(String text) {
        // The layouts stay unchanged, so the repaint still draws the lines from the last
        // layoutText.
        this.text = text;
        repaint();
    }
}
