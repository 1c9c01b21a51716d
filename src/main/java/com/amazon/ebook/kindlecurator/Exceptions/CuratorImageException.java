/*
 * Checked exception whose single constructor forwards its message to Exception's constructor.
 */
package com.amazon.ebook.kindlecurator.Exceptions;

public class CuratorImageException extends Exception
{
    public CuratorImageException(String e) {
        super(e);
    }
}
