/*
 * Routes annotation requests for books into an AnnotationCacheImpl and announces changes through
 * the SDK's EventManager. The constructor maps type 0 to BookmarkFactory, 2 to NoteFactory, 1 to
 * HighlightFactory and 3 to ClipArticleFactory, hands the cache one shared
 * SavedAnnotationAVLTreeFactory for each of those types, and registers two telemetry publishers.
 * Queries build an AnnotationFilter and pass it through findAnnotations to the cache. Adds and
 * updates are gated by the spaceAvailable flag, while removals are not. exportBookAnnotations
 * groups a book's annotations by type into a JSON object of position pairs.
 */
package com.amazon.ebook.booklet.reader.impl.annotation;

import com.amazon.ebook.booklet.reader.impl.EventManager;
import com.amazon.ebook.booklet.reader.impl.ReaderSDKImpl;
import com.amazon.ebook.booklet.reader.impl.annotation.personal.BookmarkFactory;
import com.amazon.ebook.booklet.reader.impl.annotation.personal.ClipArticleFactory;
import com.amazon.ebook.booklet.reader.impl.annotation.personal.HighlightFactory;
import com.amazon.ebook.booklet.reader.impl.annotation.personal.NoteFactory;
import com.amazon.ebook.booklet.reader.impl.annotation.telemetry.AnnotationFastMetricsPublisher;
import com.amazon.ebook.booklet.reader.impl.annotation.telemetry.AnnotationReadingStreamsPublisher;
import com.amazon.ebook.booklet.reader.profile.ProfileManager;
import com.amazon.ebook.booklet.reader.sdk.BookException;
import com.amazon.ebook.booklet.reader.sdk.ReaderContentSDK;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.Registry;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.content.annotation.Annotation;
import com.amazon.ebook.booklet.reader.sdk.content.annotation.AnnotationAVLIntervalTreeFactory;
import com.amazon.ebook.booklet.reader.sdk.content.annotation.AnnotationFactory;
import com.amazon.ebook.booklet.reader.sdk.content.annotation.AnnotationFilter;
import com.amazon.ebook.booklet.reader.sdk.content.annotation.AnnotationManager;
import com.amazon.ebook.booklet.reader.sdk.content.annotation.AnnotationOutOfSpaceException;
import com.amazon.ebook.booklet.reader.sdk.content.annotation.AnnotationProvider;
import com.amazon.ebook.booklet.reader.sdk.content.annotation.SavedAnnotationAVLTreeFactory;
import com.amazon.ebook.booklet.reader.sdk.content.util.DataStoreFactory;
import com.amazon.ebook.booklet.reader.sdk.content.util.State;
import com.amazon.ebook.booklet.reader.utils.annotation.AnnotationUtils;
import com.amazon.ebook.util.log.Log;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

/**
 * Manager class for all annotations and the source of all interaction with
 * annotation objects.
 * <p>
 * AnnotationProvider instances add themselves to and remove themselves from
 * this manager.
 */
public class AnnotationManagerImpl extends AnnotationManager {

    private static final Log LOG = Log.getLogger("AnnotationManagerImpl");
    // The container for bookmark, notes and highlights.
    private AnnotationCacheImpl cache;
    // The mapping type-annotation factory.
    private HashMap factories;
    // A reference to the ReaderSDK.
    private final ReaderSDK readerSdk;
    /**
     * Set from the same ReaderSDKImpl as readerSdk in the constructor; the two fields give that
     * one object under two interface types.
     */
    private final ReaderContentSDK contentSdk;
    // A reference to the EventManager.
    private final EventManager eventManager;
    // Is there available space for saving annotations.
    private boolean spaceAvailable;

    // Responsible to build and push reading streams annotations fields.
    private final AnnotationReadingStreamsPublisher streamsPublisher;

    /**
     * Creates the manager.
     */
    public AnnotationManagerImpl(ReaderSDKImpl sdk) {
        this.cache = new AnnotationCacheImpl();
        this.factories = new HashMap();
        this.eventManager = sdk.getEventManager();
        // Starts true, so adds and updates reach the cache until setSpaceAvailable(false) is
        // called.
        this.spaceAvailable = true;
        this.readerSdk = sdk;
        this.contentSdk = sdk;

        // Build the correct AVL implementation.
        SavedAnnotationAVLTreeFactory avlTreeFactory = new SavedAnnotationAVLTreeFactory();

        // Position annotations (bookmarks).
        List supportedTypes = new ArrayList();
        // The supportedTypes list is reused: each registration pair reads it, then clear() empties
        // it for the next type. registerFactory copies each element into the factories map, so
        // clearing the list afterwards does not undo that mapping.
        supportedTypes.add(new Integer(0));
        // Registering factories
        registerFactory(new BookmarkFactory(), supportedTypes);
        // Registering avl tree trait implementations.
        registerTreeFactory(avlTreeFactory, supportedTypes);

        // Register Note factories.
        supportedTypes.clear();
        // The list now holds only type 2; type 0 was cleared above.
        supportedTypes.add(new Integer(2));
        registerFactory(new NoteFactory(), supportedTypes);
        registerTreeFactory(avlTreeFactory, supportedTypes);

        // Register Highlight factories.
        supportedTypes.clear();
        supportedTypes.add(new Integer(1));
        registerFactory(new HighlightFactory(), supportedTypes);
        registerTreeFactory(avlTreeFactory, supportedTypes);

        // Register Clip Article factories.
        supportedTypes.clear();
        supportedTypes.add(new Integer(3));
        registerFactory(new ClipArticleFactory(), supportedTypes);
        registerTreeFactory(avlTreeFactory, supportedTypes);

        // Register the telemetry publishers.
        streamsPublisher = new AnnotationReadingStreamsPublisher(sdk);
        // streamsPublisher is also kept in a field so getStreamsPublisher can hand it out after
        // registration.
        Registry registry = sdk.getRegistry();
        registry.register(streamsPublisher);
        registry.register(new AnnotationFastMetricsPublisher());
    }

