/*
 * Extends the book-details widget with a star rating control and a want-to-read button, both tied
 * to the same book. createContentPanel builds the details panel, adds the stars, then adds the
 * button. Only after both exist does it attach a StarRatingChangeListener that links the stars,
 * the button and the book. Accessibility lookups send names whose first dot-separated token is
 * "ratings_star_rating_widget" to the star widget and all other names to the superclass.
 * getWidgetNames appends the star widget's names once that widget has been created.
 */
package com.amazon.ebook.bookwizard.view;

import com.amazon.ebook.bookwizard.action.StarRatingChangeListener;
import com.amazon.ebook.bookwizard.action.WantToReadAction;
import com.amazon.ebook.bookwizard.data.CoverRendererInfo;
import com.amazon.ebook.bookwizard.model.BWBook;
import com.amazon.ebook.bookwizard.widgetization.BookWizardUIWidgetData;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.kindle.agui.util.AccessibleWidgetData;
import com.amazon.kindle.agui.util.UIWidgetData;

import java.awt.Component;
import java.awt.Dimension;
import java.util.Iterator;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.JPanel;

/**
 * This class builds upon the book widget by adding a star rating widget and a
 * want to read button.
 */
public class RatingsBookWidget extends BookWidgetWithoutStarWidget {

    /**
     * Star rating widget .
     */
    private AccessibleStarRatingWidget starRatingWidget;

    /**
     * Constructor for this class.
     * 
     * @param bookObj
     *            The book for which this BookWidget renders.
     * @param coverRenInfo
     *            CoverRendererInfo of the book for which this BookWidget
     *            renders
     */
    public RatingsBookWidget(final BWBook bookObj,
            final CoverRendererInfo coverRenInfo) {

        super(bookObj, coverRenInfo, "BookWizardRatingsBookDetailsScreen");
    }

    @Override
    protected Component createContentPanel() {
        final JPanel contentPanel = createBookDetailsPanel();

        // This must run before createWantToReadAction is called below, because that method passes
        // the starRatingWidget field to the action; called earlier, the action would receive null.
        addStarRatingWidget(contentPanel);
        final ResourceBundle bundle = ResourceBundle
                .getBundle("com.amazon.ebook.bookwizard.resources.BookDetailResources");

        addWantToReadButton(contentPanel, bundle
                .getString("bookDetails.wantToRead.label"),
                createWantToReadAction());

        // The listener is registered only after both controls are added, so it receives the star
        // widget created above together with the want-to-read button.
        starRatingWidget.addChangeListener(new StarRatingChangeListener(
                book, starRatingWidget, wantToReadButton,
                "BookWizardRatingsBookDetailsScreen"));

        return contentPanel;

    }

    @Override
    protected WantToReadAction createWantToReadAction() {
        return new WantToReadAction(book, starRatingWidget,
                "BookWizardRatingsBookDetailsScreen");
    }

    /**
     * Create the star rating portion of the widget.
     * 
     * @param parent
     *            Container to which the add the star ratings.
     */
    protected void addStarRatingWidget(final JPanel parent) {

        final ResourceBundle bundle = ResourceBundle
                .getBundle("com.amazon.ebook.bookwizard.resources.BookDetailResources");

        this.starRatingWidget = new AccessibleStarRatingWidget();

        // The same bundle Dimension is used as preferred, minimum and maximum size, so a layout
        // that honours these sizes can neither stretch nor shrink the stars.
        this.starRatingWidget.setPreferredSize((Dimension) bundle
                .getObject("bookDetails.starRatingWidget.size"));
        this.starRatingWidget.setMinimumSize((Dimension) bundle
                .getObject("bookDetails.starRatingWidget.size"));
        this.starRatingWidget.setMaximumSize((Dimension) bundle
                .getObject("bookDetails.starRatingWidget.size"));
        this.starRatingWidget.setAlignmentX(Component.LEFT_ALIGNMENT);

        // Read the user rating from the book.

        this.starRatingWidget.setValue((int) book.getRating());

        // The constraints object comes from the bundle as an untyped Object, so it must suit
        // whatever layout the details panel uses.
        parent.add(this.starRatingWidget, bundle
                .getObject("BookWidget.rating.panel.constraints"));
    }
  
    @Override
    public AccessibleWidgetData getAccessibilityWidgetInfo(final String widgetName) {
    	
        String[] tokens = StringUtil.split(widgetName, '.');
        // Only the first dot-separated token is compared; for example
        // "ratings_star_rating_widget.2" gives tokens[0] "ratings_star_rating_widget". The full,
        // unsplit name is then handed to the star widget.
        if (StringUtil.isEqual("ratings_star_rating_widget", tokens[0])) {
            return (BookWizardUIWidgetData)this.starRatingWidget.getAccessibilityWidgetInfo(widgetName);
        }
        
        return super.getAccessibilityWidgetInfo(widgetName);
    }

	@Override
	public List getWidgetNames() {
		List widgetNames = super.getWidgetNames();
		
		// The field is null until createContentPanel has run, and in that case only the superclass
		// names are returned.
		if (this.starRatingWidget != null) {
			
			List aStarRatingWidgetNames = 
				this.starRatingWidget.getWidgetNames();
			
			Iterator i = aStarRatingWidgetNames.iterator();
			while (i.hasNext()) {
				widgetNames.add(i.next());
			}
		}
		return widgetNames;
	}

	@Override
	public UIWidgetData getWidgetInfo(String widgetName) {
		
        String[] tokens = StringUtil.split(widgetName, '.');
        // Star names are routed through getAccessibilityWidgetInfo, so both lookup entry points
        // return the star widget's own data.
        if (StringUtil.isEqual("ratings_star_rating_widget", tokens[0])) {
        	return getAccessibilityWidgetInfo(widgetName);
        }
        
        return super.getWidgetInfo(widgetName);
	}

}
