/*
 * Decides whether the Author Profiles menu item is hidden, disabled or enabled for a book, and
 * records a content-availability metric on every call. A book with no metadata, or with no sidecar
 * file, is hidden. A present sidecar that loads is enabled if any author with a biography remains,
 * and disabled otherwise. A load failure falls back to hidden.
 */
package com.amazon.ebook.booklet.reader.plugin.ap.reader;

import com.amazon.ebook.booklet.reader.plugin.ap.sidecar.Sidecar;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.metrics.MetricsIdentifiers;
import com.amazon.kindle.util.MetricsPublisherUtils;

import java.util.Objects;

/**
 * Contains logic that determines reader UI style and behavior
 */
public class UiConfigRules {
    /** Hidden parameters */
    public static final int STATE_HIDDEN = 0;
    /** Shown but not enabled parameters */
    public static final int STATE_DISABLED = 1;
    /** Shown and enabled parameters */
    public static final int STATE_ENABLED = 2;

    private static final Log LOG = Log.tm("UiConfigRules");

    public static int getState(Book book) {
        return computeState(book);
    }

    private static int computeState(Book book) {
        if (book == null || book.getMetadata() == null) {
            MetricsPublisherUtils.recordAuxContentAvailability(MetricsIdentifiers.jbD, MetricsIdentifiers.jbN, "AuthorProfiles", true, false, true, false);
            return STATE_HIDDEN;
        }

        Sidecar sidecar = loadSidecar(book);
        if (Objects.isNull(sidecar)) {
            MetricsPublisherUtils.recordAuxContentAvailability(MetricsIdentifiers.jbD, MetricsIdentifiers.jbN, "AuthorProfiles", true, false, true, false);
            return STATE_HIDDEN;
        }

        // The availability flag is whether the file exists and is recorded before loading, so a
        // file that then fails to load still counts as present.
        MetricsPublisherUtils.recordAuxContentAvailability(MetricsIdentifiers.jbD, MetricsIdentifiers.jbN, "AuthorProfiles", true, sidecar.isPresent(), true, false);

        if (sidecar.isPresent()) {
            try {
                sidecar.load();
                // The count is taken after load's filtering; for example, two authors with no
                // biography give 0 and STATE_DISABLED.
                boolean hasAuthors = sidecar.getAuthors().size() > 0;
                return hasAuthors ? STATE_ENABLED : STATE_DISABLED;
            } catch (Sidecar.SidecarException e) {
                // Failures such as a wrong ASIN or unparsable JSON are logged here and fall
                // through to STATE_HIDDEN.
                LOG.warning("Unable to load the author profile sidecar", e);
            }
        }
        return STATE_HIDDEN;
    }

    private static Sidecar loadSidecar(Book book) {
        if (book == null) {
            return null;
        }
        return new Sidecar(book);
    }
}
