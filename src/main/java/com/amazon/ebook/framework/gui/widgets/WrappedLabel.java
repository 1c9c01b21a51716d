/*
 * Extends an option list so its label can span several lines, drawn right-aligned in the label
 * column beside the options. getPreferredSize runs wrapText, which splits the label into lines and
 * stores them in wrappedLines, using a LineBreaker only to step through words. paintLabel then
 * draws the lines from the last size query, so a size query must come before painting or no label
 * text is drawn.
 */
package com.amazon.ebook.framework.gui.widgets;

import com.amazon.ebook.framework.gui.foundation.KWindow;
import com.amazon.ebook.framework.gui.foundation.LineBreaker;
import com.amazon.ebook.framework.gui.foundation.Owner;
import com.amazon.ebook.framework.gui.foundation.AbstractWidget2;
import com.amazon.ebook.framework.kos.util.StringUtil;
import com.amazon.ebook.util.kgt.ScreenHolder;
import com.amazon.ebook.util.text.FontMetricsCache;
import com.amazon.ebook.util.text.TextUtils;
import com.amazon.ebook.util.unicode.TextMeasurer;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A specialization of the OptionList widget that accepts multi-line label.
 */
public class WrappedLabel
    extends OptionList
{
  WrappedLabel(String label, String[] options, int selectedIndex,
               int size, Owner owner)
  {
    super(label, options, selectedIndex, size, owner);
    
    // The line breaker's painting, sizing and key handling do nothing; wrapText uses it only to
    // step through the label's words, sized to the label length.
    lineBreaker = new LineBreaker(label != null ? label.length() : 0)
    {
      protected void paintContent(Graphics g)
      {
      }

      protected void paintText(Graphics g, int indexOfFirstVisibleChar, int insertionPoint, int text_width)
      {
      }

      protected void paintOverlay(Graphics g)
      {
      }
      
      public Dimension getPreferredSize(Graphics g)
      {
        return new Dimension(0,0);
      }
      
      public void keyTyped(KeyEvent event)
      {
      }

      public void keyPressed(KeyEvent event)
      {
      }

      public void keyReleased(KeyEvent event)
      {
      }
      
    };
    
    wrappedLines = null;
  }
  
  public WrappedLabel(String label, String[] options, int selectedIndex, Owner owner)
  {
    this(label, options, selectedIndex, 0, owner);
  } 
  
  public Dimension getMinimumSize(Graphics g)
  {
    return getPreferredSize(g);
  }

  public Dimension getPreferredSize(Graphics g)
  {
    AbstractWidget2[] w = super.getOptionWidgets();
    String _label = getLabel();

    // Width starts with the gaps between option widgets plus the right margin. An empty label adds
    // only the left margin; otherwise the label column and two gaps are added.
    int preferredWidth = SPACING*(w.length - 1) + getRightMargin();
    int preferredHeight = 0;
    
    if ((_label == null) || (_label.length() == 0))
    {
      preferredWidth += getLeftMargin();
    }
    else
    {
      // Determine the number of lines _label requires and determine
      // the vertical spacing between the two radio lines.
      // Note that wrapText also sets wrappedLines with the correct list of text
      int occupiedHeight = wrapText(g, _label);
      preferredWidth += labelWidth + SPACING * 2;
      preferredHeight = occupiedHeight;
    }

    for (int i = 0; i < w.length; i++)
    {
      Dimension preferredChildSize = w[i].getPreferredSize(g);
      preferredWidth += preferredChildSize.width;
      preferredHeight = Math.max(preferredHeight, preferredChildSize.height);
    }
    
    // limit the width to the screen width
    int maxWidth = ScreenHolder.getInstance().getScreen().getWidth();
    maxWidth -= super.getLeftMargin();
    maxWidth -= super.getRightMargin();
    // Width is capped at the screen width minus both margins. Height, once the top and bottom
    // margins are added, is at least minHeight.
    if (preferredWidth > maxWidth) preferredWidth = maxWidth;
    
    return new Dimension(preferredWidth, Math.max(minHeight, 
      preferredHeight + getTopMargin() + getBottomMargin()));    
  }
  
  protected void paintLabel(Graphics g)
  {
    Font font = getFont();
    g.setFont(font);

    Rectangle r = getBounds();
    Point locus = getLabelLocation(g, r);
    
    FontMetricsCache fm = FontMetricsCache.get(font);
    if (fm == null)
    {
      fm = FontMetricsCache.create(font, g.getFontMetrics(font));
    }
    TextMeasurer tm = TextMeasurer.getInstance(g, font, TextUtils.getDefault());
    if ((wrappedLines != null) && (wrappedLines.size() > 0))
    {
      // wrappedLines is only set for a non-empty label; otherwise
      // there is nothing to draw.  Skip ahead to radio buttons!
      Iterator it = wrappedLines.iterator();
      int lineCount = wrappedLines.size();
      // The start point moves up by the full block height, and each line steps down before it is
      // drawn, so the last line lands on the original label position.
      locus.y -= (lineCount * (fm.getHeight() + LINE_SPACING));
      
      while (it.hasNext())
      {
        String nextLine = (String)it.next();
        int textWidth = tm.stringWidth(nextLine);
        // Each line is right-aligned to LabelBase.labelWidth: with a width of 200, a 150-pixel
        // line starts at x 50.
        locus.x = LabelBase.labelWidth - textWidth;       
        locus.y += (fm.getHeight() + LINE_SPACING);
        tm.drawString(nextLine, locus.x, locus.y);
      }
    }
        
    paintOptions(g);
    paintFrame(g);

    paintIndicator(g);

    // while focused, refresh the window and the focused option.
    if (hasFocus())
    {
      // While the label has focus, the window display is refreshed and the focused option redraws
      // its focus after the label and options are painted.
      KWindow w2 = getWindowOwner().getWindow();
      w2.refreshDisplay();
      getFocusedOption().showFocus();
    }
  }

  // wraps a long text into several lines and returns the height they take
  private int wrapText(Graphics g, String text)
  {
    Font font = getFont();
    FontMetricsCache fm = FontMetricsCache.get(font);
    if (fm == null)
    {
      fm = FontMetricsCache.create(font, g.getFontMetrics(font));
    }
    TextMeasurer tm = TextMeasurer.getInstance(g, font, TextUtils.getDefault());

    // Each line may use the label column width minus the left margin.
    int availableWidth  = LabelBase.labelWidth - super.getLeftMargin();
    int currentTextWidth = tm.stringWidth(text);
    int lineHeight = fm.getHeight();

    wrappedLines = new ArrayList();
    
    // Text that fits is kept as one line whose height is just the font height, without
    // LINE_SPACING.
    if (availableWidth >= currentTextWidth)
    {
      wrappedLines.add(text);
      setLabelHeight(lineHeight);
      return lineHeight;
    }

    StringBuffer wrappedLine = new StringBuffer();
    int lineLength = availableWidth;
    // This check comes after the single-line case, so zero or negative space throws only for text
    // that does not fit.
    if (lineLength < 1)
    {
      throw new IllegalArgumentException("the available text width cannot be zero or negative!");
    }
    
    lineBreaker.setText(text);
    
    lineBreaker.setPosition(0);
    
    String sentence;
    while (lineBreaker.hasNextWord())
    {
      sentence = lineBreaker.peekWord();
      if (sentence == null)
      {
        continue;
      }
      
      int sentenceLength = tm.stringWidth(sentence);
      // A word wider than the space left does one of two things. If the current line has text,
      // that line ends and the word is not consumed, so it is tried again on the fresh line. If
      // the line is empty, the word is truncated to the full width and consumed as a line of its
      // own. With a width of 100 and words of 40, 50 and 30, the first two fill a line leaving 10,
      // and the third starts the second line.
      if (lineLength < sentenceLength)
      {
        if (wrappedLine.length()==0) // there is only one word that makes this long string as it does not fit in one line...
        {
          wrappedLines.add(StringUtil.truncateToWidth(sentence, g
              .getFontMetrics(font), availableWidth));
          
          lineBreaker.setPosition(lineBreaker.getPosition()+sentence.length());
        }
        else
        {
          wrappedLines.add(wrappedLine.toString());
          wrappedLine = new StringBuffer();
        }
        lineLength = availableWidth;
        continue;
      }
      
      // A trailing newline or CRLF is dropped from the word rather than starting a new line, and
      // the space used is still the width measured with it.
      if(sentence.endsWith("\n"))
      {
        int lineSeparatorLength = sentence.endsWith("\r\n")?2:1;
        wrappedLine.append(sentence.substring(0, sentence.length()-lineSeparatorLength));
      }
      else
      {
        wrappedLine.append(sentence);
      }
      
      lineLength -= sentenceLength;
      
      lineBreaker.setPosition(lineBreaker.getPosition()+sentence.length());
      
    }
    if (wrappedLine.length() > 0)
    {
      wrappedLines.add(wrappedLine.toString());
    }
    // Every line, the first included, counts LINE_SPACING, so three lines of 20 pixels take 75.
    int totalLineHeight = wrappedLines.size()
        * (lineHeight + LINE_SPACING);
    setLabelHeight(totalLineHeight);
    return totalLineHeight;
  }
  
  private List wrappedLines;
  private final LineBreaker lineBreaker;
  
  static final int LINE_SPACING = 5;

}
