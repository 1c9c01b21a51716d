package com.amazon.ebook.ttsreader.content;

import com.amazon.ebook.ttsreader.utils.PlaybackCharacterLengthMap;
import com.amazon.ebook.ttsreaderservice.interfaces.TTSReaderService;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.Profiler;
import com.amazon.ebook.util.net.XMLUtil;
import com.amazon.kindle.reader.commons.content.IWordEntry;
import com.amazon.kindle.reader.commons.content.IWordIterator;
import com.amazon.kindle.reader.commons.interfaces.IBook;
import com.amazon.kindle.reader.commons.interfaces.IPosition;
import com.amazon.kindle.restricted.runtime.Framework;
import com.ibm.icu.text.BreakIterator;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;
import java.util.TreeMap;

/**
 * ContentProvider denotes the whole book content in a series of smallest TTS chunks called ContentBlock.
 *
 * It fetches book content into a text buffer.
 * Once a text buffer hits the target size, it breaks into smaller text chunks by sentence.
 * To keep cache size small, used buffer entries will be discarded periodically.
 *
 * ContentProvider also provides various methods for consumers to get right block for TTS synthesize.
 */
public class ContentProvider {
  private static final Log LOG = Log.getLogger(ContentProvider.class.getName());
  /**
   * The location is passed in already formatted as a string, so MessageFormat applies no locale
   * number grouping (12345 stays "12345", not "12,345").
   */
  private static final MessageFormat markFormat = new MessageFormat("<mark name=\"{0}\" />");
  private static final MessageFormat breakFormat = new MessageFormat("<break time=\"{0}ms\" />");
  /**
   * Every block is followed by a pause of minPauseMs. A block that starts a section is preceded by
   * an extra pause of maxPauseMs - minPauseMs (50 ms before rate scaling).
   */
  private static int minPauseMs = 400;
  private static int maxPauseMs = 450;

  /**
   * maximum number of characters fetched into the text buffer
   */
  static final int BUFFER_LIMIT = 512;

  private final IBook book;
  private String language;
  private IWordIterator wordIterator;
  private TTSReaderService ttsService;

  private StringBuilder textBuffer = new StringBuilder();

  /**
   * break iterator to break text to sentences
   */
  private BreakIterator sentenceBreaker;

  /**
   * start index to decide where next sentence begin, initialized as 0;
   */
  private int blockStart = 0;
  /**
   * end index to decide where next sentence ends, initialized as -1 represent invalid
   */
  private int blockEnd = -1;

  /**
   * A mapping of index in textBuffer to word entry
   * TreeMap provides log time access that benefits sentence retrieval and remapping, also sorted by key automatically
   */
  private TreeMap<Integer, IWordEntry> wordEntries = new TreeMap<>();

  /**
   * A temporary holder for word that lives across different buffer to avoid conjunction of text
   */
  private IWordEntry pendingEntry;

  /**
   * Construct a ContentProvider instance for specified book
   *
   * @param book The book to be read
   */
  public ContentProvider(IBook book) {
    this(book, null);
  }

  /**
   * Construct a ContentProvider instance for specified book start from startPosition
   *
   * @param book The book to be read
   * @param startPosition the position to start consuming content
   */
  public ContentProvider(IBook book, IPosition startPosition) {
    if (book == null) {
      throw new IllegalArgumentException("book and metadata cannot be null");
    }
    this.book = book;
    // Falls back to English when the book has no metadata.
    language = Optional.ofNullable(this.book.getMetadata())
        .map(m -> m.getLanguage(true))
        .orElse(Locale.ENGLISH.getLanguage());

    sentenceBreaker = BreakIterator
        .getSentenceInstance(Locale.forLanguageTag(language))
        .clone();
    // With no start position the iterator stays null, and nextBlock throws until seek is called.
    if (startPosition != null) {
      wordIterator = book.createWordIterator(startPosition);
    }
    ttsService = Framework.getService(TTSReaderService.class);
  }

