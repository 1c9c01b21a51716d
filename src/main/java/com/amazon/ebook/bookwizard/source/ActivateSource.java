/*
 * An EmptySource whose key is always "activate.content"; getKey returns the constant rather than
 * the stored copy.
 */
package com.amazon.ebook.bookwizard.source;

import com.amazon.kindle.control.DCBooklet;

public class ActivateSource extends EmptySource
{
    public static final String KEY = "activate.content";
    
    public ActivateSource(DCBooklet booklet)
    {
        super(booklet, KEY);
    }

    @Override
    public String getKey()
    {
        return( KEY );
    }
}
