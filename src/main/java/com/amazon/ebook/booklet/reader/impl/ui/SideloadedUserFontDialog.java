/*
 * Shows sideloaded fonts as a scrolling column of radio-button rows, opened from a
 * ReflowableFontDialog and left through a back button that reposts that dialog. The constructor
 * sets the title from the font count. postDialog builds the rows, sizes the scroll pane to seven
 * rows, shows the dialog and scrolls to the persisted font. Choosing a row stores its list index
 * and font family in the font preferences, sets the reader's font face and applies settings. The
 * stored index later drives the auto-scroll, and layoutContent stays empty because the rows are
 * built in postDialog.
 */
package com.amazon.ebook.booklet.reader.impl.ui;

import com.amazon.ebook.booklet.reader.impl.ReaderSDKImpl;
import com.amazon.ebook.booklet.reader.impl.ReaderUIImpl;
import com.amazon.ebook.booklet.reader.sdk.content.FontPreferences;
import com.amazon.ebook.booklet.reader.ui.DialogUtils;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.Profiler;
import com.amazon.ebook.util.text.format.MessageFormat;
import com.amazon.kindle.agui.util.AccessibleUtils;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.Iterator;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.Border;

public class SideloadedUserFontDialog extends AbstractFontDialog {
    private static final String RESOURCES = "com.amazon.ebook.booklet.reader.resources.ReaderResources";
    /**
     * Number of rows shown at once, and the threshold above which the list scrolls to the
     * persisted font.
     */
    private static final int VISIBLE_ITEM_COUNT = 7;
    private static final Log LOG = Log.getLog("SideloadedUserFontDialog");
    private JButton backButton;
    /**
     * Window ID for dialog.
     */
    private final String KEY_WINDOWID = new String("SideloadedUserFontDialog");

    /**
     * Fonts in display order; a row's position here is the index stored as the sideloaded font
     * index.
     */
    private List<SideloadedFont> fonts;
    /**
     * Dialog height passed to setDialogBounds; the scroll pane itself is sized from the row
     * height.
     */
    private int preferredHeight;
    /**
     * Reposted by the back action after this dialog closes.
     */
    private ReflowableFontDialog parentDialog;

    public SideloadedUserFontDialog(ReaderSDKImpl aReaderSDK,
									List<SideloadedFont> aFonts,
									int aPreferredHeight,
									ReflowableFontDialog aParentDialog) {
		// The publisher comes from the parent dialog, so both font menus publish through the same
		// object.
		super(aReaderSDK, (ReaderUIImpl) aReaderSDK.getReaderUI(),aParentDialog.fontStreamsPublisher);
        fonts = aFonts;
        preferredHeight = aPreferredHeight;
        parentDialog = aParentDialog;

        this.setCloseIconButtonEnabled(true);
		this.setTitleBarEnabled(true);

        ResourceBundle bundle;
        bundle = ResourceBundle.getBundle(RESOURCES);
        // The title's placeholder receives the number of fonts, e.g. 12 for a list of twelve.
        Object caption[] = {aFonts.size()};
        this.setTitle(MessageFormat.format(bundle.getString("font.sideloaded.heading.userFont"), caption));
    }

    /**
     * Adds nothing: the rows are built in postDialog.
     */
    @Override
    void layoutContent() {
    }

