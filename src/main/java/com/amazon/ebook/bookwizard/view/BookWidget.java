/*
 * Shows one book as a scrollable panel: a grid with the cover cell, title, author line and rating
 * row, followed by a description text area. The constructor first builds every component with
 * placeholder content, a loading message and an empty rating. Only then does it submit a
 * ThreadPool task that fetches the book's details through BWServiceAdapter, stores them in
 * bookDetail and rewrites the description and rating; on any exception the task reports an error
 * and shows an unable-to-load message instead. The cover image is requested separately from
 * CoverImageDownloader, with a listener that is given this widget as a RepaintableImageComponent.
 * Each visible part carries a widget name, and the MultipleAccessibilityWidgetData methods report
 * those parts by name.
 */
package com.amazon.ebook.bookwizard.view;

import com.amazon.ebook.booklet.bookwizard.BookWizardBooklet;
import com.amazon.ebook.bookwizard.BWServiceAdapter;
import com.amazon.ebook.bookwizard.CoverImageDownloadListener;
import com.amazon.ebook.bookwizard.CoverImageDownloader;
import com.amazon.ebook.bookwizard.data.CoverRendererInfo;
import com.amazon.ebook.bookwizard.data.IndexedBookWizardModel;
import com.amazon.ebook.bookwizard.model.BWBook;
import com.amazon.ebook.bookwizard.servicewrapper.BookWizardServiceConnectionException;
import com.amazon.ebook.bookwizard.servicewrapper.widget.BookDetail;
import com.amazon.ebook.bookwizard.util.ErrorUtils;
import com.amazon.ebook.bookwizard.util.LogUtil;
import com.amazon.ebook.bookwizard.util.WidgetUtils;
import com.amazon.ebook.bookwizard.widgetization.BookWizardUIWidgetData;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.text.LString;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.ebook.util.thread.ThreadPool;
import com.amazon.kindle.agui.util.AccessibleUtils;
import com.amazon.kindle.agui.util.AccessibleWidgetData;
import com.amazon.kindle.agui.util.MultipleAccessibilityWidgetData;
import com.amazon.kindle.agui.util.UIWidgetData;
import com.amazon.kindle.apps.util.ComponentUtils;
import com.amazon.kindle.control.behavior.event.BehaviorEvent;
import com.amazon.kindle.control.view.RepaintableImageComponent;
import com.amazon.kindle.restricted.runtime.Framework;
import com.amazon.kindle.restricted.webservices.grok.GrokService;
import com.amazon.kindle.restricted.webservices.grok.impl.GrokServiceImpl;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagLayout;
import java.awt.Rectangle;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeoutException;

import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.ScrollPaneConstants;
import javax.swing.border.Border;

/** 
 * Displays book information in a book cover, book title, author, etc.
 */
public class BookWidget extends JPanel implements MultipleAccessibilityWidgetData, RepaintableImageComponent {
    private static final Log LOG = Log.getLogger("BookWizard:BookWidget");

    /**
     * Every size, font, border, format and message is read from this bundle; values are cast to
     * Dimension, Font, Border, Integer and MessageFormat, so it must be a class-based bundle.
     */
    protected static final String resourceBundleName = "com.amazon.ebook.bookwizard.resources.BookDetailResources"; //$NON-NLS-1$
    
    private static final String imageCellName = "com.amazon.ebook.bookwizard.resources.BookDetailImageCell"; //$NON-NLS-1$
    
    /**
     * The task name goes to ErrorUtils together with the screen name when the fetch fails; the
     * thread name goes to ThreadPool.execute for the background fetch.
     */
    private static final String fetchBookDetailsTask = "FetchBookDetails"; //$NON-NLS-1$
    private static final String fetchThreadName = "fetchBookDetailsThread"; //$NON-NLS-1$
    /* widget names */
    private static final String coverImageWidgetName = "book_cover_image";
    /**
     * Widget names are set on the components and are the keys used by getWidgetNames and
     * getAccessibilityWidgetInfo.
     */
    private static final String titleWidgetName = "book_title";
    private static final String authorWidgetName = "book_author";
    private static final String descriptionWidgetName = "book_description";
    private static final String goodreadsRatingWidgetName = "book_goodreads_rating";
    private static final String goodreadsTitleWidgetName = "book_goodreads_title";
    
    /**
     * Upper bound for the star count, and also the width of the window that getStars cuts from the
     * stars string.
     */
    private static final int MAX_STARS = 5;
    