    /**
     * This method is exposed in order to be able to register listeners based on
     * the fields managed by {@link AnnotationReadingStreamsPublisher}.
     *
     * @return the streamsPublisher
     */
    public AnnotationReadingStreamsPublisher getStreamsPublisher() {
        return streamsPublisher;
    }

    /**
     * @return the annotation cache
     */
    public AnnotationCacheImpl getCache() {
        return cache;
    }

    /**
     * @return all annotations of the current book
     */
    public List getAllAnnotations() {
        // The filter names only the current book taken from the content SDK, with no type or
        // range.
        return findAnnotations(new AnnotationFilter(contentSdk.getCurrentBook()));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public List getAnnotationsOfType(int anno_type) {
        // Popular highlight counts are only looked up when some are available.
        if (anno_type == 5 && !AnnotationUtils.hasAnnotationsOfType(anno_type)) {
            if (Log.isDebugEnabled()) {
                LOG.debug("No annotations supplied. Looking for Annotations which should not be available");
            }
            // Collections.emptyList() is immutable, so callers must not add to the result returned
            // on this path.
            return Collections.emptyList();
        }

        // Null start and end positions give a filter on type and the current book only.
        return findAnnotations(
                new AnnotationFilter(anno_type, contentSdk.getCurrentBook(), null, null)
                );
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int countOfType(int anno_type, Book book) {
        // Counting goes straight to the cache and does not build a filter.
        return cache.countOfType(anno_type, book);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public List getAnnotationsInRange(Book book, Position start, Position end) {
        return findAnnotations(new AnnotationFilter(book, start, end));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public List getTypedAnnotationsInRange(int type, Book book, Position start, Position end) {
        return findAnnotations(new AnnotationFilter(type, book, start, end));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public List getAnnotationsForBook(Book book) {
        return findAnnotations(new AnnotationFilter(book));
    }

    @Override
    public JSONObject exportBookAnnotations(Book book) {
        // A null result from the lookup yields null instead of an object with empty arrays.
        List annotations = getAnnotationsForBook(book);
        if (annotations == null) {
            return null;
        }
        JSONArray userHighlights = new JSONArray();
        JSONArray popularHighlights = new JSONArray();
        JSONArray notes = new JSONArray();
        JSONArray publicNotes = new JSONArray();
        JSONArray publicHighlights = new JSONArray();
        JSONArray bookmarks = new JSONArray();
        Iterator iter = annotations.iterator();
        while (iter.hasNext()) {
            Annotation annotation = (Annotation) iter.next();
            // Any type without a case here, including type 3 registered for ClipArticleFactory in
            // the constructor, is skipped and appears in none of the arrays.
            switch (annotation.getType()) {
            case 1: // highlight
                userHighlights.add(toJsonObject(annotation, false));
                break;
            case 0: // bookmark
                bookmarks.add(toJsonObject(annotation, false));
                break;
            case 2: // note
                notes.add(toJsonObject(annotation, false));
                break;
            case 5: // popular highlight count
                popularHighlights.add(toJsonObject(annotation, true));
                break;
            case 8: // public note
                // For a child profile, public notes and highlights are left out, but their arrays
                // are still written, empty.
                if (!ProfileManager.getInstance().isChildProfile()) {
                    publicNotes.add(toJsonObject(annotation, false));
                }
                break;
            case 7: // public highlight
                if (!ProfileManager.getInstance().isChildProfile()) {
                    publicHighlights.add(toJsonObject(annotation, false));
                }
                break;
            default:
                break;
            }
        }
        // All six keys are always present, even when their arrays are empty; the bookmark key is
        // spelled "bookMarks".
        JSONObject annotationExport = new JSONObject();
        annotationExport.put("userHighlights", userHighlights);
        annotationExport.put("bookMarks", bookmarks);
        annotationExport.put("notes", notes);
        annotationExport.put("popularHighlights", popularHighlights);
        annotationExport.put("publicHighlights", publicHighlights);
        annotationExport.put("publicNotes", publicNotes);
        return annotationExport;
    }

    private JSONObject toJsonObject(Annotation annotation, boolean includeUserCount) {
        JSONObject annotationObject = new JSONObject();
        // Positions are written as decimal strings of their int values; for example, a start of
        // 1200 and an end of 1350 become "1200" and "1350".
        int startPosition = annotation.getStartPosition().getIntValue();
        int endPosition = annotation.getEndPosition().getIntValue();
        annotationObject.put("startPosition", Integer.toString(startPosition));
        annotationObject.put("endPosition", Integer.toString(endPosition));
        if (includeUserCount) {
            // Only used for type 5, and it requires getExtra() to return an Integer holding the
            // user count; any other value makes the cast throw.
            annotationObject.put("numberOfUsers", Integer.toString(((Integer)annotation.getExtra()).intValue()));
        }
        return annotationObject;
    }

    /**
     * Returns the cached annotations matching the filter.
     */
    public List findAnnotations(AnnotationFilter filter) {
        // Filtering is done entirely by the cache; the manager adds no checks of its own.
        return cache.findAnnotations(filter);
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public List getAnnotationsOfTypes(int[] anno_types, Book book) {
        // Each type goes through getAnnotationsOfType, which filters by the current book. Results
        // are concatenated in array order, so a type listed twice contributes its annotations
        // twice.
        List annotations = new ArrayList();
        for (int i = 0; i < anno_types.length; i++) {
            annotations.addAll(getAnnotationsOfType(anno_types[i]));
        }
        return annotations;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void loadAnnotation(Annotation annotation, Book book) {
        cache.loadAnnotation(annotation, book);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void addAnnotation(Annotation annotation, Book book) {
        // When space is unavailable, nothing reaches the cache and no added event fires; the SDK
        // gets an AnnotationOutOfSpaceException carrying the annotation's type instead.
        if (spaceAvailable) {
            cache.addAnnotation(annotation, book);
            eventManager.fireAnnotationAdded(annotation);
        } else {
            // Notify about not having enough space for creating annotation.
            readerSdk.handleException(new AnnotationOutOfSpaceException(annotation.getType()));
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void removeAnnotation(Annotation annotation, Book book) {
        // Removal is not gated by spaceAvailable. The cache call runs before the removed event, so
        // listeners run after the cache has been changed.
        cache.removeAnnotation(annotation, book);
        eventManager.fireAnnotationRemoved(annotation);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void updateAnnotation(Annotation annotation, Book book) {
        // Same gating as addAnnotation: when out of space, the cache is untouched and no updated
        // event fires.
        if (spaceAvailable) {
            cache.updateAnnotation(annotation, book);
            eventManager.fireAnnotationUpdated(annotation);
        } else {
            // Notify about not having enough space for updating annotation.
            readerSdk.handleException(new AnnotationOutOfSpaceException(annotation.getType()));
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void addProvider(AnnotationProvider provider) {
        cache.addProvider(provider);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void removeProvider(AnnotationProvider provider) {
        cache.removeProvider(provider);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void registerFactory(AnnotationFactory fact, List types) {
        // Each type key maps to this factory, replacing any earlier factory for the same type. A
        // factory that is also a DataStoreFactory is registered with the cache once per call.
        for (Iterator iter = types.iterator(); iter.hasNext();) {
            factories.put(iter.next(), fact);
        }
        if (fact instanceof DataStoreFactory) {
            cache.registerDataStoreFactory((DataStoreFactory) fact);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void unregisterFactory(AnnotationFactory fact, List types) {
        // Removes whatever factory is mapped for each listed type, without checking that it is
        // fact.
        for (Iterator iter = types.iterator(); iter.hasNext();) {
            factories.remove(iter.next());
        }
        if (fact instanceof DataStoreFactory) {
            cache.unregisterDataStoreFactory((DataStoreFactory) fact);
        }
    }

    /**
     * Registers the AVL tree factory for the given annotation types.
     */
    public void registerTreeFactory(AnnotationAVLIntervalTreeFactory fact, List types) {
        cache.registerTreeFactory(fact, types);
    }

    public void unloadAnnotations(List books) {
        cache.unloadAnnotations(books);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public AnnotationFactory getFactory(int type) {
        // Find appropriate factory for the supplied type.
        AnnotationFactory fact = (AnnotationFactory) factories.get(new Integer(type));
        // Returns null when no factory is registered for the type. Integer keys compare by value,
        // so a new Integer finds the entry stored in the constructor.
        return fact;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getName() {
        return "Annotation Manager";
    }

    /**
     * Initializes the annotation cache.
     */
    public void initialize(ReaderContentSDK sdk) throws BookException {
        cache.initialize(sdk);
    }

    /**
     * Resets the annotation cache.
     */
    protected void reset() {
        cache.reset();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void openBook(Book book) {
        cache.openBook(book);
    }

    @Override
    public void closeBook(Book book) {
        cache.closeBook(book);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isSpaceAvailable() {
        // This flag is what addAnnotation and updateAnnotation check before touching the cache.
        return spaceAvailable;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setSpaceAvailable(boolean spaceAvailable) {
        // Only changes the flag; annotations already cached are unaffected.
        this.spaceAvailable = spaceAvailable;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void restoreState(Book book, State fieldState)
            throws IOException {
        // State restoration is delegated entirely to the cache for the given book.
        cache.restoreState(book, fieldState);
    }
}
