package com.amazon.ebook.reader.bookmentions.util;

import com.amazon.agui.swing.ConfirmationDialog;
import com.amazon.ebook.booklet.reader.plugin.xray.util.FileUtil;
import com.amazon.ebook.booklet.reader.profile.ProfileManager;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.content.PositionFactory;
import com.amazon.ebook.booklet.reader.utils.FrameworkUtil;
import com.amazon.ebook.reader.bookmentions.BookMentionsDecorator;
import com.amazon.ebook.reader.bookmentions.BookMentionsHandler;
import com.amazon.ebook.reader.bookmentions.BookMentionsServiceImpl;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.control.action.URIActions;
import com.amazon.kindle.control.util.ActionUtils;
import com.amazon.kindle.restricted.runtime.Framework;
import com.amazon.kindle.webservices.registration.AmazonRegistrationService;

import java.io.File;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.ResourceBundle;

/**
 * Class to provide utilities for BookMentions feature functionality.
 */
public class BookMentionsUtils {
    /**
     * Static utilities only; the private constructor keeps the class from being instantiated.
     */
    private static final Log LOG = Log.tm("BookMentionsUtils");

    private static final String DIALOG_RESOURCES_BUNDLE = "com.amazon.ebook.reader.bookmentions.ui.resources.BookMentionsDialogResources";
    
    private static final String FULL_STAR = "\uF865";
    private static final String HALF_STAR = "\uF846";
    private static final String EMPTY_STAR = "\uF844";

    /**
     * Range passed to toStarString by toRatingString; ratings outside [1, 5] make toRatingString
     * return null.
     */
    private static final int MIN_RATING = 1;
    private static final int MAX_RATING = 5;

    /** Matches leading and trailing horizontal whitespace. */
    public static final String TRIM_WHITESPACE_REGEX = "(^\\h*)|(\\h*$)";
    public static final String EMPTY_STRING = "";

    private BookMentionsUtils() {
    }

    /**
     * Returns the current book the reader is reading.
     *
     * @return the current book, null otherwise
     */
    public static Book getBook(ReaderSDK readerSDK) {
        return readerSDK.getCurrentBook();
    }

    public static Book getOpenBook(ReaderSDK readerSDK) { return getBook(readerSDK); }

    public static void registerHandler(BookMentionsHandler handler, ReaderSDK readerSDK) { addHandler(handler, readerSDK); }

    public static boolean deregisterHandler(BookMentionsHandler handler, ReaderSDK readerSDK) { return removeHandler(handler, readerSDK); }

    public static void registerDecorator(BookMentionsDecorator decorator, ReaderSDK readerSDK) { addDecorator(decorator, readerSDK); }

    public static boolean deregisterDecorator(BookMentionsDecorator decorator, ReaderSDK readerSDK) { return removeDecorator(decorator, readerSDK); }

    public static void deregisterService(BookMentionsServiceImpl mentionsService, ReaderSDK readerSDK) throws Exception {
        unregisterService(mentionsService, readerSDK);
    }

    /**
     * Returns the current position factory to create an instance of Position.
     *
     * @param readerSDK
     *          An instance of ReaderSDK.
     *
     * @return the current position factory object
     */
    private static PositionFactory getPositionFactory(ReaderSDK readerSDK) {
        // The content SDK keeps the factory per book (the book itself does not hold it here).
        return readerSDK.getContentSdk().getPositionFactory(readerSDK.getCurrentBook());
    }

    /**
     * Returns the absolute path of the x-ray sidecar for the given book.
     *
     * @param book
     *            Book object for which we want sidecar path. Book object can't be null.
     *
     * @return absolute path of the x-ray sidecar for that book, return null if sidecar path
     *          doesn't exist.
     */
    public static String getXraySidecarPath(Book book) {
        final File sidecar = FileUtil.getInstance().getSidecarFile(book);

        // The returned File may name a path not yet on disk, so callers get null rather than a
        // path to a missing sidecar.
        if (!sidecar.exists()) {
            LOG.warning("x-ray sidecar doesn't exist for the book");
            return null;
        }

        return sidecar.getAbsolutePath();
    }

