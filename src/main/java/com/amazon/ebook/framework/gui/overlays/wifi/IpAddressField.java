package com.amazon.ebook.framework.gui.overlays.wifi;

import com.amazon.ebook.framework.gui.event.KeyHandler;
import com.amazon.ebook.framework.gui.foundation.Actionable;
import com.amazon.ebook.framework.gui.foundation.ControlBase;
import com.amazon.ebook.framework.gui.foundation.Shapes;
import com.amazon.ebook.util.text.TextUtils;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;

/**
 * IP address field component.
 */
public class IpAddressField extends ControlBase implements KeyHandler, WifiStaticNetworkOverlay.ValidatedField {
	private static final char BACKSPACE_CHAR = '\b';
	private static final char SPACE_CHAR = ' ';
  /**
   * Layout is computed on the first paint and never reset, so later bounds changes do not move the
   * dots.
   */
  private boolean metricsPending = true;
	private static final int SEGMENT_COUNT = 4;
	private static final int SEGMENT_LENGTH = 3;
	private static final int MIN_ADDRESS_LENGTH = 7;
	/**
	 * Two digits above 25 cannot take a third digit and stay within 255. For example, 26x is at
	 * least 260.
	 */
	private static final int MAX_TWO_DIGIT_PREFIX = 25;
	private static final int MAX_OCTET = 255;
	private static final int MIN_OCTET = 0;
	StringBuffer[] segments;
	private int segmentIndex;
	private int digitIndex;
	private static final int SEGMENT_PADDING = 6;

	private Font font;
	private int descentOffset;
	private int baselineY;
	private int left;
	private int top;
	private int firstDotX;
	private int secondDotX;
	private int thirdDotX;
	private int segmentWidth;
	private int gapWidth;
	private int dotInset;
	private boolean autoSize;

	/**
	 * Constructor
	 */
	public IpAddressField(Font font) {
		this.segments = new StringBuffer[SEGMENT_COUNT];
		this.segmentIndex = 0;
		this.digitIndex = 0;
		this.autoSize = true;
		this.font = font;
		for (int i = 0; i < SEGMENT_COUNT; i++) {
			this.segments[i] = new StringBuffer(3);
		}
	}

	/**
	 * Constructor
	 * Widths and gaps are specified by the developer.
	 */
	public IpAddressField(Font font, int segmentWidth, int gapWidth) {
		this(font);
		this.segmentWidth = segmentWidth;
		this.gapWidth = gapWidth;
		autoSize = false;
	}

	/*
	 * Computes character positions.
	 */
	private void computeLayout(Graphics g) {
		Rectangle b = getBounds();
		left = b.x;
		top = b.y + 1;
		FontMetrics fm = g.getFontMetrics(font);
		int lineHeight = fm.getHeight();
		// The line height is enlarged by half. For example, 20 becomes 30, and the baseline is top
		// + 15 + descent/2 + 1.
		lineHeight += (lineHeight / 2);
		descentOffset = (fm.getDescent() / 2);
		baselineY = top + (lineHeight / 2) + descentOffset + 1;
		if (autoSize) {
			final String WIDEST_SEGMENT = "555";
			// For example, if "555" measures 30 then segmentWidth is 36 and gapWidth is 36/10 = 3.
			segmentWidth = fm.stringWidth(WIDEST_SEGMENT) + SEGMENT_PADDING;
			gapWidth = (segmentWidth / 10);
		}
		// Centres the dot in the gap. The inset is negative when the dot is wider than the gap.
		dotInset = ((gapWidth - fm.stringWidth(".")) / 2);
		firstDotX = left + segmentWidth + dotInset;
		secondDotX = firstDotX + segmentWidth + gapWidth;
		thirdDotX = secondDotX + segmentWidth + gapWidth;
		metricsPending = false;
  }

