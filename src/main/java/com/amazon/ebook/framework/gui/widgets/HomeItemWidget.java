/*
 * Paints one list row with a left-aligned primary text and a right-aligned secondary text on one
 * baseline, short icon labels to the left of the text, an optional progress gauge, and a newspaper
 * image. The constructor runs initialize, which reads layout metrics and fonts from resource
 * bundles. paintTexts asks computeWrappedLines how the two texts share the row. That result is
 * cached against the bounds, and the text setters clear the cache. computeWrappedLines also sets
 * layoutMode, which paint2 reads, so paint2 picks its text path from the last paintContent,
 * paintPrimaryText or paintPlain call.
 */
package com.amazon.ebook.framework.gui.widgets;

import com.amazon.ebook.framework.gui.UIImageFactory;
import com.amazon.ebook.framework.gui.Colors;
import com.amazon.ebook.framework.gui.foundation.AbstractWidget;
import com.amazon.ebook.framework.kos.util.TextTruncation;
import com.amazon.ebook.util.kgt.ScreenHolder;
import com.amazon.ebook.util.text.LineBreakIterator;
import com.amazon.ebook.util.text.TextUtils;
import com.amazon.ebook.util.unicode.TextMeasurer;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;

public class HomeItemWidget extends AbstractWidget {

	/**
	 * Bundle base names: layout metrics, icon label strings, fonts and hover settings, and the
	 * offsets used when two icons are drawn.
	 */
	protected static final String HOME_ITEM_RESOURCES_CLASS = "com.amazon.ebook.framework.resources.HomeItemWidgetResources";
	protected static final String COMMON_HOME_ITEM_RESOURCES_CLASS = "com.amazon.ebook.common.resources.HomeItemWidgetResources";
	protected static final String UI_RESOURCES_CLASS = "com.amazon.ebook.framework.resources.UIResources";
	protected static final String WIDGETS_RESOURCES_CLASS = "com.amazon.ebook.framework.resources.WidgetsResources";

	/**
	 * These bundles are loaded when the class loads, and several methods load them again into
	 * these fields before reading from them.
	 */
	private static ResourceBundle homeItemResources = ResourceBundle.getBundle(HOME_ITEM_RESOURCES_CLASS);
	private static ResourceBundle commonHomeItemResources = ResourceBundle.getBundle(COMMON_HOME_ITEM_RESOURCES_CLASS);
	private static ResourceBundle uiResources = ResourceBundle.getBundle(UI_RESOURCES_CLASS);
	private static ResourceBundle widgetsResources = ResourceBundle.getBundle(WIDGETS_RESOURCES_CLASS);

	/**
	 * Values of layoutMode, which only computeWrappedLines assigns; -1 means no layout has been
	 * computed yet.
	 */
	protected static final int LAYOUT_SINGLE_LINE = 10;
	protected static final int LAYOUT_FIRST_LINE_ONLY = 11;
	protected static final int LAYOUT_WRAPPED = 12;

	protected Rectangle area;
	protected String primaryText = null;
	protected String secondaryText = null;
	/**
	 * Cached output of computeWrappedLines: entry 0 is the primary line and entry 1 the secondary
	 * line; null forces a recompute.
	 */
	protected List wrappedLines = null;

	/**
	 * Bounds the cached wrappedLines were computed for; a change in bounds also forces a
	 * recompute.
	 */
	protected Rectangle lastBounds = null;
	protected int layoutMode = -1;

	private IndicatorBase progressBar = null;

	/**
	 * Label set by setIconName; resolveIconName and isPdfOrAudibleIcon compare it with the pdf and
	 * audible labels.
	 */
	protected String iconText = null;
	
	/**
	 * Created on the first paintTexts from that Graphics, then reused with setGraphics on later
	 * paints.
	 */
	protected TextMeasurer primaryLayout;
	protected TextMeasurer secondaryLayout;
	protected String language = TextUtils.getDefaultLanguage();

