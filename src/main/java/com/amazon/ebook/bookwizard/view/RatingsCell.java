/*
 * Builds one cell of the ratings grid: a book cover, a star rating and a want-to-read toggle
 * stacked vertically. When the cell data is a LoadingBWBook, the same controls are built but
 * disabled. The constructor derives per-cell widget ids by appending the cell index and then
 * builds the view. updateComponent later refreshes the stars and the toggle from the book model,
 * and repaintImage repaints the cover once a downloaded image is to be shown. For accessibility
 * the cell exposes a panel node, the cover, each star and the toggle, chained by "aria-flowto" in
 * that order and prefixed with the grid view's name. getAccessibilityWidgetInfo reads
 * starRatingIds, which only getWidgetNames fills, so names must be listed before cover or star
 * info is requested.
 */
package com.amazon.ebook.bookwizard.view;

import com.amazon.agui.swing.MultilineToggleButton;
import com.amazon.ebook.bookwizard.CoverImageDownloadListener;
import com.amazon.ebook.bookwizard.CoverImageDownloader;
import com.amazon.ebook.bookwizard.action.StarRatingChangeListener;
import com.amazon.ebook.bookwizard.action.WantToReadAction;
import com.amazon.ebook.bookwizard.model.BWBook;
import com.amazon.ebook.bookwizard.model.LoadingBWBook;
import com.amazon.ebook.bookwizard.util.LogUtil;
import com.amazon.ebook.bookwizard.util.WidgetUtils;
import com.amazon.ebook.bookwizard.widgetization.BookWizardUIWidgetData;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.ebook.util.text.format.MessageFormat;
import com.amazon.kindle.agui.util.AccessibleWidgetData;
import com.amazon.kindle.agui.util.UIWidgetData;
import com.amazon.kindle.control.behavior.event.BehaviorEvent;
import com.amazon.kindle.control.controller.GridController;
import com.amazon.kindle.control.view.GridCell;
import com.amazon.kindle.control.view.RepaintableImageComponent;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.border.Border;

/**
 * This class represents a cell in the rating grid. It is responsible for
 * creating the view for a book and a loading cell.
 */
public class RatingsCell extends GridCell implements RepaintableImageComponent {

    /**
     * Logger.
     */
    private static final Log LOG = Log.getLogger("BookWizard:RatingsCell");


    /**
     * Star Rating log Message.
     */
    private static final LogMessage STAR_RATING_LOG_MESSAGE = new LogMessage(
            "Star Rating info", new String[] { "rating", "isEnabled" });

    /**
     * Want To Read Log Message.
     */
    private static final LogMessage WANT_TO_READ_LOG_MESSAGE = new LogMessage(
            "Want to Read Info", new String[] { "isWantToReaderSelected",
                    "isEnabled", "wantToReadLabel" });

    /**
     * The Resource bundle.
     */
    private static final String RATINGS_RESOURCES_BUNDLE = "com.amazon.ebook.bookwizard.resources.RatingsResources";

    /**
     * The cell bundle.
     */
    private static final String COVER_IMAGE_BUNDLE = "com.amazon.ebook.bookwizard.resources.CoverImageCell";

    /**
     * Cover Image Widget Name
     */
    public static final String RATINGS_COVER_IMAGE_NAME = "ratings_cover_image";
    
    /**
     * Star Rating Widget Name
     */
    private static final String STAR_RATING_WIDGET_NAME = "ratings_star_rating_widget";
    
    /**
     * Want To Read Widget Name
     */
    private static final String WANT_TO_READ_BUTTON_NAME = "ratings_want_to_read_button";

    
    /**
     * Ratings Cell Widget Name, 
     * primarily used for labeling the 
     * parent node of the star rating widget and 
     * the want to read widget.
     */
    private static final String RATINGS_CELL_NAME = "ratings_cell";
    
    /**
     * Delay
     */
    private static final long DELAY = 300L;

    
    /**
     * GridController
     */
    private GridController gridController;
    
    /**
     * Cover Image Cell.
     */
    private ScaledBookCell coverCell;

    /**
     * Star rating control.
     */
    private AccessibleStarRatingWidget starRatingWidget;

    /**
     * Want to read control.
     */
    private MultilineToggleButton wantToReadButton;

