package com.amazon.ebook.bookwizard.view;

import com.amazon.agui.swing.MultilineToggleButton;
import com.amazon.ebook.bookwizard.action.RatingsNextAction;
import com.amazon.ebook.bookwizard.data.UserInteractedData;
import com.amazon.ebook.bookwizard.model.BWBook;
import com.amazon.ebook.bookwizard.util.ViewUtil;
import com.amazon.ebook.bookwizard.util.WidgetUtils;
import com.amazon.ebook.bookwizard.widgetization.BookWizardUIWidgetData;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.ebook.util.text.format.MessageFormat;
import com.amazon.kindle.agui.util.AccessibleWidgetData;
import com.amazon.kindle.agui.util.MultipleAccessibilityWidgetData;
import com.amazon.kindle.agui.util.UIWidgetData;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.Border;

/**
 * This class represents the panel at the bottom of the rating screen.
 */
public class RatingsBottomPanel extends JPanel implements MultipleAccessibilityWidgetData {

    /**
     * Resource bundle for ratings screen.
     */
    private static final String RESOURCES = "com.amazon.ebook.bookwizard.resources.RatingsResources";
    
    /**
     * Widget name of the books rated label.
     */
    private static final String BOOKS_RATED_LABEL_NAME =
    	"ratings_books_rated_label";
    
    /**
     * Widget name of the show more books button.
     */
    private static final String SHOW_MORE_BOOKS_BUTTON_NAME =
    	"ratings_show_3_more_book_button";
    
    /**
     * Widget name of the next button.
     */
    private static final String NEXT_BUTTON_NAME =
    	"ratings_next_button";

    /**
     * Flag on.
     */
    public static final boolean FLAG_ON = true;
    /**
     * Flag off.
     */
    public static final boolean FLAG_OFF = false;

    /**
     * Label for the number of books a user has read.
     */
    private JLabel booksRatedLabel;

    /**
     * Button for showing 3 more books.
     */
    private JButton showMoreBooksButton;

    /**
     * "I've rated all the books" button.
     */
    private MultilineToggleButton nextButton;

    /**
     * Constructor.
     * 
     */
    public RatingsBottomPanel() {
        super();
        initGUI();
    }

    /**
     * Create the GUI.
     */
    private void initGUI() {

        final ResourceBundle bundle = ResourceBundle.getBundle(RESOURCES);
        // The panel stacks the text-and-button row, an optional gap and the next button
        // vertically.
        setPreferredSize((Dimension) bundle
                .getObject("RatingsBottomPanel.dim"));
        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
        setBorder(BorderFactory.createEmptyBorder());

        // Create the text and the show more books button.
        add(createTopPanel());

        // Add some space.
        final Integer padding = (Integer) bundle
                .getObject("RatingsBottomPanel.component.padding");
        // The padding entry may be absent, in which case no gap is added.
        if (null != padding) {
            add(Box.createVerticalStrut(padding.intValue()));
        }

        // Create the I've rated all the books button.
        add(createNextButton());

    }

    /**
     * Create the panel that has the 'read X books text' and the 'Show 3 more
     * books' button.
     * 
     * @return JPanel
     */
    private JPanel createTopPanel() {

        final ResourceBundle bundle = ResourceBundle.getBundle(RESOURCES);
        final JPanel topPanel = new JPanel();

        // Use border layout to separate the text and the button.
        topPanel.setLayout(new BorderLayout());
        topPanel.setPreferredSize((Dimension) bundle
                .getObject("RatingsBottomPanel.topPanel.dim"));
        topPanel.setMaximumSize((Dimension) bundle
                .getObject("RatingsBottomPanel.topPanel.dim"));
        topPanel.setBorder((Border) bundle
                .getObject("RatingsBottomPanel.topPanel.border"));

        // Books rated label.
        booksRatedLabel = new JLabel();
        booksRatedLabel.setHorizontalAlignment(SwingConstants.LEFT);
        booksRatedLabel.setFont((Font) bundle
                .getObject("RatingsBottomPanel.books_rated.text.font"));
        booksRatedLabel.setName(BOOKS_RATED_LABEL_NAME);
        // Must come after the label is created, since the update writes to booksRatedLabel.
        updateBooksRatedLabel(); /* initialize */

        // Show more books button.
        showMoreBooksButton = new JButton();
        showMoreBooksButton.setBorder((Border) bundle
                .getObject("RatingsBottomPanel.showMoreBooks.border"));
        showMoreBooksButton.setFont((Font) bundle
                .getObject("RatingsBottomPanel.showMoreBooks.text.font"));
        showMoreBooksButton
                .setIconTextGap(((Integer) bundle
                        .getObject("RatingsBottomPanel.showMoreBooks.icon_text.space"))
                        .intValue());
        showMoreBooksButton.setHorizontalAlignment(SwingConstants.RIGHT);
        showMoreBooksButton.setName(SHOW_MORE_BOOKS_BUTTON_NAME);

        // BorderLayout puts the label at the left edge and the button at the right edge of the
        // row.
        topPanel.add(booksRatedLabel, BorderLayout.WEST);
        topPanel.add(showMoreBooksButton, BorderLayout.EAST);
        return topPanel;
    }

    /**
     * Utility method for loading icons.
     * 
     * @param key
     *            Key of the icon to load.
     * 
     * @return An ImageIcon.
     */
    protected ImageIcon loadIcon(final String key) {
        return (ImageIcon) ResourceBundle
                .getBundle("com.amazon.ebook.bookwizard.resources.BWImageResource")
                .getObject(key);
    }

