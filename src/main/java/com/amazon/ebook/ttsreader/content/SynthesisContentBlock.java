/*
 * Wraps a ContentBlock and decides once, in the constructor, whether its text fits the synthesis
 * size limit. A null block or null text leaves withinSizeLimit true.
 */
package com.amazon.ebook.ttsreader.content;

import java.util.Optional;

public class SynthesisContentBlock {

  private ContentBlock contentBlock;
  public boolean withinSizeLimit = true;
  /**
   * Measured in chars of the block text, which may include markup. Text of exactly 3072 chars
   * still counts as within the limit.
   */
  private static final int MAX_LENGTH = 3072;

  public SynthesisContentBlock(ContentBlock contentBlock) {
    this.contentBlock = contentBlock;

    // Check whether the block text exceeds MAX_LENGTH
    Optional.ofNullable(this.contentBlock)
        .map(ContentBlock::getText)
        .map(String::length)
        .filter(length -> length > MAX_LENGTH)
        .ifPresent(length -> withinSizeLimit = false);
  }

  public ContentBlock baF() { return getContentBlock(); }

  public ContentBlock getContentBlock() {
    return contentBlock;
  }
}