  /**
   * Fetch next available synthesize unit
   *
   * This method is thread safe
   *
   * @return next currently available ContentBlock, else return null
   */
  public synchronized ContentBlock nextBlock() {
    return fetchNextBlock(true);
  }

  /**
   * Provider user interface to fetch next block
   * @param needSynMarks indicate if need mark tags and break/speak section.
   */
  private ContentBlock fetchNextBlock(boolean needSynMarks) {
    // to ensure this method is been called after seek
    if (wordIterator == null) {
      throw new RuntimeException("WordIterator couldn't be null");
    }
    // fill the buffer only when we run over all available buffer or this is initial block
    if (textBuffer.length() == 0 || blockEnd == -1) {
      // try to fill the buffer, if failed and buffer is empty return null directly
      if (!fillBuffer() && textBuffer.length() == 0) {
        return null;
      }
      sentenceBreaker.setText(textBuffer.toString());
      blockEnd = sentenceBreaker.next();
      blockStart = 0;
    }
    ContentBlock currBlock = advanceBlock(needSynMarks);
    // consider current block is empty(maybe none block or can't form block yet)
    if (currBlock == null) {
      // fetch next block using recursive call
      return fetchNextBlock(needSynMarks);
    } else {
      return currBlock;
    }
  }

  /**
   * Seek reading position to specified one.
   *
   * This method is thread safe
   *
   * @param position reading position to seek
   */
  public synchronized void seek(IPosition position) {
    // A null position leaves the current state untouched.
    if (position != null) {
      reset();
      wordIterator = book.createWordIterator(position);
    }
  }

  /**
   * Rewind reading position to millis before current position
   *
   * @param curr reading position currently.
   * @param millis millis to rewind
   */
  public synchronized void rewind2(IPosition curr, long millis) {
    Profiler rewindProfiler = new Profiler("rewind", LOG);
    Optional<Double> millis_per_char = PlaybackCharacterLengthMap.getMillisPerChar(language);
    if (!millis_per_char.isPresent()) {
      LOG.error("rewind() with unsupported book language: " + language);
      return;
    }

    // Converts time to characters. For example, 5000 ms at 50 ms per char gives 100 characters.
    int rewind_amount = (int) Math.ceil(((double) millis) / millis_per_char.get());
    reset();
    wordIterator = book.createOffsetWordIterator(curr, rewind_amount, false);

    // the actual rewind amount may be bigger than desired one,
    // check latest chunk to ensure the actual rewind amount satisfy requirement.
    IPosition startPos = curr;
    ContentBlock latest = fetchNextBlock(false);
    if (latest != null) {
      startPos = latest.getStartPosition();
      String text = book.getTextBetween(startPos, curr);
      // Counts characters from the start of the first block up to curr, excluding that block's own
      // text. Each later block that is skipped moves the start forward by its length, until the
      // distance no longer exceeds the target.
      int actual_rewind_amount = text != null ? text.length() - latest.getText().length() : 0;
      while (actual_rewind_amount > rewind_amount) {
        latest = fetchNextBlock(false);
        if (latest == null) {
          break;
        }
        actual_rewind_amount -= latest.getText().length();
        startPos = latest.getStartPosition();
      }
    } else {
      LOG.error("rewind() hit invalid wordIterator");
    }
    // The reached position is reapplied through seek, which discards the buffer filled while
    // measuring.
    seek(startPos);
    rewindProfiler.dump();
  }

  public synchronized void a(IPosition curr, long millis) { fastForward(curr, millis); }

