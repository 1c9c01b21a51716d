/*
 * Immutable description entry. Only text is validated and must be non-empty; label, URLs and the
 * license label may be null. fromBook records whether the text comes from the book itself.
 */
package com.amazon.ebook.booklet.reader.plugin.xray.db.object;

public class Description
{
  public final String text;
  public final String label;
  public final String url;
  public final String licenseLabel;
  public final String licenseUrl;
  public final boolean fromBook;

  public Description(String text, String label, String url, String licenseLabel, String licenseUrl, boolean fromBook)
  {
    if ((text == null) || (text.length() == 0))
    {
      throw new IllegalArgumentException("text cannot be null or empty");
    }

    this.text = text;
    this.label = label;
    this.url = url;
    this.licenseLabel = licenseLabel;
    this.licenseUrl = licenseUrl;
    this.fromBook = fromBook;
  }

  @Override
  public String toString()
  {
    // Null fields print as "null" because of string concatenation.
    return "[Description Object, text: " + this.text + ", label: " + this.label + ", url: " + this.url + ", licenseLabel: " + this.licenseLabel + ", licenseUrl: " + this.licenseUrl + ", fromBook: " + this.fromBook + "]";
  }
}