    /**
     * coverImageId
     */
    private final String coverImageId;
    
    /**
     * wantToReadId
     */
    private final String wantToReadId; 
    
    /**
     * Widget ids of the star rating widget.
     */
    private List starRatingIds;  
    /**
     * Id of this cell's panel node, in the form "ratings_cell.<index>"; it is used as the "parent"
     * of the star and toggle nodes.
     */
    private String cellId;
    
    /**
     * Constructs a new RatingsCell.
     * 
     * @param view
     *            view to which this cell belongs.
     * @param cellIndex
     *            the index of this cell.
     */
    public RatingsCell(final GridController view, final int cellIndex) {
        // The ids built below use the inherited index; for an index of 4 they are
        // "ratings_cover_image.4", "ratings_want_to_read_button.4" and "ratings_cell.4".
        super(view, cellIndex);
        this.gridController = view;
        this.coverImageId = new StringBuffer(RATINGS_COVER_IMAGE_NAME)
									.append('.')
									.append(index)
									.toString();
        this.wantToReadId = new StringBuffer(WANT_TO_READ_BUTTON_NAME)
									.append('.')
									.append(index)
									.toString();
		this.cellId = new StringBuffer(RATINGS_CELL_NAME)
									.append('.')
									.append(index)
									.toString();
        // Runs after gridController is set, because addRatingControls passes it to the
        // RatingsScaledCell it creates.
        initGUI();
    }
    

