/*
 * Loads, shows and submits the reader's star rating for the current book in end actions. The
 * constructor resolves the starting rating from local storage or sidecar data into currentRating;
 * the widget records a pick with setRating and sends it with commitRating, which calls
 * submitRating. When the shelf controller reports Wi-Fi, a rating that should sync goes through
 * the shelf manager behind an updating dialog and is committed only on success, and any other is
 * committed and reported at once; without Wi-Fi it is committed locally and held in pendingRating
 * until applyPendingRating reports it. Each commit mutates currentRating in place and stores
 * rating, source flag and timestamp for the next load.
 */
package com.amazon.ebook.booklet.reader.plugin.ea.ui.controller;

import com.amazon.agui.swing.ConfirmationDialog;
import com.amazon.ebook.booklet.reader.plugin.common.ui.controllers.GoodreadsShelfController;
import com.amazon.ebook.booklet.reader.plugin.ea.common.goodreads.GoodreadsShelfManager;
import com.amazon.ebook.booklet.reader.plugin.ea.metrics.Metric;
import com.amazon.ebook.booklet.reader.plugin.ea.sidecar.def.data.CustomerProfileData;
import com.amazon.ebook.booklet.reader.plugin.ea.sidecar.def.data.GoodReadsReviewData;
import com.amazon.ebook.booklet.reader.plugin.ea.sidecar.def.data.PersonalizationRatingData;
import com.amazon.ebook.booklet.reader.plugin.ea.sidecar.def.data.PublicSharedRatingData;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.Context;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.resources.ResourceLoader;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.widgets.RatingWidget;
import com.amazon.ebook.booklet.reader.plugin.ea.util.GoodreadsUtil;
import com.amazon.ebook.booklet.reader.plugin.ea.util.LocalStorageHelper;
import com.amazon.ebook.booklet.reader.plugin.sa.ui.dialog.UpdatingDialog;
import com.amazon.ebook.booklet.reader.plugin.sa.ui.widget.GoodreadsShelf;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.readingstreams.common.ReadingStreams;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.swing.SwingUtilities;

public class RatingController
{
    private static final Log LOG = Log.getLogger(RatingController.class.getSimpleName());
    private static final SimpleDateFormat isoDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.sss'Z'");

    /**
     * 0 doubles as no rating: submitRating treats it as a clear that keeps the current shelf, and
     * stored values outside 0..5 are rejected on load.
     */
    public static final int RATING_MIN = 0;
    public static final int RATING_MAX = 5;

    // For metrics
    private static final String DEVICE_TYPE = "Kindle_E-Ink";
    private static final String nativeSourceName = "ReaderEndActionsNative";
    private static final String ratingSubmissionStream = "KindleEndActions.ratingSubmission";
    private static final String ratingMetricName = "ReadingExperience.EndActions.Rating";

    /**
     * Local storage keys written by saveRatingToStorage; loadStoredRating needs rating, timestamp
     * and goodreads all present.
     */
    private static final String timestampKey = "timestamp";
    private static final String destinationsKey = "destinations";
    private static final String channelNameKey = "channelName";
    private static final String pipelineNameKey = "pipelineName";
    private static final String asinKey = "asin";
    private static final String ratingKey = "rating";
    private static final String rateKey = "rate";
    private static final String amazonKey = "amazon";
    private static final String goodreadsKey = "goodreads";

    private final Context context;

    private final PublicSharedRatingData publicSharedRating;
    private final PersonalizationRatingData personalizationRating;
    private final GoodReadsReviewData goodReadsReview;
    private final CustomerProfileData customerProfile;

    private final GoodreadsShelfController shelfController;
    private final GoodreadsShelfManager shelfManager;
    private final RatingWidget ratingWidget;

    /**
     * Set by the constructor to resolveRating's result, which is never null; commits change its
     * fields in place rather than replacing it.
     */
    private RatingState currentRating;
    /**
     * Set only by commitLocally for a rating committed without Wi-Fi; cleared once its submission
     * is sent or a network commit succeeds.
     */
    private RatingState pendingRating;
    /** The rating the user picked on the widget, submitted by commitRating; -1 while none. */
    private int selectedRating = -1;

    /**
     * A null error means the Goodreads update succeeded.
     */
    interface ResultHandler
    {
        void onResult(final GoodreadsShelfManager.GoodreadsError error);
    }

    /**
     * Called once a rating is accepted; the flag becomes the stored fromGoodreads value.
     */
    interface RatingCommitter
    {
        void commit(Boolean goodreads, final GoodreadsShelf shelf);
    }