	protected Font primaryFont = null;
	protected Font secondaryFont = null;
	protected Font iconFont = null;
	protected Font hoverFont = null;

	protected Color primaryColor = null;
	protected Color secondaryColor = null;
	protected Color hoverColor = null;

	protected int widgetHeight;
	protected int iconTextGap;
	protected int iconBaselineOffset;
	protected int textBeginMargin;
	protected int textEndMargin;
	/**
	 * Share of the text area, in percent, that the primary text gets when the two texts do not fit
	 * together.
	 */
	protected int text1WidthPercent;
	protected Point autoPurgeIconPos;
	protected Point progressBarPos;
	protected int textBaseline;
	protected int text1Text2Gap;

	protected boolean focused = false;

	private boolean newItem = false;
	private boolean sample = false; // sample flag
	private boolean newspaper = false;
	private boolean keep = false;
	private boolean rental = false;
	private boolean loan = false;
	private boolean iconsVisible = true;

	static boolean initialized = false;

	/**
	 * Returns at once when initialized is already set or when UIImageFactory has no instance.
	 */
	static synchronized void ensureInitialized() {
		if (initialized) {
			return;
		}
		UIImageFactory uif = UIImageFactory.getInstance();
		if (uif == null) {
			return;
		}
	}

	private Image image;

	public HomeItemWidget() {
		initialize();
	}

	/**
	 * Each getObject throws MissingResourceException for an absent key, and each cast fails if the
	 * bundle stores another type, so the bundles must supply every key read here.
	 */
	protected void initialize() {
		ensureInitialized();

		homeItemResources = ResourceBundle.getBundle(HOME_ITEM_RESOURCES_CLASS);

		widgetHeight = (Integer) homeItemResources.getObject("widget.height");
		iconTextGap = (Integer) homeItemResources.getObject("icon.and.text.horizontal.gap");
		iconBaselineOffset = (Integer) homeItemResources.getObject("icon.and.text.baseline.offset");
		textBeginMargin = (Integer) homeItemResources.getObject("text.begin.margin");
		textEndMargin = (Integer) homeItemResources.getObject("text.end.margin");
		text1WidthPercent = (Integer) homeItemResources.getObject("text1.width.percent");
		autoPurgeIconPos = (Point) homeItemResources.getObject("auto.purge.icon.pos");
		progressBarPos = (Point) homeItemResources.getObject("progress.bar.pos");
		textBaseline = (Integer) homeItemResources.getObject("text.baseline");
		text1Text2Gap = (Integer) homeItemResources.getObject("text1.and.text2.horizontal.gap");

		uiResources = ResourceBundle.getBundle(UI_RESOURCES_CLASS);

		primaryFont = (Font) uiResources.getObject("homeitem.primary.font");
		secondaryFont = (Font) uiResources.getObject("homeitem.secondary.font");
		iconFont = (Font) uiResources.getObject("homeitem.icon.font");
		hoverFont = (Font) uiResources.getObject("homeitem.hover.font");

		// set defaults
		primaryColor = Colors.TEXT;
		hoverColor = Colors.TEXT;

		// The gauge stays hidden until setProgress or setProgressValues shows it.
		progressBar = new DotGauge();
		progressBar.setVisible(false);
	}

	public void drawBorder(Graphics g) {

	}

	/**
	 * The row spans the full screen width, and its height comes from widget.height.
	 */
	public Dimension getPreferredSize(Graphics g) {
		return new Dimension(ScreenHolder.getInstance().getDisplay().getScreenWidth(), widgetHeight);
	}

	/**
	 * Clearing wrappedLines makes the next computeWrappedLines recompute even when the bounds have
	 * not changed.
	 */
	public void setPrimaryText(String s) {
		wrappedLines = null;
		primaryText = s;
	}

	public String getPrimaryText() {
		return primaryText;
	}

	public void setSecondaryText(String s) {
		wrappedLines = null;
		secondaryText = s;
	}

