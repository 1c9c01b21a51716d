/*
 * Lets a caller start or stop an implementer's automatic action.
 */
package com.amazon.ebook.booklet.reader.sdk.action;

public interface AutoActionProvider
{
    public void startAutoAction();

    public void stopAutoAction();
}
