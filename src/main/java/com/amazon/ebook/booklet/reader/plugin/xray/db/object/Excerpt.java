/*
 * One excerpt record. start and length must be non-negative, and goTo is stored under two names,
 * goTo and gotoPosition. entityIds is kept as a single string that DisplayableExcerptFactory
 * splits with splitCsv.
 */
package com.amazon.ebook.booklet.reader.plugin.xray.db.object;

public class Excerpt
{
  public final int id;
  public final String imageId;
  public final int start;
  public final int length;
  public final int goTo;
  public final int gotoPosition;
  public final String entityIds;

  public Excerpt(int id, String imageId, int start, int length, int goTo, String entityIds)
  {
    if (start < 0)
    {
      throw new IllegalArgumentException("start must be non negative");
    }

    if (length < 0)
    {
      throw new IllegalArgumentException("length must be non negative");
    }

    this.id = id;
    this.imageId = imageId;
    this.start = start;
    this.length = length;
    this.goTo = goTo;
    this.gotoPosition = goTo;
    this.entityIds = entityIds;
  }

  @Override
  public String toString()
  {
    // id and entityIds are not included in this text.
    return "[Excerpt Object, image id: " + this.imageId + ", getStart: " + this.start + ", getLength: " + this.length + ", getGoTo: " + this.goTo + "]";
  }
}
