package com.amazon.ebook.booklet.reader.sdk.content.annotation;

import com.amazon.ebook.booklet.reader.sdk.content.Position;

import java.util.Date;
import java.util.List;
import java.util.Set;

/**
 * Annotation factory client class for factory registration into
 * annotation manager class.
 *
 */
public interface AnnotationFactory
{
    /**
     * Create a new annotation for the publication
     * @param publication The publication.
     * @param start The start position of the annotation.
     * @param end The end position of the annotation.
     * @return The new annotation.
     */
    public Annotation createAnnotation(Object publication, Position start,
            Position end) throws AnnotationException;

    public default Annotation create(Object publication, Position start,
            Position end) throws AnnotationException {
        return createAnnotation(publication, start, end);
    }

    /**
     * Constructs the appropriate Annotation
     * @param publication
     * @param start
     * @param end
     * @param tags
     * @param flags
     * @param creationDate
     * @param lastModifiedDate
     * @return the new Annotation
     */
    public Annotation createAnnotation(Object publication, Position start,
            Position end, Set tags, List flags, Date creationDate,
            Date lastModifiedDate) throws AnnotationException;
}
