/*
 * Callback contract for announcing that price info has become available for a book's ASIN.
 */
package com.amazon.ebook.booklet.reader.plugin.buyfromcontent.service;

import com.amazon.ebook.booklet.reader.sdk.content.Book;

public interface ContentPriceAvailableBroadcaster {

    public void notifyPriceAvailable(PriceInfo priceInfo, Book book, String asin);
 
}