	public String getSecondaryText() {
		return secondaryText;
	}

	public void setPrimaryColor(Color c) {
		primaryColor = c;
	}

	public void setSecondaryColor(Color c) {
		secondaryColor = c;
	}

	public void setImage(Image img) {
		image = img;
	}

	public Image getImage() {
		return image;
	}

	public void setProgress(int p) {
		progressBar.setValue(p);
		progressBar.setVisible(true);
	}

	public void setProgressValues(int total, int consumSliderStart, int consumSliderEnd) {
		progressBar.setState(total, consumSliderStart, consumSliderEnd);
		progressBar.setVisible(true);
	}

	public void setProgressVisible(boolean p) {
		progressBar.setVisible(p);
	}

	/**
	 * specify whether the icons should show or not
	 */
	public void setIconsVisible(boolean visibility) {
		iconsVisible = visibility;
	}

	/**
	 * Same text layout as paintContent, but both texts use PLAIN_TEXT color, and no icons or gauge
	 * are drawn.
	 */
	public void paintPlain(Graphics g) {
		paintBackground(g);
		paintTexts(g, Colors.PLAIN_TEXT, Colors.PLAIN_TEXT);
	}

	/**
	 * With layoutMode still -1, or set to FIRST_LINE_ONLY or WRAPPED, the hover path is taken;
	 * only SINGLE_LINE draws the primary and secondary pair.
	 */
	public void paint2(Graphics g) {
		paintBackground(g);

		if (layoutMode == LAYOUT_SINGLE_LINE) {
			paintPrimaryText(g);
		} else {
			paintHoverText(g);
		}

		paintProgressBar(g);
		paintIcons(g);
	}

	public void paintSimple(Graphics g) {
		paintContent(g);
	}

	public void paintContent(Graphics g) {
		paintBackground(g);
		paintPrimaryText(g);
		paintProgressBar(g);
		paintIcons(g);
	}

	protected void paintBackground(Graphics g) {
		Rectangle b = getBounds();
		g.setColor(Colors.BACKGROUND);
		g.fillRect(b.x, b.y, b.width, b.height);
	}

	public String getIconName2() {
		return resolveIconName(false);
	}

	/**
	 * Picks one icon label by flag priority. For a pdf or audible item that is new or a sample,
	 * icon 1 is the sample or new label and icon 2 is iconText. For example, a new pdf item gives
	 * icon1 "icon.new" and icon2 the pdf label. Otherwise icon 2 is null and icon 1 follows the
	 * order sample, rental, loan, iconText, keep, new. So a sample that is also a rental shows
	 * only the sample label.
	 */
	public String resolveIconName(boolean isForIcon2) {
		commonHomeItemResources = ResourceBundle.getBundle(COMMON_HOME_ITEM_RESOURCES_CLASS);

		if (isPdfOrAudibleIcon()) {
			if (isForIcon2) {
				return iconText;
			}
			if (sample) {
				return commonHomeItemResources.getString("icon.sample");
			}
			return commonHomeItemResources.getString("icon.new");
		} else if (isForIcon2) {
			return null;
		} else { // regular content icon
			if (sample) {
				return commonHomeItemResources.getString("icon.sample");
			}
			if (rental) {
				return commonHomeItemResources.getString("icon.rental");
			}
			if (HomeItemWidget.this.loan)
				return commonHomeItemResources.getString("icon.loan");
			if (iconText != null)
				return iconText;
			if (isKeep())
				return commonHomeItemResources.getString("icon.keep");
			if (isNew()) {
				return commonHomeItemResources.getString("icon.new");
			}
			return null;
		}
	}

	/**
	 * True only when iconText equals the pdf or audible label and the item is a sample or new.
	 */
	public boolean isPdfOrAudibleIcon() {
		commonHomeItemResources = ResourceBundle.getBundle(COMMON_HOME_ITEM_RESOURCES_CLASS);
		String pdfIcon = commonHomeItemResources.getString("icon.pdf");
		String audibleIcon = commonHomeItemResources.getString("icon.audible");

		return (iconText != null && (iconText.equals(pdfIcon) || iconText.equals(audibleIcon)) &&
				(sample || isNew()));
	}

