/*
 * Draws one row of the Go To dialog's option list and reacts to taps on it. Each cell shows its
 * option's name and label, and a cell built with a non-empty sub-option list also draws an arrow.
 * Tapping the arrow inserts or removes leaf sub-cells directly after the cell in the shared
 * CellContainer, then renumbers every cell so its index matches its position. Tapping elsewhere
 * inverts the cell's colors, runs the option's action and restores the colors 400 ms later. Fonts
 * and the icon width are static and are reloaded from the resource bundle by each new cell.
 */
package com.amazon.ebook.booklet.reader.impl.ui;

import com.amazon.agui.swing.ArrowheadIcon;
import com.amazon.agui.swing.event.GestureDispatcher;
import com.amazon.agui.swing.event.GestureEvent;
import com.amazon.ebook.booklet.reader.sdk.ui.GotoOption;
import com.amazon.ebook.booklet.reader.utils.ReaderBidiUtils;
import com.amazon.ebook.util.text.StringUtil;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.border.Border;

public class GotoOptionCell extends JComponent
{
	private final static String gotoResourcesBundle =
			"com.amazon.ebook.booklet.reader.impl.gotodialog.ui.resources.GotoDialogResources";

	private String optionName;
	private GotoOption option;
	private AbstractAction collapseAction;
	private AbstractAction expandAction;
	private AbstractAction toggleAction;
	private ArrowheadIcon arrowIcon;
	private GotoOptionCell parentCell;
	private CellContainer container;
	/**
	 * Null or empty for leaf cells; cells created by ExpandAction get no sub-options, so only
	 * cells built with a list can expand.
	 */
	private List subOptions;
	/**
	 * Position of this cell in the container, kept current by refreshContainer; CollapseAction
	 * relies on it to find its sub-cells.
	 */
	private int index;
	/**
	 * While true, the background and text colors are swapped and the arrow is not drawn.
	 */
	private boolean highlighted;
	private boolean isExpanded;
	private final boolean rightToLeft;
	
	/**
	 * plainFont, boldFont and iconWidth are static, shared by all cells and overwritten by every
	 * init, so the most recently created cell sets them.
	 */
	private static Font plainFont;
	private static Font boldFont;
	private static int iconWidth;
	private int iconPadding;
	/**
	 * Width reserved for the option's label and subtracted from the name's width; paintComponent
	 * sets it to zero when the label is empty and reloads it from the bundle otherwise.
	 */
	private int labelWidth;

	/**
	 * Constructs a leaf option cell.
	 */
	public GotoOptionCell(final GotoOption option,
							final CellContainer container,
							final int index,
							final GotoOptionCell parentCell,
							final boolean rightToLeft)
	{
		this(option, container, index, parentCell, rightToLeft, null);
	}

	/**
	 * Constructs an option cell that may have sub-options.
	 */
	public GotoOptionCell(final GotoOption option,
							final CellContainer container,
							final int index,
							final GotoOptionCell parentCell,
							final boolean rightToLeft,
							final List subOptions)
	{
		optionName = (String)option.getValue(Action.NAME);
		this.container = container;
		this.option = option;
		this.subOptions = subOptions;
		this.index = index;
		this.parentCell = parentCell;
		this.rightToLeft = rightToLeft;
		// init reads subOptions and rightToLeft, so both must be assigned before it runs.
		init();
	}

	private void init()
	{
		// Load resources
		ResourceBundle bundle = ResourceBundle.getBundle(gotoResourcesBundle);

		// Set up cell, font, spacing
		Border border = (Border)bundle.getObject("goto.dialog.cell.border");
		setBorder(border);
		plainFont = (Font)bundle.getObject("goto.dialog.font.plain");
		boldFont = (Font)bundle.getObject("goto.dialog.font.bold");
		iconPadding = (Integer)bundle.getObject("goto.dialog.cell.icon.padding");
		labelWidth = (Integer)bundle.getObject("goto.dialog.cell.label.width");

		iconWidth = (Integer)bundle.getObject("goto.dialog.cell.icon.width");
		expandAction = new ExpandAction();
		collapseAction = new CollapseAction();
		isExpanded = false;

		// Set up arrow icon and toggle action for sub-optioned cells
		if (subOptions != null && !subOptions.isEmpty()) {
			int iconHeight = (Integer)bundle.getObject("goto.dialog.cell.icon.height");
			// The arrow's starting direction depends on rightToLeft; CollapseAction sets the same
			// value back.
			arrowIcon = new ArrowheadIcon(iconWidth, iconHeight, 
										  (rightToLeft ? 3 : 
														  7));
			// toggleAction starts as the expand action and each action swaps it, so arrow taps
			// alternate between expanding and collapsing.
			toggleAction = expandAction;
		}

		// Set up gesture dispatcher and tap action
		addMouseListener(new GestureDispatcher());
		getActionMap().put("tap", new TapAction());
	}

