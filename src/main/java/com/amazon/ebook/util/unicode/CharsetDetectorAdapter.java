/*
 * Detects the charset of raw byte buffers with the ICU detector and decodes them to text.
 * detectEncoding sends pure-ASCII input straight to UTF-8; otherwise it runs the detector under
 * its lock and records the encoding, language and confidence in instance fields, which
 * getEncoding, getLanguage2 and getConfidence read back. detectAndConvert calls detectEncoding,
 * decodes the bytes and counts errors, falling back to the platform default charset when there are
 * too many. decodeWithCharset decodes with a charset the caller already knows.
 */
package com.amazon.ebook.util.unicode;

import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;
import com.ibm.icu.text.CharsetDetector;
import com.ibm.icu.text.CharsetMatch;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.nio.charset.MalformedInputException;
import java.util.Arrays;

/**
 * Wraps com.ibm.icu.text.CharsetDetector; detection is synchronized on the detector.
 */
public class CharsetDetectorAdapter {
    /**
     * One detector per adapter; it holds the text between setText and detectAll, so both calls sit
     * in one block synchronized on it.
     */
    private CharsetDetector detector;
    private static Log LOG = Log.getLog("CharsetDetectorAdapter");
    private static final LogMessage malformedInputMessage = 
        new LogMessage("MalformedInputExceptions", new String[] {"count"});
    
    private static final String utf32Charset = "UTF-32";
    private static final String UTF8 = "UTF-8";
    private static final String windows1252Charset = "windows-1252";
    
    /**
     * Names the declared-encoding hint is checked against before it is passed to the detector.
     */
    private static String[] detectableCharsets = CharsetDetector.getAllDetectableCharsets();
    
    private String language = "";
    private String encoding = UTF8;
    private int confidence = 0;
    /**
     * Held as an int so countReplacedChars can compare it with both masked bytes and indexOf.
     */
    private static final int questionMark = '?';
    private static final char replacementChar = (char) 0xfffd;
    
    public CharsetDetectorAdapter() {
        this.detector = new CharsetDetector();
    }

    public int getConfidence() {
        return this.confidence;
    }
    
    public String getLanguage2() {
        return language;
    }
    
    /**
     * Detects the Charset and possibly Language of the byte[].
     * Optionally takes the 'declared' encoding as a hint
     * algorithm:
     * if no byte is above 0x7f and none is ESC then UTF-8
     * foreach CharsetMatch - keep only the one with highest confidence
     * if it is UTF-32 - return win-1252
     * if UTF-8 - return UTF-8
     * else return whatever we achieved.
     * @param buf byte[] to detect
     * @param encoding - optional, may be null if none available
     * @return - encoding java charset name
     */
    public String detectEncoding(byte[] buf, String encoding) {
        // Reset on every call so a result from an earlier buffer never leaks into this one.
        this.encoding = UTF8;
        if (buf == null) {
            return this.encoding;
        }
        boolean isAscii = true;
        for (int i=0; i< buf.length; i++) {
            // Masking with 0xFF turns the signed byte into 0..255; an ESC byte (27) counts as
            // non-ASCII as well as anything above 127.
            if ((buf[i] & 0xFF) > 127  || (buf[i] & 0xFF) == 27) {
                isAscii = false;
                break;
            }
        }
        // An empty buffer also lands here and yields UTF-8.
        if (isAscii) {
            return UTF8;
        }
        synchronized (detector) {
            detector.setText(buf);
            if ((encoding != null) && (!(encoding.length() == 0)) && Arrays.binarySearch(detectableCharsets, encoding) > 0)
                detector.setDeclaredEncoding(encoding);   
            // Zeroed before the scan so the first match with any positive confidence is taken.
            confidence = 0;        
            CharsetMatch[] matches = detector.detectAll();
            // With no candidates, the choice is between UTF-8, if the bytes form valid UTF-8, and
            // windows-1252.
            if (matches.length == 0) {
                if (Log.isLoggingEnabled()) {
                    LOG.debug("detector failed; checking UTF pattern");
                }
                if (UnicodeUtil.isUtf8(buf)) {
                    return UTF8;
                }
                return windows1252Charset;
            }
            for (int i=0; i<matches.length; i++) {
                // Only a strictly higher confidence replaces the current pick, so a tie keeps the
                // earlier match.
                if (matches[i].getConfidence() >  confidence) {
                    confidence = matches[i].getConfidence();
                    this.encoding = matches[i].getName();
                    this.language = matches[i].getLanguage();
                    if (this.encoding.startsWith(utf32Charset) || this.encoding.equalsIgnoreCase(utf32Charset)) {
                        if (Log.isLoggingEnabled()) {
                            LOG.debug("detected UTF-32; returning Cp1252");
                        }
                        // A UTF-32 pick is stored as windows-1252, but the scan goes on, so a
                        // later match with higher confidence can still replace it.
                        this.encoding = windows1252Charset;
                    }
                    // return at once when UTF-8 is detected
                    else if (this.encoding.equalsIgnoreCase(UTF8)) {
                        if (Log.isLoggingEnabled()) {
                            LOG.debug("found: UTF-8");
                        }
                        // Returns at once, leaving confidence and language as set by this UTF-8
                        // match.
                        return UTF8;
                    }
                } 
            }
        }
        if (Log.isLoggingEnabled()) {
            StringBuffer strbuf = new StringBuffer();
            strbuf.append("detected: ");
            strbuf.append(this.encoding)
            .append(" confidence+lang: ")
            .append(confidence)
            .append(' ')
            .append(language);
            LOG.debug(strbuf.toString());
        }
        return this.encoding;
    }

