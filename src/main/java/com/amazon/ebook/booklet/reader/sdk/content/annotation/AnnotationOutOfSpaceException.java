package com.amazon.ebook.booklet.reader.sdk.content.annotation;

/**
 *  
 * Annotation exception raised when running out of space.
 * 
 */
public class AnnotationOutOfSpaceException extends AnnotationException
{    

    /**
     * @param type The reason why the exception was thrown
     */
    public AnnotationOutOfSpaceException (String type) {
        super(type);
        // Replaces the generic ID set by the parent constructor so callers can tell an out of
        // space failure apart.
        errorID = 65571;
    }   
    
    /**
     * @param annotationType the type of the annotation that did not fit
     */
    public AnnotationOutOfSpaceException(int annotationType) {
        this(String.valueOf(annotationType));
    }

    /**
     * @param message The message for the resource bundle key or the error message itself that will describe the annotation exception.
     * @param type The reason why the exception was thrown
     */
    public AnnotationOutOfSpaceException(String type, String message) {
        super(type, message);
        errorID = 65571;
    }
}
