package com.amazon.ebook.booklet.reader.plugin.ap.util;

import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.utils.ReaderBidiUtils;
import com.amazon.ebook.booklet.reader.utils.ReaderUtils;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.i18n.text.BidiUtil;
import com.amazon.kindle.restricted.runtime.Framework;

import java.awt.FontMetrics;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * TextUtil is a utility class to help with simple text formatting tasks.
 */
public class TextUtil
{

    /**
     * Splits text into lines along new line characters and br tags.
     * 
     * @param text The text to split.
     * 
     * @return The line information.
     */
    public static List splitLines(String text)
    {
        int lineStart = 0;

        // Null is treated as empty, which yields one empty line.
        if (text == null) {
            text = "";
        }

        List list = new ArrayList();

        for (int i = 0; i < text.length(); i++) {
            if (text.charAt(i) == '\n') {
                String str = text.substring(lineStart, i);
                // The end offset includes the newline. For "ab\ncd", the first line is "ab" with
                // offsets 0..3.
                list.add(new LineInfo(str, lineStart, lineStart + str.length() + 1));
                lineStart = i + 1;
            } else if (text.charAt(i) == '<') {

                // Look for <br/> or <br />
                int bend = -1;

                // Whitespace is allowed after '<', so "< br/>" also counts as a break.
                int tagStart = i + 1;
                for (; tagStart < text.length(); tagStart++) {
                    if (!Character.isWhitespace(text.charAt(tagStart))) {
                        break;
                    }
                }

                // At least four characters must follow, enough for "br/>". "<br>" without a slash
                // is not a break.
                if (tagStart + 3 < text.length()) {
                    if (text.charAt(tagStart) == 'b' && text.charAt(tagStart + 1) == 'r') {
                        int tagEnd = tagStart + 2;
                        for (; tagEnd < text.length(); tagEnd++) {
                            if (!Character.isWhitespace(text.charAt(tagEnd))) {
                                break;
                            }
                        }
                        if (tagEnd + 1 < text.length()) {
                            if (text.charAt(tagEnd) == '/' && text.charAt(tagEnd + 1) == '>') {
                                // bend points at '>'. For "a<br/>b", bend = 5, so the line is "a"
                                // with offsets 0..5 and the next line starts at 6.
                                bend = tagEnd + 1;
                            }
                        }
                    }
                }

                if (bend > 0) {
                    list.add(new LineInfo(text.substring(lineStart, i), lineStart, bend));
                    lineStart = bend + 1;
                    // The loop increment then moves past the '>'.
                    i = bend;
                }
            }
        }
        // Text that is empty or ends in a separator gets an empty final line, so the list is never
        // empty.
        if (lineStart < text.length()) {
            list.add(new LineInfo(text.substring(lineStart, text.length()), lineStart, text.length()));
        } else {
            list.add(new LineInfo("", text.length(), text.length()));
        }
        return list;
    }

    /**
     * Splits text into lines and wraps at word boundaries and/or ellipsizes.
     * 
     * @param metrics The font metrics to use for wrapping calculations.
     * @param text The text to split into lines.
     * @param width The maximum width.
     * @param lines The maximum number of lines.
     * 
     * @return The line information.
     */
    public static List wrapLines(FontMetrics metrics, String text, int width,
                                int lines)
    {
        List list = splitLines(text);

        List wrapped = new ArrayList();

        // lines is the remaining line budget. Each source line spends from it until nothing is
        // left.
        for (int i = 0; i < list.size() && lines > 0; i++) {

            LineInfo line = (LineInfo) list.get(i);

            boolean ltr = isLtr(line.getText());

            line.setLtr(ltr);

            List splitLines =
                    StringUtil.wrapText(metrics, line.getText(), width,
                                           lines);
            // Only lines that isLtr rejects go through ReaderBidiUtils.g.
            if (!ltr) {
                splitLines = ReaderBidiUtils.g(splitLines,
                        ReaderBidiUtils.getLanguageDirection(Framework.getService(ReaderSDK.class)
                                                                         .getLanguage()).name());
            }
            // An empty split keeps the unwrapped line, and it still costs one line.
            if (splitLines.size() == 0) {
                wrapped.add(line);
                lines--;
            } else {
                lines -= splitLines.size();

                int start = line.getStartOffset();

                for (int n = 0; n < splitLines.size(); n++) {
                    String str = splitLines.get(n).toString();
                    LineInfo info =
                            new LineInfo(str, start, start + str.length(),
                                              ltr);
                    // Assumes each break used exactly one character, so middle offsets are
                    // approximate.
                    start = start + info.getText().length() + 1;
                    // The last segment takes the source line's end, so the separator stays
                    // covered.
                    if (n == splitLines.size() - 1) {
                        info.setEndOffset(line.getEndOffset());
                    }
                    wrapped.add(info);
                }
            }
            if (lines == 0) {
                if (i < list.size() - 1) {
                    line = ((LineInfo) wrapped.get(wrapped.size() - 1));
                    if (!line.getText().endsWith("\u2026")) {
                        line.setText(StringUtil.a(metrics, line.getText(),
                                                          width, true,
                                                          Locale.getDefault()));
                    }
                }
            }
        }

        return wrapped;
    }

    public static List a(FontMetrics metrics, String text, int width, int lines) { return wrapLines(metrics, text, width, lines); }

    /**
     * Determine if the text is laid out left-to right.
     * 
     * @param text The text to check.
     * @return if the text is laid out left to right
     */
    public static boolean isLtr(String text)
    {
        // check for strong rtl case
        ReaderSDK sdk =
                Framework.getService(ReaderSDK.class);

        // Returns false only when all three checks hold: aBd(), an RTL direction for sdk.mF(), and
        // RTL text. Otherwise it returns true.
        if (ReaderUtils.isBidiDisplaySupported()) {
            if (ReaderBidiUtils.getBookDirection(sdk.getCurrentBook()) == BidiUtil.Direction.RTL) {
                if (ReaderBidiUtils.getFirstStrongDirection(text) == BidiUtil.Direction.RTL) {
                    return false;
                }
            }
        }
        return true;
    }

}
