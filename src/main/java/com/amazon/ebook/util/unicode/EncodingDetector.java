package com.amazon.ebook.util.unicode;

import com.amazon.ebook.util.log.Logger;
import com.ibm.icu.text.CharsetDetector;
import com.ibm.icu.text.CharsetMatch;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.Arrays;

/**
 * Provide detection and conversion services for text. Rely on
 * <code>icu4j</code> to provide encoding and language detection.
 */
public class EncodingDetector {

    private CharsetDetector detector;
    private static Logger LOG = Logger.getInstance("CharsetDetectorAdapter");
    private static final String UTF_32 = "UTF-32";
    private static final String UTF_8 = "UTF-8";
    private static final String WINDOWS_1252 = "windows-1252";
    private static String[] DETECTABLE_CHARSETS =
            CharsetDetector.getAllDetectableCharsets();
    private String language = "";
    private String encoding = UTF_8;
    private int confidence = 0;
    /**
     * U+FFFD, which the JDK decoders put in place of malformed or unmappable input.
     */
    private static final int REPLACEMENT_CHAR = 0xFFFD;

    /*
     * Make a new one
     */
    public EncodingDetector() {
        super();
        detector = new CharsetDetector();
    }

    /**
     * Get the confidence level of the last detection.
     *
     * @return The current integer value of the confidence score
     */
    public int getConfidence2() {
        return confidence;
    }

    /**
     * Get the language of the last detection.
     *
     * @return The ISO language code that the detector was able to correlate.
     * Note that icu4j can return encodings without matched languages.
     */
    public String getLanguage2() {
        return language;
    }

    /**
     * Detect the character encoding of a byte array from the array itself, using
     * the icu4j encoding detector.
     *
     * @param data The byte array holding the text
     * @param declared A String (possibly null or empty) declaring the encoding of the byte array
     *
     * @return A String containing the encoding (or detected encoding)
     */
    public String detect(byte[] data, String declared) {
        int checked;
        String detectedCharset = UTF_8;
        encoding = UTF_8;

        synchronized (detector) {

            // Protect...
            if (data == null) {
                return detectedCharset;
            }

            detector.setText(data);

            // Only pass a declared encoding the detector knows
            if (declared != null && declared.length() != 0) {

                // binarySearch assumes DETECTABLE_CHARSETS is sorted; a result of > 0 never passes
                // the name at index 0.
                if (Arrays.binarySearch(DETECTABLE_CHARSETS, declared) > 0) {
                    detector.setDeclaredEncoding(declared);
                }
            }

            // Iterate over the array a find the best of the bunch
            confidence = 0;
            CharsetMatch[] detections = detector.detectAll();

            // No candidates: fall back to a UTF-8 pattern check
            if (detections.length == 0) {

                if (Logger.isDebugEnabled()) {
                    LOG.debug("detector failed; checking UTF pattern");
                }

                if (UtfPatternChecker.looksLikeUtf8(data)) {
                    return UTF_8;
                } else {
                    return WINDOWS_1252;
                }
            }

            for (checked = 0; checked < detections.length; checked++) {

                if (detections[checked].getConfidence() > confidence) {
                    confidence = detections[checked].getConfidence();
                    detectedCharset = detections[checked].getName();
                    language = detections[checked].getLanguage();

                    // UTF-32 is replaced by windows-1252
                    if (detectedCharset.startsWith(UTF_32) || (detectedCharset.equalsIgnoreCase(UTF_32))) {
                        detectedCharset = WINDOWS_1252;

                        if (Logger.isDebugEnabled()) {
                            LOG.debug("detected UTF-32; returning Cp1252");
                        }
                    } // UTF-8 gets out right away
                    else if (detectedCharset.equalsIgnoreCase(UTF_8)) {

                        if (Logger.isDebugEnabled()) {
                            LOG.debug("found: UTF-8");
                        }

                        encoding = UTF_8;
                        return UTF_8;
                    }
                }
            }

            if (Logger.isDebugEnabled()) {
                StringBuffer debug = new StringBuffer();
                debug.append("detected: ").append(detectedCharset).append(" confidence+lang: ").append(confidence).append(' ').append(language);
                LOG.debug(debug.toString());
            }

            encoding = detectedCharset;
            return detectedCharset;
        }
    }

    /**
     * Convert a byte array to String using the detected encoding. This method
     * will cope with up to one bad character per 256 bytes to work in the face
     * of some corrupt encodings.
     *
     * @param data A byte array
     * @return a String representation of <code>data</code> based on the default encoding
     * if the detected encoding is not supported or produces too many bad characters.
     *
     */
    public String detectAndConvert(byte[] data) {
        String encoding = detect(data, null);

        int cumulativeReplacements = 0;
        // One allowed bad char per 256 bytes, e.g. 1000 bytes gives 3; data under 256 bytes allows
        // none.
        final int maxReplacements = data.length >> 8;
        StringBuffer decoded = new StringBuffer();
        int ch = 0;
        InputStream bi = null;
        InputStreamReader isr = null;

        try {

            bi = new ByteArrayInputStream(data);
            isr = new InputStreamReader(bi, encoding);
        } catch (UnsupportedEncodingException uee) {
            LOG.error(new StringBuffer().append("encoding ''").append(encoding).append("'' not supported on this JVM").toString());

            // No charset is given, so the platform default encoding is used.
            return new String(data);
        }

        try {

            ch = isr.read();
            while (ch != -1) {
                decoded.append((char) ch);
                ch = isr.read();
                // This counts characters read, not replacements; it is only logged.
                cumulativeReplacements++;
            }
        } catch (IOException io) {

            if (Logger.isDebugEnabled() && data.length > 3) {
                LOG.debug(new StringBuffer().append(io.getMessage()).append(":usually underrun:").append(cumulativeReplacements).toString());
            }

            return decoded.toString();
        }

        // Catch malformed, unmapped characters; even with detector
        // failures, the count can be exorbitant
        int replacementCount = countReplacementErrors(data, decoded.toString());

        if (replacementCount > maxReplacements) {

            if (Logger.isDebugEnabled()) {
                LOG.debug("Conversion errors exceeded threshold");
            }

            // Fall back to the platform's default encoding.
            return new String(data);
        }

        if (Logger.isDebugEnabled()) {
            LOG.debug(new StringBuffer().append("detectAndConvert: Detected encoding: ").append(encoding).toString());
            // decoded.charAt(0) needs at least one decoded character.
            if (decoded.length() > 0) {
                LOG.debug(new StringBuffer().append("SHA-8362:").append(decoded.charAt(0)).append(':').append(Integer.toHexString(data[0] & 255)).toString());
            }
        }

        return decoded.toString( );
    }

    /**
     * Get the character encoding setting
     *
     */
    public String getEncoding() {
        return encoding;
    }

    /**
     * Returns the count of U+FFFD in the decoded text; no input byte can hold that value.
     */
    private static int countReplacementErrors(byte[] data, String utfValue) {
        int l = -1;
        int i = 0;

        // For reuse of this method as a tool...
        if ((data == null) || (utfValue == null)) {
            return 0;
        }

        // locate the number of replacement characters in the decoded text
        while ((l = utfValue.indexOf(REPLACEMENT_CHAR, l + 1)) >= 0) {
            i++;
        }

        return i;
    }
}
