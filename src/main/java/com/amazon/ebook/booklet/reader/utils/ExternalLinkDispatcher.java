package com.amazon.ebook.booklet.reader.utils;

import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.util.log.Log;

/**
 * An utility class that dispatches links to external targets.
 */
public class ExternalLinkDispatcher
{
    private static final String HTTP_PREFIX = "http";
    private static final String HTTPS_PREFIX = "https";

    private static final String BUY_EBOOK_URL = "https://www.amazon.com/gp/g7g/fws/anchor/buyEbook.xml"; //NOI18N
    private static final String DETAIL_PAGE_EBOOK_URL = "https://www.amazon.com/gp/g7g/fws/anchor/detailPageEbook.xml"; //NOI18N

    private static final String ASIN_PARAM = "asin="; //NOI18N
    private static final String ASIN_PLACEHOLDER = "XXXXXX"; //NOI18N

    static Log LOG = Log.getLogger("ExternalLinkDispatcher");

    /**
     * Dispatches the provided URL
     * 
     * @param externalLinkAddress The URL to dispatch
     * @param book The book that refers to the externalLinkAddress
     */
    public void dispatch(String externalLinkAddress, Book book)
    {
        if (externalLinkAddress == null)
        {
            LOG.error("externalLinkAddress == null");
            return;
        }

        String address = externalLinkAddress.trim();

        // The detail-page and buy URLs both start with the "https" prefix, so they must be checked
        // before the generic prefix test or they would open as plain web pages.
        if (address.startsWith(DETAIL_PAGE_EBOOK_URL))
        {
            String asin = extractAsin(address, book);
            if (asin != null)
            {
                SwitchAppUtils.showDetailPage(book, asin);
            }
        }
        else if (address.startsWith(BUY_EBOOK_URL))
        {
            String asin = extractAsin(address, book);
            if (asin != null)
            {
                SwitchAppUtils.showBuyPage(book, asin);
            }
        }
        else if (address.startsWith(HTTP_PREFIX) || address.startsWith(HTTPS_PREFIX))
        {
            SwitchAppUtils.openUrl(address);
        }
    }

    /**
     * Takes the ASIN from the address, falling back to the book's own ASIN when
     * the address has none or only the placeholder.
     */
    private String extractAsin(String address, Book book)
    {
        String asin = null;
        int asinPos = address.lastIndexOf(ASIN_PARAM);
        if (asinPos != -1)
        {
            // Everything after the last "asin=" is taken, up to the next query parameter.
            asin = address.substring(asinPos + ASIN_PARAM.length());
            int endPos = asin.indexOf('&');
            if (endPos != -1)
            {
                asin = asin.substring(0, endPos);
            }
        }
        // A missing parameter or the placeholder value falls back to the book's own ASIN; book
        // must be non-null on this path.
        if (asin == null || asin.startsWith(ASIN_PLACEHOLDER))
        {
            asin = book.getMetadata().getASIN();
        }
        return asin;
    }
}