    /**
     * fromGoodreads marks a rating that matched, or was sent with, Goodreads.
     */
    private static class RatingState
    {
        private int value;
        private boolean fromGoodreads;

        private RatingState(final int value, final boolean fromGoodreads) {
            this.value = value;
            this.fromGoodreads = fromGoodreads;
        }
    }

    public RatingController(final Context context, final PublicSharedRatingData publicSharedRatingData,
                            final PersonalizationRatingData personalizationRatingData,
                            final GoodReadsReviewData goodreadsReviewData,
                            final CustomerProfileData customerProfileData,
                            final GoodreadsShelfController shelfController,
                            final GoodreadsShelfManager shelfManager, final RatingWidget ratingWidget) {
        this.context = context;
        this.publicSharedRating = publicSharedRatingData;
        this.personalizationRating = personalizationRatingData;
        this.goodReadsReview = goodreadsReviewData;
        this.customerProfile = customerProfileData;
        this.shelfController = shelfController;
        this.shelfManager = shelfManager;
        this.ratingWidget = ratingWidget;
        // resolveRating also writes currentRating internally, but this assignment leaves the field
        // holding its non-null return value.
        currentRating = resolveRating();
    }

    /*
     * Resolves the rating to be used when displaying the EA widget. The rating is resolved
     * from the following (listed by decreasing priority):
     *      1. Stored rating (local storage)
     *      2. Publicly shared rating (sidecar)
     *      3. Personalization rating (sidecar)
     */
    private RatingState resolveRating() {
        // The metric and the reading-streams attributes are flushed in the finally block on every
        // return, so the default-0 path records an empty attribute map.
        final Metric metric = new Metric("GetLastSubmittedRating");
        metric.setAttribute("Asin", context.getBook().getMetadata().getASIN());
        metric.setAttribute("ContentType", context.getBook().getMetadata().getCdeType());
        // At most one source key is put, naming whichever source won.
        final Map<String, Boolean> metricsAttributes = new HashMap<String, Boolean>(2);

        try {
            currentRating = loadStoredRating();
            // Prefer to use previous rating submission
            if (currentRating != null) {
                metric.setCounter("RatingSourceStored", 1);
                metricsAttributes.put("RatingSourceStored", true);
                return currentRating;
            }

            // Fall back to the publicly shared rating value, if available
            int rating;
            if (publicSharedRating != null) {
                metric.setCounter("RatingSourcePublicSharedRating", 1);
                metricsAttributes.put("RatingSourcePublicSharedRating", true);
                rating = publicSharedRating.getRating();
            }
            // If publicly shared data is not available, fall back to private personalization rating
            else if (personalizationRating != null) {
                metric.setCounter("RatingSourcePersonalizationRating", 1);
                metricsAttributes.put("RatingSourcePersonalizationRating", true);
                rating = personalizationRating.getRating();
            }
            // Fall back to default (0) rating if no data is available
            else {
                // No stored or sidecar data: rating 0, not from Goodreads.
                return new RatingState(0, false);
            }

            // Mark the rating as coming from goodreads if both rating values match
            boolean fromGoodreads = false;
            // Example: a sidecar rating of 4 with a Goodreads review of 4 gives (4, true); a
            // review of 3 gives (4, false).
            if (goodReadsReview != null) {
                fromGoodreads = (goodReadsReview.getRating() == rating);
            }

            return new RatingState(rating, fromGoodreads);
        } finally {
            ReadingStreams.recordAttributes("AnyActionsRatingWidget", metricsAttributes);
            metric.close();
        }
    }

    /*
     * Loads the saved rating from local storage, given that it is newer than the publicly shared sidecar data.
     * If the local storage info is incomplete, invalid or older than the sidecar data, the loaded rating will be null.
     */
    private RatingState loadStoredRating() {
        final LocalStorageHelper storageHelper = context.createLocalStorageHelper();
        // With any of the three keys missing, null is returned and resolveRating falls back to the
        // sidecar.
        if (storageHelper.contains(ratingKey)
                && storageHelper.contains(timestampKey)
                && storageHelper.contains(goodreadsKey)) {
            final Long timestamp = storageHelper.getLong(timestampKey);
            // If the publicly shared data was updated last, it takes priority over the local storage data
            if (publicSharedRating != null && (timestamp == null || timestamp < publicSharedRating.getTimestamp())) {
                if (Log.isDebugEnabled()) LOG.debug("Local storage is older than sidecar, ignoring");
                return null;
            }

            final boolean fromGoodreads = storageHelper.getBoolean(goodreadsKey);
            final Integer storedRating = storageHelper.getInteger(ratingKey);
            if (storedRating == null) {
                LOG.warning("Local storage rating could not be parsed, ignoring");
                return null;
            }

            final int rating = storedRating;
            // Example: a stored 7 is discarded and resolveRating falls back to the sidecar rating.
            if (rating < RATING_MIN || rating > RATING_MAX) {
                LOG.warning("Local storage rating is out of bounds, ignoring");
                return null;
            }

            return new RatingState(rating, fromGoodreads);
        }

        if (Log.isDebugEnabled()) LOG.debug("Local storage rating info not found or incomplete.");
        return null;
    }

