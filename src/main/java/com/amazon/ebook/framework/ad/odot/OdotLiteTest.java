/*
 * Checks OdotSender.sendMessage against a captured log. setUp points the ODOT logger at a
 * StringWriter. Each valid-message test then splits that text on colons to get the topic, a CRC
 * field and a Base64 payload. It checks the payload round trip and recomputes a CRC32 to compare.
 * The invalid tests only assert that bad topics or payloads throw InvalidMessageException.
 */
package com.amazon.ebook.framework.ad.odot;

import com.amazon.ebook.util.log.SyslogFormatter;
import com.amazon.ebook.util.log.LogManager;
import com.amazon.ebook.util.log.TextInput;
import com.amazon.ebook.util.text.Base64;

import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.util.StringTokenizer;
import java.util.zip.CRC32;

import junit.framework.TestCase;

public class OdotLiteTest extends TestCase
{
    private static final String PREFERRED_ENCODING = "UTF-8";

    /**
     * General logging goes to a StringWriter that is thrown away, so only OdotSender output
     * reaches mTestOutput. The field parsing then sees nothing but the message under test. A new
     * writer is made for each test.
     */
    @Override
    protected void setUp() throws Exception {
        super.setUp();
        mTestOutput = new StringWriter();
        LogManager.setLogger( new TextInput( new SyslogFormatter(),
                new StringWriter() ));
        TextInput odotLogger = new TextInput( new SyslogFormatter(),
                mTestOutput );
        OdotSender.setLogger( odotLogger );
    }

    @Override
    protected void tearDown() throws Exception {
        // Drops the captured text. The next setUp supplies a new writer, so output never carries
        // over between tests.
        mTestOutput = null;
        super.tearDown();
    }

    public void testEnqueueValidMessage() throws UnsupportedEncodingException {
        String validPayload = "Here's my test payload";
        String validTopic = "ODOT.my.test.topic.123";

        try {
            OdotSender.sendMessage(validTopic, validPayload.getBytes(PREFERRED_ENCODING),
                    null);

        } catch (Exception e) {
            e.printStackTrace();
            fail("Odot enqueue failed for valid odot msg " + e.getMessage());
        }

        // Base64 text has no colon in its alphabet, so the encoded payload stays a single token.
        // Index 0 is whatever the formatter writes before the first colon, and the test does not
        // check it.
        String odotDelim = ":";
        String base64 = getFieldFromOutput(3, odotDelim);
        String crcField = getFieldFromOutput(2, odotDelim);
        String topic = getFieldFromOutput(1, odotDelim);

        assertEquals("Topic input does not match topic output", topic, validTopic);
        byte[] rawPayloadFromOutput = Base64.decode(base64);
        String payloadFromOutput = new String(rawPayloadFromOutput, PREFERRED_ENCODING);
        assertEquals(validPayload, payloadFromOutput);
        assertNotNull("CRC not found in output", crcField);

        // CRC32 values run from 0 to 2^32-1, so a parse failure in getCrcVal, which returns -1,
        // can never match. A missing or garbled CRC field therefore fails this assertion.
        long fullCrc = computeCrc(validTopic, validPayload.getBytes(PREFERRED_ENCODING));
        long outputCrc = getCrcVal(crcField, '=', ',', "crc");

        assertEquals("Computed CRC doesn't match input CRC", fullCrc, outputCrc);
    }

    public void testEnqueueValidMessageNonAsciiPayload() throws UnsupportedEncodingException {
        // These two characters encode to four UTF-8 bytes. The check shows the payload survives as
        // bytes through Base64 and not as ASCII text.
        String validPayload = "\u00E0\u00E1";
        String validTopic = "ODOT.my.test.topic.124";

        try {
            OdotSender.sendMessage(validTopic, validPayload.getBytes(PREFERRED_ENCODING),
                    null);

        } catch (Exception e) {
            e.printStackTrace();
            fail("Odot enqueue failed for valid odot msg " + e.getMessage());
        }

        String odotDelim = ":";
        String base64 = getFieldFromOutput(3, odotDelim);
        String crcField = getFieldFromOutput(2, odotDelim);
        String topic = getFieldFromOutput(1, odotDelim);

        assertEquals("Topic input does not match topic output", topic, validTopic);
        byte[] rawPayloadFromOutput = Base64.decode(base64);
        String payloadFromOutput = new String(rawPayloadFromOutput, PREFERRED_ENCODING);
        assertEquals(validPayload, payloadFromOutput);
        assertNotNull("CRC not found in output", crcField);

        long fullCrc = computeCrc(validTopic, validPayload.getBytes(PREFERRED_ENCODING));
        long outputCrc = getCrcVal(crcField, '=', ',', "crc");

        assertEquals("Computed CRC doesn't match input CRC", fullCrc, outputCrc);
    }

    /**
     * The topic tests pass when InvalidMessageException is thrown. They fail if sendMessage
     * returns normally, which the fail call after it catches.
     */
    public void testEnqueueInvalidNullTopic() {
        String validPayload = "Here's my test payload";
        try {
            OdotSender.sendMessage(null, validPayload.getBytes(PREFERRED_ENCODING),
                    null);
            fail("Odot enqueue with null topic should have caused exception");
        } catch (InvalidMessageException e) {
            // expected
        } catch (UnsupportedEncodingException e) {
            // Every Java platform must support UTF-8, so this branch is reached only if getBytes
            // rejects the name.
            fail("Odot failed for unsupported encoding " + e.getMessage());
        }
   }