	public void paintIcons(Graphics g) {
		if (iconsVisible == false)
			return; // Don't draw icons
		Rectangle b = getBounds();

		String icon1Name = null;
		String icon2Name;
		int icon1YOffset;
		int icon2YOffset;

		// A newspaper that is not kept draws only the image at autoPurgeIconPos and skips the text
		// icons.
		if (isNewspaper() && ! isKeep()) {

            // TODO: HACK
            // !!!Always using Newspaper_Icon.gif for the icon image name
            String imageName = "Newspaper_Icon.gif";

            int x = b.x + autoPurgeIconPos.x;
            int y = b.y + autoPurgeIconPos.y;

            UIImageFactory.getInstance().drawImage(imageName, g, x, y);

		} else {
			icon1Name = resolveIconName(false);

			// A second icon exists only in the pdf or audible case. Each icon is then shifted by
			// its own offset from the widgets bundle instead of iconBaselineOffset.
			if ((icon2Name = resolveIconName(true)) == null) { // only one icon
				paintIconText(g, icon1Name, iconBaselineOffset);
			} else {// two icons
				widgetsResources = ResourceBundle.getBundle(WIDGETS_RESOURCES_CLASS);
				icon1YOffset = (Integer) widgetsResources.getObject("homeitemwidget.icon1.y.offset");
				icon2YOffset = (Integer) widgetsResources.getObject("homeitemwidget.icon2.y.offset");

				paintIconText(g, icon1Name, icon1YOffset);
				paintIconText(g, icon2Name, icon2YOffset);
			}
		}

	}

	/**
	 * Right-aligns the label so it ends iconTextGap before the text starts. For example, with
	 * textBeginMargin 60, a label width of 20 and a gap of 5, x is b.x + 35. A larger iconYOffset
	 * raises the baseline.
	 */
	private void paintIconText(Graphics g, String iconName, int iconYOffset) {

		if (iconName != null) {
			Rectangle b = getBounds();
			g.setColor(Colors.TEXT);
			g.setFont(iconFont);
			FontMetrics fm = g.getFontMetrics();
			int iconW = fm.stringWidth(iconName);
			int x = b.x + (textBeginMargin - iconW - iconTextGap);
			int y = b.y + textBaseline - iconYOffset;
			g.drawString(iconName, x, y);
		}

	}

	protected void paintPrimaryText(Graphics g) {
		paintTexts(g, primaryColor, secondaryColor);
	}

	/**
	 * c1 colors the primary text and c2 the secondary text. The layouts must exist before
	 * computeWrappedLines, which measures with them.
	 */
	private void paintTexts(Graphics g, Color c1, Color c2) {
		if (primaryLayout != null && secondaryLayout != null) {
			primaryLayout.setGraphics(g);
			secondaryLayout.setGraphics(g);
		} else {
			primaryLayout = TextMeasurer.create(g, primaryFont, language);
			secondaryLayout = TextMeasurer.create(g, secondaryFont, language);
		}

		List wrapped;
		if ((wrapped = computeWrappedLines(g)).size() <= 0) {
			return;
		}
		int y;
		// Uses the bounds field directly, while computeWrappedLines uses getBounds.
		y = bounds.y + textBaseline;

		String text1, text2;
		if ((text1 = (String) wrapped.get(0)) != null) {
			g.setColor(c1);
			primaryLayout.drawString(text1, bounds.x + textBeginMargin, y);
		}

		if (wrapped.size() == 1) {
			return; // Single line
		}
		// A null or blank secondary text is skipped, so only the primary text is drawn.
		if ((text2 = (String) wrapped.get(1)) == null || text2.trim().length() == 0) {
			return;
		}

		g.setColor(c2);
		// Right-aligns the secondary text so it ends textEndMargin from the right edge.
		secondaryLayout.drawString(text2, bounds.x + bounds.width - textEndMargin - secondaryLayout.stringWidth(text2), y);
	}

