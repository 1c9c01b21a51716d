package com.amazon.ebook.booklet.reader.plugin.ea.ui.components;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.booklet.reader.plugin.ea.sidecar.def.data.RecommendationData;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.resources.ResourceLoader;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.util.UiUtil;
import com.amazon.ebook.booklet.reader.utils.AuthorNameFormatterUtil;
import com.amazon.ebook.pl.util.StringUtils;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.kindle.agui.util.MultipleWidgetData;
import com.amazon.kindle.agui.util.UITestabilityUtils;
import com.amazon.kindle.agui.util.UIWidgetData;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * A panel that holds a single recommendation cover, along with an overlaid
 * title and author.
 */
public class RecommendationCover extends JPanel implements MultipleWidgetData {
	// The backing recommendation that populates the cover.
	private final RecommendationData recommendation;

	// Used to load resources
	private final ResourceLoader resourceLoader;

	// The image itself
	private final JLabel coverLabel;

	// The title/author text
	private Font font;
	/**
	 * lines and linePositions are filled and cleared together under this object's lock, and paint
	 * reads them under the same lock.
	 */
	private List lines; // <String>
	private List linePositions; // <Point>

	private String widgetName;

	/**
	 * Creates a new RecommendationCover.
	 * 
	 * @param recommendation
	 *            the recommendation to bind to this cover
	 */
	public RecommendationCover(final RecommendationData recommendation,
			final ResourceLoader resourceLoader) {
		this.recommendation = recommendation;
		this.resourceLoader = resourceLoader;

		setLayout(null);

		coverLabel = new JLabel();
		coverLabel.setLocation(0, 0);
		add(coverLabel);

		updateBorder(false);
	}

	/**
	 * Sets the unlayed-out cover image for the item. This should be called fast
	 * when an image has been loaded for the cover.
	 * 
	 * @param icon
	 *            the cover image
	 */
	public void setCoverImage(final ImageIcon icon) {
		coverLabel.setIcon(icon);
		// The panel is sized to the raw icon; the text is cleared so that paint draws the image
		// alone until layoutCover runs.
		final Dimension d = new Dimension(icon.getIconWidth(), icon
				.getIconHeight());
		UiUtil.setFixedSize(this, d);
		coverLabel.setSize(d);

		// this is slow, so delay until layoutCover
		synchronized (this) {
			font = null;
			lines = null;
			linePositions = null;
		}
	}

	/**
	 * Lays out the cover image -- placing lines of text as appropriate -- with
	 * a given cover image. This is a slow operation; it should not be called on
	 * the EDT.
	 * 
	 * @param icon
	 *            the layed-out cover image
	 */
	public void layoutCover(final ImageIcon icon) {
		final Dimension imageSize = resourceLoader
				.getDimension("shoveler.images.size");
		final int inset = resourceLoader
				.getInt("shoveler.images.default.inset.horizontal");

		coverLabel.setIcon(icon);
		UiUtil.setFixedSize(this, imageSize);
		coverLabel.setSize(imageSize);

		synchronized (this) {
			font = resourceLoader.getFont("font.dialog.plain.five");
			lines = new ArrayList();
			// The title wraps to at most two lines, and the author to a single line, each within
			// the image width less both insets.
			lines.addAll(StringUtil.wrapText(getFontMetrics(font),
					recommendation.getTitle(), (int) (imageSize.getWidth() - 2
							* inset), 2));
			// Only the first wrapped author line is kept; if wrapping gives an empty list, get(0)
			// throws.
			lines.add(StringUtil.wrapText(getFontMetrics(font),
					AuthorNameFormatterUtil.formatAuthorNames(recommendation
							.getAuthors()), (int) (imageSize.getWidth() - 2
							* inset), 1).get(0));

			linePositions = new ArrayList(lines.size());
			final FontMetrics fm = getFontMetrics(font);
			final int yIncrement = fm.getMaxAscent() + fm.getMaxDescent()
					+ fm.getLeading();
			int y;
			// Three lines means the title took two, so the smaller vertical inset is used; fewer
			// lines start at the other inset.
			if (lines.size() == 3) {
				y = resourceLoader
						.getInt("shoveler.images.default.inset.vertical");
			} else {
				y = resourceLoader
						.getInt("shoveler.images.default.inset.vertical.more");
			}

			for (int i = 0; i < lines.size(); ++i) {
				final int width = fm.stringWidth((String) lines.get(i));
				// x is the spare width, and half of it is added after the left inset to centre the
				// line; for an image width of 100, an inset of 5 and a line width of 60, the line
				// starts at 5 + 30 / 2 = 20.
				final int x = imageSize.width - 2 * inset - width;
				linePositions.add(new Point(inset + x / 2, y + yIncrement * i));
			}
		}
	}

	/**
	 * Updates this cover's border.
	 * <p>
	 * Selected covers are rendered with a "thick" border
	 * 
	 * @param selected
	 *            <code>true</code> to render a thick border
	 */
	public void updateBorder(final boolean selected) {
		if (selected) {
			coverLabel.setBorder(BorderFactory.createLineBorder(
					KindleColor.BLACK, resourceLoader
							.getInt("shoveler.images.border.thickness.selected")));
		} else {
			coverLabel
					.setBorder(BorderFactory
							.createLineBorder(
									KindleColor.BLACK,
									resourceLoader
											.getInt("shoveler.images.border.thickness")));
		}
	}

	/**
	 * Paints the cover and possibly text layed atop.
	 * 
	 * @param g
	 *            the graphics context
	 */
	@Override
	public void paint(final Graphics g) {
		super.paint(g);
		synchronized (this) {
			// Before layoutCover runs, or after setCoverImage clears the text, only the image is
			// painted.
			if (lines == null) {
				return;
			}
			final Graphics2D g2 = (Graphics2D) g;
			g2.setFont(font);
			for (int i = 0; i < lines.size(); ++i) {
				final String line = (String) lines.get(i);
				final Point p = (Point) linePositions.get(i);
				g2.drawString(line, p.x, p.y);
			}
		}
	}

	// -----------------------------------

	public void setWidgetName(final String atfName) {
		this.widgetName = atfName;
		super.setName(widgetName);
	}

	/**
	 * Returns the default widget data for this cover, carrying the
	 * recommendation's ASIN.
	 */
	public UIWidgetData getWidgetInfo(final String deepWidgetName) {
		return UITestabilityUtils.getDefaultUIWidget(this, deepWidgetName,
				recommendation.getAsin(), new HashMap<String, String>(1));
	}

	/**
	 * Returns a list holding the widget name, or an empty list if no name has
	 * been set.
	 */
	public List getWidgetNames() {
		java.util.List names = new ArrayList();
		
		// Without a set name this gives an empty list, so the cover is not listed as a widget.
		if (!StringUtils.isEmpty(widgetName)){
            names.add(widgetName);
		}
		return names;
	}

	public boolean shouldEnumerateChildren() {
		return false;
	}
}
