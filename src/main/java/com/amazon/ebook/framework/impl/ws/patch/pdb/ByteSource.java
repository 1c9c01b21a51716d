package com.amazon.ebook.framework.impl.ws.patch.pdb;

import java.io.IOException;
import java.io.InputStream;

/**
 * A byte stream over a book's text that can also be positioned.
 */
public abstract class ByteSource extends InputStream
{
    /** Moves the read position to the given byte offset. */
    public abstract void seek(long offset) throws IOException;
}
