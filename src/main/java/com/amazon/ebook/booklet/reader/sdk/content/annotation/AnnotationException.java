package com.amazon.ebook.booklet.reader.sdk.content.annotation;

import com.amazon.ebook.booklet.reader.sdk.ReaderException;

import java.text.MessageFormat;

/**
 *  
 * Class to designate generic Annotation exceptions.
 * 
 */
public class AnnotationException extends ReaderException
{
    /**
     * Default message string
     */
    protected String message;
    
    /**
     * Error type to set in the error digest
     */
    private String [] type;

    /**
     * @param type The reason why the exception was thrown
     */
    public AnnotationException(String type)
    {
        // Every annotation exception shares this error ID; subclasses overwrite errorID after
        // construction.
        super(65570);
        this.message = "Annotation exception";
        this.type    = new String[1];
        this.type[0] = type;
    }
    
    /**
     * @param message The message for the resource bundle key or the error message itself that will describe the annotation exception.
     * @param type The reason why the exception was thrown
     */
    public AnnotationException(String type, String message) {
        super (65570);
        this.message = message;
        this.type    = new String[1];
        this.type[0] = type;
    }   
    
    public String getLocalizedMessage ()
    {       
        // The type string fills the {0} placeholder of the base localized message.
        return MessageFormat.format(super.getLocalizedMessage(), this.type);
    }

}