    public void testEnqueueInvalidEmptyTopic() {
        String validPayload = "Here's my test payload";
        try {
            OdotSender.sendMessage("", validPayload.getBytes(PREFERRED_ENCODING),
                    null);
            fail("Odot enqueue with empty topic should have caused exception");
        } catch (InvalidMessageException e) {
            // expected
        } catch (UnsupportedEncodingException e) {
            fail("Odot failed for unsupported encoding " + e.getMessage());
        }
   }

    public void testEnqueueInvalidWhitespaceTopic() {
        String validPayload = "Here's my test payload";
        try {
            OdotSender.sendMessage("My. ODOT Test", validPayload.getBytes(PREFERRED_ENCODING),
                    null);
            fail("Odot enqueue with invalid space char topic should have caused exception");
        } catch (InvalidMessageException e) {
            // expected
        } catch (UnsupportedEncodingException e) {
            fail("Odot failed for unsupported encoding " + e.getMessage());
        }
   }

    public void testEnqueueInvalidNonAlphaNumericTopic() {
        String validPayload = "Here's my test payload";
        try {
            OdotSender.sendMessage("()*&#####boink!", validPayload.getBytes(PREFERRED_ENCODING),
                    null);
            fail("Odot enqueue with invalid char topic should have caused exception");
        } catch (InvalidMessageException e) {
            // expected
        } catch (UnsupportedEncodingException e) {
            fail("Odot failed for unsupported encoding " + e.getMessage());
        }
   }

    public void testEnqueueInvalidRepeatingPeriodsTopic() {
        String validPayload = "Here's my test payload";
        try {
            OdotSender.sendMessage("My..ODOT.test", validPayload.getBytes(PREFERRED_ENCODING),
                    null);
            fail("Odot enqueue with repeating period topic should have caused exception");
        } catch (InvalidMessageException e) {
            // expected
        } catch (UnsupportedEncodingException e) {
            fail("Odot failed for unsupported encoding " + e.getMessage());
        }
   }

    public void testEnqueueInvalidNonAsciiTopic() {
        String validPayload = "Here's my test payload";
        try {
            OdotSender.sendMessage("\u00E0\u00E1", validPayload.getBytes(PREFERRED_ENCODING),
                    null);
            fail("Odot enqueue with non-ascii topic should have caused exception");
        } catch (InvalidMessageException e) {
            // expected
        } catch (UnsupportedEncodingException e) {
            fail("Odot failed for unsupported encoding " + e.getMessage());
        }
   }

    /**
     * There is no getBytes call here, so no encoding exception is caught. Only the null payload is
     * under test.
     */
    public void testEnqueueInvalidNullPayload() {
        String validTopic = "valid.topic";

        try {
            OdotSender.sendMessage(validTopic, null,
                    null);
            fail("Odot enqueue with null payload should have caused exception");
        } catch (InvalidMessageException e) {
            // expected
        }
    }

    public void testEnqueueInvalidEmptyBytePayload() {
        String validTopic = "valid.topic";

        try {
            OdotSender.sendMessage(validTopic, new byte[0],
                    null);
            fail("Odot enqueue with invalid base64 should have caused exception");
        } catch (InvalidMessageException e) {
            // expected
        }
    }

    /**
     * Returns the token at position tokenNum, counting from 0, or null if the output has fewer
     * tokens. StringTokenizer skips empty runs between neighbouring delimiters, so "a::b" yields
     * index 0 "a" and index 1 "b".
     */
    private String getFieldFromOutput(final int tokenNum, final String delimiter) {
        StringTokenizer odotTokens = new StringTokenizer(mTestOutput.toString(), delimiter);

        int index = 0;
        while(odotTokens.hasMoreTokens()) {
            String tok = odotTokens.nextToken();
            if (tokenNum == index) {
                return tok;
            }
            index++;
        }
        return null;
    }

    /**
     * Returns -1 if the token is null, does not start with crcStartStr, or has no start delimiter.
     * For "crc=123,x" the start is at index 3 and the end at index 7, giving "123". Without an end
     * delimiter the value runs to the end of the token. A bad number, or an end delimiter before
     * the start, is caught and gives -1.
     */
    private long getCrcVal(final String crcTok, final char start_delim, final char end_delim,
            final String crcStartStr) {

        if (crcTok == null) {
            return -1;
        }

        if (!crcTok.startsWith(crcStartStr)) {
            return -1;
        }

        int start = crcTok.indexOf(start_delim);
        if (start == -1) {
            return -1;
        }

        try {
            int end = crcTok.indexOf(end_delim);
            if (end == -1) {
                end = crcTok.length();
            }
            String crcStr = crcTok.substring(start + 1, end);
            return Long.parseLong(crcStr);
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * Updates with the UTF-8 topic bytes and then the payload bytes, in that order. Swapping the
     * order gives a different checksum.
     */
    private long computeCrc(final String topic, final byte[] payload) throws UnsupportedEncodingException {
        CRC32 crc = new CRC32();
        crc.update(topic.getBytes(PREFERRED_ENCODING));
        crc.update(payload);
        return crc.getValue();
    }

    /**
     * Holds the text OdotSender logs during the current test. It is read in full on every
     * getFieldFromOutput call.
     */
    private StringWriter mTestOutput;
}
