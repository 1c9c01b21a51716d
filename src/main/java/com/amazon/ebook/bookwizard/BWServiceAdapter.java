package com.amazon.ebook.bookwizard;

import com.amazon.ebook.bookwizard.model.BWBook;
import com.amazon.ebook.bookwizard.model.Genre;
import com.amazon.ebook.bookwizard.servicewrapper.BookWizardServiceAdapter;
import com.amazon.ebook.bookwizard.servicewrapper.BookWizardServiceConnectionException;
import com.amazon.ebook.bookwizard.servicewrapper.view.View;
import com.amazon.ebook.bookwizard.servicewrapper.widget.BookDetail;
import com.amazon.ebook.bookwizard.servicewrapper.widget.ImageContainerWidgetData;
import com.amazon.ebook.bookwizard.servicewrapper.widget.ImageContainerWidgetUserData;
import com.amazon.ebook.bookwizard.servicewrapper.widget.ItemSelectionWidgetData;
import com.amazon.ebook.bookwizard.servicewrapper.widget.ItemSelectionWidgetUserData;
import com.amazon.ebook.bookwizard.servicewrapper.widget.Widget;
import com.amazon.ebook.bookwizard.util.LogUtil;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;
import com.amazon.ebook.util.text.StringUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeoutException;

import org.json.simple.JSONObject;

/**
 * A single class to perform all Bookwizard service operations.
 * This acts as a bridge between the services and the booklet.
 * <p/>
 * All methods are static.
 */
public class BWServiceAdapter {
    private static final Log LOG = Log.getLogger("BookWizard:BWServiceAdapter");

    /**
     * Value of type attribute for a BookWizard ImageContainer UI Widget.
     */
    private static final String imageContainerType = "imageContainer";
    private static final String itemSelectionType = "itemSelection";
    private static final String goodreadsSource = "GOODREADS";

    /**
     * One shared instance, built in the static block, serves every static method in this class.
     */
    protected static BookWizardServiceAdapter serviceAdapter;

    private static final LogMessage moreBooksMessage = new LogMessage("Get More books for a genre",
            new String[]{"GenreId"});

    /**
     * Passed to getMoreBooks together with the caller's page size. In getRelatedBooks and
     * getMoreBooksForGenre the parameter of the same name hides this field, hence the qualified
     * name.
     */
    private static final int pageSize = 50;

    static {
        serviceAdapter = new BookWizardServiceAdapter();
    }

    /**
     * Helper constructor - no real operations
     * <p/>
     * Class is used via static methods to handle operations on the data model.
     */
    protected BWServiceAdapter() {}

    /**
     * Gets all genres from the item selection widgets of the initial view.
     *
     * @return A list of all the genres available for a customer.
     * @throws InterruptedException                  thrown if the thread executing the call is interrupted
     * @throws TimeoutException                      thrown if the thread times out while waiting to get a response from the service
     * @throws java.util.concurrent.ExecutionException
     *                                               thrown if an exception occurs while communicating with the service
     * @throws com.amazon.ebook.bookwizard.servicewrapper.BookWizardServiceConnectionException
     *                                               thrown if the service wrapper initialization fails
     */
    public static List getGenres() throws InterruptedException, TimeoutException, ExecutionException, BookWizardServiceConnectionException {
        // get the initial view to fetch the genres
        final View initialView = serviceAdapter.getInitialView();
        // Genres come from the widgets of the initial view; a view without item-selection widgets
        // yields an empty list.
        final Iterator iter = initialView.getWidgets().iterator();
        final List<Genre> genres = new ArrayList<Genre>();

        while (iter.hasNext()) {
            final Widget genreWidget = (Widget) iter.next();

            // filter out widgets which are not item selections
            if (!itemSelectionType.equals(genreWidget.getType())) {
                continue;
            }

            // Looked up by the widget's data key; here the data is taken to be present for every
            // item-selection widget.
            final ItemSelectionWidgetData data = (ItemSelectionWidgetData) initialView.getWidgetData().get(genreWidget.getDataKey());
            final Iterator itemData = data.getItems().iterator();

            while (itemData.hasNext()) {
                // Each genre keeps the id of the widget it came from; buildGenreSelection later
                // groups selections by that id.
                genres.add(new Genre((ItemSelectionWidgetData.Item) itemData.next(),
                        genreWidget.getId()));
            }
        }
        // Read-only, so callers that store the list cannot change it.
        return Collections.unmodifiableList(genres);
    }

