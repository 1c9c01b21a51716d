/*
 * Builds a reader dialog shown when timed access to a book is ending, has ended, cannot be checked
 * for lack of network, or has run out for a book the user does not own. The constructor checks the
 * type code and stores the book's asin and cdeType. It then calls initDialog, which loads the
 * resource bundle, sets up the title and command bar, adds two buttons for the type and builds one
 * content panel. Each content builder wraps its text to widths taken from the bundle and ends with
 * sizeDialog, which sets the dialog height from the preferred heights of title, command bar and
 * content. The static resources field is shared by every instance and by the inner actions, which
 * read their button labels from it when they are constructed.
 */
package com.amazon.ebook.booklet.reader.plugin.ownership.timed.util;

import com.amazon.agui.swing.CommandBar;
import com.amazon.ebook.booklet.reader.impl.ui.ReaderKDialog;
import com.amazon.ebook.booklet.reader.plugin.ownership.timed.resources.TimedOwnershipDialogResources;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.ui.ReaderAction;
import com.amazon.ebook.booklet.reader.utils.SwitchAppUtils;
import com.amazon.ebook.booklet.reader.utils.TextDisplay;
import com.amazon.ebook.util.text.LanguageTag;
import com.amazon.kindle.util.devicecontrols.DevicePolicyUtils;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.net.URL;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

/**
 * Dialog to use when the user encounters restricted content.
 * 
 */
public class TimedOwnershipDialog extends ReaderKDialog {
	/**
	 * Dialog type: warning that the lending time is ending soon
	 * 
	 */
	public static final int TYPE_WARNING = 1;

	/**
	 * Dialog type: warning that lending time has expired
	 * 
	 */
	public static final int TYPE_EXPIRED = 2;

	/**
	 * Dialog type: warning that network is not available
	 * 
	 */
	public static final int TYPE_NETWORK = 3;

	/**
	 * Dialog type: warning that lending time has expired for unowned book.
	 * 
	 */
	public static final int TYPE_NO_TIME = 4;

	/**
	 * Base name passed to ResourceBundle.getBundle. The strings, fonts, insets, widths, heights
	 * and icon paths used below are all looked up in this bundle under fixed keys.
	 */
	private static final String BUNDLE_NAME = "com.amazon.ebook.booklet.reader.plugin.ownership.timed.resources.TimedOwnershipDialogResources"; //$NON-NLS-1$

	/**
	 * Static, so it is shared across all dialogs. Each build step reassigns it. OkAction and
	 * CloseBookAction read it in their constructors, so it must be loaded before either is
	 * created.
	 */
	private static ResourceBundle resources;

	/**
	 * Used only by the inner actions, to refresh the display after the dialog closes.
	 */
	private ReaderSDK readerSdk;

	/**
	 * Handed to BuyAction, which uses it to decide whether buying is enabled and which store page
	 * to open.
	 */
	private String asin;
	
	/**
	 * Handed to BuyAction only to decide whether the buy button starts disabled.
	 */
	private String cdeType;
	/**
	 * Constructor.
	 * @param type a type constant for this dialog.
	 * @param readerSdk
	 */
	public TimedOwnershipDialog(String title, int type, ReaderSDK readerSdk, String asin, String cdeType) {
		super(title, true);

		// The type is checked before any field is set or any content is built. An unknown code
		// such as 0 or 5 throws without adding buttons or panels.
		if (!isValidType(type)) {
			throw new IllegalArgumentException("Invalid dialog type :" + type); //$NON-NLS-1$
		}
		
		// These must be stored before initDialog, because its BuyAction.create calls read asin and
		// cdeType.
		this.readerSdk = readerSdk;
		this.asin = asin;
		this.cdeType = cdeType;
		initDialog(type);
	}

	/**
	 * Accepts exactly the four TYPE_ constants, 1 to 4; any other int returns false.
	 */
	private boolean isValidType(int type) {
		switch (type) {
		case TYPE_WARNING:
		case TYPE_EXPIRED:
		case TYPE_NETWORK:
		case TYPE_NO_TIME:
			return true;
		default:
			return false;
		}
	}