    /**
     * Creates and sets the icons and text for the showMoreBooks Button.
     */
    public void updateShowMoreButton() {

        // Does nothing if called before initGUI has built the button.
        if (null != showMoreBooksButton) {
            final ResourceBundle bundle = ResourceBundle
                    .getBundle(RESOURCES);

            // Label and text.
            showMoreBooksButton.setText(bundle
                    .getString("RatingsBottomPanel.showMoreBooks.text"));

            showMoreBooksButton.setIcon(loadIcon("RatingsBottomPanel.showMoreBooks.image"));
            showMoreBooksButton.setPressedIcon(loadIcon("RatingsBottomPanel.showMoreBooks.image.xored"));
            showMoreBooksButton.setDisabledIcon(loadIcon("RatingsBottomPanel.showMoreBooks.image.disabled"));
        }
    }

    /**
     * Create the "I've rated all the books" button.
     * 
     * @return JPanel
     */
    private JPanel createNextButton() {
        // Lazy creation means repeated calls return the same button instead of adding a second
        // next action.
        if (null == nextButton) {
            nextButton = ViewUtil.createMultilineButton(new RatingsNextAction());
            nextButton.setName(NEXT_BUTTON_NAME);
        }
        return nextButton;
    }

    /**
     * Update the text with the total number of books rated.
     */
    public void updateBooksRatedLabel() {

        final ResourceBundle bundle = ResourceBundle.getBundle(RESOURCES);
        final String format = bundle
                .getString("RatingsBottomPanel.books_rated.text");
        // The count is the only format argument, e.g. with 4 rated books {0} becomes 4.
        final String txt = MessageFormat.format(format, new Object[] { Integer
                .valueOf(countRatedBooks()) });
        booksRatedLabel.setText(txt);
    }

    /**
     * Count the number of rated books.
     * 
     * @return int
     */
    private int countRatedBooks() {
        final List books = UserInteractedData.getInstance().getBooks();
        final Iterator iter = books.iterator();
        int countRated = 0;
        while (iter.hasNext()) {
            final BWBook book = (BWBook) iter.next();
            // A book counts as rated when it has at least one star or is marked want-to-read. A
            // rating of 0.5 truncates to 0 and is not counted on its own.
            if ((((int) book.getRating()) > 0) || (book.isWantToRead())) { 
                countRated++;
            }
        }
        return countRated;
    }

    /**
     * gets accessibility widget data. Overrides
     * MultipleAccessibilityWidgetData.getAccessibilityWidgetInfo().
     */
    @Override
    public AccessibleWidgetData getAccessibilityWidgetInfo(final String widgetName) {
    	
    	// Returns null for any name this panel does not own.
    	BookWizardUIWidgetData uiWidgetData = null;
    	
    	if (StringUtil.isEqual(BOOKS_RATED_LABEL_NAME, widgetName)) {
    	
    		uiWidgetData = 
    			WidgetUtils.createWidgetData(widgetName, booksRatedLabel.getText(), booksRatedLabel);
    		
			uiWidgetData.
			setAccessibilityData(Boolean.TRUE, 
								 "label",
								 booksRatedLabel.getText(), null);    		
    	} else if (StringUtil.isEqual(SHOW_MORE_BOOKS_BUTTON_NAME, widgetName)) {
    	
    		uiWidgetData = 
    			WidgetUtils.createWidgetData(widgetName, showMoreBooksButton.getText(), showMoreBooksButton);
    		
			uiWidgetData.
			setAccessibilityData(Boolean.TRUE, 
					 "button",
					 showMoreBooksButton.getText(), null);    		
    		
    	} else if (StringUtil.isEqual(NEXT_BUTTON_NAME, widgetName)) {
        	
    		uiWidgetData = 
    			WidgetUtils.createWidgetData(widgetName, nextButton.getText(), nextButton);
    		
			uiWidgetData.
			setAccessibilityData(Boolean.TRUE, 
					 "button",
					 nextButton.getText(), null);    		
    		
    	} 
    	    	
    	return uiWidgetData;
    }

	@Override
	public List getWidgetNames() {

		List widgetNames = new ArrayList();

    	// Only widgets that have been created are listed, so lookups on these names never find a
    	// null component.
    	if (booksRatedLabel != null) {
    		widgetNames.add(BOOKS_RATED_LABEL_NAME);
    	}
    	
    	if (this.showMoreBooksButton != null) {
    		widgetNames.add(SHOW_MORE_BOOKS_BUTTON_NAME);
    	}
    	
    	if (this.nextButton != null) {
    		widgetNames.add(NEXT_BUTTON_NAME);
    	}
    	
		return widgetNames;
	}

	public UIWidgetData getWidgetInfo(String widgetName) {
		return getAccessibilityWidgetInfo(widgetName);
	}

	/**
	 * No need to enumerate children.
	 */
	public boolean shouldEnumerateChildren() {
		return false;
	}

	/**
	 * Sets the action.
	 * 
	 * @param action
	 */
	public void setShowMoreBooksAction(final AbstractAction action) {
		if (this.showMoreBooksButton!= null) {
			// Setting an action replaces the button's text and icon with the action's own.
			this.showMoreBooksButton.setAction(action);
		}
	}
	
	/**
	 * Sets state.
	 * 
	 * @param state
	 */
	public void setShowMoreBooksEnabled(final boolean state) {
		if (this.showMoreBooksButton != null) {
			this.showMoreBooksButton.setEnabled(state);
		}
	}  
}
