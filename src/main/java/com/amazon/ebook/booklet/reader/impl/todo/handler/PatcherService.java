package com.amazon.ebook.booklet.reader.impl.todo.handler;

/**
 * Maps a content MIME type to the Patcher that can apply its delta.
 */
public final class PatcherService
{
    private static final String DELTA_MIME_TYPE = "application/x-mobipocket-ebook-delta";

    /**
     * Returns an instance of Patcher for the given MIME type, or null if no
     * Patcher can handle a patch for the given MIME type.
     * @param mimeType - MIME type of content to be updated
     * @return - Patcher
     */
    public static Patcher forMimeType( final String mimeType )
    {
        // An exact, case-sensitive match is required; any other type, including null, has no
        // patcher.
        if ( mimeType != null && mimeType.equals( DELTA_MIME_TYPE ) )
        {
            return new DeltaPatcher();
        }
        else
        {
            return null;
        }
    }

    /**
     * Not implemented; always returns false.
     */
    public static boolean supports( Class mimeType )
    {
        return false;
    }
}
