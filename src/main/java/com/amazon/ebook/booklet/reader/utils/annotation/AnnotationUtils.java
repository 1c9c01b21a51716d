package com.amazon.ebook.booklet.reader.utils.annotation;

import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.content.annotation.Annotation;
import com.amazon.ebook.booklet.reader.sdk.content.annotation.AnnotationException;
import com.amazon.ebook.booklet.reader.sdk.content.annotation.AnnotationManager;
import com.amazon.ebook.booklet.reader.sdk.content.annotation.AnnotationMetadata;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.restricted.runtime.Framework;
import com.amazon.kindle.social.PopularHighlightsService;

import java.util.Iterator;
import java.util.List;

/**
 * Utility methods for common annotation management tasks
 */
public class AnnotationUtils {

    private static final Log LOG = Log.getLog("AnnotationUtils");

    /**
     * Utility function to replace annotations that intersect the specified range
     * with a new annotation spanning that range.
     *
     * @param sdk the ReaderSDK
     * @param manager the annotation manager
     * @param start start of range
     * @param end end of range
     * @throws AnnotationException in case of an error
     */
    public static void replaceAnnotations(final ReaderSDK sdk,
            final AnnotationManager manager,
            Position start, Position end, boolean allDataFormats) throws AnnotationException {
        replaceAnnotations(sdk, manager, start, end, null, allDataFormats);
    }

    /**
     * Utility function to replace annotations that intersect the specified range
     * with a new annotation spanning that range.
     *
     * @param sdk the ReaderSDK
     * @param manager the annotation manager
     * @param start start of range
     * @param end end of range
     * @param metadata optional AnnotationMetadata associated with the replacement annotation
     * @throws AnnotationException in case of an error
     */
    public static void replaceAnnotations(final ReaderSDK sdk,
                                          final AnnotationManager manager,
                                          Position start, Position end,
                                          AnnotationMetadata metadata,
                                          boolean allDataFormats) throws AnnotationException {
        // Only intersecting annotations of kind 1 are fetched, and those are the only ones merged
        // or removed below.
        final List<Annotation> existing = manager.getAnnotations(1, sdk.getCurrentBook(), start, end);
        final Iterator<Annotation> iterator = (null != existing) ? existing.iterator() : null;
        boolean addNew = true;
        Position newHighlightStart = start;
        Position newHighlightEnd = end;
        while (null != iterator && iterator.hasNext()) {
            final Annotation currentAnnotation = iterator.next();
            // An existing annotation that already covers the whole current range means no new one
            // is needed.
            if (currentAnnotation.getStart().compareTo(newHighlightStart) <= 0 && currentAnnotation.getEnd().compareTo(newHighlightEnd) >= 0) {
                addNew = false;
            }
            // The range grows to the union of every intersecting annotation, e.g. existing 5..20
            // with request 10..30 gives 5..30.
            if (currentAnnotation.getStart().compareTo(newHighlightStart) < 0) {
                newHighlightStart = currentAnnotation.getStart();
            }
            if (currentAnnotation.getEnd().compareTo(newHighlightEnd) > 0) {
                newHighlightEnd = currentAnnotation.getEnd();
            }
            // Annotations seen before a covering one is found are removed, and so are all of them
            // when allDataFormats is set; once addNew is false, later ones are kept unless that
            // flag is set.
            if (addNew || allDataFormats) {
                manager.removeAnnotation(currentAnnotation, sdk.getCurrentBook());
            }
        }
        // The merged annotation replaces the ones removed above, so the same text is never
        // highlighted twice.
        if (addNew) {
            Annotation newHighlight = manager.getAnnotationFactory(1).createAnnotation(null, newHighlightStart, newHighlightEnd);
            newHighlight.setMetadata(metadata);
            manager.addAnnotation(newHighlight, sdk.getCurrentBook());
        }
    }

    public static void addNote(final ReaderSDK sdk,
                               final AnnotationManager manager,
                               String messageText, Position start, Position end) throws AnnotationException {
        addNote(sdk, manager, messageText, start, end, null);
    }

    public static void addNote(final ReaderSDK sdk,
                               final AnnotationManager manager,
                               String messageText, Position start, Position end,
                               AnnotationMetadata metadata) throws AnnotationException {
        // A note whose end matches the requested end is treated as the same note; only the first
        // such match is removed, then the new note is added in its place.
        final List<Annotation> existing = manager.getAnnotations(2, sdk.getCurrentBook(), start, end);
        final Iterator<Annotation> iterator = (null != existing) ? existing.iterator() : null;
        while (null != iterator && iterator.hasNext()) {
            final Annotation currentAnnotation = iterator.next();
            if (currentAnnotation.getEnd().compareTo(end) == 0) {
                manager.removeAnnotation(currentAnnotation, sdk.getCurrentBook());
                break;
            }
        }
        Annotation note = manager.getAnnotationFactory(2).createAnnotation(messageText, start, end);
        note.setMetadata(metadata);
        manager.addAnnotation(note, sdk.getCurrentBook());
    }

    /** Highlights start..end, merging the highlights it overlaps (see replaceAnnotations). */
    public static void addHighlight(final ReaderSDK sdk, final AnnotationManager manager,
            Position start, Position end, boolean allDataFormats) throws AnnotationException {
        replaceAnnotations(sdk, manager, start, end, allDataFormats);
    }

    // a(..., start, end) finds a note, a(..., text, start, end, metadata) adds one.
    public static Annotation a(final ReaderSDK sdk, final AnnotationManager manager, Position start, Position end) {
        return findAnnotation(sdk, manager, start, end);
    }

    public static void a(final ReaderSDK sdk, final AnnotationManager manager, String messageText,
            Position start, Position end, AnnotationMetadata metadata) throws AnnotationException {
        addNote(sdk, manager, messageText, start, end, metadata);
    }

    public static Annotation findAnnotation(final ReaderSDK sdk,
                               final AnnotationManager manager,
                               Position start, Position end) {
        // Notes are matched by end position only, the same rule addNote uses to replace a note;
        // null means none was found.
        final List<Annotation> existing = manager.getAnnotations(2, sdk.getCurrentBook(), start, end);
        if (existing != null && !existing.isEmpty()) {
            for (Annotation currentAnnotation: existing) {
                if (currentAnnotation.getEnd().compareTo(end) == 0) {
                    return currentAnnotation;
                }
            }
        }
        return null;
    }


    /** Whether annotations of the type are available (its feature is on). */
    public static boolean hasAnnotationsOfType(int type) {
        return isFeatureEnabled(type);
    }

    public static boolean isTypeEnabled(int type) { return isAnnotationTypeEnabled(type); }

    public static boolean isAnnotationTypeEnabled(int type) {
        return isFeatureEnabled(type);
    }

    /**
     * Test if a given feature is enabled.
     *
     * @param feature feature to check
     * @return <code>true</code> if enabled, <code>false</code> otherwise
     */
    public static boolean isFeatureEnabled(int feature) {
        // Only feature 5 is checked; every other value reports disabled.
        switch (feature) {
        case 5:
            PopularHighlightsService popularHighlightsService = Framework.getService(PopularHighlightsService.class);
            // A missing service counts as disabled rather than an error.
            if (null == popularHighlightsService) {
                if (Log.isDebugEnabled()) {
                    LOG.debug("Popular Highlights service not retrieved!");
                }
                return false;
            }
            return popularHighlightsService.isEnabled();
        }
        return false;
    }
}