    /**
     * Detect and convert. No charset hint is used here.
     * Falls back to the platform default charset when conversion errors exceed the threshold.
     * @param buf byte[] to convert
     * @return String
     */
    public String detectAndConvert(byte[] buf) {
        String encoding = detectEncoding(buf, null);
        // The error budget is one per 256 bytes, e.g. 1000 bytes >> 8 gives 3; any buffer under
        // 256 bytes gets a budget of 0, so a single error triggers the fallback.
        int maxErrors = buf.length >> 8;
        int nonRecoverableErrors = 0;
        StringBuffer uniBuf = new StringBuffer();
        
        try {
            ByteArrayInputStream byteInputStream = new ByteArrayInputStream(buf);
            InputStreamReader isr = new InputStreamReader(byteInputStream, encoding);
            int red;
            // Reads one char at a time while the reader reports more input, so one malformed
            // sequence costs one replacement char instead of aborting the whole decode.
            while (isr.ready()) {
                try {
                    red = isr.read();
                    // A decoder that substitutes U+FFFD for bad input is caught here and counted
                    // as an error.
                    if (red == replacementChar) {
                        nonRecoverableErrors++;
                    }
                    uniBuf.append((char) red); 
                } catch (MalformedInputException mfe) {
                    nonRecoverableErrors++;
                    uniBuf.append(replacementChar);
                }
            }
            if (nonRecoverableErrors > 0) {
                LOG.logError(malformedInputMessage, new String[] {Integer.toString(nonRecoverableErrors)}, "");
            }
            
            // Both kinds of error count toward the budget: new question marks added by decoding
            // and counted replacement chars. For example, 3 + 1 = 4 exceeds a budget of 3.
            if (countReplacedChars(buf, uniBuf.toString()) + nonRecoverableErrors > maxErrors ) {
                if (Log.isLoggingEnabled()) {
                    LOG.debug("Conversion errors exceeded threshold");
                }
                // new String(buf) decodes with the platform default charset.
                return new String(buf);
            }
        } catch (UnsupportedEncodingException e) {
            LOG.error("encoding \'\'" + encoding + "\'\' not supported on this JVM");
            return new String(buf);
        
        } catch (IOException e) {
            LOG.error("I/O Exception reading the passed in byte[]", e);
            return new String(buf);
            
        }
        
        
        if (Log.isLoggingEnabled()) {
            LOG.debug("detectAndConvert: Detected encoding: " + encoding);
        }
        return uniBuf.toString();
    }

    public String getEncoding() {
        return this.encoding;
    }
    
    /**
     * Returns how many more '?' characters the decoded text has than the source bytes. For
     * example, 2 '?' bytes in and 5 '?' chars out gives 3.
     */
    private static int countReplacedChars (byte[] buf, String converted) {
        if ((buf == null) || (converted == null)) {
            return 0;
        }
        int before = 0;
        int after = 0;
        int idx = -1;
        for (int i=0; i<buf.length; i++) {
            if ((buf[i] & 0xFF) == questionMark) {
                before++;
            }
        }
        // Starting idx at -1 makes the first search begin at index 0; each hit restarts one past
        // the last.
        while ((idx = converted.indexOf(questionMark, idx+1)) >= 0) {
            after++;
        }
        // Can be negative if the decoded text has fewer '?' than the bytes.
        return after-before;
    }
    
    /**
     * Decodes buf with the given charset, replacing unreadable characters.
     * @param buf bytes to decode
     * @param encoding charset name
     * @return the decoded text, or "" if buf or encoding is missing or the charset is unsupported
     */
    public static String decodeWithCharset(byte[] buf, String encoding) {
        // Invalid input gives an empty string rather than an exception, so callers need no null
        // check.
        if (buf == null || encoding == null || encoding.length() == 0) {
            return "";
        }
        InputStreamReader isr = null;
        try {
             isr = new InputStreamReader (new ByteArrayInputStream(buf), encoding);
        } catch (UnsupportedEncodingException e) {
            LOG.error(encoding);
            return "";
        }
        StringBuffer strbuf = new StringBuffer();
        try {
            while (isr.ready()) {
                try {
                    int red = isr.read();
                    strbuf.append((char) red);
                } catch (MalformedInputException e) {
                    if (Log.isLoggingEnabled()) {
                        LOG.debug("malformed");
                    }
                    strbuf.append(replacementChar);                    
                } catch (IOException e) { 
                    if (Log.isLoggingEnabled()) {
                        LOG.debug("io exception");
                    }
                    strbuf.append(replacementChar);
                }
            }
        } catch (IOException e) {
            LOG.error("IOException");
        }
        return strbuf.toString();
    }
}
