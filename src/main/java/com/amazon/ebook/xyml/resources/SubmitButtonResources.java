/*
 * Resource bundle of submit button defaults, a right margin and a height, with the same keys and
 * values as the overlay bundle.
 */
package com.amazon.ebook.xyml.resources;

import java.util.ListResourceBundle;

public class SubmitButtonResources extends ListResourceBundle
{
    static final Object[][] contents =
    { 
        {"default.right.margin", new Integer(25)},
        {"default.height", new Integer(24)}
    };
    
    protected Object[][] getContents ()
    {
        return contents;
    }
}
