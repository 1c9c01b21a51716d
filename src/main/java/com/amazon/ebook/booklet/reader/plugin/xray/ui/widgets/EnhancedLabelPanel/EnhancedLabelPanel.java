/*
 * Displays text as a vertical stack of one JLabel per line, with an optional left icon and right
 * icon painted around the text. showText wraps a string to the width left after the icons, keeps
 * at most _maxLines lines and shortens the last one; showLines takes lines that are already
 * wrapped and only cuts them to _maxLines. Both end in layoutLabels, which replaces the labels and
 * records the first label's y, the right icon's x, the height up to the last line and the joined
 * text. paint and getText read those fields, so they reflect the most recent layoutLabels call.
 */
package com.amazon.ebook.booklet.reader.plugin.xray.ui.widgets.EnhancedLabelPanel;

import com.amazon.agui.swing.event.GestureDispatcher;
import com.amazon.ebook.booklet.reader.plugin.xray.Xray;
import com.amazon.ebook.booklet.reader.plugin.xray.ui.Context;
import com.amazon.ebook.booklet.reader.plugin.xray.ui.util.ActionUtil;
import com.amazon.ebook.util.text.LanguageTag;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.ebook.util.text.TextShortener;

import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Point;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.Border;

public class EnhancedLabelPanel extends JPanel
{
	private Context _context;
    private final Image _leftIcon;
    private final Image _rightIcon;
    private final FontMetrics _fontMetrics;
    private final Font _font;
    private final int _maxLines;
    
    private boolean _iconVisible;
    private boolean _rightIconVisible;
    private Border _plainBorder;
    private Border _iconBorder;
    /**
     * _firstLabelY, _rightIconX and _totalHeight are written by layoutLabels and read only by
     * paint to place the icons.
     */
    private int _firstLabelY;
    private int _rightIconX;
    private int _labelCount;
    private int _totalHeight;
    private String _text;

    private final int _horizontalPadding;
    private final int _verticalPadding;

