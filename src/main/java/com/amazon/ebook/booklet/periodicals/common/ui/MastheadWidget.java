package com.amazon.ebook.booklet.periodicals.common.ui;

import com.amazon.ebook.booklet.periodicals.blogs.ui.views.pooled.widget.BasicWidget;
import com.amazon.ebook.booklet.periodicals.blogs.ui.views.prelayout.Prelayouter;
import com.amazon.ebook.booklet.periodicals.ui.PeriodicalsUI;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.TableOfContentsEntry;
import com.amazon.ebook.booklet.reader.utils.FrameworkUtil;
import com.amazon.ebook.booklet.reader.utils.TextUtils;
import com.amazon.ebook.util.lang.FloatingDate;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.text.AcceleratedFontMetrics;
import com.amazon.ebook.util.text.DateUtils;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Insets;
import java.awt.MediaTracker;
import java.awt.event.ActionEvent;
import java.text.MessageFormat;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.ActionMap;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.border.AbstractBorder;

/**
 * The masthead used at the top of each page
 */
public class MastheadWidget extends BasicWidget
{
	/** Name for the log */
	private static final Log LOG = Log.vd(MastheadWidget.class.getSimpleName());

	/**
	 * Name of the bundle containing all localizable resources
	 */
	private final static String BUNDLE_NAME = "com.amazon.ebook.booklet.periodicals.common.ui.resources.MastheadWidgetResources"; //$NON-NLS-1$

	/**
	 * Bundle containing all localized strings and constants
	 */
	private static ResourceBundle resources;
	/** The light colored style */
	public static final int STYLE_LIGHT = 0;
	
	public static final int ALIGN_CENTER = 0;

	private static final int STYLE_DEFAULT = 1;

	/** The label to show the title */
	protected JLabel titleLabel;

	/** Custom title text */
	private String overrideTitle;

	/** Header component to display the date and the number */
	private MastheadHeaderComponent headerComponent;

	/** Whether the header component is to be shown */
	private boolean showHeader;

	/**
	 * Creates the Masthead component
	 * 
	 * @param size
	 *            the size of the MastheadWidget
	 * @param readerSDK
	 *            a handle to the ReaderSDK instance
	 * @param periodicalsUI
	 *            a handle to the PeriodicalsUI instance
	 */
	public MastheadWidget(int width, Dimension size, int offset, ReaderSDK readerSDK, PeriodicalsUI periodicalsUI, Prelayouter imageLoader, final Dimension cachedSize)
	{
		// Once ALLBITS or ABORT is set, this observer returns false, which under the ImageObserver
		// contract stops further updates for that image. Until then it returns true and keeps
		// receiving them.
		super(width, size, 1, offset, readerSDK, periodicalsUI, new MediaTracker(new Component()
		{
			@Override
			public synchronized boolean imageUpdate(Image img, int infoflags, int x, int y, int width, int height)
			{
				if((infoflags & ALLBITS) !=0 || (infoflags & ABORT) !=0)
					return false;
				else
					return true;
			}
		}), imageLoader);

		// The static field is shared with every instance and with HorizontalBorder, and is
		// reassigned on each construction.
		resources = ResourceBundle.getBundle(BUNDLE_NAME); //$NON-NLS-1$

		// Assigned only after super returns, so it is not yet set while the superclass constructor
		// runs.
		this.cachedSize = cachedSize;

		showHeader = true;
	}

	/**
	 * Register action handlers & listeners for a proper handling of gestures
	 */
	@Override
	protected void registerActions()
	{
		addMouseListener(periodicalsUI.getGestureDispatcher());
		ActionMap am = getActionMap();
		// Loaded here as well, so this method does not depend on the constructor having set the
		// static field. The action key is whatever string the bundle holds for gesture.tap.
		resources = ResourceBundle.getBundle(BUNDLE_NAME); //$NON-NLS-1$

		am.put(resources.getString("gesture.tap"), new TapAction());
	}

	@Override
	public void initialize()
	{
		super.initialize();

		titleLabel = new JLabel();

		titleLabel.setName("Periodical_Masthead");

		setLayout(new BorderLayout());

		// headerComponent is created only here, so setDate and setInfo throw a
		// NullPointerException if called before initialize.
		headerComponent = new MastheadHeaderComponent(new Dimension(widgetSize.width, ((Integer) resources.getObject("header.height")).intValue()));
	}

	/**
	 * Applies the colors and the border of the given style
	 * 
	 * @param code
	 *            the style mentioned
	 */
	public void setStyle(int code)
	{

		this.setBackground((Color) resources.getObject("style.light.color.background"));
		titleLabel.setBackground((Color) resources.getObject("style.light.color.background"));
		titleLabel.setForeground((Color) resources.getObject("style.light.color.foreground"));
		switch (code)
		{
		case STYLE_LIGHT:
			setBorder(new HorizontalBorder());
			break;
		default:
			break;
		}

	}

