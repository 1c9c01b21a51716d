package com.amazon.ebook.booklet.reader.metadata.endactions.resources;

import java.util.ListResourceBundle;

/**
 * contents is an instance field, so each bundle instance holds its own array. getContents is
 * protected, so only the bundle lookup code and subclasses call it.
 */
public class EndActionsUpdatesHandlerResources_en_GB extends ListResourceBundle {

    @Override
    protected Object[][] getContents() {
        return contents;
    }

    private Object[][] contents = {
        { 
            /*
             * This message will be shown to the user if they try to rate a book when
             * rating is not enabled.
             */
            "unable.to.rate.book.message",
            "Rating not enabled for this book"
        },
        {
            /*
             * This message will be shown to the user if they try to rate a book
             * but the rating could not be saved.
             */
            "unable.to.save.rating.message",
            "Could not save rating, please try again"
        }
    };

}
