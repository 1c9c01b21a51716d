/*
 * Player actions; publishAction records each constant's name under the "action" key.
 */
package com.amazon.ebook.ttsreader.utils;

public enum TTSActionType {
    PLAY,
    PAUSE,
    REWIND,
    FORWARD,
    PREVIOUS_CHAPTER,
    NEXT_CHAPTER,
    READING_SPEED,
    SLEEP_TIMER
}
