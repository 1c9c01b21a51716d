// Stand-in for the device's booklet display-control toolkit: text whose link (the part between the link tags, or all of it) is underlined and tappable.
package com.amazon.kindle.control.view;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JTextPane;
import javax.swing.border.Border;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;

/**
 * setText removes the link tags; the text between the first open tag and the close tag is the link
 * (without tags, the whole text). A tap on the link tells the tap listeners.
 */
public class UnderlinedText extends JTextPane {
    private final String linkOpenTagPattern;
    private final String linkCloseTag;
    private final List listeners = new ArrayList();
    private int linkStart;
    private int linkEnd;

    public UnderlinedText(String text, Font font, Border border) {
        this(text, font, border, null, false, 0, null, null);
    }

    public UnderlinedText(String text, Font font, Border border, Dimension buttonSize, boolean buttonStatus,
            int maxLines) {
        this(text, font, border, buttonSize, buttonStatus, maxLines, null, null);
    }

    public UnderlinedText(String text, Font font, Border border, Dimension buttonSize, boolean buttonStatus,
            int bottomSpacing, String linkOpenTagPattern, String linkCloseTag) {
        this.linkOpenTagPattern = linkOpenTagPattern;
        this.linkCloseTag = linkCloseTag;
        setEditable(false);
        setOpaque(false);
        if (font != null) {
            setFont(font);
        }
        setBorder(border);
        if (buttonSize != null) {
            setPreferredSize(buttonSize);
        }
        addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent e) {
                int pos = viewToModel(e.getPoint());
                if (pos >= linkStart && pos <= linkEnd) {
                    fireTap();
                }
            }
        });
        if (text != null) {
            setText(text);
        }
    }

    public void setText(String text) {
        String plain = text == null ? "" : text;
        int start = -1;
        int end = -1;
        if (linkOpenTagPattern != null && linkCloseTag != null) {
            Matcher open = Pattern.compile(linkOpenTagPattern).matcher(plain);
            if (open.find()) {
                start = open.start();
                plain = plain.substring(0, open.start()) + plain.substring(open.end());
                end = plain.indexOf(linkCloseTag, start);
                if (end >= 0) {
                    plain = plain.substring(0, end) + plain.substring(end + linkCloseTag.length());
                }
            }
        }
        super.setText(plain);
        linkStart = start < 0 ? 0 : start;
        linkEnd = end < 0 ? plain.length() : end;
        SimpleAttributeSet underline = new SimpleAttributeSet();
        StyleConstants.setUnderline(underline, true);
        getStyledDocument().setCharacterAttributes(linkStart, linkEnd - linkStart, underline, false);
    }

    /** Offset in the text where the link starts. */
    public int getLinkStart() { return linkStart; }

    /** Offset in the text where the link ends. */
    public int getLinkEnd() { return linkEnd; }

    public void addTapListener(UnderlineTextTapListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    public void a(UnderlineTextTapListener listener) { addTapListener(listener); }

    public void removeTapListener(UnderlineTextTapListener listener) { listeners.remove(listener); }
    public void addPriceListener(UnderlineTextTapListener listener) { addTapListener(listener); }
    public void removePriceListener(UnderlineTextTapListener listener) { removeTapListener(listener); }
    public void addLinkListener(UnderlineTextTapListener listener) { addTapListener(listener); }
    public void removeLinkListener(UnderlineTextTapListener listener) { removeTapListener(listener); }

    private void fireTap() {
        for (int i = 0; i < listeners.size(); i++) {
            ((UnderlineTextTapListener) listeners.get(i)).onTaponUnderlinedText();
        }
    }
}
