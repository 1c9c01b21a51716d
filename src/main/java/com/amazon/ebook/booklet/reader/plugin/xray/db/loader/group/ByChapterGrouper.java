/*
 * Splits a list of position ranges into per-chapter groups, using the chapter list from
 * Xray.sdkUtil. It walks the positions once, in list order, tracking the current chapter index and
 * where the next chapter begins. When a position reaches that start, the finished group is emitted
 * and the index moves forward. Because the index never moves back, a position that comes after a
 * later one in the list still lands in the current chapter's group.
 */
package com.amazon.ebook.booklet.reader.plugin.xray.db.loader.group;

import com.amazon.ebook.booklet.reader.plugin.xray.Xray;
import com.amazon.ebook.booklet.reader.plugin.xray.db.object.LabeledGroup;
import com.amazon.ebook.booklet.reader.plugin.xray.util.PositionRange;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.TableOfContentsEntry;

import java.util.ArrayList;
import java.util.List;

public class ByChapterGrouper
  implements Grouper
{
  private static final int noChapterIndex = -1;

  @Override
  public List group(List positions)
  {
    List result = new ArrayList();

    if ((positions == null) || (positions.isEmpty()))
    {
      return result;
    }

    List chapters = Xray.sdkUtil.getChapters();
    // -1 means before the first chapter, so the first call below returns the start of chapter 0
    // (or Integer.MAX_VALUE when there are no chapters).
    int currentChapterIndex = -1;
    List current = new ArrayList();
    int nextChapterStart = nextChapterStart(chapters, currentChapterIndex);

    // Example: chapters start at 0, 100 and 250, and the positions are 10, 120, 130 and 300. The
    // result is three groups: chapter 0 holding 10, chapter 1 holding 120 and 130, and chapter 2
    // holding 300.
    for (int i = 0; i < positions.size(); i++)
    {
      PositionRange pos = (PositionRange)positions.get(i);

      // Advance past every chapter that begins at or before this position
      while (pos.start >= nextChapterStart)
      {
        // Chapters that no position falls into are stepped over without producing an empty group.
        if (current.size() > 0)
        {
          result.add(new LabeledGroup(chapterLabel(chapters, currentChapterIndex), current));
          current = new ArrayList();
        }

        currentChapterIndex++;
        nextChapterStart = nextChapterStart(chapters, currentChapterIndex);
      }

      current.add(pos);
    }

    // The last group is emitted here because no later chapter start triggers it inside the loop.
    if (current.size() > 0)
    {
      result.add(new LabeledGroup(chapterLabel(chapters, currentChapterIndex), current));
    }

    return result;
  }

  private int nextChapterStart(List chapters, int currentChapterIndex)
  {
    if ((chapters.isEmpty()) || (currentChapterIndex >= chapters.size() - 1))
    {
      // Integer.MAX_VALUE serves as the last chapter's end, so every remaining position stays in
      // that chapter.
      return 2147483647;
    }
    // The next entry's rX() value is converted with toIntPosition so it can be compared with
    // PositionRange.start.
    return Xray.sdkUtil.toIntPosition(((TableOfContentsEntry)chapters.get(currentChapterIndex + 1)).rX());
  }

  // Positions before the first chapter are labelled with the book title
  private String chapterLabel(List chapters, int currentChapterIndex)
  {
    Book book = Xray.readerSdk.getCurrentBook();
    if (currentChapterIndex == -1)
    {
      if (book != null)
      {
        return book.getMetadata().getTitle();
      }
      return "";
    }
    return ((TableOfContentsEntry)chapters.get(currentChapterIndex)).getLabel();
  }
}