	public void setRootEntry(TableOfContentsEntry tocEntry) { setEntry(tocEntry); }

	public void setPeriodicalEntry(TableOfContentsEntry tocEntry) { setEntry(tocEntry); }

	/**
	 * Accepts the TableOfContentsEntry and shows its image or, if there is
	 * none, its title
	 * 
	 * @param tocEntry
	 *            the TableOfContentsEntry considered
	 */
	@Override
	public void setEntry(TableOfContentsEntry tocEntry)
	{
		if (tocEntry == null)
			return;
		// Skips the whole layout when the entry's rS() equals the current position, so repeated
		// calls for the same entry do nothing.
		if(position != null && position.equals(tocEntry.getPosition()))
		{
			if(Log.bhD())
			{
				LOG.debug("Layout requested for the same TableOfContentsEntry. Skipping layout.");
			}
			return;
		}

		super.setEntry(tocEntry);

		// Clears any earlier size, so the label is measured again from its new icon or text.
		titleLabel.setPreferredSize(null);

		Dimension thumbSize = tocEntry.getImageDimension(0, cachedSize);

		String title = overrideTitle != null == true ? overrideTitle : tocEntry.getLabel();

		titleLabel.setHorizontalAlignment(JLabel.CENTER);
		titleLabel.setVerticalAlignment(JLabel.CENTER);

		if (thumbSize != null)
		{
			loadImage(tocEntry, thumbSize);

			titleLabel.setText(null);
			setStyle(STYLE_LIGHT);

			// The icon is only set when loadImage leaves imageCached true. Resetting it means a
			// later call shows an image only if the flag is set again.
			if(imageCached)
			{
				titleLabel.setIcon(new ImageIcon(image));
				imageCached = false;
			}

		}
		// otherwise the title is shown as text
		else if (title != null)
		{
			titleLabel.setIcon(null);
			titleLabel.setText(title);
			titleLabel.setFont((Font) resources.getObject("title.font"));
			// The style code comes from the bundle. Any value other than STYLE_LIGHT gets the
			// colors but no border.
			setStyle((Integer) resources.getObject("title.style.default"));
		}

		// Adding the same label again is allowed, since Swing first removes a component from its
		// current parent.
		add(titleLabel, BorderLayout.CENTER);
		// A change made through setShowHeader takes effect at the next setEntry.
		if(showHeader)
		{
			headerComponent.layoutLabels();
			add(headerComponent, BorderLayout.NORTH);
		}
	}

	@Override
	protected void paintComponent(Graphics g)
	{
		Color previousColor = g.getColor();
		g.setColor(getBackground());
		g.fillRect(0, 0, getPreferredSize().width, getPreferredSize().height);
		g.setColor(previousColor);
		super.paintComponent(g);
	}

	protected class TapAction extends AbstractAction
	{

		@Override
		public void actionPerformed(ActionEvent actionevent)
		{
			if (!MastheadWidget.this.readerSDK.getReaderUI().isChromeVisible())
			{
				FrameworkUtil.setChromeVisible(MastheadWidget.this.readerSDK, true);
			}
		}
	}

	/**
	 * To override the title with a custom string
	 * 
	 * @param title
	 *            the overriding custom title
	 */
	public void setOverrideTitle(String title)
	{
		overrideTitle = title;
	}

	public void setTitle(String title) { setOverrideTitle(title); }

	public void setPublicationTitle(String title) { setOverrideTitle(title); }

	public void setPublicationDate(String date) { setDate(date); }

	public void setIssueDate(String date) { setDate(date); }

	public void setDate(String date)
	{
		headerComponent.setDate(date);
	}

	public void setInfo(String info)
	{
		headerComponent.setInfo(info);
	}

	/** Turns gestures (taps) on this masthead on or off: the gesture dispatcher stops or resumes listening. */
	public void setGestureEnabled(boolean enabled)
	{
		removeMouseListener(periodicalsUI.getGestureDispatcher());
		if (enabled)
		{
			addMouseListener(periodicalsUI.getGestureDispatcher());
		}
	}

	public void setTapEnabled(boolean enabled) { setGestureEnabled(enabled); }

	/** A blog's author: shown on the header's first line (a blog has no issue date). */
	public void setAuthor(String author)
	{
		headerComponent.dateText = author;
	}

	/** Marks the section being read: its title is shown on the header's info line. */
	public void highlightSection(TableOfContentsEntry section)
	{
		setInfo(section.getLabel());
	}

	public void setShowHeader(boolean shouldShow)
	{
		showHeader = shouldShow;
	}

	/**
	 * Component that displays the date and the info in the header of Masthead
	 */
	public static class MastheadHeaderComponent extends JComponent
	{