	/**
	 * Gets the GotoOption that serves as this cell's model component.
	 */
	public GotoOption getOption()
	{
		return option;
	}

	/**
	 * Returns true if this cell is currently displaying its sub-options.
	 */
	public boolean isExpanded()
	{
		return isExpanded;
	}

	/**
	 * Gets the arrow icon that indicates that this cell has suboptions.
	 */
	public ArrowheadIcon getArrowIcon()
	{
		return arrowIcon;
	}

	/**
	 * Indicates if this cell has an arrow icon.
	 */
	public boolean hasArrowIcon()
	{
		return arrowIcon != null;
	}

	/**
	 * Called when the cell is moved, after an expansion or collapse.
	 */
	public void setIndex(final int index)
	{
		this.index = index;
	}

	/**
	 * Expands a cell if possible.
	 */
	public void expand()
	{
		if ((subOptions != null) && !subOptions.isEmpty() && !isExpanded)
		{
			// ExpandAction ignores its event argument, so null is passed.
			expandAction.actionPerformed(null);
		}
	}
	/**
	 * Collapses a cell if possible.
	 */
	public void collapse()
	{
		// An empty list can never become expanded, so checking for null here is enough.
		if ((subOptions != null) && isExpanded)
		{
			collapseAction.actionPerformed(null);
		}
	}
	
	/**
	 * Gets the parent cell, if this is a sub-cell, null otherwise.
	 */
	public GotoOptionCell getParentCell()
	{
		return parentCell;
	}

	private void refreshContainer()
	{
		// Every inner component is cast to GotoOptionCell, so the container must hold only these
		// cells. Each cell gets its list position as its index before the UI is refreshed.
		List list = container.getInnerComponents();
		for (int i = 0; i < list.size(); i++) {
			GotoOptionCell cell = (GotoOptionCell)list.get(i);
			cell.setIndex(i);
		}
		container.triggerUI();
	}