	/**
	 * Loads the bundle first, because the action constructors below read their labels from it.
	 * Every type adds its two buttons before building its content panel. That way the command bar
	 * already holds them when sizeDialog measures its preferred height.
	 */
	protected void initDialog(int type) {
		resources = ResourceBundle.getBundle(BUNDLE_NAME);
		getContentPane().setLayout(new BorderLayout());
		setCommandBarPosition(2);
		CommandBar commandBar = getCommandBar();
		commandBar.setButtonLayout(3);
		commandBar.setUseTopSeparator(true);

		setTitleBarEnabled(true);
		setCloseIconButtonEnabled(false);

		// Only TYPE_WARNING uses OkAction, which leaves the book open; the other three use
		// CloseBookAction. All four add the buy button second. No default branch is reached, since
		// the constructor has already rejected other values.
		switch (type) {
		case TYPE_WARNING:
			setTitle(resources.getString("rff.dialog.title")); //$NON-NLS-1$
			getCommandBar().add(new OkAction());
			getCommandBar().add(BuyAction.create(resources.getString("button.buy.text"), this.asin, this.cdeType)); //$NON-NLS-1$
			// The icon path is a bundle string resolved by Class.getResource relative to the
			// resources class's package, so the image must sit there. The heading and description
			// keys differ between warning and expired.
			this.addTimeRemainingPanel(TimedOwnershipDialogResources.class.getResource(resources.getString("image.icon.warning")), resources.getString("rff.time.remaining.warning"), resources.getString("rff.time.remaining.warning.message"));
			break;
		case TYPE_EXPIRED:
			setTitle(resources.getString("rff.dialog.title")); //$NON-NLS-1$
			getCommandBar().add(new CloseBookAction());
			getCommandBar().add(BuyAction.create(resources.getString("button.buy.text"), this.asin, this.cdeType)); //$NON-NLS-1$
			this.addTimeRemainingPanel(TimedOwnershipDialogResources.class.getResource(resources.getString("image.icon.expired")), resources.getString("rff.time.remaining.expired"), resources.getString("rff.time.remaining.expired.message"));
			break;
		case TYPE_NETWORK:
			setTitle(resources.getString("rff.dialog.title")); //$NON-NLS-1$
			getCommandBar().add(new CloseBookAction());
			getCommandBar().add(BuyAction.create(resources.getString("button.buy.text"), this.asin, this.cdeType)); //$NON-NLS-1$
			this.addNetworkMessage();
			break;
		case TYPE_NO_TIME:
			setTitle(resources.getString("no.time.dialog.title")); //$NON-NLS-1$
			getCommandBar().add(new CloseBookAction());
			getCommandBar().add(BuyAction.create(resources.getString("button.buy.text"), this.asin, this.cdeType)); //$NON-NLS-1$
			this.addUnownedExpiredMessage();
			break;
		}
	}

	/**
	 * Builds one block of wrapped text for the no-time case. The wrap width is dialog.width minus
	 * the left and right description insets; for example, a width of 600 with insets of 20 on each
	 * side wraps at 560. layoutText returns the height the text needs, and that height fixes the
	 * display size.
	 */
	private void addUnownedExpiredMessage() {
		resources = ResourceBundle.getBundle(BUNDLE_NAME);
		JPanel panel = new JPanel(new BorderLayout());
		Insets descriptionInsets = (Insets) resources.getObject("description.insets");
		panel.setBorder(new EmptyBorder(descriptionInsets));

		TextDisplay descriptionText = new TextDisplay();
		final Font FONT = (Font) resources.getObject("description.font");
		int descWidth = ((Integer) resources.getObject("dialog.width"))
				- descriptionInsets.left - descriptionInsets.right;

		int descriptionHeight = descriptionText.layoutText(FONT,
				resources.getString("unowned.time.remaining.expired.message"),
				descWidth, ((Integer) resources.getObject("max.height")), LanguageTag.getDefault());
		descriptionText.setDisplaySize(new Dimension(descWidth,
				descriptionHeight));

		panel.add(descriptionText, BorderLayout.CENTER);

		sizeDialog(panel, (Integer) resources.getObject("dialog.width"));
		getContentPane().add(panel, BorderLayout.CENTER);
	}
	
