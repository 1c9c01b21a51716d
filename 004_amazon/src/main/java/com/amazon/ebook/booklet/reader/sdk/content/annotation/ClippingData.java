package com.amazon.ebook.booklet.reader.sdk.content.annotation;

public class ClippingData
{
  public String clippedText;
  public String title;
  public String author;
  public int pageNumber;

  public ClippingData(){}
  /**
   * Parameter order is text, title, author, page number.
   */
  public ClippingData(String clippedText, String title, String author, int pageNumber)
  {
    this.clippedText = clippedText;
    this.author = author;
    this.pageNumber = pageNumber;
    this.title = title;
  }
}