	private void xor(final boolean b)
	{
		highlighted = b;
		// Paints immediately through getGraphics instead of waiting for a repaint; when the cell
		// is not displayable, getGraphics returns null and only the flag changes, taking effect on
		// the next paint.
		Graphics g = getGraphics();
		if (g != null)
		{
			// Text antialiasing is turned off for the inverted paint and turned back on
			// afterwards.
			if (highlighted)
			{
				((Graphics2D)g).setRenderingHint(
	                    RenderingHints.KEY_TEXT_ANTIALIASING,
	                    RenderingHints.VALUE_TEXT_ANTIALIAS_OFF);
			}
			paintComponent(g);
			if (highlighted)
			{
				((Graphics2D)g).setRenderingHint(
	                    RenderingHints.KEY_TEXT_ANTIALIASING,
	                    RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
			}
			// Flushes the drawing so the change in highlight is shown at once.
			Toolkit.getDefaultToolkit().sync();
		}
	}

	/**
	 * Draws the cell's background color; the color depends on whether the cell
	 * is in highlighted state.
	 *
	 * @param g The target graphics object used to paint.
	 */
	public void paintBackground(Graphics g)
	{
		Rectangle r = getBounds();

		// The inverted state fills with the foreground color; the fill covers the full height but
		// stops at the left and right XOR insets.
		g.setColor(highlighted ? getForeground() : getBackground());
		Insets insets = getXorInsets();
		g.fillRect(insets.left, 0, r.width - insets.left - insets.right, r.height);
	}

	/**
	 * Gets the XOR insets, which vary depending on the number of table rows.
	 */
	private Insets getXorInsets()
	{
		ResourceBundle bundle = ResourceBundle.getBundle(gotoResourcesBundle);

		// When there are more cells than container.getMaxRows(), for example 12 cells with 10
		// rows, the plain insets key is used; otherwise the ".missing" key is used.
		return (Insets)bundle.getObject(container.getInnerComponents().size() > container.getMaxRows() ?  "goto.dialog.cell.xor.insets" : "goto.dialog.cell.xor.insets.missing");
	}

	public void paintComponent(Graphics g)
	{
		paintBackground(g);

		g.setFont(option.isBold() ? boldFont : plainFont);
		FontMetrics fontMetrics = g.getFontMetrics();
		Rectangle r = this.getBounds();
		Insets insets = this.getInsets();
		Insets insets2 = getXorInsets();
		// Text and arrow use the color opposite to the fill, so they stay visible when the cell is
		// highlighted.
		g.setColor(highlighted ? getBackground() : getForeground());
		if (arrowIcon != null && !highlighted)
		{
			// Right-to-left cells put the arrow at the left inset, and other cells put it at the
			// right edge inside both the border and XOR right insets. The arrow is centered
			// vertically: a height of 60 with an icon height of 20 gives startY 20.
			int startX = rightToLeft ?
                            r.x + insets.left :
                            (r.x + r.width - iconWidth - insets.right - insets2.right);
			int startY = r.height / 2 - arrowIcon.getIconHeight() / 2;
			arrowIcon.paintIcon(this, g, startX, startY);
		}
		String label = option.getLabel();
		if (StringUtil.isNotEmpty(optionName))
		{
			if (StringUtil.isEmpty(label))
			{
				// No content to present, allow name to take all the space.
				labelWidth = 0;
			}
			else
			{
				// Restore default label width.
				ResourceBundle bundle = ResourceBundle.getBundle(gotoResourcesBundle);
				labelWidth = (Integer)bundle.getObject("goto.dialog.cell.label.width");
			}
			// Example: width 600, labelWidth 100, insets 10 and 10, and an XOR right inset of 5
			// give 475. An arrow 20 wide with padding 10 reduces that to 445 and moves x from 10
			// to 40. Sub-cells without an arrow are indented by the same static icon width and
			// padding.
			int width = r.width - labelWidth - insets.left - insets.right - insets2.right;
			int x = insets.left;
			if (arrowIcon != null) 
            {
            	width -= arrowIcon.getIconWidth() + iconPadding;
            	x += arrowIcon.getIconWidth() + iconPadding;
            }
            else if (parentCell != null)
            {
                width -= iconWidth + iconPadding;
                x += iconWidth + iconPadding;
            }

			// The baseline sits at half the height plus a quarter of the font height, for example
			// 30 + 6 = 36 for a height of 60 and a font height of 24.
			int y = r.height / 2 + fontMetrics.getHeight() / 4;
			final String clippedName =
				StringUtil.truncateToWidth(fontMetrics, optionName, width);
			// When rightToLeft is true, the clipped name is drawn directly from x. Otherwise it is
			// drawn through ReaderBidiUtils at a position measured from the right edge, for
			// example 600 - 30 - 10 - 5 = 555 with the numbers above and r.x 0.
			if (rightToLeft)
			{
				g.drawString(clippedName, x + r.x, y);
			}
			else
			{
				ReaderBidiUtils.drawBidiString(g, clippedName, 
                                      r.x + r.width - (x - insets.left) - insets.right - insets2.right, 
                                      y);
			}
		}
		if (StringUtil.isNotEmpty(label))
		{
			// The label is drawn whether or not a name was drawn; right-to-left cells align it to
			// the right edge inside both right insets, and other cells start it at the left inset.
			int width = SwingUtilities.computeStringWidth(fontMetrics, label);
			g.drawString(label, (rightToLeft ? (r.x + r.width - width - insets.right - insets2.right) : (r.x + insets.left)), r.height / 2 + fontMetrics.getHeight() / 4);
		}
	}

	/**
	 * An action that handles a tap on the cell.
	 */
	private class TapAction extends AbstractAction
	{
		/**
		 * How long the cell stays inverted after a tap before the timer restores it.
		 */
		private static final int highlightDurationMillis = 400;

		public void actionPerformed(ActionEvent evt)
		{
			// Determine where tap occurred. If arrow icon was tapped, do the
			// toggle action right away.
			if (((Object)evt instanceof GestureEvent))
			{
				// Only a GestureEvent carries a tap location, and any other event skips the arrow
				// test. The casts go through Object so the check compiles however GestureEvent
				// relates to ActionEvent.
				GestureEvent ge = (GestureEvent)(Object)evt;
				Point p = ge.getLocation();
				if (arrowIcon != null)
				{
					Rectangle bounds = GotoOptionCell.this.getBounds();
					Insets insets = GotoOptionCell.this.getInsets();
					Insets insets2 = getXorInsets();
					boolean iconTapped = false;
					// The arrow's hit area includes its padding. In a left-to-right example,
					// bounds x 0, width 600, padding 10, icon 20, right inset 10 and XOR right
					// inset 5 give rightEdge 555, so a tap at x 560 toggles.
					if (rightToLeft)
					{
						iconTapped = p.getX() < bounds.x + insets.left
						+ arrowIcon.getIconWidth() + iconPadding;
					}
					else
					{
						int rightEdge = bounds.x + bounds.width
						- (iconPadding + arrowIcon.getIconWidth() + insets.right + insets2.right);
						iconTapped = p.getX() > rightEdge;
					}
					if (iconTapped)
					{
						// An arrow tap only toggles; it neither highlights the cell nor runs the
						// option's action.
						toggleAction.actionPerformed(null);
						return;
					}
				}
			}

			// Otherwise, highlight the component and execute the action.
			xor(true);
			option.actionPerformed(null);
			// A one-shot Swing timer clears the highlight on the event thread
			// highlightDurationMillis later; by then the option's action has already run after the
			// inverted paint.
			Timer t = new Timer(highlightDurationMillis,
                            new ActionListener()
								{
                            		public void actionPerformed(ActionEvent evt)
                            		{
                            			xor(false);
                            		}
								});
			t.setRepeats(false);
			t.start();
		}
	};

	/**
	 * An action that expands a cell.
	 */
	private class ExpandAction extends AbstractAction
	{
		public void actionPerformed(final ActionEvent evt)
		{
			// Direction 5 marks the expanded arrow. Sub-cells are built without sub-options, so
			// they are leaves.
			arrowIcon.setDirection(5);
			for (int i = 0; i < subOptions.size(); i++)
			{
				GotoOption subOption = (GotoOption)subOptions.get(i);
				// The sub-cells go straight after this cell, in order: at index 3 with two
				// sub-options they land at 4 and 5. Each one is wrapped in a KindleCell before
				// insertion.
				int subIndex = GotoOptionCell.this.index + i + 1;
				GotoOptionCell cell = new GotoOptionCell(subOption,
						                                  GotoOptionCell.this.container,
						                                  subIndex,
						                                  GotoOptionCell.this,
						                                  rightToLeft);
				KindleCell kindleCell = new KindleCell(cell);
				container.insertCell(kindleCell, subIndex);
			}
			// Every cell is renumbered, because the inserted cells shift all the cells below them.
			refreshContainer();
			isExpanded = true;
			toggleAction = collapseAction;
		}
	}

	/**
	 * An action that collapses a cell.
	 */
	private class CollapseAction extends AbstractAction
	{
		public void actionPerformed(final ActionEvent evt)
		{
			arrowIcon.setDirection(rightToLeft ?
                                                3 :
                                                7);
			// Each removal at index + 1 moves the next sub-cell up into that slot, so removing
			// subOptions.size() times clears them all; at index 3 with two sub-options, position 4
			// is removed twice. This depends on index being current and on the sub-cells still
			// sitting directly after this cell.
			for (int i = 0; i < subOptions.size(); i++)
			{
				container.removeCellAtIndex(index + 1);
			}
			refreshContainer();
			isExpanded = false;
			toggleAction = expandAction;
		}
	}

    /**
     * Aliases that forward unchanged; resetState only collapses a cell that is currently expanded.
     */
    public boolean hasSubOptions() { return hasArrowIcon(); }
    public void expandSubOptions() { expand(); }
    public void resetState() { collapse(); }
}