	/**
	 * Same layout and sizing as addUnownedExpiredMessage; only the text key, network.message,
	 * differs.
	 */
	private void addNetworkMessage() {
		resources = ResourceBundle.getBundle(BUNDLE_NAME);
		JPanel panel = new JPanel(new BorderLayout());
		Insets descriptionInsets = (Insets) resources.getObject("description.insets");
		panel.setBorder(new EmptyBorder(descriptionInsets));

		TextDisplay descriptionText = new TextDisplay();
		final Font FONT = (Font) resources.getObject("description.font");
		int descWidth = ((Integer) resources.getObject("dialog.width"))
		- descriptionInsets.left - descriptionInsets.right;

		int descriptionHeight = descriptionText.layoutText(FONT,
				resources.getString("network.message"), descWidth,
				((Integer) resources.getObject("max.height")), LanguageTag.getDefault());
		descriptionText.setDisplaySize(new Dimension(descWidth,
				descriptionHeight));

		panel.add(descriptionText, BorderLayout.CENTER);

		sizeDialog(panel, (Integer) resources.getObject("dialog.width"));
		getContentPane().add(panel, BorderLayout.CENTER);
	}

	/**
	 * Places an icon beside a heading and a short fixed message, above a wider description. The
	 * message under the heading is wrapped to the heading label's preferred width, so a longer
	 * heading string gives a wider, shorter message block. The description is wrapped to the
	 * dialog width less its insets.
	 */
	private void addTimeRemainingPanel(URL image, String timeRemaining,
			String description) {
		resources = ResourceBundle.getBundle(BUNDLE_NAME);
		JPanel panel = new JPanel(new BorderLayout());
		JPanel subPanel = new JPanel(new BorderLayout());
		JLabel icon = new JLabel(new ImageIcon(image));
		JLabel time = new JLabel(timeRemaining);
		time.setFont((Font) resources.getObject("time.remaining.font"));

		Insets timeInsets = (Insets) resources
				.getObject("time.remaining.label.insets");
		time.setBorder(new EmptyBorder(timeInsets));

		JPanel subSubPanel = new JPanel(new BorderLayout());
		Insets insets = (Insets) resources
				.getObject("time.remaining.message.insets");
		subSubPanel.setBorder(new EmptyBorder(insets));

		TextDisplay renderer = new TextDisplay();
		Font font = (Font) resources.getObject("time.remaining.message.font");

		// The label's font is set above, so this preferred width already reflects the font as well
		// as the heading text.
		int width = time.getPreferredSize().width;
		int height = renderer.layoutText(font, resources
				.getString("time.remaining.message"), width,
				((Integer) resources.getObject("max.height")), LanguageTag.getDefault());
		renderer.setDisplaySize(new Dimension(width, height));

		subSubPanel.add(renderer, BorderLayout.CENTER);

		subPanel.add(time, BorderLayout.NORTH);
		subPanel.add(subSubPanel, BorderLayout.SOUTH);

		// This panel uses JPanel's default FlowLayout, which does not use the BorderLayout
		// constraints below. The icon and subPanel sit side by side in the order they are added.
		JPanel iconPanel = new JPanel();
		iconPanel.add(icon, BorderLayout.WEST);
		iconPanel.add(subPanel, BorderLayout.EAST);

		JPanel descriptionPanel = new JPanel(new BorderLayout());
		Insets descriptionInsets = (Insets) resources.getObject("description.insets");
		descriptionPanel.setBorder(new EmptyBorder(descriptionInsets));

		int dialogWidth = ((Integer) resources.getObject("dialog.width"));
		TextDisplay descriptionText = new TextDisplay();
		final Font FONT = (Font) resources.getObject("description.font");
		int descWidth = dialogWidth
				- descriptionInsets.left
				- descriptionInsets.right;

		int descriptionHeight = descriptionText.layoutText(FONT, description,
				descWidth,
				((Integer) resources.getObject("max.height")), LanguageTag.getDefault());
		descriptionText.setDisplaySize(new Dimension(descWidth, descriptionHeight));

		descriptionPanel.add(descriptionText, BorderLayout.CENTER);

		panel.add(iconPanel, BorderLayout.NORTH);
		panel.add(descriptionPanel, BorderLayout.SOUTH);
		
		sizeDialog(panel, dialogWidth);
		getContentPane().add(panel, BorderLayout.CENTER);
	}