	/**
	 * Paints the separating dots, cursor (if this field has focus)
	 * and the segment values (if there are any).
	 */
	public void paintContent(Graphics g) {
    if (metricsPending) {
      computeLayout(g);
    }
    g.setColor(backgroundColor);
		Rectangle b = super.getBounds();
		g.fillRect(b.x, b.y, b.width, b.height);
		g.setColor(foregroundColor);
		g.setFont(font);
		g.drawString(".", firstDotX, baselineY);
		g.drawString(".", secondDotX, baselineY);
		g.drawString(".", thirdDotX, baselineY);
		int textX = 0;
		for (int i = 0; i < SEGMENT_COUNT; i++) {
			if (segments[i].length() > 0) {
				String value = segments[i].toString();
				int x = left + (i * (segmentWidth + gapWidth));
				x += (segmentWidth - g.getFontMetrics().stringWidth(value)) / 2;
				g.drawString(value, x, baselineY);
				if (i == segmentIndex) {
					textX = x;
				}
			}
		}
		if (hasFocus()) {
			// textX stays 0 when the current segment has no text.
			if (textX == 0) {
       // No text in the current segment: center the caret in it.
				textX = left + (segmentIndex * (segmentWidth + gapWidth))
					+ (segmentWidth / 2);
			}
			else {
        // Get the x position for the current caret location
        // relative to the left edge of the text.
				textX += g.getFontMetrics()
					.stringWidth(segments[segmentIndex].substring(0, digitIndex));
			}
			drawCursor(g, textX, baselineY, descentOffset);
		}
	}

  private boolean advanceCursor() {
    // Move one digit right, or to the start of the next segment.
    if ((segmentIndex == (SEGMENT_COUNT - 1))
      && digitIndex >= segments[segmentIndex].length()) {
      return false;
    }
    // The cursor moves to the next segment only from the end of the current text. An empty segment
    // counts as at its end.
    if (digitIndex >= segments[segmentIndex].length()) {
      // Start a new segment.
      segmentIndex++;
      digitIndex = 0;
    } else {
      digitIndex++;
    }
    return true;
  }

  private boolean retreatCursor() {
    // Move one digit left, or to the end of the preceding segment.
    if ((segmentIndex == 0) && (digitIndex == 0)) {
      return false;
    }
    if (digitIndex > 0) {
      digitIndex--;
    } else {
      segmentIndex--;
      digitIndex = Math.max(segments[segmentIndex].length(), 0);
    }
    return true;
  }

  /**
   * Handles arrow keys.
   */
	public void keyPressed(KeyEvent e) {
		int code = e.getKeyCode();
		if (code == KeyEvent.VK_RIGHT) {
      if (advanceCursor()) {
        e.consume();
      }
		}
		else if(code == KeyEvent.VK_LEFT) {
      if( retreatCursor()) {
        e.consume();
      }
		}
	}

	/**
	 * Unused.
	 */
	public void keyReleased(KeyEvent e) {
	}

	/**
	 * If the current segment is not full, adds a numeric value and
	 * advances to the next segment once the segment is full or no
	 * further digit would keep it in range.
	 * Handles backspace (with ALT it clears all segments) and space.
	 */
	public void keyTyped(KeyEvent e) {
		char ch = e.getKeyChar();
		if (Character.isDigit(ch)) {
			// A full last segment ignores further digits, and the event is left unconsumed.
			if ((segmentIndex == (SEGMENT_COUNT - 1)) 
				&& (digitIndex == SEGMENT_LENGTH)) {
				return;
			}
			StringBuffer buf = segments[segmentIndex];
			if (digitIndex == SEGMENT_LENGTH) {
				return;
			}
			// Appends at the end of the text. Otherwise it overwrites the digit under the cursor.
			if (digitIndex == buf.length())
				buf.append(ch);
			else
				buf.setCharAt(digitIndex, ch);

			digitIndex++;

			// Check for segment overflow.
			if (digitIndex >= SEGMENT_LENGTH) {
        advanceCursor();
			} else if (digitIndex == 2) {
				// Check the existing string.
				int prefix = parseSegment(segmentIndex);
        if (prefix > MAX_TWO_DIGIT_PREFIX) {
					// The new digit in the ones position would push the
					// value out of the acceptable range, so move to the
					// next segment.
					advanceCursor();
				}
			}
			e.consume();
		}
		else if (ch == BACKSPACE_CHAR) {
			if (e.isAltDown()) {
				for (int i = 0; i < 4; i++) {
					segments[i] = new StringBuffer(3);
				}
				segmentIndex = 0;
				digitIndex = 0;
				e.consume();
			}
			// Backspace at the start of a segment only moves to the end of the previous one and
			// deletes nothing.
			if (digitIndex == 0) {
        if (retreatCursor()) {
          e.consume();
        }
				return;
			}
			digitIndex--;
			// Deletes the digit just before the cursor.
			if (segments[segmentIndex].length() > digitIndex) {
				segments[segmentIndex].deleteCharAt(digitIndex);
			}
			e.consume();
		} else if (ch == SPACE_CHAR) {
		  // A space moves the cursor forward.
      advanceCursor();
      e.consume();
    }
	}