    public String getCustomerId() {
        // Null when no customer profile data was supplied.
        return (customerProfile != null ? customerProfile.getCustomerId() : null);
    }

    public int getRating() {
        // Reflects the last committed rating, including one committed locally but not yet
        // reported.
        return currentRating.value;
    }

    public boolean isFromGoodreads() {
        return currentRating.fromGoodreads;
    }

    public boolean isGoodreadsEnabled() {
        return GoodreadsUtil.isGoodreadsEnabled();
    }

    /** Whether ratings also go to the linked reading community (the widget's "both" texts). */
    public boolean isLinkedToGrok() {
        return isGoodreadsEnabled();
    }

    /** Whether the book has a publicly shared rating (the sidecar's). */
    public boolean isPublicShared() {
        return publicSharedRating != null;
    }

    /** The customer's public name: the profile data carries none, so the widget shows its default. */
    public String getDisplayName() {
        return null;
    }

    /** Records the rating picked on the widget (0 clears it); commitRating submits it. */
    public void setRating(final int rating) {
        selectedRating = rating;
    }

    /** Submits the rating picked with setRating, if it differs from the current one. */
    public void commitRating() {
        // The -1 sentinel fails the lower bound, so a commit without a prior pick does nothing;
        // with a current 3, picking 3 sends nothing and picking 0 sends a clear. The pick is reset
        // either way.
        if (selectedRating >= RATING_MIN && selectedRating != getRating()) {
            submitRating(selectedRating);
        }
        selectedRating = -1;
    }

    /*
     * Submits the provided rating and updates the local storage cache with it.
     */
    public void submitRating(final int rating) {
        // Read once, so the committer's shelf-view update follows the Goodreads state at
        // submission time.
        final boolean goodreadsEnabled = GoodreadsUtil.isGoodreadsEnabled();
        // Any non-zero rating moves the book to READ; clearing to 0 keeps whatever shelf the
        // controller shows now.
        final GoodreadsShelf shelf =
            rating != RATING_MIN ? GoodreadsShelf.READ : shelfController.getCurrentShelf();
        final RatingCommitter committer = new RatingCommitter() {
            @Override
            public void commit(final Boolean fromGoodreads, final GoodreadsShelf updatedShelf) {
                // Mutates the shared state object, so getRating and isFromGoodreads return the new
                // values at once.
                currentRating.value = rating;
                currentRating.fromGoodreads = fromGoodreads;

                // Persist the rating
                saveRatingToStorage(rating, fromGoodreads);
                if (goodreadsEnabled) {
                    // Update shelf display
                    SwingUtilities.invokeLater(new Runnable() {
                        @Override
                        public void run() {
                            shelfController.updateShelfView(updatedShelf, rating != RATING_MIN);
                        }
                    });
                }
            }
        };

        // Wi-Fi as reported by the shelf controller chooses the network path; any other connection
        // commits locally and defers the report.
        final boolean bypassSubmissionCheck = !shelfController.isNotWifi();
        // Example: clearing to 0 while the shelf is NONE syncs nothing, but clearing on TO_READ
        // still syncs so the shelf is sent.
        final boolean shouldSync = goodreadsEnabled
            && (rating != RATING_MIN || !GoodreadsShelf.NONE.equals(shelf));

        if (bypassSubmissionCheck) {
            commitRating(shouldSync, rating, shelf, committer);
        } else {
            commitLocally(shouldSync, rating, shelf, committer);
        }
    }

    /**
     * Reports the rating through the shelf manager twice: as a submission tagged with origin and
     * sync flag, and as a reading-experience rating.
     */
    private void updateShelfStatus(final int rating, boolean syncedToGoodreads) {
        shelfManager.sendRatingSubmission(rating, syncedToGoodreads, shelfController.getOrigin());
        shelfManager.sendReadingExperienceRating(rating);
    }