  /**
   * Skip forward from curr with specified millis
   *
   * @param curr reading position currently.
   * @param millis millis to forward
   */
  public synchronized void fastForward(IPosition curr, long millis) {
    Profiler forwardProfiler = new Profiler("forward", LOG);
    Optional<Double> millis_per_char = PlaybackCharacterLengthMap.getMillisPerChar(language);
    if (!millis_per_char.isPresent()) {
      LOG.error("forward() with unsupported book language: " + language);
      return;
    }

    // For example, 3000 ms at 60 ms per char gives 50 characters.
    int forward_amount = (int) Math.ceil(((double) millis) / millis_per_char.get());
    seek(curr);
    ContentBlock latest;
    IPosition startPos = curr;
    int actual_forward_amount = 0;
    // Blocks are consumed until their combined text exceeds the target. The position used is the
    // start of the block that crossed it.
    while (actual_forward_amount <= forward_amount) {
      latest = fetchNextBlock(false);
      if (latest != null) {
        actual_forward_amount += latest.getText().length();
        startPos = latest.getStartPosition();
      } else {
        break;
      }
    }
    seek(startPos);
    forwardProfiler.dump();
  }

  /**
   * Dispose this provider and release internal resources.
   */
  public synchronized void dispose() {
    reset();
  }

  /**
   * Check and fetch one sentence from buffer
   *
   * @param needSynMarks indicate if need mark tags and break/speak section.
   * @return a sentence could be TTS synthesized, will return null if no enough buffer
   */
  private ContentBlock advanceBlock(boolean needSynMarks) {
    // sentence runs to the buffer end while more words remain: compact so the buffer gets refilled
    if (blockEnd == textBuffer.length() && pendingEntry == null) {
      if (wordIterator.hasNext() && blockEnd - blockStart < BUFFER_LIMIT) {
        compactBuffer();
        return null;
      }
    }

    ContentBlock content = null;
    // Selects the words whose start offset lies in [blockStart, blockEnd). Either key is null, or
    // start is greater than end, when no word starts in the segment, for example whitespace only.
    Integer wordEntryStart = wordEntries.ceilingKey(blockStart);
    Integer wordEntryEnd = wordEntries.floorKey(blockEnd - 1);

    if (wordEntryStart != null && wordEntryEnd != null) {
      if (wordEntryStart <= wordEntryEnd) {
        content = buildBlock(wordEntryStart, wordEntryEnd, needSynMarks);
      }
    }

    blockStart = blockEnd;
    blockEnd = sentenceBreaker.next();

    // -1 is BreakIterator.DONE, meaning the buffer is used up. Compacting here empties it and
    // marks it for refill.
    if (blockEnd == -1) {
      compactBuffer();
    }

    return content;
  }

  /**
   * Build the speech synthesis markup language from start and end
   * @return content string built from start and end.
   */
  private ContentBlock buildBlock(int startIndex,
                                  int endIndex,
                                  boolean needSynMarks) {
    StringBuilder sb = new StringBuilder();
    IWordEntry startWord = wordEntries.get(startIndex);
    IWordEntry endWord = wordEntries.get(endIndex);

    if (needSynMarks) {
      // add extra silence before a block that starts a section
      if (startWord != null && startWord.isSectionStart()) {
        // The pause is divided by the speech rate. At a rate of 2, 50 ms becomes 25 and 400 ms
        // becomes 200.
        int breakTimeMs = charsToMillis(maxPauseMs - minPauseMs);
        sb.append(breakFormat.format(new Object[]{String.valueOf(breakTimeMs)}));
      }
    }

    for (Map.Entry<Integer, IWordEntry> entry : wordEntries.subMap(startIndex, true, endIndex, true).entrySet()) {
      IWordEntry word = entry.getValue();
      if (word == null) {
        continue;
      }

      if (word.hasLeadingSpace()) {
        sb.append(" ");
      }
      if (needSynMarks) {
        IPosition position = word.getEndPosition();
        // The mark name is the word's end location, or -1 when the word has no end position.
        int locationInBook = Optional.ofNullable(position).map(IPosition::getLocation).orElse(-1);
        sb.append(markFormat.format(new Object[]{String.valueOf(locationInBook)}));
        // Book text is escaped because it is embedded in markup next to the mark and break tags.
        appendXmlEscaped(sb, word.getText());
      } else {
        sb.append(word.getText());
      }
    }
    if (needSynMarks) {
      // add silence after the block
      if (minPauseMs > 0) {
        int breakTimeMs = charsToMillis(minPauseMs);
        sb.append(breakFormat.format(new Object[]{String.valueOf(breakTimeMs)}));
      }
    }
    return new ContentBlock(startWord, endWord, sb.toString());
  }