    /**
     * Returns the Position object for a string representation of the
     * position in the current book.
     *
     * @param positionStr
     *            String representation of any position
     *
     * @return Position object for positionStr
     *
     * @throws IOException
     *             when the position string cannot be converted.
     */
    public static Position getPosition(String positionStr) throws IOException {
        // The service is looked up on every call, so the position is resolved against the book
        // open at the moment of the call.
        ReaderSDK readerSDK = Framework.getService(ReaderSDK.class);

        return getPositionFactory(readerSDK).a(positionStr, getBook(readerSDK));
    }

    public static int getReaderSdkCount() {
        ReaderSDK readerSDK = Framework.getService(ReaderSDK.class);

        return readerSDK.getRegistry().vG();
    }

    /**
     * Registers Mentions service on the given [ReaderSDK]
     *
     * @param mentionsService
     *            Mentions service to be registered
     * @param readerSDK
     *            ReaderSDK object
     *
     * @throws Exception
     */
    public static void registerService(BookMentionsServiceImpl mentionsService, ReaderSDK readerSDK)
                    throws Exception {
        readerSDK.registerService(mentionsService);
    }

    /**
     * Unregisters Mentions service on the given [ReaderSDK]
     *
     * @param mentionsService
     *            Mentions service to be unregistered
     * @param readerSDK
     *            ReaderSDK object
     *
     * @throws Exception
     */
    public static void unregisterService(BookMentionsServiceImpl mentionsService, ReaderSDK readerSDK)
                    throws Exception {
        readerSDK.a(mentionsService);
    }

    /**
     * Adds a decorator on the given [ReaderSDK]
     *
     * @param decorator
     *            decorator to be added
     * @param readerSDK
     *            ReaderSDK object
     */
    public static void addDecorator(BookMentionsDecorator decorator, ReaderSDK readerSDK) {
        readerSDK.getRegistry().a(decorator);
    }

    /**
     * Removes a decorator from the given [ReaderSDK]
     *
     * @param decorator
     *            decorator to be removed
     * @param readerSDK
     *            ReaderSDK object
     *
     * @return If the decorator was previously registered with this decorator provider.
     */
    public static boolean removeDecorator(BookMentionsDecorator decorator, ReaderSDK readerSDK) {
        return readerSDK.getRegistry().unregister(decorator);
    }

    /**
     * Adds a handler on the given [ReaderSDK]
     *
     * @param handler
     *            handler to be added
     * @param readerSDK
     *            ReaderSDK object
     */
    public static void addHandler(BookMentionsHandler handler, ReaderSDK readerSDK) {
        readerSDK.getRegistry().a(handler);
    }

    /**
     * Removes a handler from the given [ReaderSDK]
     *
     * @param handler
     *            handler to be removed
     * @param readerSDK
     *            ReaderSDK object
     *
     * @return If the handlers was previously registered with this handler provider.
     */
    public static boolean removeHandler(BookMentionsHandler handler, ReaderSDK readerSDK) {
        return readerSDK.getRegistry().unregister(handler);
    }


    /**
     * Returns whether currently active profile is a child profile or not.
     *
     * @return
     *         true if the currently active profile is a child profile,
     *         false otherwise
     */
    public static boolean isChildProfile() {
        ProfileManager profileMgr = ProfileManager.atl();

        return profileMgr.isChildProfile();
    }

    /**
     * Whether the details dialog uses the scaled (compact) title and icon layout. The book detail
     * view switches to it for long action lists; the mention dialog keeps the default layout.
     */
    public static boolean aOy() { return false; }

    public static String a(float rating, int totalRatings) { return toRatingString(rating, totalRatings); }

    /**
     * Returns if the current device is registered or not.
     *
     * @return
     *         true if the current device instance is not registered,
     *         false otherwise.
     *
     * @throws Exception
     */
    public static boolean isUnregistered() throws Exception {
        AmazonRegistrationService amazonService = Framework.getService(AmazonRegistrationService.class);
        // Throws rather than returning false so a missing service is never read as an unregistered
        // device.
        if (amazonService == null) {
            throw new Exception("Amazon registration service is NULL");
        }

        return !amazonService.isRegistered();
    }

