/*
 * Callback interface that receives the Book whose state is being restored.
 */
package com.amazon.ebook.booklet.reader.sdk.event;

import com.amazon.ebook.booklet.reader.sdk.content.Book;

public interface CURestoreStateListener {

    public void onRestoreState(Book book);
    
}