  /**
   * Scale a configured pause by the current speech rate
   * @param len configured pause length
   * @return pause count in milliseconds
   */
  private int charsToMillis(int len) {
    return (int) (len / ttsService.getRate());
  }

  /**
   * Compact buffer and wordEntries map to remove used entries
   */
  private void compactBuffer() {
    // remove all elements before blockStart and remap key for remaining elements
    TreeMap<Integer, IWordEntry> wordEntries2 = new TreeMap<>();
    // Keys are shifted so they match offsets after the delete. For example, with blockStart 120, a
    // word at 130 moves to 10.
    for (Map.Entry<Integer, IWordEntry> entry : wordEntries.subMap(blockStart, textBuffer.length()).entrySet()) {
      wordEntries2.put(entry.getKey() - blockStart, entry.getValue());
    }
    wordEntries = wordEntries2;

    textBuffer.delete(0, blockStart);
    blockStart = 0;
    blockEnd = -1;
  }

  /**
   * Fill buffer with new content
   *
   * @return do we successfully extract new word from book data
   */
  private boolean fillBuffer() {
    boolean success = false;

    // A section-start word held back by the previous fill opens this buffer, so no buffer mixes
    // two sections.
    if (pendingEntry != null) {
      appendEntry(pendingEntry);
      pendingEntry = null;
      success = true;
    }

    while (wordIterator.hasNext() && textBuffer.length() < BUFFER_LIMIT) {
      IWordEntry entry = wordIterator.nextWord();
      if (entry == null) {
        // invalid entry seen
        continue;
      }

      // avoid content across sections,
      // so try to break current buffer if another section starts
      if (isYjSectionBreak(entry) && textBuffer.length() != 0) {
        pendingEntry = entry;
        break;
      }

      appendEntry(entry);
      success = true;
    }

    return success;
  }

  /**
   * Append entry to book content buffer
   *
   * @param entry next word entry in ContentProvider
   */
  private void appendEntry(IWordEntry entry) {
    if (entry.hasLeadingSpace()) {
      textBuffer.append(" ");
    }
    // The key is the offset of the word text after any leading space, so block ranges start on a
    // word and not on a space.
    wordEntries.put(textBuffer.length(), entry);
    textBuffer.append(entry.getText());
  }

  /**
   * Check if a given word entry is the beginning of next content
   * It only applies to YJ books.
   *
   * @param entry next word entry in ContentProvider
   * @return if the given entry is the beginning of next content.
   */
  private boolean isYjSectionBreak(IWordEntry entry) {
    if (book.getBookType() != IBook.BookType.YJ) {
      return false;
    }
    return entry.isSectionStart();
  }

  /**
   * Reset ContentProvider to initial state
   */
  private void reset() {
    textBuffer.setLength(0);
    wordEntries.clear();
    blockStart = 0;
    blockEnd = -1;
    pendingEntry = null;
    if (wordIterator != null) {
      // The iterator is closed as well as dropped, and callers must create a new one before
      // fetching.
      wordIterator.close();
      wordIterator = null;
    }
  }

  /**
   * Escape input text and append to existing string builder buffer.
   *
   * @param sb target string builder
   * @param text text to be escaped
   */
  private static void appendXmlEscaped(StringBuilder sb, String text) {
    StringBuffer xmlBuf = new StringBuffer();
    XMLUtil.escape(xmlBuf, text);
    sb.append(xmlBuf.toString());
  }
}
