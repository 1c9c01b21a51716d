package com.amazon.ebook.booklet.reader.impl.todo.handler;

/**
 * Interface to apply a binary patch to a content file.
 */
public interface Patcher
{
    /**
     * Applies a binary patch to a content file.
     * @param oldFile - Old file name and path
     * @param deltaFile - Delta patch file
     * @param newFile - New file name and path
     * @return - true for success, false for failure
     */
    public abstract boolean applyPatch( final String oldFile,
                                        final String deltaFile,
                                        final String newFile );
}
