/*
 * Pairs a list of excerpts with a reading range. Both must be non-null; the list may be empty and
 * is stored without copying.
 */
package com.amazon.ebook.booklet.reader.plugin.xray.db.object;

import com.amazon.ebook.booklet.reader.plugin.xray.util.PositionRange;

import java.util.List;

public class ExcerptLoaderResult
{
  public final List excerpts;
  public final PositionRange readingRange;

  public ExcerptLoaderResult(List excerpts, PositionRange readingRange)
  {
    if (excerpts == null)
    {
      throw new IllegalArgumentException("excerpts cannot be null");
    }

    if (readingRange == null)
    {
      throw new IllegalArgumentException("readingRange cannot be null");
    }

    this.excerpts = excerpts;
    this.readingRange = readingRange;
  }
}