	/**
	 * Paints a hover text truncated after two lines
	 */
	protected void paintHoverText(Graphics g) {
		if (primaryText == null) {
			return;
		}

		Rectangle b = getBounds();
		ResourceBundle res = ResourceBundle.getBundle(UI_RESOURCES_CLASS);

		g.setColor(primaryColor);
		g.setFont(primaryFont);

		TextMeasurer m = TextMeasurer.forGraphics(g);

		int x = b.x + textBeginMargin;
		int y = b.y + textBaseline;

		// In this mode the primary text was measured as no wider than the text area, so it is
		// drawn whole on one line.
		if (layoutMode == LAYOUT_FIRST_LINE_ONLY) {
			m.drawString(primaryText, x, y);
			return;
		}

		// First line
		int width = b.width - textBeginMargin - textEndMargin;

		String text;
		// The first break position that fits within width; -1 means the whole primary text is
		// drawn on the first line and no second line follows.
		LineBreakIterator bi = LineBreakIterator.create(  primaryText, Locale.getDefault().getLanguage(), m, width, true);

		int p1 = bi.next();
		if (p1 == -1) {
			text = primaryText;
		} else {
			text = primaryText.substring(0, p1);
		}
		m.drawString(text, x, y);
		if (p1 == -1) {
			return;
		}

		// Second line
		int offset = (Integer) res.getObject("homeitem.hover.line.spacing");
		int numEndingChars = (Integer) res.getObject("homeitem.hover.num.ending.chars");

		m.setFont( (Font) res.getObject("homeitem.hover.font"));

		String text2 = p1 < 0 ? primaryText : primaryText.substring(p1);
		text2 = TextTruncation.truncateKeepingEnd(text2, g, width, numEndingChars);
		m.drawString(text2, x, y + offset);
	}

	public void paintProgressBar(Graphics g) {
		Rectangle b = getBounds();
		// The gauge gets a 1 by 1 rectangle, with only its origin taken from progressBarPos.
		Rectangle rect = new Rectangle(b.x + progressBarPos.x, b.y + progressBarPos.y, 1, 1);

		if (progressBar.isVisible()) {
			progressBar.setBounds(rect);
			progressBar.paint(g);
		}
	}

	public void paintOverlay(Graphics g, boolean isCellFocused) {

	}

	public boolean isNewspaper() {
		return newspaper;
	}

	public boolean isKeep() {
		return keep;
	}

	void drawTopLine(Rectangle b, Graphics g) {
		g.setColor(Colors.TEXT);
		g.drawLine(b.x, b.y, b.x + b.width, b.y);
	}

	/**
	 * Returns 0 when factor is below the height, else the full height; with a height of 80, a
	 * factor of 50 gives 0 and a factor of 80 gives 80.
	 */
	public int clampToHeight(int factor) {
		if (factor < bounds.height) {
			return 0;
		}
		return bounds.height;
	}

	public void setNew(boolean n) {
		newItem = n;
	}

	/**
	 * Checks if the item is marked as new.
	 * 
	 * @return true when we have a new item; false otherwise.
	 */
	public boolean isNew() {
		return newItem;
	}

	/**
	 * True if the item is a sample
	 */
	public void setSample(boolean s) {
		sample = s;
	}

	/**
	 * True if the item is a rental item
	 */
	public void setRental(boolean r) {
		rental = r;
	}

	/**
	 * True if the item is a loan
	 */
	public void setLoan(boolean ls) {
		loan = ls;
	}

	public void setLanguage(String l) {
		if (l == null) {
			return;
		}
		if (TextUtils.isValidLanguage(l)) {
			language = l;

			if (primaryLayout != null && secondaryLayout != null) {
				primaryLayout.setLanguage(language);
				secondaryLayout.setLanguage(language);
			}
		}
	}

