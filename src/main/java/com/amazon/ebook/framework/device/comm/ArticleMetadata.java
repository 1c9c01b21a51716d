/*
 * Builds an XML METADATA fragment describing an article from values set one at a time. Each setter
 * ignores null or empty input, so a later bad value never clears an earlier good one. toXml writes
 * the fields that are present in a fixed order and escapes their text.
 */
package com.amazon.ebook.framework.device.comm;

import com.amazon.ebook.util.net.XmlUtil;

public class ArticleMetadata
{
    private String[] authors; 
    private String pubDate; 
    private String articleTitle; 
    private String sectionTitle; 
    private String bookTitle;
    private String status;
    
    public static final String DONE     = "done";
    
    public void setArticleTitle(String articleTitle)
    { 
        // An empty string is ignored and leaves the previous title in place, the same as null.
        if (articleTitle != null && articleTitle.length() > 0)
            this.articleTitle = articleTitle;
    }
 
    public void setAuthors(String[] authors)
    { 
        // Stores the caller's array itself, so the caller's later changes to its entries show up
        // in toXml.
        if (authors != null && authors.length > 0)
            this.authors = authors;
    }
 
    public void setBookTitle(String bookTitle)
    { 
        if (bookTitle != null && bookTitle.length() > 0)
            this.bookTitle = bookTitle;
    }
 
    public void setPubDate(String pubDate)
    { 
        if (pubDate != null && pubDate.length() > 0)
            this.pubDate = pubDate;
    }
 
    public void setSectionTitle(String sectionTitle)
    { 
        if (sectionTitle != null && sectionTitle.length() > 0)
            this.sectionTitle = sectionTitle;
    }
    
    /**
     * Set the status of this metadata.
     * 
     * @param status    The only valid value is {@link #DONE},
     *                  anything else is ignored.
     */
    public void setStatus(String status)
    {
        // Any value other than "done", even one that differs only in case, is dropped, and the
        // previous status stays.
        if (status != null && status.length() > 0)
            if (status.equals(DONE))
                this.status = status;
    }
    
    private void appendElement(StringBuffer xml, String name, String value)
    {
        // Null or empty names and values produce no element at all, not an empty pair of tags.
        if (name != null && value != null)
        {
            if (name.length() != 0 && value.length() != 0)
            {
                xml.append('<').append(name).append('>');
                // The value is escaped so that characters such as '<' or '&' in a title cannot
                // break the surrounding markup.
                XmlUtil.appendEscaped(xml, value);
                xml.append("</").append(name).append('>');
            }
        }
    }
    
    /**
     * @return an empty string if all values are null.
     */
    public String toXml()
    {
        // If any field is set, the METADATA wrapper is written even when nothing inside it is. For
        // example, authors {""} alone gives "<METADATA><AUTHORS></AUTHORS></METADATA>".
        if (authors == null && pubDate == null && articleTitle == null 
                && sectionTitle == null && bookTitle == null && status == null)
            return "";
        
        StringBuffer xml = new StringBuffer();
        xml.append("<METADATA>");
        
        // AUTHORS contains one or more AUTHOR
        if (authors != null && authors.length > 0)
        {
            xml.append("<AUTHORS>");
            // Null or empty author entries are skipped one by one by appendElement, while the
            // others are still written.
            for (int i = 0; i < authors.length; ++i)
                appendElement(xml, "AUTHOR", authors[i]);
            xml.append("</AUTHORS>");
        }
        
        // This order fixes the element order in the output.
        appendElement(xml, "PUB_DATE", pubDate);
        appendElement(xml, "ARTICLE_TITLE", articleTitle);
        appendElement(xml, "SECTION_TITLE", sectionTitle);
        appendElement(xml, "BOOK_TITLE", bookTitle);
        appendElement(xml, "STATUS", status);
        
        xml.append("</METADATA>");
        return xml.toString();
    }

}
