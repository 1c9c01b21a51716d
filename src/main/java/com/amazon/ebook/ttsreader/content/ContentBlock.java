package com.amazon.ebook.ttsreader.content;

import com.amazon.kindle.reader.commons.content.IWordEntry;
import com.amazon.kindle.reader.commons.interfaces.IPosition;

/**
 * ContentBlock represents the minimum chunk of book text that can be synthesized
 */
public class ContentBlock {
  private IWordEntry startWord;
  private IWordEntry endWord;
  private String content;

  /**
   * Construct the ContentBlock
   * @param start word entry that indicate the start position.
   * @param end word entry that indicate the end position.
   * @param content string that includes all the text between start position and end position.
   */
  public ContentBlock(IWordEntry start, IWordEntry end, String content) {
    // Both words are required because the block's positions come from them. Content may be null.
    if (start == null || end == null) {
      throw new IllegalArgumentException("Start/end word can not be null");
    }
    this.startWord = start;
    this.endWord = end;
    this.content= content;
  }

  /**
   * Getter of start word location
   * @return location of the positon where current block starts
   */
  public IPosition getStartPosition() {
    return this.startWord.getStartPosition();
  }

  /**
   * Getter of end word location
   * @return location of the position where current block ends
   */
  public IPosition getEndPosition() {
    // Uses the end word's end position, so the range covers the whole last word.
    return this.endWord.getEndPosition();
  }

  /**
   * Getter of start word
   * @return word entry that indicate the start position
   */
  public IWordEntry getStartWord() {
    return startWord;
  }

  /**
   * Getter of end word
   * @return word entry that indicate the end position
   */
  public IWordEntry getEndWord() {
    return endWord;
  }

  /**
   * Getter of content in the current block
   * @return content of the current block
   */
  public String getText() {
    return content;
  }
}
