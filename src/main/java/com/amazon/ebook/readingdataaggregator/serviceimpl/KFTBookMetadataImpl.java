/*
 * Holds the descriptive data of one book: ASIN, content type, titles, credits, publisher,
 * publication date, languages, keywords, display objects and display tags. The setters for titles,
 * credits and publisher build new LString and Credit objects from the values passed in, so later
 * changes to the caller's LString objects do not reach this holder. Every other field keeps the
 * reference it was given, and every getter returns the stored reference as is. A null passed to
 * any setter clears that field.
 */
package com.amazon.ebook.readingdataaggregator.serviceimpl;

import com.amazon.ebook.readingdataaggregator.service.KFTBookMetadata;
import com.amazon.ebook.util.text.LString;
import com.amazon.kindle.content.catalog.Credit;

import java.util.Date;

/**
 * Book metadata holder for KFT
 *
 */
public class KFTBookMetadataImpl implements KFTBookMetadata
{

    private String asin;
    private String cdeType;
    private LString[] titles;
    private Credit[] credits;
    private LString publisher;
    private Date publicationDate;
    private String[] languages;
    private String[] keywords;
    private String[] displayObjects;
    private String[] displayTags;

    @Override
    public String getAsin() {
        return asin;
    }

    @Override
    public void setAsin(String asin) {
        this.asin = asin;
    }

    @Override
    public String getCDEType() {
        return cdeType;
    }

    @Override
    public void setCDEType(String cdeType) {
        this.cdeType = cdeType;
    }

    @Override
    public LString[] getTitles() {
        return this.titles;
    }
    /**
     * Passing null clears the titles. Otherwise a new array of the same length is filled with new
     * LString objects built from each element's text and language. A null element makes
     * titles[i].getText() throw NullPointerException, and the field is left holding the partly
     * filled array.
     */
    @Override
    public void setTitles(LString[] titles) {
        if (titles == null ) {
            this.titles = null;
        } else {
            // Store copies of the given titles
            this.titles = new LString[titles.length];
            for (int i = 0; i < titles.length; i++) {
                this.titles[i] = new LString(titles[i].getText(),titles[i].getLanguage());
            }
        }
    }

    @Override
    public Credit[] getCredits() {
        return credits;
    }

    /**
     * Each copied Credit keeps the original kind and gets a new LString built from the original
     * name's text and language. Both a null element and a credit whose getName() returns null
     * throw NullPointerException partway through the loop.
     */
    @Override
    public void setCredits(Credit[] credits) {
        if (credits == null) {
            this.credits = null;
        } else {
            this.credits = new Credit[credits.length];
            for (int i = 0; i < credits.length; i++) {
                this.credits[i] = new Credit(credits[i].getKind(), new LString(credits[i].getName().getText(), credits[i].getName().getLanguage()));
            }
        }
    }

    @Override
    public LString getPublisher() {
        return this.publisher;
    }

    @Override
    public void setPublisher(LString publisher ) {
        if (publisher == null) {
            this.publisher = null;
        } else {
            this.publisher = new LString(publisher.getText(),publisher.getLanguage());
        }
    }

    @Override
    public Date getPublicationDate() {
        return publicationDate;
    }

    /**
     * The Date is stored as the same object the caller passed, so the caller's later changes to it
     * show through getPublicationDate.
     */
    @Override
    public void setPublicationDate(Date publicationDate) {
        this.publicationDate = publicationDate;
    }

    @Override
    public String[] getLanguages() {
        return languages;
    }

    /**
     * The array is stored as given, with no copy, unlike titles and credits.
     */
    @Override
    public void setLanguages(String[] languages) {
        this.languages = languages;
    }

    @Override
    public String[] getKeywords() {
        return keywords;
    }

    @Override
    public void setKeywords(String[] keywords) {
        this.keywords = keywords;
    }

    @Override
    public String[] getDisplayTags() {
        return displayTags;
    }

    @Override
    public void setDisplayTags(String[] tags) {
        this.displayTags = tags;
    }

    @Override
    public String[] getDisplayObjects() {
        return displayObjects;
    }

    @Override
    public void setDisplayObjects(String[] displayObjects) {
        this.displayObjects = displayObjects;
    }
}