    /**
     * Helper to get a view for a specific genre
     *
     * @param selectedGenres selected genre
     * @return view for given genre
     * @throws InterruptedException                    The call was interrupted
     * @throws TimeoutException                        The call timed out
     * @throws ExecutionException                      An underlying error was encountered in the request
     * @throws BookWizardServiceConnectionException
     *                                                 The application failed to reach WebService at the beginning of this call
     */
    private static View fetchGenreView(final List selectedGenres) throws InterruptedException, TimeoutException, ExecutionException, BookWizardServiceConnectionException {
        // get the genre view
        return serviceAdapter.getGenreView(buildGenreSelection(selectedGenres));
    }

    /**
     * Get the json tree from a page.
     *
     * @param url url of the page
     * @return json tree from a page
     * @throws InterruptedException                    The call was interrupted
     * @throws TimeoutException                        The call timed out
     * @throws ExecutionException                      An underlying error was encountered in the request
     * @throws BookWizardServiceConnectionException
     *                                                 The application failed to reach WebService at the beginning of this call
     */
    public static JSONObject fetchJson(final String url) throws InterruptedException, TimeoutException, ExecutionException, BookWizardServiceConnectionException {
        final JSONObject json = serviceAdapter.fetchJson(url);
        return json;
    }

    /**
     * Get a list of books for all the selected genres. The books are
     * provided in the order in which they are received from the services.
     *
     * @param selectedGenres A list of the genres for which to get related
     *                       books.
     * @return The list of related books for all the selected genres
     * @throws InterruptedException                    The call was interrupted
     * @throws TimeoutException                        The call timed out
     * @throws ExecutionException                      An underlying error was encountered in the request
     * @throws BookWizardServiceConnectionException
     *                                                 The application failed to reach WebService at the beginning of this call
     */
    public static List getBooksForGenres(final List selectedGenres)
            throws InterruptedException, TimeoutException, ExecutionException, BookWizardServiceConnectionException {

        // log the list of selected genres
        if (Log.isDebugEnabled() && (selectedGenres != null && !selectedGenres.isEmpty())) {
            LOG.debug("List of genres selected by customer used to send SARS service to get the related books");
            LogUtil.logGenres(LOG, selectedGenres);
        }
        // A null view from the service becomes an empty list in extractBooks.
        final List books = extractBooks(fetchGenreView(selectedGenres));
        if (Log.isDebugEnabled()) {
            LOG.debug("getting books based on genres from Bookwizard SARS service");
            LogUtil.logBooks(LOG, books);
        }
        return Collections.unmodifiableList(books);
    }

    /**
     * Helper function to extract a books from a View.
     * <br/> This extracts books from all the ImageContainer
     * type widgets in the view.
     * Books are returned in the order as the order of widgets
     * and the order of books within a widget.
     *
     * @param view The View which contains the widget data
     * @return The list of books on a view.
     */
    private static List extractBooks(final View view) {
        // A null view, for example from fetchRecommendationView given null books, yields an empty
        // list rather than an exception.
        if (view == null) {
            LOG.warning("view is null while fetching books from view");
            return Collections.EMPTY_LIST;
        }
        final Iterator iter = view.getWidgets().iterator();
        final List books = new ArrayList();

        while (iter.hasNext()) {
            final Widget iwidget = (Widget) iter.next();
            // filter out widgets which are not ImageContainers
            if (!imageContainerType.equals(iwidget.getType())) {
                continue;
            }

            // Image containers without data are skipped instead of failing the whole view.
            final ImageContainerWidgetData iwdata = (ImageContainerWidgetData) view.getWidgetData().get(iwidget.getDataKey());
            if (iwdata == null) {
                continue;
            }
            final Iterator citer = iwdata.getItems().iterator();
            while (citer.hasNext()) {
                // Each book records its widget's data key and id; getRelatedBooks and
                // fetchRecommendationView rely on both.
                books.add(new BWBook(
                        (ImageContainerWidgetData.Item) citer.next(),
                        iwidget.getDataKey(),
                        iwidget.getId()));
            }
        }
        return books;
    }

