/*
 * TopazException subclass with the same no-argument and message constructors.
 */
package com.amazon.ebook.booklet.topazreader.impl;

public class TopazDRMException extends TopazException
{
    public TopazDRMException()
    {
        super();
    }

    public TopazDRMException( String description )
    {
        super( description );
    }
}
