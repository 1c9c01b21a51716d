package com.amazon.ebook.booklet.reader.sdk.content.annotation;

import com.amazon.ebook.booklet.reader.sdk.ReaderPlugin;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.Position;

import java.util.List;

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
    
    public abstract List getAllAnnotationsOfType(int type);
    
    public abstract List/*Annotation*/ getAnnotationsInRange(Book book, Position start, Position end);
    
    /**
     * Combines the type check with the book and position range, like the five-argument
     * AnnotationFilter.
     */
    public abstract List/*Annotation*/ getTypeSpecificAnnotationsInRange(int type, Book book, Position startPos, Position endPos); 

    public abstract List/*Annotation*/ getAllAnnotationsInBook(Book book);
    
    /**
     * @return Returns whether or not saving the annotations is currently enabled
     */
    public abstract boolean getSavesEnabled();
    
    /**
     * Set whether or not the saving the annotations to a file is currently enabled
     * @param isEnabled whether or not saving is currently enabled
     */
    public abstract void setSavesEnabled(boolean isEnabled);
    
    /**
     * <CODE>AnnotationManager</CODE> method to add a supplier of annotation
     * information.
     * @param provider
     *           Annotation provider requesting to be registered.
     */
    public abstract void addAnnotationProvider(AnnotationProvider provider);
    
    /**
     * <CODE>AnnotationManager</CODE> method to remove a supplier of annotation
     * information.
     * @param provider
     *           Annotation provider requesting to be removed from
     *           <CODE>AnnotationManager</CODE>.
     */
    public abstract void removeAnnotationProvider(AnnotationProvider provider);

    /**
     * <CODE>AnnotationManager</CODE> method to add an annotation factory
     * into the manager for one or many types of annotations.
     * @param factory
     *          Annotation factory handler.
     * @param typeIDs
     *          List of Types<Integer> this factory knows how to process.
     */
    public abstract void addAnnotationFactory(AnnotationFactory factory,
                List typeIDs);

    /**
     * <CODE>AnnotationManager</CODE> method to remove the annotation factory from
     * the registered annotation factories for one or many types.
     * @param factory
     *          Annotation factory handler.
     * @param typeIDs
     *          List of Types<Integer> this factory knows how to process and is
     *          to be removed.
     */
    public abstract void removeAnnotationFactory(AnnotationFactory factory,
                List typeIDs);

    /**
     * <CODE>AnnotationManager</CODE> method to return a registered annotation
     * factory that knows how to create a particular annotation type.
     * @param typeID
     *          Type of the registered <CODE>Annotation</CODE>.
     * @return
     *          Registered <CODE>AnnotationFactory</CODE> that knows how to
     *          process a specific annotation type.
     */
    public abstract AnnotationFactory getAnnotationFactory(int typeID);

    /**
     * Adds a factory to produce Trees.
     */
    public abstract void addAnnotationTreeFactory(AnnotationAVLIntervalTreeFactory annotationTreeFactory, List typeIDs);

    /**
     * Removes a factory for creating Trees for the given annotation types.
     */
    public abstract void removeAnnotationTreeFactory(List typeIDs);
}