    public EnhancedLabelPanel(Context context, Font font, int maxLines)
    {
        _context = context;
        _font = font;
        
        // A JLabel that is never shown supplies FontMetrics for _font, so text can be measured
        // before this panel is laid out.
        JLabel label = new JLabel();
        _fontMetrics = label.getFontMetrics(_font);

        _maxLines = maxLines;
		
		_horizontalPadding = context.getResourceLoader().getInt("xray.quote.horizontal.padding");
		_verticalPadding = context.getResourceLoader().getInt("xray.quote.vertical.padding");

        _leftIcon = context.getIconUtil().getLeftIcon();
        _rightIcon = context.getIconUtil().getRightIcon();
        _plainBorder = BorderFactory.createEmptyBorder();
        // Each label's left and right insets reserve room for one icon plus padding. Their sum
        // equals getIconsWidth, so the width that showText subtracts matches the space these
        // insets take.
        _iconBorder = BorderFactory.createEmptyBorder(0, _leftIcon.getWidth(null) + _horizontalPadding, 0, _rightIcon.getWidth(null) + _horizontalPadding);
        
        // Y_AXIS stacks the labels top to bottom in the order layoutLabels adds them.
        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS)); 
    }

    public void showLines(List lines, boolean iconVisible, boolean rightIconVisible)
    {
        _iconVisible = iconVisible;
        
        List displayedLines = lines;
        // Lines past _maxLines are dropped without any shortening. For example, 5 lines with
        // _maxLines 3 shows the first three.
        if (lines.size() > _maxLines)
        {
        	displayedLines = lines.subList(0, _maxLines);
        }
        
        layoutLabels(displayedLines, rightIconVisible);
    }

	public void showText(String text, int totalWidth, boolean iconVisible, boolean fieldTextFit)
	{
		_iconVisible = iconVisible;
		
        int textWidth = totalWidth;
		if (_iconVisible)
		{
			// Subtracts both icons and both paddings so that the wrapped text fits between the
			// insets of _iconBorder.
			textWidth -= getIconsWidth();
		}
		
        // The reader's language tag sets the locale used for both line breaking and shortening.
        Locale locale = LanguageTag.toLocale(Xray.readerSdk.getLanguageTag());
        
        List wrappedLines;
        if (fieldTextFit)
        {
          // Asking for one line more than _maxLines reveals whether the text overflows: an extra
          // line means the text was cut.
          wrappedLines = StringUtil.wrapTextFit(_fontMetrics, text, textWidth, _maxLines + 1, locale);
        }
        else
        {
          JLabel label = new JLabel();
          wrappedLines = StringUtil.wrapText(label.getFontMetrics(_font), text, textWidth, _maxLines + 1, locale);
        }
        
        boolean truncated = false;
        // With _maxLines 3 and 4 wrapped lines, the fourth line is removed and truncated becomes
        // true. The list returned by the wrap call must allow remove and set.
        if (wrappedLines.size() > _maxLines) {
          wrappedLines.remove(wrappedLines.size() - 1);
          truncated = true;
        }
        // The wrap is expected to return at least one line, since the last line is read by index.
        String lastLine = (String)wrappedLines.get(wrappedLines.size() - 1);
        TextShortener.Result shortenedResult = TextShortener.getInstance(locale).shorten(_fontMetrics, lastLine, textWidth, ((truncated)));
        wrappedLines.set(wrappedLines.size() - 1, shortenedResult.getText());
        
        // The right icon is kept only when the text was neither cut nor shortened, so it appears
        // only after text that is shown in full.
        layoutLabels(wrappedLines, !shortenedResult.isShortened() && !truncated);
	}
    
    private void layoutLabels(List lines, boolean rightIconVisible)
    {
    	// Every call rebuilds from scratch: old labels are removed and the counters are reset
    	// before new labels are added.
    	this.removeAll();
    	_totalHeight = 0;
    	_labelCount = 0;
        
    	Border border = _iconVisible ? _iconBorder : _plainBorder;
    	
        JLabel label = null;
        StringBuffer buffer = new StringBuffer();
        
        Iterator iterator = lines.iterator();
        while (iterator.hasNext())
        {
        	String line = (String)iterator.next();
        	if (StringUtil.isEmpty(line))
        	{
            	// A single space stands in for an empty line so that its label still takes up a
            	// line of text height.
            	line = " "; // Blank line
        	}
        	
        	buffer.append(line);
            // The newline goes only between lines, so _text has no trailing separator.
            if (iterator.hasNext())
            {
            	buffer.append('\n');
            }
        	
        	label = new JLabel(line);
            label.setBorder(border);
            label.setFont(_font);
            label.setAlignmentX(Component.LEFT_ALIGNMENT);
            this.add(label);
            
            if (_labelCount == 0)
            {
                _firstLabelY = label.getLocation().y;
            }
            
            _totalHeight += label.getPreferredSize().height;
            _labelCount++;
        }
        
        _text = buffer.toString();
        
        // With three labels 24 high, _totalHeight ends at 72 - 24 = 48, the y at which paint draws
        // the right icon, plus vertical padding.
        if (label != null)
        {
            String line = label.getText();
            
            _rightIconVisible = rightIconVisible;
            Point position = label.getLocation();
            FontMetrics fontMetrics = label.getFontMetrics(_font);
            // The right icon's x is the last label's x location plus the pixel width of its text.
            _rightIconX = position.x + fontMetrics.stringWidth(line);
            
            // Height up to the top of the last line
            _totalHeight -= label.getPreferredSize().height;
        }
        
        // A new dispatcher is attached after the labels are added, so the labels created by this
        // call are included in the tree it covers.
        GestureDispatcher gestureDispatcher = new GestureDispatcher();
        ActionUtil.addGestureDispatcherToTree(this, gestureDispatcher);
        
        // The glue is added last, so any extra height falls below the labels.
        add(Box.createVerticalGlue()); 
    }
    
    public FontMetrics getLabelFontMetrics()
    {
        return this._fontMetrics;
    }
    
	@Override
    public void paint(Graphics g)
    {		
        super.paint(g);
        
        // Nothing is drawn when icons are off or no label exists, because the recorded positions
        // are meaningful only after at least one label was laid out.
        if (_iconVisible && _labelCount != 0)
        {
	        Graphics2D g2d = (Graphics2D)g;
	        
	        int x = 0;
	        g2d.drawImage(_leftIcon, x, _firstLabelY + _verticalPadding, _leftIcon.getWidth(null), _leftIcon.getHeight(null), null);
	        
	        if (_rightIconVisible)
	        {
                // Skips the left icon, the left padding, the text and the right padding. For
                // example, with a left icon 20 wide, padding 5 and _rightIconX 100, x = 100 + 20 +
                // 10 = 130.
                x = _rightIconX + _leftIcon.getWidth(null) + 2 * _horizontalPadding;
                g2d.drawImage(_rightIcon, x, _totalHeight + _verticalPadding, _rightIcon.getWidth(null), _rightIcon.getHeight(null), null);
	        }
        }
    }
	
    public int getIconsWidth()
    {
    	return _leftIcon.getWidth(null) + _rightIcon.getWidth(null) + 2 * _horizontalPadding;
    }
    
    public String getText()
    {
    	return _text;
    }

    /**
     * setText and display call showText with the same arguments, and getDisplayedText and
     * getAccessibleText return the same joined text as getText.
     */
    public void setText(String text, int totalWidth, boolean iconVisible, boolean fieldTextFit)
    {
        showText(text, totalWidth, iconVisible, fieldTextFit);
    }

    public void display(String text, int totalWidth, boolean iconVisible, boolean fieldTextFit)
    {
        showText(text, totalWidth, iconVisible, fieldTextFit);
    }

    public String getDisplayedText()
    {
        return getText();
    }

    public String getAccessibleText()
    {
        return getText();
    }

}
