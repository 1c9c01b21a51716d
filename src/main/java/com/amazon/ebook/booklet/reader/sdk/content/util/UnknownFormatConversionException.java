/*
 * IOException subtype carrying only a message; State's loader throws it when a file version is
 * outside the supported range.
 */
package com.amazon.ebook.booklet.reader.sdk.content.util;

import java.io.IOException;

public class UnknownFormatConversionException extends IOException
{

    public UnknownFormatConversionException(String message)
    {
        super(message);
    }

    private static final long serialVersionUID = 1L;

}