		/**
		 * Name of the bundle containing all localizable resources
		 */
		private final static String BUNDLE_NAME = "com.amazon.ebook.booklet.periodicals.common.ui.resources.MastheadWidgetResources"; //$NON-NLS-1$

		/**
		 * Bundle containing all localized strings and constants
		 */
		private static ResourceBundle resources;

		/** Label to display date */
		private JLabel dateLabel;

		/** Label to display info */
		private JLabel infoLabel;

		private String dateText;

		private String infoText;

		/**
		 * Creates the header with the given size
		 */
		public MastheadHeaderComponent(Dimension size)
		{

			resources = ResourceBundle.getBundle(BUNDLE_NAME);

			setPreferredSize(size);
			setLayout(new BorderLayout());

			dateLabel = new JLabel();
			infoLabel = new JLabel();

			dateLabel.setBackground(getBackground());
			dateLabel.setForeground((Color)resources.getObject("style.light.color.foreground"));
			dateLabel.setFont((Font) resources.getObject("header.info.font"));
			dateLabel.setName("Periodical_Header_Date");

			infoLabel.setBackground(getBackground());
			infoLabel.setForeground((Color)resources.getObject("style.light.color.foreground"));
			infoLabel.setFont((Font) resources.getObject("header.info.font"));
			infoLabel.setName("Periodical_Header_Info");
		}

		public void layoutLabels()
		{
			resources = ResourceBundle.getBundle(BUNDLE_NAME);
			Insets numberPanelInsets = (Insets) resources.getObject("margin.insets");

			if (dateText != null)
			{
				dateLabel.setHorizontalAlignment(JLabel.LEFT);
				dateLabel.setText(dateText);
				add(dateLabel, BorderLayout.WEST);
			}

			if (infoText != null)
			{
				// The width left for the info text is the header width minus the date text, both
				// insets and the gap, e.g. 600 - 150 - 10 - 10 - 20 = 410. dateText is measured
				// here and counts as empty when no date is set.
				int computedWidth = getPreferredSize().width - AcceleratedFontMetrics.a(infoLabel.getFont(), getFontMetrics(infoLabel.getFont()))
				        .stringWidth(dateText != null ? dateText : "") - numberPanelInsets.left - numberPanelInsets.right
						- ((Integer) resources.getObject("header.info.gap")).intValue();
				// The result overwrites infoText, so a later layout starts from this result rather
				// than from the string passed to setInfo.
				infoText = TextUtils.a(infoText, getFontMetrics(infoLabel.getFont()), computedWidth);
				infoLabel.setHorizontalAlignment(JLabel.RIGHT);
				infoLabel.setText(infoText);
				add(infoLabel, BorderLayout.EAST);
			}

			setBorder(new javax.swing.border.EmptyBorder(numberPanelInsets));
		}

		public void setDate(String date)
		{
			resources = ResourceBundle.getBundle(BUNDLE_NAME);
			// The bundle must hold a MessageFormat under this key. The date string passes through
			// DateUtils.vN and FloatingDate.a before formatting.
			MessageFormat format = (MessageFormat) resources.getObject("message.titlebar.date");
			dateText = format.format(new Object[]
			{ FloatingDate.a(DateUtils.parseIsoDate(date), true) });
		}

		public void setInfo(String info)
		{
			this.infoText = info;
		}

	}

	/**
	 * Paints the custom bottom border in the style specified
	 */
	protected static class HorizontalBorder extends AbstractBorder
	{
		private int topThickness;

		private int bottomThickness;

		private int marginLeft;

		private int marginRight;

		private Color borderColor;

		/**
		 * As a static nested class, this reads MastheadWidget's static resources and BUNDLE_NAME.
		 */
		public HorizontalBorder()
		{
			resources = ResourceBundle.getBundle(BUNDLE_NAME);
			topThickness = ((Integer) resources.getObject("border.bottom.thickness.top"));
			bottomThickness = ((Integer) resources.getObject("border.bottom.thickness.bottom"));
			marginLeft = (Integer) resources.getObject("margin.left");
			marginRight = (Integer) resources.getObject("margin.right");
			borderColor = (Color) resources.getObject("border.bottom.color");
		}

		@Override
		public void paintBorder(Component c, Graphics g, int x, int y, int w, int h)
		{
			Color previousColor = g.getColor();
			g.setColor(borderColor);
			// Two bars inset by the margins, with a gap of bottomThickness between them. For
			// h=100, top=2, bottom=1, the upper bar covers rows 96–97, the gap is row 98 and the
			// lower bar is row 99.
			g.fillRect(x + marginLeft, y + h - topThickness - 2 * bottomThickness, w - marginLeft - marginRight, topThickness);
			g.fillRect(x + marginLeft, y + h - bottomThickness, w - marginLeft - marginRight, bottomThickness);
			g.setColor(previousColor);
		}
	}

}
