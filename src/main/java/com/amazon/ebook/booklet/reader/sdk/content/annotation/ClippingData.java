/*
 * Holds one clipping's text, title, author and page number in public fields, plus its type, begin
 * and end positions and size behind accessors; each constructor fills only its own subset, and the
 * no-argument form leaves every field at its default.
 */
package com.amazon.ebook.booklet.reader.sdk.content.annotation;

public class ClippingData
{
  public String clippedText;
  public String title;
  public String author;
  public int pageNumber;

  /** What an annotation hands to My Clippings: its type, start and end, text and size (in positions). */
  private int type;
  private com.amazon.ebook.booklet.reader.sdk.content.Position beginPosition;
  private com.amazon.ebook.booklet.reader.sdk.content.Position endPosition;
  private int size;

  public ClippingData(int type, com.amazon.ebook.booklet.reader.sdk.content.Position beginPosition,
                      com.amazon.ebook.booklet.reader.sdk.content.Position endPosition, String text, int size)
  {
    this.type = type;
    this.beginPosition = beginPosition;
    this.endPosition = endPosition;
    // The text goes into the public clippedText field, so getText, setText and direct field access
    // all share one value.
    this.clippedText = text;
    this.size = size;
  }

  public int getType() { return type; }
  public com.amazon.ebook.booklet.reader.sdk.content.Position getBeginPosition() { return beginPosition; }
  public com.amazon.ebook.booklet.reader.sdk.content.Position getEndPosition() { return endPosition; }
  public String getText() { return clippedText; }
  public void setText(String text) { this.clippedText = text; }
  public int getSize() { return size; }
  public void setSize(int size) { this.size = size; }

  public ClippingData(){}
  /**
   * Parameter order is text, title, author, page number.
   */
  public ClippingData(String clippedText, String title, String author, int pageNumber)
  {
    // With this constructor, type and size stay 0 and both positions stay null.
    this.clippedText = clippedText;
    this.author = author;
    this.pageNumber = pageNumber;
    this.title = title;
  }
}
