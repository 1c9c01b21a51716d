package com.amazon.ebook.booklet.reader.sdk.content.annotation;

import com.amazon.ebook.booklet.reader.sdk.ReaderPlugin;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.Position;

import java.util.List;

import org.json.simple.JSONObject;

/**
 * Manager for all Annotation purposes.
 * Handles registration/unregistration 
 * of Annotation suppliers (AnnotationProvider)
 * 
 *
 */
public abstract class AnnotationManager extends ReaderPlugin implements AnnotationAccessorInterface
{
    
    /**
     * Each list query returns a List of Annotation objects.
     */
    public abstract List getAllAnnotations();
    
    public abstract List getAnnotationsOfType(int type);

    public List getAllAnnotationsOfType(int type) { return getAnnotationsOfType(type); }
    
    public abstract List/*Annotation*/ getAnnotationsInRange(Book book, Position start, Position end);
    
    /**
     * Combines the type check with the book and position range, like the five-argument
     * AnnotationFilter.
     */
    public List/*Annotation*/ getTypeSpecificAnnotationsInRange(int type, Book book, Position startPos, Position endPos) {
        return getTypedAnnotationsInRange(type, book, startPos, endPos);
    }

    public abstract List/*Annotation*/ getTypedAnnotationsInRange(int type, Book book, Position startPos, Position endPos);

    public abstract List/*Annotation*/ getAnnotationsForBook(Book book);

    public List/*Annotation*/ getAllAnnotationsInBook(Book book) { return getAnnotationsForBook(book); }
    
    /**
     * @return Returns whether or not saving the annotations is currently enabled
     */
    public boolean getSavesEnabled() { return savesEnabled; }
    
    /**
     * Set whether or not the saving the annotations to a file is currently enabled
     * @param isEnabled whether or not saving is currently enabled
     */
    public void setSavesEnabled(boolean isEnabled) { savesEnabled = isEnabled; }

    private boolean savesEnabled = true;
    
    /**
     * <CODE>AnnotationManager</CODE> method to add a supplier of annotation
     * information.
     * @param provider
     *           Annotation provider requesting to be registered.
     */
    public void addAnnotationProvider(AnnotationProvider provider) { addProvider(provider); }

    public abstract void addProvider(AnnotationProvider provider);
    
    /**
     * <CODE>AnnotationManager</CODE> method to remove a supplier of annotation
     * information.
     * @param provider
     *           Annotation provider requesting to be removed from
     *           <CODE>AnnotationManager</CODE>.
     */
    public void removeAnnotationProvider(AnnotationProvider provider) { removeProvider(provider); }

    public abstract void removeProvider(AnnotationProvider provider);

    /**
     * <CODE>AnnotationManager</CODE> method to add an annotation factory
     * into the manager for one or many types of annotations.
     * @param factory
     *          Annotation factory handler.
     * @param typeIDs
     *          List of Types<Integer> this factory knows how to process.
     */
    public void addAnnotationFactory(AnnotationFactory factory,
                List typeIDs) { registerFactory(factory, typeIDs); }

    public abstract void registerFactory(AnnotationFactory factory, List typeIDs);

    /**
     * <CODE>AnnotationManager</CODE> method to remove the annotation factory from
     * the registered annotation factories for one or many types.
     * @param factory
     *          Annotation factory handler.
     * @param typeIDs
     *          List of Types<Integer> this factory knows how to process and is
     *          to be removed.
     */
    public void removeAnnotationFactory(AnnotationFactory factory,
                List typeIDs) { unregisterFactory(factory, typeIDs); }

    public abstract void unregisterFactory(AnnotationFactory factory, List typeIDs);

    /**
     * <CODE>AnnotationManager</CODE> method to return a registered annotation
     * factory that knows how to create a particular annotation type.
     * @param typeID
     *          Type of the registered <CODE>Annotation</CODE>.
     * @return
     *          Registered <CODE>AnnotationFactory</CODE> that knows how to
     *          process a specific annotation type.
     */
    public AnnotationFactory getAnnotationFactory(int typeID) { return getFactory(typeID); }

    public abstract AnnotationFactory getFactory(int typeID);

    /**
     * Adds a factory to produce Trees.
     */
    public void addAnnotationTreeFactory(AnnotationAVLIntervalTreeFactory annotationTreeFactory, List typeIDs) {
        registerTreeFactory(annotationTreeFactory, typeIDs);
    }

    public abstract void registerTreeFactory(AnnotationAVLIntervalTreeFactory annotationTreeFactory, List typeIDs);

    /**
     * Removes a factory for creating Trees for the given annotation types.
     */
    public void removeAnnotationTreeFactory(List typeIDs) { unregisterTreeFactories(typeIDs); }

    /** Drops the tree factories of the given types; managers that keep them override this. */
    public void unregisterTreeFactories(List typeIDs) { }

    /** The book's annotations as the JSON document the export writes. */
    public abstract JSONObject exportBookAnnotations(Book book);

    /** The book's annotations as JSON (its "bookMarks" entry lists the bookmarks). */
    public JSONObject getBookmarksJson(Book book) { return exportBookAnnotations(book); }

    public abstract List getAnnotationsOfTypes(int[] types, Book book);

    public abstract void openBook(Book book);

    public abstract void closeBook(Book book);

    public abstract boolean isSpaceAvailable();

    /** Whether notes may be edited now: only while there is space to save them. */
    public boolean canEdit() { return isSpaceAvailable(); }

    public boolean canEditNotes() { return canEdit(); }
    /** New annotations can be stored (there is space for them). */
    public boolean canAddAnnotations() { return isSpaceAvailable(); }
    /** The manager of note annotations: this one keeps every type. */
    public AnnotationManager getNoteType() { return this; }
    /** The user's own annotations (this manager keeps them all). */
    public AnnotationManager getPersonalAnnotations() { return this; }

    public abstract void setSpaceAvailable(boolean spaceAvailable);

    public List getAnnotations(int type, Book book, Position start, Position end) { return getTypedAnnotationsInRange(type, book, start, end); }
    public List getAnnotationsOfType(int type, Book book, Position start, Position end) { return getTypedAnnotationsInRange(type, book, start, end); }
    public List findAnnotations(int type, Book book, Position start, Position end) { return getTypedAnnotationsInRange(type, book, start, end); }
    public List getAnnotations(Book book, Position start, Position end) { return getAnnotationsInRange(book, start, end); }
    public List getAnnotations(Book book) { return getAnnotationsForBook(book); }
    public List getAnnotations(int[] types, Book book) { return getAnnotationsOfTypes(types, book); }
    /** The manager answers the annotation queries itself. */
    public AnnotationManager getAnnotationProvider() { return this; }
    public AnnotationManager getAnnotationStore() { return this; }

    // The indexer's names for the cache of a book's annotations (its sidecar).
    /** Starts the book's annotations from a (new) state. */
    public void createSidecar(Book book, com.amazon.ebook.booklet.reader.sdk.content.util.State state) throws java.io.IOException { restoreState(book, state); }
    public List getSidecarEntries(int type, Book book, Position start, Position end) { return getTypeSpecificAnnotationsInRange(type, book, start, end); }
    public void releaseSidecar(Book book) { releaseCache(book); }
    /** Whether highlights can be made: when the manager may edit annotations. */
    public boolean isHighlightSupported() { return canEdit(); }
    public List getAnnotations(int type) { return getAnnotationsOfType(type); }
    /** Drops the annotations loaded for the book (before legacy ones are merged in). */
    public void resetAnnotations(Book book) { releaseCache(book); }
}
