package com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.view;

/**
 * Class that represents the type of action that triggered the close of a view.
 * 
 */
public class CloseReason
{
    /**
     * Fixed set of instances with a private constructor, so callers can compare reasons by
     * reference with ==.
     */
    public static final CloseReason NAVIGATION = new CloseReason( "navigation" );
    public static final CloseReason DISMISSAL = new CloseReason( "dismissal" );
    public static final CloseReason SHUT_DOWN = new CloseReason( "shut down" );

    private final String label;

    private CloseReason( String label )
    {
        this.label = label;
    }

    @Override
    public String toString()
    {
        // The label is for logging only; it carries no meaning for comparison.
        return label;
    }

}
