/*
 * Draws a bordered tip made of an optional header followed by content text, without child
 * components: initUI lays the text out once at construction into positioned TextLine entries, and
 * paintComponent draws them. The header and the start of the content share the first line, the
 * rest of the content wraps at the inner width, and the row height is set from where the last line
 * ended. The border is a fixed stack of margins around a resource border, and the accessibility
 * entries give header and content as label and description.
 */
package com.amazon.ebook.booklet.reader.plugin.ea.ui.components.rowitem;

import com.amazon.ebook.booklet.reader.plugin.ea.ui.resources.ResourceLoader;
import com.amazon.ebook.booklet.reader.plugin.sa.ui.jit.SubtleJITAssets;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.kindle.agui.util.AccessibleUtils;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.font.TextAttribute;
import java.text.AttributedString;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.swing.BorderFactory;
import javax.swing.border.Border;

public class SubtleJITRowItem extends RowItem {
	private final SubtleJITAssets assets;
	/**
	 * Filled only by initUI; each entry is one drawn line with its baseline position.
	 */
	private final List<TextLine> lines;
	private class TextLine {
		private final AttributedString styledText;
		private final int x;
		private final int y;
		
		public TextLine(AttributedString styledText, int x, int y) {
			this.styledText = styledText;
			this.x = x;
			this.y = y;
		}
		
		/**
		 * x and y are the left end of the baseline, as Graphics.drawString expects.
		 */
		public void draw(Graphics g) {
			g.drawString(styledText.getIterator(), x, y);
		}
	}

	public SubtleJITRowItem (SubtleJITAssets assets, int width, ResourceLoader resourceLoader) {
		super(resourceLoader, width);
		
		this.assets = assets;
		this.lines = new ArrayList();
		initUI();
		
		configureAccessibility();
	}
	
	@Override
	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
        
        for (TextLine line : lines) {
            line.draw(g);
        }
	}
	
	private void initUI() {
		// The border must exist before its insets are read for the text area.
		updateBorder();
		
		Insets insets = getBorder().getBorderInsets(this);
		// E.g. a width of 600 with 30-pixel side insets leaves 540 for text.
		int textWidth = width - insets.left - insets.right;
		int x = insets.left;
		int y = insets.top;
		
        String header = assets.header;
        Font HEADER_FONT = resourceLoader.getFont("jit.subtle.header.font");
        FontMetrics fontMetrics = this.getFontMetrics(HEADER_FONT);
        String content = assets.content;
        Font CONTENT_FONT = resourceLoader.getFont("jit.subtle.content.font");
        FontMetrics contentFontMetrics = this.getFontMetrics(CONTENT_FONT);

        List<String> contentLines;
        // draw header (first line only)
        if (!header.isEmpty()) {
        	AttributedString headerString = new AttributedString(header);
        	headerString.addAttribute(TextAttribute.FONT, HEADER_FONT, 0, header.length());
        	y += fontMetrics.getAscent();
            lines.add(new TextLine(headerString, x, y));
            
        	// x moves past the header so the first content line starts right after it, and that
        	// line only gets the width the header leaves.
        	x += fontMetrics.stringWidth(header);
    		int availableWidth = textWidth - fontMetrics.stringWidth(header);
    		// See if we can fit beginning of content text on first line after header
			contentLines = StringUtil.wrapTextWithPrefix(contentFontMetrics, header, content, availableWidth, textWidth, textWidth, Short.MAX_VALUE, Locale
					.getDefault(), false);
	    } else {
	    	// If no header, just go ahead and wrap content text
			contentLines = StringUtil.wrapText(contentFontMetrics, content, textWidth, Short.MAX_VALUE);
			y += contentFontMetrics.getAscent();
	    }


        // The first content line follows the header on the same line; the rest start at the left inset.
        for (int i = 0; i < contentLines.size(); i++) {
        	String line = contentLines.get(i);
        	AttributedString authorText = new AttributedString(line);
        	authorText.addAttribute(TextAttribute.FONT, CONTENT_FONT, 0, line.length());
			// With a header, the first content line shares the header's line, so it advances y by
			// the header font's height.
			if (i == 0 && !header.isEmpty()) {
                lines.add(new TextLine(authorText, x, y));
                // E.g. a top inset of 20 and header ascent of 12 put the first baseline at 32; a
                // header height of 16 takes y to 48, and the final height is 48 - 12 plus the
                // bottom inset.
                y += fontMetrics.getHeight();
            } else {
            	x = insets.left;
            	lines.add(new TextLine(authorText, x, y));
            	y += contentFontMetrics.getHeight();
            }
        }
        
        // y started at the first baseline, so subtract the ascent to get the height
        setHeight(y - fontMetrics.getAscent() + insets.bottom); 
	}
	
	@Override
	protected void updateBorder() {
		// The highlight and divider flags are ignored here: the border is always outer margin,
		// resource border, then padding, outside in.
		int verticalInset = resourceLoader.getInt("jit.subtle.margin.inset.vertical");
		int horizontalInset = resourceLoader.getInt("grouplayout.widget.inset");
		int padding = resourceLoader.getInt("jit.subtle.padding.inset");

		Border outerMargin = BorderFactory.createEmptyBorder(verticalInset, horizontalInset, verticalInset, horizontalInset);
		Border padMargin = BorderFactory.createEmptyBorder(padding, padding, padding, padding);
		setBorder(BorderFactory.createCompoundBorder(outerMargin, 
				BorderFactory.createCompoundBorder(resourceLoader.getBorder("jit.subtle.border"), padMargin)));
	}

	/* Paints the border across the full row width rather than the component's own width.
	 */
	@Override
	protected void paintBorder(Graphics g) {
		Border border = getBorder();
        if (border != null) {
            // Uses the stored row width together with the component's current height.
            border.paintBorder(this, g, 0, 0, width, getHeight());
        }		
	}

	public void configureAccessibility() {
		this.setName("subtle.tutorial.box");
		
		AccessibleUtils.addAccessDataEntry(this, "accessible", Boolean.TRUE);
		AccessibleUtils.addAccessDataEntry(this, "aria-role", "label");
		
		// With a header, header and content become label and description; without one, the content
		// alone is the label.
		if (!assets.header.equals(""))
		{
			AccessibleUtils.addAccessDataEntry(this, "aria-label", assets.header);
			AccessibleUtils.addAccessDataEntry(this, "aria-description", assets.content);
		}
		else
		{
			AccessibleUtils.addAccessDataEntry(this, "aria-label", assets.content);
		}
	}
}