    /**
     * Null until the background fetch succeeds. formatRating, getAverageRating and
     * getDescriptionText all test it and fall back to an empty rating, 0 and the empty-description
     * message. It is assigned on the pool thread.
     */
    private BookDetail bookDetail;
    
    /**
     * Must be non-null at construction, because createInfoPanel and the fetch task call methods on
     * it; subclasses can read it.
     */
    protected final BWBook book;
    /**
     * Reassigned every time createInfoPanel runs; getWidgetNames lists the cover once this is set.
     */
    private ScaledBookCell coverCell;
    
    //textareas and labels are used by this class's accessibility interface 
    private JTextArea titleArea;
    /**
     * Stays null when getAuthorText gives no text, and the author entry is then left out of
     * getWidgetNames.
     */
    private JTextArea authorArea;
    private JTextArea descriptionArea;
    private JLabel ratingLabel;
    /**
     * Null unless Grok is connected and Goodreads is enabled at the time the info panel is built.
     */
    private JLabel goodreadsTitleLabel;
    private JScrollPane scrollPane;

    private final CoverRendererInfo rendererInfo;

    /**
     * Constructor
     * We create a widget that displays a particular book and pulls down
     * its description / rating
     * @param book book to display
     */
    public BookWidget(BWBook book, CoverRendererInfo rendererInfo) {
        // The default screen name is used only when fetch errors are reported through ErrorUtils.
        this(book, rendererInfo, "BookWizardRecommendationsBookDetailsScreen");
    }
    
    protected BookWidget(BWBook book, CoverRendererInfo rendererInfo, final String screenName) {
        super();
        this.book = book;
        this.rendererInfo = rendererInfo;
        // initGUI must run before loadBookDetails. The background task writes to descriptionArea
        // and ratingLabel, which would still be null if the fetch could finish first.
        initGUI();
        loadBookDetails(screenName);
        
    }