    /**
     * Initialize the UI for this cell.
     */
    private void initGUI() {

        final BWBook book = getBook();
        // With no book the cell stays empty, with no layout and every control field null.
        // updateComponent and getWidgetNames check for a null book before reaching those fields.
        if (null == book) {
            LOG.warning("BWBook is null");
            return;
        }

        // Screen layout.
        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));

        // Set a appropriate view.
        if (book instanceof LoadingBWBook) {
            if (Log.isDebugEnabled()) {
                LOG.debug("book is instance of LoadingBWBook, creating loading view");
            }
            initLoadingView();
        } else {
            if (Log.isDebugEnabled()) {
                LOG.debug("book is instance of BWBook, "
                        + "creating ratings view");
            }

            initBookView();
        }
    }

    /**
     * Create the ratings loading view.
     */
    private void initLoadingView() {
        if (Log.isDebugEnabled()) {
            LOG.debug("book is instance of LoadingBWBook, creating loading view");
        }

        // A loading cell gets the same cover cell and controls as a book cell, so the grid keeps
        // its layout, but no cover download is started.
        addRatingControls();

        // Disable rating control.
        starRatingWidget.setEnabled(false);
        wantToReadButton.setEnabled(false);

    }

    /**
     * Create the ratings view.
     */
    private void initBookView() {

        final BWBook book = getBook();

        if (Log.isDebugEnabled()) {
            LogUtil.logBookInfo(LOG, book, "initializing the view");
        }

        // The controls must exist first, because the download below reads the image dimension from
        // coverCell.
        addRatingControls();

        // Retrieve book cover image.
        final CoverImageDownloadListener coverImageDownloadListener = new CoverImageDownloadListener(
                this, book.getCoverImageId());

        // The listener is given this cell and the cover id, so the downloaded image can be matched
        // to this cell and shown in it.
        CoverImageDownloader.getInstance().download(book.getCoverImageId(),
                coverCell.getCoverInfo().getImageDimension(), coverImageDownloadListener);
    }

    /**
     * Add the controls for rating a book: star rating and want to read
     * checkbox.
     */
    private void addRatingControls() {

        final BWBook book = getBook();

        if (Log.isDebugEnabled()) {
            LogUtil.logBookInfo(LOG, book, "adding the want to read and star "
                    + "ratings buttons");
        }

        final ResourceBundle bundle = ResourceBundle
                .getBundle(RATINGS_RESOURCES_BUNDLE);

        // Use a scaled book cell to view the image.
        coverCell = new RatingsScaledCell(gridController, index, COVER_IMAGE_BUNDLE);
        // The cover cell's insets are added to the image dimension, so the image area itself keeps
        // the full size.
        applySize(coverCell, coverCell.getCoverInfo().getImageDimension());
        coverCell.setAlignmentX(CENTER_ALIGNMENT);

        starRatingWidget = new AccessibleStarRatingWidget();
        starRatingWidget.setPreferredSize((Dimension) bundle
                .getObject("RatingsCell.starRating.dim"));
        starRatingWidget.setMinimumSize((Dimension) bundle
                .getObject("RatingsCell.starRating.dim"));
        starRatingWidget.setMaximumSize((Dimension) bundle
                .getObject("RatingsCell.starRating.dim"));
        // The value is set before the label is formatted, because the label depends on getValue()
        // <= 0.
        starRatingWidget.setValue((int) book.getRating());

        // The format receives TRUE when no star is set and FALSE otherwise; for example, a rating
        // of 0 passes TRUE and a rating of 3 passes FALSE. The bundle pattern chooses the text.
        final String wantToReadText = MessageFormat.format(bundle
                .getString("RatingsCell.wantToReadbutton.text"), new Object[] {
                Boolean.valueOf(starRatingWidget.getValue() <= 0) });
        // Create want to read button.
        wantToReadButton = new MultilineToggleButton(
                wantToReadText,
                (Font) bundle.getObject("RatingsCell.wantToReadbutton.label.font"),
                (Dimension) bundle.getObject("RatingsCell.wantToReadbutton.dim"),
                (Border) bundle.getObject("RatingsCell.wantToReadbutton.border"),
                new WantToReadAction(book, starRatingWidget,
                        "BookWizardRatingScreen"));
        wantToReadButton.setText(wantToReadText);
        // The toggle starts in the book's stored want-to-read state.
        wantToReadButton.setSelected(book.isWantToRead());

        // The listener is attached only after both controls exist, because it needs the star
        // widget and the toggle.
        starRatingWidget.addChangeListener(new StarRatingChangeListener(book,
                starRatingWidget, wantToReadButton, "BookWizardRatingScreen"));

        // Box which will keep want to read button centered.
        final Box wantToReadBox = Box.createHorizontalBox();
        // Glue on both sides takes up the spare width equally, so the toggle stays centred in the
        // horizontal box.
        wantToReadBox.add(Box.createHorizontalGlue());
        wantToReadBox.add(wantToReadButton);
        wantToReadBox.add(Box.createHorizontalGlue());

        // The Y_AXIS BoxLayout stacks the children in the order they are added: cover, spacer,
        // stars, spacer, toggle.
        add(coverCell);
        add(Box.createRigidArea((Dimension) bundle
                .getObject("RatingsCell.coverImage.vfiller.dim")));
        add(starRatingWidget);
        add(Box.createRigidArea((Dimension) bundle
                 .getObject("RatingsCell.starRating.vfiller.dim")));
        add(wantToReadBox);
    }
    
    /**
     * Apply the given size of this component.
     * 
     * @param component
     * @param dimension
     */
    private void applySize(final JComponent component, final Dimension dimension) {
        // The copy leaves the caller's Dimension unchanged; for example, 100x150 with insets of 2
        // on every side becomes 104x154.
        final Dimension dim = new Dimension(dimension);
        final Insets insets = component.getInsets();
        if (insets != null) {
            dim.width += (insets.left + insets.right);
            dim.height += (insets.top + insets.bottom);
        }
        component.setMinimumSize(dim);
        component.setPreferredSize(dim);
    }
    
    /**
     * @return the book associated with this cell.
     */
    public BWBook getBook() {
        // The cast throws ClassCastException if the cell data is neither null nor a BWBook.
        return (BWBook) getCellData();
    }

     /**
     * Updates this cell with the data of its book.
     * 
     * @param event
     *            the behavior event.
     */
	public boolean updateComponent(BehaviorEvent event) {
        
		final BWBook bookModel = getBook();
		
        if (null == bookModel) {
            LOG.warning("BWBook is null");
            return false;
        }

        // Loading cells keep their disabled controls; returning false reports that nothing was
        // updated.
        if (bookModel instanceof LoadingBWBook) {
            if (Log.isDebugEnabled()) {
                LOG.debug("not updating the component since ratings view is in loading state");
            }
            return false;
        }

        if (Log.isDebugEnabled()) {
            LOG.info(STAR_RATING_LOG_MESSAGE, new String[] {
                    Integer.toString((int) bookModel.getRating()),
                    Boolean.toString(!bookModel.isWantToRead()) },
                    "star rating info in rating cell's update component");
        }

        // The stars are resynced from the model, which may have changed since the cell was built.
        starRatingWidget.setValue((int) bookModel.getRating());

        // Force a repaint.
        starRatingWidget.repaint();

        final String format = ResourceBundle.getBundle(
                RATINGS_RESOURCES_BUNDLE).getString(
                "RatingsCell.wantToReadbutton.text");
        
        // The label is rebuilt with the same rule used at construction, so it follows the current
        // star value.
        final String wantToReadLabel = MessageFormat.format(format,
                				       new Object[] {
	                                  Boolean.valueOf(starRatingWidget.getValue() <= 0)
				                });
        if (Log.isDebugEnabled()) {
            LOG.info(WANT_TO_READ_LOG_MESSAGE, new String[] {
                    Boolean.toString(bookModel.isWantToRead()),
                    Boolean.toString(starRatingWidget.getValue() <= 0),
                    wantToReadLabel },
                    "want to read info in rating cell's update component");
        }

        wantToReadButton.setText(wantToReadLabel);

        // The selection state is taken from the model, not from the button's own toggling.
        wantToReadButton.setSelected(bookModel.isWantToRead());
        wantToReadButton.repaint();

        // True tells the caller that the controls were refreshed from a real book.
        return true;
    }


    /**
     * Interface method from <code>RepaintableImageComponent</code>: will be
     * called whenever we want to repaint the component with the downloaded
     * image.
     */
    @Override
    public void repaintImage() {

        if (Log.isDebugEnabled()) {
            LogUtil.logBookInfo(LOG, getBook(), "repainting the image");
        }
        // Only the cover cell is repainted; the rating controls are left as they are.
        coverCell.repaint();
    }
    
    /**
     * @inheritDoc
     */
	@Override
	public AccessibleWidgetData getAccessibilityWidgetInfo(final String widgetName) {
		
		BookWizardUIWidgetData uiWidgetData = null;
	    String gridPrefix = null;

		 // This bundle supplies the pattern for the cover's accessibility text.
		 ResourceBundle bundle = ResourceBundle.getBundle("com.amazon.ebook.bookwizard.resources.BWCommonResources");
		 String resId = null;
	
    	String[] tokens = 
    		StringUtil.split(widgetName, '.');
    
    	StringBuffer cellIdBfr = new StringBuffer();
    	// gridPrefix is the grid view's name followed by a dot, and it is prepended to every id
    	// this cell reports as "parent" or "aria-flowto".
    	cellIdBfr.append(this.gridController.getGridView().getName()).append('.');
    	gridPrefix = cellIdBfr.toString();
    	
		 // Any name whose first token is "ratings_cell" matches here, whatever index follows; the
		 // node is labelled with the book's display name.
		 if (StringUtil.isEqual(RATINGS_CELL_NAME, tokens[0])) {
    		
			 uiWidgetData = 
				 WidgetUtils.createWidgetData(widgetName, null, this);
			 uiWidgetData.setAccessibilityData(Boolean.TRUE,
	     			"panel",
			        getBook().getName().toDisplayString(), null);
	    	
		 } else if (StringUtil.isEqual(this.coverImageId, widgetName)) {
    	
			  uiWidgetData = 
	      				 WidgetUtils.createWidgetData(widgetName, "image", coverCell);
	        
      	final BWBook book = getBook();
      	if (null != book) {

      		// The pattern is filled with the title and the author.
      		resId = "CoverImage.accessibility.label";
      		 final String strFormat = bundle.getString(resId);

      		 final String msg = MessageFormat.format(strFormat, new Object[] {
      				 book.getName().toDisplayString(), book.getAuthor() });
      		// The book identifier is attached so that activating the cover can be traced back to
      		// its book.
      		uiWidgetData.setCustomData(book.getIdentifier());
      		
      		uiWidgetData.setAccessibilityData(Boolean.TRUE,
					"button",
					msg, null);
      	}
      	// The cover flows to the first star id; starRatingIds stays null until getWidgetNames has
      	// been called.
      	uiWidgetData.putAccessData("aria-flowto",
					new StringBuffer(gridPrefix).append(starRatingIds.get(0)).toString());
    	
		 } else if (StringUtil.isEqual(STAR_RATING_WIDGET_NAME, tokens[0])) {
			 
			 // For "ratings_star_rating_widget.2.5", tokens[1] is star 2. The name passed to the
			 // star widget is rebuilt from the first two tokens only, dropping the cell index that
			 // getWidgetNames appended.
			 int starRatingIndex = Integer.parseInt(tokens[1]);
			 uiWidgetData = 
      			(BookWizardUIWidgetData)this.starRatingWidget.getAccessibilityWidgetInfo(
      					new StringBuffer(tokens[0]).append('.').append(starRatingIndex).toString());

      
			 uiWidgetData.putAccessData("parent",
					new StringBuffer(gridPrefix).append(this.cellId).toString());
    	
			 // The last star flows to the toggle and every other star flows to the next star; with
			 // five stars, star 4 flows to the toggle and star 1 flows to starRatingIds.get(2).
			 if (starRatingIndex == (starRatingWidget.getStarCount()-1)) {
				 uiWidgetData.putAccessData("aria-flowto", new StringBuffer(gridPrefix)
					 							.append(wantToReadId).toString());
			 } else {
				 uiWidgetData.putAccessData("aria-flowto", 
						 new StringBuffer(gridPrefix).append(this.starRatingIds.get(starRatingIndex+1)).toString());
			 }

		 } else if (StringUtil.isEqual(wantToReadId, widgetName)) {
      
			 // The toggle is reported as a radioButton, with its current label and its selection
			 // state.
			 uiWidgetData = 
				 WidgetUtils.createWidgetData(widgetName, null, wantToReadButton);
			 uiWidgetData.setAccessibilityData(Boolean.TRUE, 
					 				"radioButton",
					 				wantToReadButton.getText(), null);
      	
			 uiWidgetData.putAccessData("aria-selected", wantToReadButton.isSelected());

			 uiWidgetData.putAccessData("parent",
					new StringBuffer(gridPrefix).append(this.cellId).toString());
		 } 
      
		// Null is returned for names that match none of the four node kinds.
		return uiWidgetData;
	}
    
	@Override
	public List getWidgetNames() {
		
      	// Null and loading books report no nodes; the shared empty list is immutable.
      	List widgetNames = Collections.EMPTY_LIST;
		
		if ((getBook() != null) && 
				(!(getBook() instanceof LoadingBWBook))) {
    		
    		widgetNames = new ArrayList();
    		widgetNames.add(this.cellId);
    		
    		if (this.coverCell != null) { 
    			widgetNames.add(this.coverImageId);
    		}
    		
    		
    		if (this.starRatingWidget != null) {
    			
    			String starRatingId;
    			List aStarRatingWidgetNames = 
    				this.starRatingWidget.getWidgetNames();
    			
    			// The list is rebuilt on every call, so it tracks the star widget's current names.
    			this.starRatingIds = new ArrayList();
    			Iterator i = aStarRatingWidgetNames.iterator();
    			while (i.hasNext()) {
    				// Each star name gets ".<index>" appended, which keeps identical star names in
    				// different cells distinct.
    				starRatingId = new StringBuffer((String)i.next())
    									.append('.')
    									.append(this.index).toString();
    				this.starRatingIds.add(starRatingId);
    				widgetNames.add(starRatingId);
    			}
    		}
    		
    		if (this.wantToReadButton != null) {
    			widgetNames.add(this.wantToReadId);
    		}
    	}
  
		return widgetNames;
	}

	public UIWidgetData getWidgetInfo(String widgetName) {
    	
		// The toggle is answered by the button's own widget data, so the "parent" and
		// "aria-selected" entries added in getAccessibilityWidgetInfo are not included in this
		// result.
		if (StringUtil.isEqual(wantToReadId, widgetName)) {
    	
			return this.wantToReadButton.getWidgetInfo(wantToReadId);
    		
    	} else {
    		return this.getAccessibilityWidgetInfo(widgetName);
    	}
	}

	/**
	 * Children are not enumerated; this cell provides the widget data.
	 */
	public boolean shouldEnumerateChildren() {
		// False, because this cell already lists its child nodes itself through getWidgetNames.
		return false;
	}
}