	/**
	 * The width is taken as given, not measured. The height is the sum of the preferred heights of
	 * the title panel, the command bar and the content, plus the inherited BORDER_HEIGHT. The
	 * content must be fully built first; it is measured here before it joins the content pane.
	 */
	private void sizeDialog(JComponent panel, int width) {
		int height = getTitlePanel().getPreferredSize().height + getCommandBar().getPreferredSize().height
				+ panel.getPreferredSize().height
				+ BORDER_HEIGHT;
		setDialogBounds(new Dimension(width, height));
	}

	/* (non-Javadoc)
	 * @see com.amazon.ebook.booklet.reader.impl.ui.ReaderKDialog#postDialog()
	 */
	@Override
	public void postDialog() {
		super.postDialog(true);
	}

	/**
	 * Non-static, so it can reach the dialog's close action and readerSdk. Its label comes from
	 * the static bundle, which initDialog must already have loaded.
	 */
	private class OkAction extends AbstractAction {
		/**
		 * Constructor.
		 */
		public OkAction() {
			super(resources.getString("button.ok.text")); //$NON-NLS-1$
		}

		/* (non-Javadoc)
		 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
		 */
		@Override
		public void actionPerformed(ActionEvent event) {
			// The close action runs only if the dialog has one; the display refresh runs either
			// way.
			if (getCloseAction() != null) {
				getCloseAction().actionPerformed(event);
			}
			readerSdk.getDisplayController().refresh(true);
		}
	}

	/**
	 * Works like OkAction, but after closing and refreshing it also calls SwitchAppUtils.goHome,
	 * so the book does not stay open.
	 */
	private class CloseBookAction extends AbstractAction {
		/**
		 * Constructor.
		 */
		public CloseBookAction() {
			super(resources.getString("button.close.book.text")); //$NON-NLS-1$
		}

		/* (non-Javadoc)
		 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
		 */
		@Override
		public void actionPerformed(ActionEvent event) {
			if (getCloseAction() != null) {
				getCloseAction().actionPerformed(event);
			}
			readerSdk.getDisplayController().refresh(true);
			SwitchAppUtils.goHome();
		}
	}

	/**
	 * Static, so it keeps its own copy of asin rather than reading the dialog's field.
	 */
	private static class BuyAction extends ReaderAction {
		
		private String asin;
		
		public static BuyAction create(String title, String asin, String cdeType) {
			// Passes the new action to DevicePolicyUtils under the isKindleStoreDisabled key and
			// casts the result back, so the returned object must still be a BuyAction.
			return (BuyAction)(DevicePolicyUtils.getPolicyEnforcedMenuAction("isKindleStoreDisabled", new BuyAction(title, asin, cdeType)));
		}
		
		/**
		 * Constructor.
		 */
		private BuyAction(String title, String asin, String cdeType) {
			super(title);
			this.asin = asin;
			// Disabled when asin is null or empty, or when cdeType is PDOC or PSNL. asin is tested
			// first, so cdeType is read, and must be non-null, only when asin is non-empty.
			if (this.asin == null || this.asin.length() == 0 || cdeType.equals("PDOC") || cdeType.equals("PSNL")) {
				setEnabled(false);
			}
		}

		@Override
		public void actionPerformed(ActionEvent event) {
			// Opens the store page for the stored asin, passing null as the first argument.
			SwitchAppUtils.openStorePage(null, this.asin);
		}

		/* (non-Javadoc)
		 * @see com.amazon.ebook.booklet.reader.sdk.ui.ReaderAction#getPriority()
		 */
		@Override
		public int getPriority() {
			return 20;
		}

		/* (non-Javadoc)
		 * @see com.amazon.ebook.booklet.reader.sdk.ui.ReaderAction#getType()
		 */
		public int getType() {
			return 1;
		}
	}

}
