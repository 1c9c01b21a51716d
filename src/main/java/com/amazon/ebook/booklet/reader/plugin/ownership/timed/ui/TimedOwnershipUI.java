/*
 * Builds a footer panel with a free-reading-time label and a Buy button, and installs itself as
 * the toolbar's status provider while it is shown. showFooter rebuilds the panel contents and then
 * swaps this object in, keeping whatever setStatusProvider returns. hideFooter hands that kept
 * provider back and then empties the panel. Panel changes run on the AWT event thread: directly if
 * the caller is already on it, otherwise through the SDK's invokeLater. update recomputes the
 * label from the SDK ownership timer, so every path needs the plugin to be loaded.
 */
package com.amazon.ebook.booklet.reader.plugin.ownership.timed.ui;

import com.amazon.ebook.booklet.reader.plugin.ownership.timed.TimedOwnershipPlugin;
import com.amazon.ebook.booklet.reader.sdk.ui.provider.ToolBarStatusProvider;
import com.amazon.ebook.booklet.reader.utils.SwitchAppUtils;
import com.amazon.ebook.util.text.format.MessageFormat;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Insets;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.AbstractBorder;
import javax.swing.border.EmptyBorder;

public class TimedOwnershipUI implements ToolBarStatusProvider {

	private static final String BUNDLE_NAME = "com.amazon.ebook.booklet.reader.plugin.ownership.timed.resources.TimedOwnershipResources";
	
	/**
	 * Static and shared by all instances; it is looked up again before each use.
	 */
	private static ResourceBundle bundle;
	
	private static final long MILLIS_PER_MINUTE = 60000L; 
	
	/**
	 * Holds the provider that setStatusProvider returned when this one was installed; it is null
	 * until showFooter runs.
	 */
	private ToolBarStatusProvider statusProvider;
	
	private TimedOwnershipPlugin plugin;
	
	private JPanel panel;
	
	/**
	 * Stays null until the buildFooter runnable runs, and updateTimeLabel depends on it having
	 * been created.
	 */
	private JLabel timeLabel;
	
	private static int priority = 8;
	
	public TimedOwnershipUI(TimedOwnershipPlugin plugin) {
		if (plugin == null) {
			throw new IllegalArgumentException("TimedOwnershipPlugin parameter cannot be null");
		}
		this.plugin = plugin;
		bundle = ResourceBundle.getBundle (BUNDLE_NAME);
		panel = new JPanel(new BorderLayout());
		panel.setBorder(new AbstractBorder() {
			public void paintBorder(Component c, Graphics g, int x, int y,
					int w, int h) {
				bundle = ResourceBundle.getBundle (BUNDLE_NAME);
				int thickness = ((Integer) bundle.getObject("chrome.footer.border.thickness")).intValue();
				// Fills a strip of the given thickness along the bottom edge in the current
				// graphics color. For example, h = 30 and thickness = 2 fill rows y+28 and y+29.
				g.fillRect(x, y + h - thickness, w, thickness);	
			}

			public Insets getBorderInsets(Component c) {
				bundle = ResourceBundle.getBundle (BUNDLE_NAME);
				return (Insets) bundle.getObject("footer.chrome.insets");
			}
		});
	}
	
	/**
	 * If buildFooter has to defer its work with invokeLater, this object can be installed as the
	 * status provider before its label exists.
	 */
	public void showFooter() {
		buildFooter();
		statusProvider = plugin.getSdk().getToolBarManager().setStatusProvider(this);
	}
	
	public void hideFooter() {
		plugin.getSdk().getToolBarManager().setStatusProvider(statusProvider);
		clearFooter();
	}
	
	private void buildFooter() {
		Runnable r = new Runnable() {
			@Override
			public void run() {
				// Removes the previous label and button so that repeated showFooter calls do not
				// stack duplicate children.
				Component[] components = panel.getComponents();
				if(components != null && components.length > 0) {
					panel.removeAll();
				}
				bundle = ResourceBundle.getBundle (BUNDLE_NAME);
				JButton buyButton = new JButton();
				buyButton.setFont((Font) bundle.getObject ("footer.chrome.font"));
				buyButton.setForeground((Color) bundle.getObject ("color.foreground"));
				buyButton.setBorder(new EmptyBorder((Insets) bundle.getObject ("buy.button.insets")));
				// The button's text and click behavior come from the action built by
				// SwitchAppUtils, using the bundle's Buy text and the SDK.
				buyButton.setAction(SwitchAppUtils.createStoreAction(bundle.getString("footer.chrome.buy.text"), plugin.getSdk()));
				buyButton.setHorizontalAlignment(((Integer) bundle.getObject("footer.chrome.buy.horizontal.alignment")).intValue());
				JPanel holderPanel = new JPanel(new BorderLayout());
				holderPanel.setBorder(new EmptyBorder((Insets) bundle.getObject ("buy.button.holder.insets")));
				holderPanel.add(buyButton, BorderLayout.CENTER);
				
				timeLabel = new JLabel();
				timeLabel.setHorizontalAlignment(((Integer) bundle.getObject("footer.chrome.time.remaining.horizontal.alignment")).intValue());
		 		timeLabel.setFont((Font) bundle.getObject("footer.chrome.font"));
		 		timeLabel.setBorder(new EmptyBorder((Insets) bundle.getObject ("time.remaining.insets")));
		 		
				panel.add(timeLabel, BorderLayout.WEST);
				panel.add(holderPanel, BorderLayout.EAST);
				// validate lays out the children that were just added.
				panel.validate();
			}

		};
		if (EventQueue.isDispatchThread()) {
			r.run();
		} else {
			plugin.getSdk().invokeLater(r);
		}
	}

	private void clearFooter() {
		Runnable r = new Runnable() {
			@Override
			public void run() {
				// The panel itself stays and keeps its custom border; only its children are
				// dropped.
				panel.removeAll();
				panel.validate();
			}

		};
		if (EventQueue.isDispatchThread()) {
			r.run();
		} else {
			plugin.getSdk().invokeLater(r);
		}
	}

	@Override
	public JComponent getComponent() {
		return panel;
	}
	
	private void updateTimeLabel() {
		bundle = ResourceBundle.getBundle (BUNDLE_NAME);
		// Worked rounding for the statement below: 90000 ms gives (90000 + 59999) / 60000 = 2
		// minutes, 1 ms gives 1, and 0 gives 0, which selects the pattern's =0 branch.
		MessageFormat message = (MessageFormat) bundle.getObject("time.remaining.message");
		// Add 59999 to the mSecs remaining so we always round up partial minutes remaining.
		timeLabel.setText(message.format(new Object[] { new Long((plugin.getSdk().getOwnershipTimer().getRemainingMillis() + MILLIS_PER_MINUTE - 1) / MILLIS_PER_MINUTE) }));
	}

	/**
	 * Each refresh reads the timer again, so the label reflects the remaining time at the moment
	 * of the call.
	 */
	@Override
	public void update() {
		updateTimeLabel();
	}

	@Override
	public int getPriority() {
		return priority;
	}

}
