package com.amazon.ebook.booklet.reader.sdk.content.annotation;

/**
 *  
 * Annotation exception raised when running out of space on the SD card.
 * 
 */
public class AnnotationOutOfSpaceSDException extends AnnotationException
{    

    /**
     * @param type The reason why the exception was thrown
     */
    public AnnotationOutOfSpaceSDException (String type) {
        super(type);
        // Replaces the generic ID set by the parent constructor so the SD card case has its own
        // error ID.
        errorID = 65572;
    }   
    
    /**
     * @param message The message for the resource bundle key or the error message itself that will describe the annotation exception.
     * @param type The reason why the exception was thrown
     */
    public AnnotationOutOfSpaceSDException(String type, String message) {
        super(type, message);
        errorID = 65572;
    }
}