    /**
     * fetch detailed information about the book and update screen
     * - spawn new thread
     * - fetch book details (may throw exception and show error)
     * @see #updateFromDetails()
     */
    private void loadBookDetails(final String screenName) {
        // The fetch runs on a ThreadPool thread so the constructor returns at once; every update
        // that follows, on success or failure, is made from that thread.
        ThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    if (Log.isDebugEnabled()) {
                    	LOG.debug("trying to fetch book details in background thread"); //$NON-NLS-1$
                    	LogUtil.logBook(LOG, book, "Logging the book used to fetch the book details"); //$NON-NLS-1$
                    }
                    // getBookDetail may block and may throw any of the exceptions caught below.
                    // bookDetail is assigned before updateFromDetails runs, so the rating and
                    // description helpers see the fetched data.
                    bookDetail = BWServiceAdapter.getBookDetail(book.getId(), book.getWidgetId());
                    updateFromDetails();
                } catch (InterruptedException e) {
                    LOG.warning("network call to prefetch genres got interrupted", e); //$NON-NLS-1$
                    ErrorUtils.showUnexpectedError(screenName, fetchBookDetailsTask);
                    showDescriptionUnavailable();
                } catch (ExecutionException e) {
                    LOG.warning("network call to prefetch genres got unexpected error", e); //$NON-NLS-1$
                    ErrorUtils.showUnexpectedError(screenName, fetchBookDetailsTask);
                    showDescriptionUnavailable();
                } catch (TimeoutException e) {
                    LOG.warning("network call to prefetch genres got timed out", e); //$NON-NLS-1$
                    ErrorUtils.showShortNetworkError(screenName, fetchBookDetailsTask);
                    showDescriptionUnavailable();
                } catch (BookWizardServiceConnectionException e) {
                    LOG.warning("unable to connect to network while prefetching genres", e); //$NON-NLS-1$
                    ErrorUtils.showShortNetworkError(screenName, fetchBookDetailsTask);
                    showDescriptionUnavailable();
                } catch (Exception e) {
                    LOG.warning("unexpected error happened while prefetching genres", e); //$NON-NLS-1$
                    ErrorUtils.showUnexpectedError(screenName, fetchBookDetailsTask);
                    showDescriptionUnavailable();
                }
            }
        }, fetchThreadName);
    }
    

    /**
     * Sets up GUIs
     * - The info panel and the description are placed in a scrollable panel
     */
    private void initGUI() {
        ResourceBundle resource = ResourceBundle.getBundle(
                resourceBundleName);
        this.setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
	    this.setBorder((Border) resource.getObject("bookDetails.panel.border"));
        this.setPreferredSize((Dimension) resource.getObject("bookDetails.panel.size"));
        
        // Our scrollPane should not scroll when a textArea receives focus
        JPanel scrollPanel = new JPanel() {
                // JComponent.scrollRectToVisible normally forwards the request up to the viewport.
                // Making it a no-op stops focus or caret changes in the text areas from moving the
                // scroll position.
                @Override
                public void scrollRectToVisible(final Rectangle aRect) {
                    // we will do nothing on this call
                }
        };
        scrollPanel.setBorder(null);
        scrollPanel.setLayout(new BoxLayout(scrollPanel, BoxLayout.Y_AXIS));
        scrollPane = new JScrollPane(scrollPanel, 
                ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, 
                ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);	    
        scrollPane.getVerticalScrollBar().setUnitIncrement((Integer)resource.getObject("bookDetail.scrollBar.incrementUnit"));
        scrollPane.setViewportBorder(null);
        scrollPane.setBorder(null);
        scrollPane.setPreferredSize((Dimension) resource.getObject("bookDetails.scrollBar.size"));
        JScrollBar scrollBar = scrollPane.getVerticalScrollBar();
        BookWizardBooklet.getInstance().getGestureController().setGestureActionMap(scrollBar.getActionMap()); 
        
        // The info grid sits above the description, and the two scroll together.
        scrollPanel.add(createInfoComponent());
        scrollPanel.add(createDescriptionComponent());
        this.add(scrollPane);
    }
    
    
    /**
     * Subclass hook chain: createInfoComponent calls createContentPanel, which calls
     * createInfoPanel, and createBasePanel and createBookDetailsPanel also return a fresh info
     * panel. Each call builds a new panel, reassigns the component fields and starts another cover
     * download, so only one of them should be used per widget.
     */
    protected Component createInfoComponent() {
        return createContentPanel();
    }

    /** The content under the header; subclasses add their controls to the base panel. */
    protected Component createContentPanel() {
        return createInfoPanel();
    }

    protected JPanel createBasePanel() { return createInfoPanel(); }

    protected JPanel createBookDetailsPanel() { return createInfoPanel(); }

    /**
     * Creates and returns the panel containing the cover, title, author 
     * and rating.
     */
    protected JPanel createInfoPanel() {
        // Reached from the constructor through initGUI, so subclass overrides of getTitle,
        // downloadCover and getGrokState run before subclass fields are initialised.
        ResourceBundle resource = ResourceBundle.getBundle(
                resourceBundleName);
        
        JPanel panel = new JPanel();
        GridBagLayout gridbag = new GridBagLayout();
        panel.setLayout(gridbag);
        panel.setMaximumSize((Dimension) resource.getObject("bookDetail.panel.size"));
       
        /* cell rendering */ 
        List listOfBooks = new ArrayList();
        // The cell reads from an indexed model, so the book is wrapped in a one-element list and
        // the cell is bound to index 0.
        listOfBooks.add(book);
        IndexedBookWizardModel bookWizardModel = new IndexedBookWizardModel(listOfBooks);
        coverCell = new ScaledBookCell(bookWizardModel,  0, imageCellName, rendererInfo);
        // The download is requested as soon as the cell exists, at the image size from the cell's
        // renderer info; the image arrives later through the listener.
        downloadCover();
            
        // Preferred and maximum sizes both equal the cover image size, so the grid cannot stretch
        // the cell.
        coverCell.setPreferredSize(coverCell.getRendererInfo().getImageSize());
        coverCell.setMaximumSize(coverCell.getRendererInfo().getImageSize());
        panel.add(coverCell, resource.getObject("BookWidget.image.constraints"));
               
        /* title, author and rating */
        titleArea = new JTextArea(getTitle());
        titleArea.setFont((Font) resource.getObject("BookWidget.title.font"));
        titleArea.setBorder((Border) resource.getObject("bookDetails.title.border"));
        titleArea.setLineWrap(true);
        titleArea.setWrapStyleWord(true);
        titleArea.setEditable(false);
        // disable any partial highlighting on the text
        titleArea.setHighlighter(null);
        titleArea.setName(titleWidgetName);
        AccessibleUtils.addAccessDataEntry(titleArea, "accessible",Boolean.FALSE);
        panel.add(titleArea, resource.getObject("BookWidget.title.constraints"));
        
        String authorText = getAuthorText(); 
        // When the author text is null or rejected as empty, no author area is built and the grid
        // has no author row.
        if (StringUtil.isNotEmpty(authorText)) {
            authorArea = new JTextArea(authorText);
            authorArea.setFont((Font) resource.getObject("bookDetails.author.font"));
            authorArea.setBorder((Border) resource.getObject("bookDetails.author.label.border"));
            authorArea.setLineWrap(true);
            authorArea.setWrapStyleWord(true);
            authorArea.setEditable(false);
            // disable any partial highlighting on the text
            authorArea.setHighlighter(null);
            authorArea.setName(authorWidgetName);
            AccessibleUtils.addAccessDataEntry(authorArea, "aria-role",
                    "label");
            panel.add(authorArea, resource.getObject("BookWidget.author.label.constraints"));
        }
                
        JPanel starPanel = new JPanel();
        starPanel.setLayout(new BoxLayout(starPanel, BoxLayout.X_AXIS));
               
        // bookDetail is always still null while initGUI runs, so the label starts as an empty
        // string and updateFromDetails fills it in later.
        ratingLabel = new JLabel(formatRating(getAverageRating()));
        ratingLabel.setFont((Font) resource.getObject("BookWidget.average.rating.font"));
        ratingLabel.setName(goodreadsRatingWidgetName);
        
        // The Goodreads caption is added only when both checks pass; otherwise goodreadsTitleLabel
        // stays null and its widget name is not listed.
        if (GrokServiceImpl.GrokState.CONNECTED.equals(getGrokState()) &&
                BWServiceAdapter.isGoodreadsEnabled()) {
            goodreadsTitleLabel = new JLabel(resource.getString("bookDetails.average.rating.label"));
            goodreadsTitleLabel.setFont((Font) resource.getObject("BookWidget.average.rating.font"));
            starPanel.add(goodreadsTitleLabel);
        }
        
        starPanel.add(ratingLabel);

        panel.add(starPanel, resource.getObject("BookWidget.average.rating.constraints"));

        return panel;
    }
    

    /**
     * Looks up the Grok service on every call. When no service is registered, it logs a
     * service-not-found error and returns UNAVAILABLE, which hides the Goodreads caption.
     */
    protected GrokServiceImpl.GrokState getGrokState() {
        GrokService grokService = Framework.
            getService(GrokService.class);
        if (grokService == null) {
            LOG.error(Log.SERVICE_NOT_FOUND,
                new String[] {
                    "GrokService"}, null);
            
            return GrokServiceImpl.GrokState.UNAVAILABLE;
        } else {
            return grokService.getGrokState();
        }
    }
    
    /**
     * call cover image downloader
     */
    protected void downloadCover() {
        // The listener gets this widget as the component to repaint and the cover image it waits
        // for; the downloader is asked for an image at the cell's display size.
        CoverImageDownloadListener listener = new CoverImageDownloadListener (this, book.getCoverImage());
        CoverImageDownloader.getInstance().download(book.getCoverImage(), coverCell.getRendererInfo().getImageSize(), listener);
    }

    /**
     * returns the author to appear in this book's cell
     * @return the string to be said for the author
     */
    private String getAuthorText() {
        // contributors map to authors
        if (book.getContributors() == null) {
            // No contributors means no author row; createInfoPanel checks for this null.
            return null;
        }

        ResourceBundle resource = ResourceBundle.getBundle(resourceBundleName);
        // The bundle supplies a ready MessageFormat object, and the contributors object fills its
        // first argument.
        MessageFormat formatter =
            (MessageFormat)resource.getObject("bookDetails.author.text.format");//$NON-NLS-1$
        return formatter.format(new Object[] {book.getContributors()});
    }

    /**
     * Converts a rating value to a textual string; empty while no book details are loaded.
     */
    private String formatRating(float rating) {
        ResourceBundle resource = ResourceBundle.getBundle(resourceBundleName);

        // Returns an empty string until details are loaded, even though getAverageRating would
        // give 0, so no zero-star rating is shown before the fetch finishes.
        if (bookDetail == null) {
            return "";
        }

        // The message gets the star string as argument 0 and the exact rating as argument 1. For
        // example, a rating of 3.6 rounds to 4, so getStars(4) supplies the stars and 3.6 is
        // formatted as the number.
        return MessageFormat.format(resource.getString("bookDetails.average.rating.star.label"), 
                getStars(Math.round(rating)), new Float(rating));
    }

    /**
     * Returns the number of stars to display.  We determine this number from the average rating.
     * @param numStars An int indicating the number of stars to return
     * @return a string containing the number of stars
     */
    private String getStars(int numStars) {
        ResourceBundle resource = ResourceBundle.getBundle(resourceBundleName);

        // make sure the number of stars is in range
        numStars = Math.max(0,  Math.min(MAX_STARS, numStars));

        // The stars string must be at least ten characters long, or the substring below throws.
        StringBuffer rtn = new StringBuffer(resource.getString("ActivityUtil.rating.stars.dnt"));
        // Cuts a five-character window starting at index 5 minus the star count. For example, 4
        // stars gives substring(1, 6), 0 stars gives substring(5, 10) and 5 stars gives
        // substring(0, 5); counts outside 0 to 5 were clamped just before this.
        return rtn.substring(MAX_STARS - numStars, (MAX_STARS * 2) - numStars);
    }

    /**
     * returns the average customer rating from the book details.
     * @return average customer rating
     */
    private float getAverageRating() {
        // Gives 0 before details arrive; the rating is narrowed to float for formatRating.
        return (float) (bookDetail == null ? 0.0 : bookDetail.getRating());
    }

    /**
     * Returns the title of the book.
     */
    public String getTitle() {
        // A null book gives an empty title; otherwise the text of the book's name is returned.
        return (book == null) ? "" : book.getName().getText();
    }
    
    /**
     * creates and configures the text component for the book's description
     * and initializes with "Loading"
     */
    private JComponent createDescriptionComponent() {
        
        ResourceBundle resource = ResourceBundle.getBundle(
                resourceBundleName);
        Font descriptionFont = (Font) resource.getObject("BookWidget.description.font"); 
        // Starts with the loading message, which updateFromDetails or showDescriptionUnavailable
        // later replaces.
        descriptionArea = 
            ComponentUtils.createTextArea(
                resource.getString("bookDetail.description.message.loading"), descriptionFont, null, null);
        descriptionArea.setLineWrap(true);
        descriptionArea.setEditable(false);
        descriptionArea.setHighlighter(null);
        descriptionArea.setWrapStyleWord(true);
        // Placing the caret at 0 keeps the text area at the start of the text.
        descriptionArea.setCaretPosition(0);
        descriptionArea.setBorder((Border) resource.getObject("bookDetails.description.border"));
        descriptionArea.setName(descriptionWidgetName);
        return descriptionArea;    
    }
    
    /**
     * if we can't retrieve description, display error message
     */
    private void showDescriptionUnavailable() {
        if (Log.isDebugEnabled()) {
            LOG.debug("update description text area with unable to load description"); //$NON-NLS-1$
        }
        ResourceBundle resource = ResourceBundle.getBundle(
                resourceBundleName);
        // Runs on the fetch thread after any failure; descriptionArea already exists because
        // initGUI ran before the fetch started.
        descriptionArea.setText(
                resource.getString("bookDetail.description.message.unableToLoad"));
        descriptionArea.repaint();
    }
    
    /**
     * update the book description and rating
     */
    private void updateFromDetails() {
        if (Log.isDebugEnabled()) {
            LOG.debug("updating the description and rating from background thread"); //$NON-NLS-1$
        }
        
        // Runs on the pool thread right after bookDetail is assigned, so the description and
        // rating both come from the fetched details.
        String descString = getDescriptionText();
        descriptionArea.setText(descString);
        descriptionArea.repaint();
        
        ResourceBundle resource = ResourceBundle.getBundle(resourceBundleName);
            
        ratingLabel.setText(formatRating(getAverageRating()));
        // The aria-label wraps the new rating text in the bundle's Goodreads format, the same
        // message that getAccessibilityWidgetInfo builds for the rating entry.
        String accessibilityData = MessageFormat.format(resource.getString("bookDetails.goodReads.accessibility.label"),ratingLabel.getText());
        AccessibleUtils.addAccessDataEntry(ratingLabel, "aria-label", accessibilityData);
        ratingLabel.repaint();
    } 
    

    /**
     * Retrieves the description string from the book's detail 
     */
    private String getDescriptionText() {
     // Pull the description from the book.
        ResourceBundle resource = ResourceBundle.getBundle(
                resourceBundleName);        

        // Missing details, a missing description and an empty description all give the same
        // empty-description message.
        if (bookDetail == null) {
            return resource.getString("bookDetail.description.message.empty");
        }

        LString description = bookDetail.getDescription();
        return (((description != null) 
                 && !StringUtil.isEmpty(description.getText()))
                ? description.getText() 
                : resource.getString("bookDetail.description.message.empty"));
    }


    /**
     * Behavior events are not consumed by this widget.
     * @param event The event encapsulating the behavior
     * @return always false
     */
    public boolean onBehaviorEvent(BehaviorEvent event) {
        return false;
    }

    /**
     * @see RepaintableImageComponent#repaintImage()
     */
    @Override
    public void repaintImage() {
        // Repaints the whole widget rather than only the cover cell.
        this.repaint();
    }

    /* ********************************************** */
    /* Implementation of AccessibilityWidgetData */
    /* ********************************************** */
    @Override
    public AccessibleWidgetData getAccessibilityWidgetInfo(String widgetName) {
        // Returns null for names not handled below. Callers should pass only names from
        // getWidgetNames, because the author and Goodreads-caption branches read fields that stay
        // null when those parts were not built.
        BookWizardUIWidgetData widgetInfo = null;
        if (StringUtil.isEqual(coverImageWidgetName, widgetName)) {
            // The cover entry uses the fixed text image and, when a book is present, attaches the
            // book's map as custom data; it sets no accessibility data.
            widgetInfo = WidgetUtils.createWidgetData(widgetName, "image", coverCell);
            if (book != null) {
                widgetInfo.setCustomData(book.toMap());
            }
        } else if (StringUtil.isEqual(titleWidgetName, widgetName)) {
            widgetInfo = WidgetUtils.createWidgetData(widgetName, titleArea.getText(), titleArea);
            widgetInfo.setAccessibilityData(Boolean.TRUE, "label",
                    titleArea.getText(), null);
        } else if (StringUtil.isEqual(authorWidgetName, widgetName)) {
            widgetInfo = WidgetUtils.createWidgetData(widgetName, authorArea.getText(), authorArea);
            widgetInfo.setAccessibilityData(Boolean.TRUE, "label",
                    authorArea.getText(), null);
        } else if (StringUtil.isEqual(descriptionWidgetName, widgetName)) {
            widgetInfo = WidgetUtils.createWidgetData(widgetName, descriptionArea.getText(), descriptionArea);
            widgetInfo.setAccessibilityData(Boolean.TRUE, "label",
                    descriptionArea.getText(), null);
        } else if (StringUtil.isEqual(goodreadsRatingWidgetName, widgetName)) {            
            ResourceBundle resource = ResourceBundle.getBundle(resourceBundleName);           
            // The rating entry's text is the formatted accessibility message rather than the raw
            // label text, which matches the aria-label set in updateFromDetails.
            String labelText = ratingLabel.getText();
            String message = resource.getString("bookDetails.goodReads.accessibility.label");
            String accessibilityData = MessageFormat.format(message, labelText);
            widgetInfo = WidgetUtils.createWidgetData(widgetName, accessibilityData, ratingLabel);
            widgetInfo.setAccessibilityData(Boolean.TRUE, "label", accessibilityData,null);
        } else if (StringUtil.isEqual(goodreadsTitleWidgetName,widgetName)) {
            // The Goodreads caption entry sets no accessibility data.
            widgetInfo = WidgetUtils.createWidgetData(widgetName, goodreadsTitleLabel.getText(), goodreadsTitleLabel);
        }
        return widgetInfo;
    }

    @Override
    public List getWidgetNames() {
        // The order is cover, title, author, description, rating, Goodreads caption. After
        // construction the cover, title, description and rating are always present; the author and
        // caption depend on the checks in createInfoPanel.
        List names = new ArrayList();
        
        if (coverCell != null) {
            names.add(coverImageWidgetName);
        }

        if (titleArea != null) {
            names.add(titleWidgetName);
        }
        if (authorArea != null) {
            names.add(authorWidgetName);
        }
        if (descriptionArea != null) {
            names.add(descriptionWidgetName);
        }
        if (ratingLabel != null) {
            names.add(goodreadsRatingWidgetName);
        }
        if(goodreadsTitleLabel != null) {
            names.add(goodreadsTitleWidgetName);
        }

        return names;
    }
    
    public UIWidgetData getWidgetInfo(String widgetName) {
        // Delegates to the accessibility lookup, so both methods give the same object, or null for
        // an unknown name.
        return getAccessibilityWidgetInfo(widgetName);
    }

    /** 
     * Children of this component are not enumerated by visitors.
     */
    public boolean shouldEnumerateChildren() {
        return false;
    }

}