    public void postDialog() {

        ResourceBundle bundle = ResourceBundle.getBundle(
                RESOURCES);

		FontPreferences fontPreferences = readerSDK.getPreferences().getFontPreferences();

        JPanel contentPane = this.getContentPane();
		final JPanel scrollPanelContent = new JPanel();
        // Grouping the radio buttons lets at most one be selected at a time.
        ButtonGroup fontChoice = new ButtonGroup();

        // Padding around the font options

        Border padding = (Border)bundle.getObject("font.sideloaded.margins.padding");
        scrollPanelContent.setBorder(padding);
        BoxLayout scrollBody = new BoxLayout(scrollPanelContent, BoxLayout.Y_AXIS);
        scrollPanelContent.setLayout(scrollBody);

        FontRadioButton[] radioButtons = new FontRadioButton[fonts.size()];

		int index = 0;
        int currentlySelected = 0;
        FontRadioButton lastRadioButton = null;
        Profiler profile = new Profiler("FONTMENU Custom Fonts Menu");
        // Each font becomes one row; a row whose family matches the reader's current font face,
        // ignoring case, starts selected, and if several match the last one is recorded in
        // currentlySelected.
        for (Iterator<SideloadedFont> it = fonts.iterator(); it.hasNext();) {
            final SideloadedFont f = it.next();
			if(Log.isDebugEnabled())LOG.debug("FONTMENU - Creating FontRadioButton = " + f.displayName);

            SideloadedFontOption sideloadedFontOption = new SideloadedFontOption(index, f.displayName, f.fontFamily, f.filePath);
            lastRadioButton = sideloadedFontOption.getRadioButton();

            if (f.fontFamily.equalsIgnoreCase(readerUI.getFontFace())) {
                lastRadioButton.setSelected(true);
                currentlySelected = index;
			}
            radioButtons[index] = lastRadioButton;
            fontChoice.add(lastRadioButton);
            scrollPanelContent.add(sideloadedFontOption);
            // This name replaces the Custom_Font_Name_Button name that a text-only row gives its
            // radio button.
            radioButtons[index].setName(new StringBuffer("Font_Radio_Button.").append(index).toString());
            AccessibleUtils.addAccessDataEntry(radioButtons[index], "parent", "Font_Face_Option");
            index++;
        }
        // When no family matches, currentlySelected stays 0 and the first row gets the
        // aria-selected tag below, so the font list must not be empty here.
        profile.dump("Time creating radio buttons");

        //selection tag
        AccessibleUtils.addAccessDataEntry(radioButtons[currentlySelected], "aria-selected", Boolean.TRUE);
        JScrollPane scrollPane = new JScrollPane(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
                            JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
        scrollPane.getVerticalScrollBar().setName("Custom_Font_Scrollbar");
        AccessibleUtils.addAccessDataEntry(scrollPane, "aria-role", "roleScrollPane");
        //We dont want a border here.
        scrollPane.setViewportBorder(null);
        scrollPane.setBorder(padding);

        // The dialog takes the panel width from the bundle and the height given to the
        // constructor.
        setDialogBounds(new Dimension(((Integer)bundle.getObject("font.menu.panel.width")).intValue(), preferredHeight));

        scrollPane.setViewportView(scrollPanelContent);

        //There are at most 7 buttons visible.
        //Calculate height of each button and scale the scroll-pane accordingly
        Dimension itemRectangle = scrollPane.getViewport().getPreferredSize();
        // The viewport's preferred height covers all rows and is divided by the font count, but
        // never by less than seven; e.g. 700 px for ten fonts gives 70 px per row and a 490 px
        // pane, while 280 px for four fonts gives 40 px and a pane equal to the content height.
        final int heightof1Button = (int) Math.ceil(itemRectangle.getHeight() / (fonts.size() <= VISIBLE_ITEM_COUNT ? VISIBLE_ITEM_COUNT : fonts.size()));

        // Minimum, preferred and maximum are all set to this size so the layout cannot stretch or
        // shrink the pane.
        Dimension scrollPaneSize = new Dimension(((Integer)bundle.getObject("font.menu.panel.width")).intValue(), heightof1Button * VISIBLE_ITEM_COUNT);
        scrollPane.setPreferredSize(scrollPaneSize);
        scrollPane.setMinimumSize(scrollPaneSize);
        scrollPane.setMaximumSize(scrollPaneSize);
        if(Log.isDebugEnabled())LOG.debug("FONTMENU - viewport size = " + scrollPane.getViewport().getPreferredSize() + " heightof1Button = " + heightof1Button + " scrollPane size = " + scrollPane.getPreferredSize());

        contentPane.add(scrollPane);
        // Rows and scroll pane are added to the content pane before the base postDialog runs and
        // the dialog is shown.
        super.postDialog();
        setVisible(true);
        if(Log.isDebugEnabled())LOG.debug("FONTMENU - viewport layout = " + scrollPanelContent.getBounds() + " scrollPane layout = " + scrollPane.getVisibleRect());

        // Auto-scroll to last selected if the persisted font index is not one of the first 7
        int	persisted	= fontPreferences.getSideloadedFontIndex();
        // Only a persisted index of seven or more lies outside the rows visible at first; -1 also
        // fails the second test.
        if((persisted != -1) && (persisted >= VISIBLE_ITEM_COUNT)) {
			Rectangle swing = new Rectangle(scrollPanelContent.getBounds());

			// Recalculate Y coord of selected button:
			swing.height	= heightof1Button;
			// The target is one row high and offset by index times row height, e.g. row height 70
			// and index 9 give y 630 past the content's own y.
			swing.y			+= (heightof1Button * persisted);

			if(Log.isDebugEnabled())LOG.debug("FONTMENU -  Auto-scroll image to = " + swing + "Last button image = " + lastRadioButton.getParent().getBounds());
			if(Log.isDebugEnabled())LOG.debug("FONTMENU - #fonts = " + index + " persisted index to " + fontPreferences.getFontFace() + " = " + persisted + " Y coord of selected button = " + swing.y);

			// Scrolling uses bounds read after the dialog was shown, and it targets the persisted
			// index rather than the row matched by font face.
			scrollPane.getViewport().scrollRectToVisible(swing);

		}
		profile.dump("TOTAL TIME");

    }

    /**
     * The back action closes this dialog and reposts the parent font dialog; lab126TestID tags the
     * action.
     */
    protected JButton createBackButton() {
        return DialogUtils.createBackButton(new AbstractAction()
                {
                    {
                        putValue("lab126TestID", "Back_Action");
                    }

                    public void actionPerformed(ActionEvent e)
                    {
                        closeDialog();
                        parentDialog.postDialog();
                    }

                });
     }

    protected void createTitle() {
        super.createTitle();
        // The null check keeps a repeated createTitle from adding a second back button to the west
        // side of the title panel.
        if(backButton == null)
        {
            backButton = createBackButton();
            this.titlePanel.add(backButton, "West");
        }
    }

    @Override
    protected int getTitleBarHeight()
    {
        // Title bar height is read from the bundle on each call.
        ResourceBundle bundle = ResourceBundle.getBundle(RESOURCES);
        return ((Integer)bundle.getObject("font.sideloaded.heading.height")).intValue();
    }

    protected Border getTitlePanelBorder()
    {
        ResourceBundle bundle = ResourceBundle.getBundle(RESOURCES);
        return  (Border)bundle.getObject("font.sideloaded.heading.border");
    }

    /**
     * Identifies this window by a fixed id string.
     */
    public String getWindowId() {
            return KEY_WINDOWID;
    }

    /**
     * No state in here
     */
    @Override
    void resetState() {
        //nothing
    }

	/**
	 * One row: a radio button, plus a clickable preview image when the font has an image file;
	 * each route ends in selectFont.
	 */
	private class SideloadedFontOption extends JPanel {

        /**
         * List position of the font, written to the preferences on selection and used by
         * postDialog's auto-scroll.
         */
        protected int index;
        protected String fontName;
        protected JButton iconButton;
        protected final FontRadioButton radioButton;


		public FontRadioButton getRadioButton() {

            return radioButton;
		}
		
		/**
		 * Persists the index and family, sets the face on the reader UI and applies settings, then
		 * tags this row selected, calls onSelectionChanged and publishes a face change when a
		 * publisher exists.
		 */
		public void selectFont(ActionEvent event) {
			
            FontPreferences fontPreferences = readerSDK.getPreferences().getFontPreferences();

			fontPreferences.setSideloadedFontIndex(index);
			if(Log.isDebugEnabled()) LOG.debug("FONTMENU - Side-loaded font selected = " + index + " radiobutton bounds = " + ((FontRadioButton)event.getSource()).getBounds());
			readerSDK.getReaderUI().setFontFace(fontName, true);
			fontPreferences.setFontFace(fontName);
			readerSDK.getReaderUI().applySettings();
            //selection tag
            AccessibleUtils.addAccessDataEntry(this, "aria-selected", Boolean.TRUE);
			onSelectionChanged();
			if(fontStreamsPublisher != null) fontStreamsPublisher.publishFontFaceChanged(true);
        }

        public SideloadedFontOption(final int index, String name, final String fontName, String filePath) {
			this.index = index;
            this.fontName = fontName;
            iconButton = null;

            setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));
			// A preview image is used only when filePath names an existing regular file; otherwise
			// the row shows a text radio button. radioButton is final, so each branch assigns it
			// exactly once.
			if(filePath != null && (new File(filePath)).isFile()) {

                radioButton = new FontRadioButton(index, name, fontName, false) {
                    @Override
                    public void actionPerformed(final ActionEvent event) {
						selectFont(event);
                    }
                };

				ImageIcon icon = new ImageIcon(filePath);
				iconButton = new JButton(icon);
				// doClick fires the radio button's action, so clicking the image runs selectFont
				// just as clicking the radio button does.
				iconButton.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent arg0) 
                    {
						// Clicking the preview image selects the radio button
						radioButton.doClick();
					}
                });
				iconButton.setFocusPainted(false);
				iconButton.setMargin(new Insets(0, 0, 0, 0));
				iconButton.setContentAreaFilled(false);
				iconButton.setBorderPainted(false);
				iconButton.setOpaque(false);

                // Name the image button (prefixed with "Custom_Font")
                iconButton.setName("Custom_Font_Name_Button");
                // The image button has no text, so the font's display name is attached as its aria
                // label.
                AccessibleUtils.addAccessDataEntry(iconButton, "aria-label", name);
				add(radioButton);
				add(iconButton);
                
            } else {
                // No preview image: the radio button shows the font name as text
                radioButton = new FontRadioButton(index, name, fontName) {
                    @Override
                    public void actionPerformed(final ActionEvent event) {
						selectFont(event);
                    }
                };
                // Name radiobutton (prefixed with "Custom_Font")
                radioButton.setName("Custom_Font_Name_Button");
                AccessibleUtils.addAccessDataEntry(radioButton, "aria-label", name);
                add(radioButton);
            }
        }
    }
}
