package com.amazon.ebook.readingdataaggregator.service;

import com.amazon.ebook.util.text.LString;
import com.amazon.kindle.content.catalog.Credit;

import java.util.Date;

/**
 * This is the minimal set of fields which any implementation of the
 * KFTReadingDataAggregatorService must provide.
 */
public interface KFTBookMetadata
{
  /**
   * Returns the ASIN for this book
   */
  public String getAsin();
  
  /**
   * Sets the ASIN for this book
   */
  public void setAsin(String asin);
  
  /**
   * Returns the CDE type for this book
   */
  public String getCDEType();
  
  /**
   * Sets the CDE type for this book
   */
  public void setCDEType(String cdeType);
  
  /**
   * Returns the titles for this book
   */
  public LString[] getTitles();
  
  /**
   * Sets the titles for this book
   */
  public void setTitles(LString[] titles);
  
  /**
   * Returns the credits for this book
   */
  public Credit[] getCredits();
  
  /**
   * Sets the credits for this book
   */
  public void setCredits(Credit[] credits);
  
  /**
   * Returns the publisher for this book
   */
  public LString getPublisher();
  
  /**
   * Sets the publisher for this book
   */
  public void setPublisher(LString publisher);
  
  /**
   * Returns the publication date for this book
   */
  public Date getPublicationDate();
  
  /**
   * Sets the publication date for this book
   */
  public void setPublicationDate(Date pubDate);
  
  /**
   * Returns the languages for this book
   */
  public String[] getLanguages();
  
  /**
   * Sets the languages for this book
   */
  public void setLanguages(String[] languages);
  
  /**
   * Returns the keywords for this book
   */
  public String[] getKeywords();
  
  /**
   * Sets the keywords for this book
   */
  public void setKeywords(String[] keywords);
  
  /**
   * Returns the display tags for this book
   */
  public String[] getDisplayTags();
  
  /**
   * Sets the display tags for this book
   */
  public void setDisplayTags(String[] tags);

  /**
   * Returns the references of the display objects (cover images) of this book
   */
  public String[] getDisplayObjects();

  /**
   * Sets the references of the display objects of this book
   */
  public void setDisplayObjects(String[] displayObjects);
}
