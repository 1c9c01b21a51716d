/*
 * Holds the log messages the TTS code emits when reading starts and stops, when the voice changes
 * and when the end position is unknown, each with its named parameter.
 */
package com.amazon.ebook.booklet.reader.plugin.tts;

import com.amazon.ebook.util.log.LogMessage;

public class TTSLogMsg {

    static LogMessage startLog =
        new LogMessage("READER TEXT_TO_SPEECH STARTS", new String[] {"location"});
    static  LogMessage stopLog = 
        new LogMessage("READER TEXT_TO_SPEECH STOPS", new String[] {"location"});
    static  LogMessage voiceLog =
        new LogMessage("READER TEXT_TO_SPEECH VOICE", new String[] {"voice"});
    static  LogMessage unknownEndPositionLog =
        new LogMessage("READER TEXT_TO_SPEECH UNKNOWN END POSITION", null);
}
