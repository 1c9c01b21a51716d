/*
 * Holds one subtag with an integer type and returns its value in the case that type calls for.
 */
package com.amazon.ebook.util.text;

import java.util.Locale;

public class Subtag
{
    int type;
    String value;
    
    public Subtag(int type, String value)
    {
        this.type = type;
        this.value = value;
    }
    
    public String normalize()
    {
        switch (type)
        {
            case 1: return value.toLowerCase(Locale.US);
            // Type 3 becomes title case, so "LATN" gives "Latn", and an empty value throws here.
            // Type 4 becomes upper case, the other listed types lower case, and unknown types stay
            // as given.
            case 3: return value.substring(0,1).toUpperCase(Locale.US)+value.substring(1).toLowerCase(Locale.US);
            case 4: return value.toUpperCase(Locale.US);
            case 5: return value.toLowerCase(Locale.US);
            case 6: return value.toLowerCase(Locale.US);
            case 2: return value.toLowerCase(Locale.US);
            case 7: return value.toLowerCase(Locale.US);
            default: return value;
        }
    }

    /** The value in its normal case; see normalize. */
    public String format()
    {
        return normalize();
    }
}
