/*
 * Collects optional descriptive fields for a share and turns them into a METADATA XML fragment
 * with escaped text. The setters keep the earlier value when given null or empty input, so callers
 * can apply fallbacks in order without erasing a value that is already set. setStatus is the
 * exception and assigns whatever it receives.
 */
package com.amazon.ebook.booklet.reader.plugin.sharing.requests;

import com.amazon.ebook.util.net.XMLUtil;

/**
 * Responsible for collecting metadata to be sent to the CDE back-end.
 * 
 */
public class SharingMetadata {

    private String[] authors;
    private String publishDate;
    private String articleTitle;
    private String sectionTitle;
    private String bookTitle;
    private String status;

    public void setArticleTitle(String articleTitle) {
        if (articleTitle != null && articleTitle.length() > 0) {
            this.articleTitle = articleTitle;
        }
    }
    
    /**
     * An empty array is ignored in the same way as null, so an empty author list leaves an earlier
     * author in place.
     */
    public void setAuthors(String authors[]) {
        if (authors != null && authors.length > 0) {
            this.authors = authors;
        }
    }
    
    public void setBookTitle(String title) {
        if (title != null && title.length() > 0) {
            this.bookTitle = title;
        }
    }
    
    public void setPublishDate(String publishDate) {
        if (publishDate != null && publishDate.length() > 0) {
            this.publishDate = publishDate;
        }
    }
    
    public void setSectionTitle(String sectionTitle) {
        if (sectionTitle != null && sectionTitle.length() > 0) {
            this.sectionTitle = sectionTitle;
        }
    }

    /**
     * Unlike the other setters, a null or empty status replaces the current one.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Appends the element with escaped body text, unless either is empty.
     */
    private void appendElement(StringBuffer xml, String element, String body) {
        // Null and empty bodies are skipped, so an empty status produces no STATUS element.
        if (element == null || body == null || element.length() == 0 || body.length() == 0) {
            return;
        }
        xml.append('<').append(element).append('>');
        XMLUtil.appendEscaped(xml, body);
        xml.append("</").append(element).append('>');
    }
    
    

    public String toXml() {

        // When every field is null, the result is the empty string instead of an empty METADATA
        // element. A status of "" is not null, so it still produces "<METADATA></METADATA>".
        if (this.authors == null
         && this.publishDate == null
         && this.articleTitle == null
         && this.sectionTitle == null
         && this.bookTitle == null
         && this.status == null) 
        {
            return "";
        }

        StringBuffer xml = new StringBuffer();
        xml.append("<METADATA>");

        if (this.authors != null && this.authors.length > 0) {
            xml.append("<AUTHORS>");
            // Null or empty author entries add nothing, so an array made only of empty names still
            // writes an empty AUTHORS wrapper.
            for (int i = 0;  i < this.authors.length;  ++i) {
                appendElement(xml, "AUTHOR", this.authors[i]);
            }
            xml.append("</AUTHORS>");
        }

        appendElement(xml, "PUB_DATE", this.publishDate);
        appendElement(xml, "ARTICLE_TITLE", this.articleTitle);
        appendElement(xml, "SECTION_TITLE", this.sectionTitle);
        appendElement(xml, "BOOK_TITLE", this.bookTitle);
        appendElement(xml, "STATUS", this.status);

        xml.append("</METADATA>");
        return xml.toString();
    }
}