	public String getLanguage2() {
		return language;
	}

	/**
	 * Sets the icon name
	 */
	public void setIconName(String iconName) {
		iconText = iconName;
	}

	public String getIconName() {
		return iconText;
	}

	public boolean isFocused() {
		return focused;
	}

	/**
	 * Setting newspaper to true clears the new flag, and setting it to false does not restore that
	 * flag. A later setNew(true) marks the item new again, so the order of calls matters.
	 */
	public void setNewspaper(boolean newspaper) {
		this.newspaper = newspaper;

		if (this.newspaper && newItem)
			newItem = false;
	}

	/**
	 * Flag this item for keep/never auto purge
	 */
	public void setKeep(boolean newKeep) {
		this.keep = newKeep;
	}

	/**
	 * Fits the two texts on one row in one of four ways. Example: width 600 with margins 60 and 20
	 * gives textAreaWidth 520; at 60 percent with a gap of 10, p1width = 312 - 10 = 302 and
	 * p2width = 520 - 302 - 10 = 208. With widths 200 and 150, both fit because 360 < 520. With
	 * 280 and 300, the primary is kept and the secondary is cut to 230. With 400 and 100, the
	 * secondary is kept and the primary is cut to 410. Otherwise the two texts are cut to 302 and
	 * 208.
	 */
	protected List computeWrappedLines(Graphics g) {
		Rectangle b = getBounds();

		// Reuses the cache only when the bounds are equal and the list has not been cleared by a
		// text setter.
		if (lastBounds != null && lastBounds.equals(b) && wrappedLines != null) {
			return wrappedLines;
		}
		wrappedLines = new ArrayList();
		int p1w = 0;
		int p2w = 0;

		p1w = primaryLayout.stringWidth(primaryText);
		p2w = secondaryLayout.stringWidth(secondaryText);

		int textAreaWidth = b.width - textBeginMargin - textEndMargin;
		int p1width = textAreaWidth * text1WidthPercent / 100 - text1Text2Gap;
		int p2width = textAreaWidth - p1width - text1Text2Gap;

		// Reset so that only the first two branches can mark the row as SINGLE_LINE.
		layoutMode = -1;

		if (p1w + text1Text2Gap + p2w < textAreaWidth) { // fits on the line
			wrappedLines.add(primaryText);
			wrappedLines.add(secondaryText);
			layoutMode = LAYOUT_SINGLE_LINE;
		} else if (p1w < p1width) {
			wrappedLines.add(primaryText);
			String secondaryNew = TextTruncation.truncate(
					secondaryText,
					secondaryLayout,
					(textAreaWidth - p1w - text1Text2Gap),
					0);
			wrappedLines.add(secondaryNew);
			layoutMode = LAYOUT_SINGLE_LINE;
		} else if (p2w < p2width) {
			String primaryNew = TextTruncation.truncate(primaryText, primaryLayout, (textAreaWidth - p2w - text1Text2Gap), 0);
			wrappedLines.add(primaryNew);
			wrappedLines.add(secondaryText);
		} else { // neither fits, truncate both
			wrappedLines.add(TextTruncation.truncate(primaryText, primaryLayout, p1width, 0));
			wrappedLines.add(TextTruncation.truncate(secondaryText, secondaryLayout, p2width, 0));
		}
		// Without SINGLE_LINE, a primary no wider than the text area gives FIRST_LINE_ONLY, and a
		// wider one gives WRAPPED; in the example, 400 <= 520 gives FIRST_LINE_ONLY.
		if (layoutMode != LAYOUT_SINGLE_LINE) {
			if (p1w <= textAreaWidth) {
				layoutMode = LAYOUT_FIRST_LINE_ONLY;
			} else {
				layoutMode = LAYOUT_WRAPPED;
			}
		}

		lastBounds = b;
		return wrappedLines;
	}

	public boolean hasIconName() {
		return (iconText != null);
	}
}
