package com.amazon.ebook.util.log;

import java.io.IOException;
import java.io.Writer;

/**
 * A log sink that writes its formatted entries, one a line, to a Writer instead of the console.
 */
public class TextInput extends LogWriter {

    private final Writer out;

    public TextInput(LogFormatter formatter, Writer out) {
        super(formatter);
        this.out = out;
    }

    public void doLog(String logString) {
        try {
            // Locks on the Writer so entries from several threads, or from sinks sharing it, do
            // not interleave.
            synchronized (out) {
                out.write(logString);
                out.write('\n');
                out.flush();
            }
        } catch (IOException e) {
            // On a write failure the entry goes to LogWriter's own output instead of being lost.
            super.doLog(logString);
        }
    }
}
