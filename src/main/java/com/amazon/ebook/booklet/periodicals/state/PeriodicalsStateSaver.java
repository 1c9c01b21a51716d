package com.amazon.ebook.booklet.periodicals.state;

import com.amazon.ebook.booklet.periodicals.PeriodicalBooklet;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.event.SaveStateHandler;

public class PeriodicalsStateSaver implements SaveStateHandler {

    private PeriodicalBooklet booklet;
    
    /**
     * Resets the current content's UI through the booklet, if one is set.
     * 
     * @param book Currently open Book.
     */
    public void saveState(Book book) {
        // Before setBooklet is called, saving state does nothing; the book argument is not used.
        if ( booklet != null ) {
            booklet.resetContentUI();
        }
    }
    
    public void setBooklet(PeriodicalBooklet booklet ) {
        this.booklet = booklet;
    }
    
    public PeriodicalBooklet getBooklet() {
        return booklet;
    }
}