    /**
     * Get a list of books that are related to a book.
     *
     * @param book     The book for which related books are required.
     * @param pageSize the size of the page
     * @return The list of related books.
     * @throws InterruptedException                    The call was interrupted
     * @throws TimeoutException                        The call timed out
     * @throws ExecutionException                      An underlying error was encountered in the request
     * @throws BookWizardServiceConnectionException
     *                                                 The application failed to reach WebService at the beginning of this call
     */
    public static List getRelatedBooks(final BWBook book, final int pageSize)
            throws InterruptedException, TimeoutException, ExecutionException, BookWizardServiceConnectionException {

        if (Log.isDebugEnabled()) {
            LogUtil.logBook(LOG, book, "reference book to get related books");
        }

        final List relatedBooks = new ArrayList();
        final ImageContainerWidgetData idata = serviceAdapter.getRelatedBooks(
                book.getId(),
                pageSize,
                book.getDataKey());

        // No data from the service yields an empty read-only list.
        if (idata == null) {
            return Collections.unmodifiableList(relatedBooks);
        }

        final Iterator iter = idata.getItems().iterator();

        while (iter.hasNext()) {
            // Related books take the reference book's data key and widget id, not ids of their
            // own.
            relatedBooks.add(new BWBook(
                    (ImageContainerWidgetData.Item) iter.next(),
                    book.getDataKey(),
                    book.getWidgetId()));
        }
        if (Log.isDebugEnabled()) {
            LOG.debug("getting related books from Bookwizard SARS service");
            LogUtil.logBooks(LOG, relatedBooks);
        }
        return Collections.unmodifiableList(relatedBooks);
    }

    /**
     * Get the details of a book.
     *
     * @param id      ASIN of the book for which the description is required.
     * @param assetId AssetID of the book for which the description is required.
     * @return BookDetail related to the book.
     * @throws InterruptedException                    The call was interrupted
     * @throws TimeoutException                        The call timed out
     * @throws ExecutionException                      An underlying error was encountered in the request
     * @throws BookWizardServiceConnectionException
     *                                                 The application failed to reach WebService at the beginning of this call
     */
    public static BookDetail getBookDetail(final String id, final String assetId)
            throws InterruptedException, TimeoutException, ExecutionException, BookWizardServiceConnectionException {
        return serviceAdapter.getBookDetail(id, assetId);
    }

    /**
     * Helper function to get the recommendations view
     * based on the books that were either favorited
     * or opened by a customer.
     *
     * @param interactedBooks List of books that were
     *                        either favorited or opened by a customer.
     * @return View that contains the recommendation widgets.
     * @throws InterruptedException                    The call was interrupted
     * @throws TimeoutException                        The call timed out
     * @throws ExecutionException                      An underlying error was encountered in the request
     * @throws BookWizardServiceConnectionException
     *                                                 The application failed to reach WebService at the beginning of this
     *                                                 call
     */
    private static View fetchRecommendationView(final List interactedBooks) throws InterruptedException, TimeoutException, ExecutionException, BookWizardServiceConnectionException {

        // send a null view object in such cases.
        if (interactedBooks == null) {
            LOG.warning("interactedBooks is null while getting recommendations view");
            return null;
        }

        if (Log.isDebugEnabled()) {
            LOG.debug("Logging interacted Books to get RecommendationView from Bookwizard SARS service");
            LogUtil.logBooks(LOG, interactedBooks);
        }
        // build the json format to fetch the recommendation view
        final Map recUserData = new HashMap();
        final Iterator iter = interactedBooks.iterator();
        while (iter.hasNext()) {
            final BWBook b = (BWBook) iter.next();
            if (!recUserData.containsKey(b.getWidgetId())) {
                recUserData.put(b.getWidgetId(), new ArrayList());
            }
            ((List) recUserData.get(b.getWidgetId())).add(new ImageContainerWidgetUserData.Item(
                    b.getId(), b.getRating(),
                    b.isWantToRead()));
        }

        // Each widget's item list is wrapped as user data, keyed by the same widget id.
        final Map recUserDataObj = new HashMap();
        final Iterator iterMap = recUserData.entrySet().iterator();
        while (iterMap.hasNext()) {
            final Map.Entry mpair = (Map.Entry) iterMap.next();
            recUserDataObj.put(mpair.getKey(), new ImageContainerWidgetUserData((List) mpair.getValue()));
        }

        return serviceAdapter.getRecommendationView(recUserDataObj);
    }

