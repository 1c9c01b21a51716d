/*
 * Supplies page-based position and status text for a PDF viewport. Status, progress and display
 * text all lead to getStatus, which forwards to a parent PositionManager set through
 * setParentManager; until one is set they return null. Page labels are built here from the
 * viewport, preferring a named label over a numeric page number, and passed through a localized
 * pattern loaded at construction. Every position this manager wraps or formats is of PAGE type.
 */
package com.amazon.ebook.booklet.pdfreader.impl;

import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.position.PositionManager;
import com.amazon.ebook.booklet.reader.sdk.position.PositionType;
import com.amazon.ebook.booklet.reader.sdk.position.TypedDisplayablePosition;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Viewport;

import java.text.MessageFormat;
import java.text.NumberFormat;
import java.util.ResourceBundle;

public class PDFProgressStatusProvider implements PositionManager {

    private ReaderSDK readerSdk;
    private NumberFormat percentageFormat;
    private String pageNameFormat;
    private PositionManager pm;

    /**
     * Loads both formats from the resource bundle once. A missing bundle or key throws here, and
     * the percentage entry must be stored as a NumberFormat object rather than a string.
     */
    public PDFProgressStatusProvider(ReaderSDK readerSdk) {
        this.readerSdk = readerSdk;
        ResourceBundle r = ResourceBundle.getBundle("com.amazon.ebook.booklet.pdfreader.impl.resources.PDFReaderImplResources");
        percentageFormat = (NumberFormat) r.getObject("pdfreader.progressbar.percentage");
        pageNameFormat = r.getString("pdfreader.progressbar.pagename");
    }

    /**
     * Returns the status text of the parent manager, or null if none is set.
     */
    @Override
    public String getStatus(Viewport vp) {
        if (pm != null) {
            return pm.getStatus(vp);
        } else {
            return null;
        }
    }

    /**
     * Returns the formatted label for the first page shown, or null when the viewport is null or
     * has neither a non-null first label nor a non-negative first page number. Example: labels
     * {"iv"} gives the pattern applied to "iv"; labels null and numbers {12} gives it applied to
     * "12"; numbers {-1} gives null.
     */
    public String getPageLabel(Viewport vp) {
        String text = null;
        if (vp != null) {
            String[] names = vp.getPageLabels();
            if (names != null && names.length > 0 && names[0] != null) {
                text = names[0];
            } else {
                int[] numbers = vp.getPageNumbers();
                if (numbers != null && numbers.length > 0 && numbers[0] >= 0) {
                    text = Integer.toString(numbers[0]);
                }
            }
            if (text != null) {
                text = formatPageName(text);
            }

        }
        return text;

    }

    /**
     * The name fills argument {0} of the bundle's pattern through MessageFormat.
     */
    private String formatPageName(String page_name) {
        String name = page_name;
        if (name == null) {
            return null;
        }
        return MessageFormat.format(pageNameFormat, name);
    }

    public boolean isStatusEnabled() {
        return true;
    }

    public boolean isPercentageEnabled() {
        return true;
    }

    /**
     * Until this is called, getStatus, getProgressText and getDisplayText all return null.
     */
    public void setParentManager(PositionManager pm) {
        this.pm = pm;
    }

    public String getProgressText(Viewport vp) {
        return getStatus(vp);
    }

    /**
     * Gives the same result as getStatus, reached through getProgressText.
     */
    public String getDisplayText(Viewport vp) {
        return getProgressText(vp);
    }

    public String getPositionText(Position p, int pfmt) {
        return p.getDisplayString(pfmt);
    }

    /**
     * Wraps the position with the PAGE type and this manager as its owner.
     */
    public TypedDisplayablePosition createTypedPosition(Position p) {
        return new TypedDisplayablePosition(PositionType.PAGE, p, this);
    }

    /**
     * Only PAGE positions get text, using display format 0. Any other type, including null, yields
     * an empty string rather than null.
     */
    public String getPositionString(Position p, PositionType pt) {
        if (!PositionType.PAGE.equals(pt))
            return "";
        else
            return getPositionText(p, 0);
    }

    public PositionType getPositionType() {
        return PositionType.PAGE;
    }
}