    /**
     * Network path, overloading the public commitRating(): with goodreads set, the rating is
     * committed only after the shelf manager reports success.
     */
    private void commitRating(final boolean goodreads, final int rating, final GoodreadsShelf shelf,
                              final RatingCommitter committer) {
        if (goodreads) {
            sendRatingUpdate(rating, shelf, new ResultHandler() {
                @Override
                public void onResult(final GoodreadsShelfManager.GoodreadsError error) {
                    // On success the local state, storage and pending report are settled, then the
                    // widget refreshes.
                    if (error == null) {
                        committer.commit(goodreads, shelf);
                        pendingRating = null;
                        updateShelfStatus(rating, false);
                        ratingWidget.refreshDisplay(true);
                    } else {
                        LOG.error("Error on upating rating/shelf: " + error);
                        ratingWidget.refreshDisplay(false);
                        showRatingError();
                    }
                }
            });
        }
        // Rate only, don't sync to goodreads
        else {
            // Not bound for Goodreads: committed and reported at once, flagged as not synced.
            commitAndSync(false, rating, shelf, committer);
            pendingRating = null;
        }
    }

    /**
     * No network call here: the rating and shelf are stored on the device and kept in
     * pendingRating for applyPendingRating to report later.
     */
    private void commitLocally(final boolean goodreads, final int rating, final GoodreadsShelf shelf,
                               final RatingCommitter committer) {
        committer.commit(goodreads, shelf);
        shelfManager.cacheShelf(context.getBook().getMetadata().getASIN(), shelf);
        pendingRating = new RatingState(rating, goodreads);
        ratingWidget.refreshDisplay(true);
    }

    /**
     * Same local steps as commitLocally, but the rating is reported immediately instead of
     * deferred.
     */
    private void commitAndSync(final boolean goodreads, final int rating, final GoodreadsShelf shelf,
                               final RatingCommitter committer) {
        committer.commit(goodreads, shelf);
        shelfManager.cacheShelf(context.getBook().getMetadata().getASIN(), shelf);
        updateShelfStatus(rating, goodreads);
        ratingWidget.refreshDisplay(true);
    }

    /**
     * Reports a rating committed without Wi-Fi; a second call does nothing because the pending
     * state is cleared.
     */
    public void applyPendingRating() {
        if (pendingRating != null) {
            // The Goodreads flag holds only if the rating was meant to sync and the book sits on a
            // shelf other than NONE at report time.
            final boolean goodreads = pendingRating.fromGoodreads
                    && !GoodreadsShelf.NONE.equals(shelfController.getCurrentShelf());
            updateShelfStatus(pendingRating.value, goodreads);
            pendingRating = null;
        }
    }

    private void sendRatingUpdate(final int rating, final GoodreadsShelf shelf,
                                  final ResultHandler resultHandler) {
        final ResourceLoader resourceLoader = context.getResourceLoader();
        final String dialogTitle = resourceLoader.getString("dialog.updatingrating.title");
        final UpdatingDialog dialog = new UpdatingDialog(context.getAppId(), resourceLoader, dialogTitle,
                                                         shelfController.getDialogHeight());
        // Posted before the request and closed on both outcomes before the handler runs, so any
        // error dialog opens after it.
        dialog.postDialog();

        final GoodreadsShelfManager.SetShelfStatusListener listener = new GoodreadsShelfManager.SetShelfStatusListener() {
            @Override
            public void onSuccess(final GoodreadsShelf updated) {
                dialog.closeDialog();
                resultHandler.onResult(null);
            }

            @Override
            public void onError(final GoodreadsShelfManager.GoodreadsError error) {
                dialog.closeDialog();
                resultHandler.onResult(error);
            }
        };
        // Rating and shelf go in one request whose outcome reaches the listener.
        shelfManager.updateBookRatingAndShelf(context.getBook(), rating, shelf, shelfController.getOrigin(),
                                              listener);
    }

    private void showRatingError() {
        final ResourceLoader resourceLoader = context.getResourceLoader();
        ConfirmationDialog.showDialog(context.getAppId(),
            resourceLoader.getString("dialog.error.goodreads.rating.message"),
            resourceLoader.getString("dialog.error.goodreads.rating.title"),
            4
        );
    }

    private void saveRatingToStorage(final int rating, final boolean fromGoodreads) {
        final LocalStorageHelper storageHelper = context.createLocalStorageHelper();
        // The timestamp is the current time in milliseconds, which loadStoredRating compares with
        // the sidecar timestamp; all three values are stored as strings.
        storageHelper.put(timestampKey, Long.toString((new Date()).getTime()));
        storageHelper.put(ratingKey, Integer.toString(rating));
        storageHelper.put(goodreadsKey, Boolean.toString(fromGoodreads));
    }
}