    /**
     * Helper to get a KU view for specific genres
     *
     * @param selectedGenres selected genre
     * @return KU view for given genre
     * @throws InterruptedException                    The call was interrupted
     * @throws TimeoutException                        The call timed out
     * @throws ExecutionException                      An underlying error was encountered in the request
     * @throws BookWizardServiceConnectionException
     *                                                 The application failed to reach WebService at the beginning of this call
     */
    private static View fetchKuView(final List selectedGenres) throws InterruptedException, TimeoutException, ExecutionException, BookWizardServiceConnectionException {

        // get the KU view
        return serviceAdapter.getKuView(buildGenreSelection(selectedGenres));
    }

    /**
     * Get the map data model required for mapping the widget id with genre
     * used in genre picker card to show the widget title for the genre
     *
     * @return Map containing widgetId and genre object mapped to it
     * @throws InterruptedException                    The call was interrupted
     * @throws TimeoutException                        The call timed out
     * @throws ExecutionException                      An underlying error was encountered in the request
     * @throws BookWizardServiceConnectionException
     *                                                 The application failed to reach WebService at the beginning of this call
     */
    public static Map getGenreMap() throws BookWizardServiceConnectionException, InterruptedException, ExecutionException, TimeoutException {
        // Read-only view of the service's map.
        return Collections.unmodifiableMap(serviceAdapter.getGenreMap());
    }

    /**
     * Build a widgetId versus ItemSelectionWidgetUserData map to send a selected list of genres
     * to the fetchGenreView.
     *
     * @param selectedGenres selected list of genres by customer
     * @return a map of widget id versus ItemSelectionWidgetUserData containing
     * selected genres
     */
    private static Map buildGenreSelection(final List selectedGenres) {
        // A null selection is passed to the service as a null map, not an empty one.
        if (selectedGenres == null) {
            return null;
        }
        final Map iUserData = new HashMap();
        final Iterator iter = selectedGenres.iterator();

        // build the list of selected genres, organized by widget id
        while (iter.hasNext()) {
            final Genre g = (Genre) iter.next();
            if (!iUserData.containsKey(g.getWidgetId())) {
                iUserData.put(g.getWidgetId(), new ArrayList());
            }
            // add the genre's tag to the genre selection
            ((List) iUserData.get(g.getWidgetId())).add(g.getTag());
        }

        // build the json in the required format to send to fetchGenreView call
        final Map iUserDataCards = new HashMap();
        final Iterator iterMap = iUserData.entrySet().iterator();
        while (iterMap.hasNext()) {
            final Map.Entry mpair = (Map.Entry) iterMap.next();
            iUserDataCards.put(mpair.getKey(), new ItemSelectionWidgetUserData((List) mpair.getValue()));
        }
        return iUserDataCards;
    }

    /**
     * Get a list of recommended books based on the
     * set of books passed to the method.
     *
     * @param interactedBooks List of books that were either favorited
     *                        or opened by a customer.
     * @return Returns a list of recommended books in the next set.
     * @throws InterruptedException                The call was interrupted
     * @throws TimeoutException                    The call timed out
     * @throws ExecutionException                  An underlying error was encountered in the request
     * @throws BookWizardServiceConnectionException
     *            The application failed to reach WebService at the beginning of this call
     */
    public static List getRecommendedBooks(final List interactedBooks) throws InterruptedException, TimeoutException, ExecutionException, BookWizardServiceConnectionException {
        final List recBooks = extractBooks(fetchRecommendationView(interactedBooks));
        if (Log.isDebugEnabled()) {
            LOG.debug("Recommended Books from Bookwizard SARS service");
            LogUtil.logBooks(LOG, recBooks);
        }
        return Collections.unmodifiableList(recBooks);
    }