    /**
     * Shows dialog asking user to register their device.
     */
    public static void showRegistrationDialog() {
        ResourceBundle homeResources = ResourceBundle.getBundle("com.amazon.kindle.home.resources.ActionResources");
        int result = ConfirmationDialog.showDialog("com.torvolor.booklet.reader",
                homeResources.getString("register.message.label"),
                homeResources.getString("register.title.label"),
                homeResources.getStringArray("register.button.labels"));
        // Only a result of 1 opens the registration view; which button that is follows the order
        // of register.button.labels. Any other result does nothing.
        if (result == 1) {
            String regUri = URIActions.zx("VIEW_REQUEST_ID_REGISTRATION");
            ActionUtils.Am(regUri);
        }
    }
    
    /**
     * Returns true if the ReaderSDK ready, otherwise false.
     * @return
     */
    public static boolean isReaderSdkReady() {
        ReaderSDK readerSDK = Framework.getService(ReaderSDK.class);
        // The service may not be available yet; this reports not ready instead of throwing.
        if (readerSDK == null) {
            LOG.error("ReaderSDK is null, returning false");
            return false;
        }
        
        return FrameworkUtil.ad(readerSDK);
    }

    /**
     * Converts given rating info to a rating string to display on the UI
     *
     * @param rating
     *            avg rating to convert with the range [ MIN_RATING, MAX_RATING ]
     *
     * @param totalRatings
     *            total number of ratings
     *
     * @return converted rating string, return null if either rating or
     *             totalRatings is out of valid input value
     */
    public static String toRatingString(float rating, int totalRatings) {
        // A count of zero or less returns null before any stars are built, so no rating is shown
        // without a count.
        if (totalRatings < 1) {
            LOG.error("Invalid total ratings info, couldn't convert to rating string");
            return null;
        }

        String StarRatings = toStarString(rating, MIN_RATING, MAX_RATING);
        if (StarRatings == null) {
            LOG.error("Invalid ratings info, couldn't convert to star string");
            return null;
        }

        ResourceBundle dialogSource = ResourceBundle.getBundle(DIALOG_RESOURCES_BUNDLE);
        String ratingsFormatted = dialogSource.getString("ratings.format");

        // Argument 0 is the star glyph string and argument 1 the count; MessageFormat formats the
        // Integer with the locale's number format, e.g. 1234 as "1,234" in a US locale.
        return MessageFormat.format(ratingsFormatted, StarRatings, totalRatings);
    }

    /**
     * Coverts given rating info to a star Unicode string to display star rating on the UI
     *
     * @param rating
     *            avg rating to convert with a range [ min, max ]
     *
     * @param min
     *            min rating
     *
     * @param max
     *            max rating
     *
     * @return converted star rating string, return null if rating is out of
     *             a correct rating range [ min, max ]
     */
    private static String toStarString(float rating, int min, int max) {

        // validate input
        if (rating < min || rating > max) {
            // An out-of-range rating returns null, and the caller logs and returns null too.
            return null;
        }

        // round to 0.5 steps
        rating = rating * 2;

        // Doubling before rounding gives half-star steps, and Math.round rounds .5 up. Example:
        // 3.7 -> 7.4 -> 7, so 3 full, 1 half and 1 empty. 3.75 -> 7.5 -> 8, so 4 full and 1 empty.
        int rounded = Math.round(rating);
        int fullStars = rounded / 2;
        // An odd doubled value means one half star after the full stars.
        boolean isHalf = (rounded % 2 == 1);

        StringBuilder stars = new StringBuilder();

        // starIdx is shared by all three steps, so the empty-star loop pads only what is left.
        int starIdx = 0;
        while (starIdx < fullStars) {
            stars.append(FULL_STAR);
            starIdx++;
        }

        if (isHalf) {
            stars.append(HALF_STAR);
            starIdx++;
        }

        // Because rating <= max means rounded <= 2 * max, an in-range rating always yields exactly
        // max glyphs.
        while (starIdx < max) {
            stars.append(EMPTY_STAR);
            starIdx++;
        }

        return stars.toString();
    }

}