	/**
	 * Draws a cursor of the specified height at the
	 * specified coordinates.
	 */
	private void drawCursor(final Graphics g, int cursorX, int cursorY, int descent) {
    final int BARTHICKNESS = 2;
		final int ARMLENGTH = 6;
		final int ARMPIXELS = 2;
		
    int ytop = top;
    int xleft = cursorX;
		int ybottom = cursorY + descent + ARMPIXELS;
    Shapes.fillCross(g, getForegroundColor(), false, getBackgroundColor(), xleft, ytop, ybottom, ARMLENGTH, ARMPIXELS, BARTHICKNESS);
	}

  /**
   * Draws no border.
   * @param g
   */
  protected void drawBorder(Graphics g) {
  }

	/**
	 * Returns the digit string at idx as an integer, or -1 if the string is empty or not valid.
	 */
	private int parseSegment(int idx) {
		if (segments[idx].length() < 1) {
			return -1;
		}
		String value = segments[idx].toString();
		try {
			return Integer.parseInt(value);
		}
		catch (NumberFormatException ex) {
			return -1;
		}
	}

	/**
	 * Verifies that the specified string can be translated
	 * to a single octet value.
	 * 	
	 * @param octet String value to convert.
	 */
	private boolean isValidOctet(String octet) {
		if (octet == null || octet.length() < 1) {
			return false;
		}
		try {
			int value = Integer.parseInt(octet);
			return (value >= MIN_OCTET && value <= MAX_OCTET);
		}
		catch (NumberFormatException ex) {
			return false;
		}
	}

	/**
	 * Returns no preferred size.
	 */
	public Dimension getPreferredSize(Graphics g) {
		return null;
	}

	/**
	 * Returns the entered IP address or null if any
	 * segment does not hold a valid octet.
	 */
	public String getAddress() {
		StringBuffer buf = new StringBuffer();
		for (int i = 0; i < SEGMENT_COUNT; i++) {
			String value = segments[i].toString();
			if (!isValidOctet(value)) {
				return null;
			}
			buf.append(value);
			if (i < SEGMENT_COUNT - 1) {
				buf.append(".");
			}
		}
		return buf.toString();
	}

	/**
	 * Sets the value of this address to the specified
	 * value.
	 * @param address String representation of the IP
	 * address. To force the address field to empty,
	 * set this to null; 
	 */
	public void setAddress(String address) {
		segmentIndex = 0;
		digitIndex = 0;
		if (address == null || address.length() < MIN_ADDRESS_LENGTH) {
			for (int i = 0; i < SEGMENT_COUNT; i++) {
				segments[i] = new StringBuffer();
			}
			return;
		}
		String[] vals = TextUtils.split(address, '.');
		// Fewer than four parts leaves the current value. An invalid octet stops the copy, and
		// segments before it keep their new values.
		if (vals.length < SEGMENT_COUNT) {
			return;
		}
		for (int i = 0; i < SEGMENT_COUNT; i++) {
			if (!isValidOctet(vals[i])) { 
				return;
			}
			segments[i] = new StringBuffer(vals[i]);
		}
	}

	/**
	 * Returns no actions.
	 */
	public Actionable.Action[] getActions() {
		return null;
	}

	/**
	 * Returns true if all four octets are set, false otherwise.
	 */
	public boolean isValid() {
		return isComplete();
	}

	/**
	 * Returns true if all four octets are set, false otherwise.
	 */
	public boolean isComplete() {
		StringBuffer value = new StringBuffer();
		for (int idx = 0; idx < SEGMENT_COUNT; idx++) {
			if (segments[idx].length() < 1 || !isValidOctet(segments[idx].toString())) {
				return false;
			}
		}
		return true;
	}

	/*
	 * Focuses the first empty segment (likely 0, if setAddress hasn't been called).
	 * Overrides super.setFocused
	 */
	public void setFocused(boolean focus) {
		super.setFocused(focus);
		if (focus) {
			// The cursor goes to the start of the first empty segment. If all segments are filled,
			// the cursor position is unchanged.
			for (int idx = 0; idx < SEGMENT_COUNT; idx++) {
				if (segments[idx].length() < 1) {
					segmentIndex = idx;
					digitIndex = 0;
					break;
				}
			}
		}
	}

}