    /**
     * Get a list of KU books for all the selected genres. The books are
     * provided in the order in which they are received from the services.
     * <p/>
     * This is similar to getBooksForGenres but in addition
     * it clears the price-visible flag of every returned book.
     *
     * @param selectedGenres A list of the genres for which to get related
     *                       KU books.
     * @return The list of KU books for all the selected genres
     * @throws InterruptedException                  The call was interrupted
     * @throws TimeoutException                      The call timed out
     * @throws java.util.concurrent.ExecutionException
     *                                               An underlying error was encountered in the request
     * @throws com.amazon.ebook.bookwizard.servicewrapper.BookWizardServiceConnectionException
     *                                               The application failed to reach WebService at the beginning of this call
     */
    public static List getKuBooks(final List selectedGenres)
            throws InterruptedException, TimeoutException, ExecutionException, BookWizardServiceConnectionException {
        final List books = extractBooks(fetchKuView(selectedGenres));
        if (Log.isDebugEnabled()) {
            LOG.debug("KU Books from Bookwizard SARS service");
            LogUtil.logBooks(LOG, books);
        }
        // Flags are cleared on the mutable list's books before it is wrapped read-only.
        for (Iterator iter = books.iterator(); iter.hasNext(); ) {
            BWBook book = (BWBook) iter.next();
            book.setPriceVisible(false);
        }
        return Collections.unmodifiableList(books);
    }

    /**
     * get more books for a given genre on demand
     *
     * @param genre    for which the customer wants more books
     * @param pageSize the size of the page
     * @return list of books for given genre
     * @throws InterruptedException                    The call was interrupted
     * @throws java.util.concurrent.ExecutionException An underlying error was encountered in the request
     * @throws TimeoutException                        The call timed out
     * @throws BookWizardServiceConnectionException
     *                                                 The application failed to reach WebService at the beginning of this call
     */
    public static List getMoreBooksForGenre(final String genre, final int pageSize)
            throws InterruptedException, ExecutionException, TimeoutException, BookWizardServiceConnectionException {

        // The service takes a list of tags; here it holds only the one genre.
        List selectedTags = new ArrayList();
        selectedTags.add(genre);

        // Both the caller's page size and the class constant of 50 are sent.
        final Map iContMap = serviceAdapter.getMoreBooks(selectedTags, pageSize, BWServiceAdapter.pageSize);
        // A null map or missing data for the genre yields an empty read-only list.
        if (iContMap == null) {
            return Collections.unmodifiableList(Collections.EMPTY_LIST);
        }
        // The result is keyed by the same genre string that was requested.
        final ImageContainerWidgetData iwdata = (ImageContainerWidgetData) iContMap.get(genre);
        if (iwdata != null && iwdata.getItems() != null) {
            final List books = new ArrayList();
            for (Iterator iter = iwdata.getItems().iterator(); iter.hasNext(); ) {
                // The genre string serves as both the data key and the widget id of these books.
                books.add(new BWBook(
                        (ImageContainerWidgetData.Item) iter.next(),
                        genre,
                        genre));
            }
            if (Log.isDebugEnabled()) {
                LOG.logDebug(moreBooksMessage, new String[]{genre}, "Logging genre to get more books");
                LogUtil.logBooks(LOG, books);
            }
            return Collections.unmodifiableList(books);
        }
        return Collections.unmodifiableList(Collections.EMPTY_LIST);
    }

    /**
     * @return true if the service reports GOODREADS as its recommendation source, else false
     */
    public static boolean isGoodreadsEnabled() {
        // Compared on every call; there is no cached result.
        return StringUtil.isEqual(goodreadsSource, serviceAdapter.getRecommendationSource());

    }
}
