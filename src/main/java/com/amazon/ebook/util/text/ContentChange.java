package com.amazon.ebook.util.text;

/**
 * The text source a speech request reads from (see the framework's SpeechController.SourceData).
 * No caller reads its members yet, so it declares none.
 */
public interface ContentChange {
}
