package com.amazon.ebook.booklet.periodicals.common.ui;

import com.amazon.ebook.booklet.periodicals.blogs.ui.views.pooled.source.BasicPooledSource;
import com.amazon.ebook.booklet.periodicals.blogs.ui.views.pooled.widget.EmptyBorder;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Insets;
import java.text.MessageFormat;
import java.util.ResourceBundle;

import javax.swing.JComponent;
import javax.swing.JLabel;

/**
 * A footer with a single label whose text comes from getText. Subclasses call initialize to fix
 * the size and load the styling from the bundle.
 */
public abstract class FooterWidget extends JComponent
{

	/**
	 * Name of the bundle containing localizable resources
	 */
	private final static String BUNDLE_NAME = "com.amazon.ebook.booklet.periodicals.common.ui.resources.FooterWidgetResources"; //$NON-NLS-1$

	/**
	 * Bundle containing all localized strings and constants
	 */
	private static ResourceBundle resources;

	/** Label to display the footer text */
	private JLabel label;

	/** PooledSource to know the view */
	protected BasicPooledSource pooledSource;

	/** The MessageFormat to use for generating the Message */
	protected MessageFormat messageFormat;

	private Dimension size;

	/**
	 * This constructor leaves pooledSource null and the label unnamed.
	 */
	public FooterWidget(Dimension size)
	{
		this.size = size;

		label = new JLabel();
	}

	public FooterWidget(Dimension size, BasicPooledSource pooledSource)
	{
		this.size = size;
		this.pooledSource = pooledSource;

		label = new JLabel();
		label.setBorder(new EmptyBorder());
		label.setName("Periodical_Home_Footer");
	}

	protected void initialize()
	{
		applySize();

		setUpLayout();
	}

	public void updateText()
	{
		// The label only changes when this is called, so call it after whatever getText depends on
		// changes.
		label.setText(getText());
	}

	/**
	 * Method to be overriden to return the appropriate message to show
	 * 
	 * @return String the Message to show
	 */
	protected abstract String getText();

	/**
	 * Preferred, minimum and maximum are set to the same size, so layout managers neither stretch
	 * nor shrink the footer.
	 */
	protected void applySize()
	{
		this.setPreferredSize(size);
		this.setMaximumSize(getPreferredSize());
		this.setMinimumSize(getPreferredSize());
	}

	/**
	 * Configures and sizes the layout of the label and sets a margin
	 */
	public void setUpLayout()
	{
		// The bundle is reloaded on each call into a static field shared by all footers. Each key
		// must hold exactly the type cast below, or a ClassCastException follows.
		resources = ResourceBundle.getBundle(BUNDLE_NAME);

		FlowLayout layout = new FlowLayout();
		layout.setHgap((Integer) resources.getObject("margin.left"));
		layout.setAlignment((Integer) resources.getObject("layout.alignment"));
		this.setLayout(layout);

		label.setFont((Font) resources.getObject("info.count.font"));
		label.setBackground((Color) resources.getObject("color.background"));
		label.setForeground((Color) resources.getObject("color.foreground"));
		label.setBorder(new javax.swing.border.EmptyBorder((Insets) resources.getObject("footer.insets")));

		this.setBackground((Color) resources.getObject("color.background"));
		this.setForeground((Color) resources.getObject("color.foreground"));

		if (label != null)
		{
			add(label);
		}
	}

	/**
	 * Only the preferred-size area is filled. applySize makes this equal to the component's size.
	 */
	@Override
	protected void paintComponent(Graphics g)
	{
		Color previousColor = g.getColor();
		g.setColor(getBackground());
		g.fillRect(0, 0, getPreferredSize().width, getPreferredSize().height);
		g.setColor(previousColor);
		super.paintComponent(g);
	}

	public int getPreferredHeight()
	{
		return getPreferredSize().height;
	}
}
