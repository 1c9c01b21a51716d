// Stand-in for the device's content catalog service: the item model of a catalog entry as the detail views show it
// (cell 0 the title, cell 1 the authors; the detail factories' subclasses add the other cells).
package com.amazon.kindle.content;

import com.amazon.agui.swing.ContentItemModel;
import com.amazon.agui.swing.StateModel;
import com.amazon.ebook.util.text.LString;
import com.amazon.i18n.text.BidiUtil;
import com.amazon.kindle.content.catalog.CatalogItem;
import com.amazon.kindle.content.catalog.Credit;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import javax.swing.Icon;
import javax.swing.ImageIcon;

public class DefaultCatalogContentItemModel implements ContentItemModel {
    /** The entry shown. */
    protected CatalogItem gKH;
    protected CatalogItem catalogItem;
    private StateModel stateModel;

    public DefaultCatalogContentItemModel(CatalogItem item) {
        this.gKH = item;
        this.catalogItem = item;
    }

    public CatalogItem getCatalogEntry() { return gKH; }

    /** Cell 0: the first title; cell 1: the authors' names; other cells: none. */
    public String getDisplayText(int field, int highlightMatchIndex) {
        if (gKH == null) {
            return null;
        }
        switch (field) {
        case 0:
            LString[] titles = gKH.getTitles();
            return titles == null || titles.length == 0 || titles[0] == null ? null : titles[0].getDisplay();
        case 1:
            Credit[] credits = gKH.getCredits();
            if (credits == null || credits.length == 0) {
                return null;
            }
            return (String) getFormattedArray(0, Arrays.asList(credits), credits.length)[0];
        default:
            return null;
        }
    }

    public String getDisplayText(int field, int highlightMatchIndex, int layoutWidth) {
        return getDisplayText(field, highlightMatchIndex);
    }

    /**
     * The names of the first max credits, joined with ", " (and "..." when some are left out), as the
     * one argument of a message pattern.
     */
    protected Object[] getFormattedArray(int fontStyle, List credits, int max) {
        StringBuffer names = new StringBuffer();
        int shown = 0;
        for (int i = 0; credits != null && i < credits.size() && shown < max; i++) {
            Credit credit = (Credit) credits.get(i);
            if (credit == null || credit.getName() == null) {
                continue;
            }
            if (shown++ > 0) {
                names.append(", ");
            }
            names.append(credit.getName().getDisplay());
        }
        if (credits != null && credits.size() > shown && shown > 0) {
            names.append(", ...");
        }
        return new Object[] { names.toString() };
    }

    public BidiUtil.Direction getDisplayDirection(int field) {
        LString[] titles = gKH == null ? null : gKH.getTitles();
        return field == 0 && titles != null && titles.length > 0 && titles[0] != null && titles[0].isRightToLeft()
                ? BidiUtil.Direction.RTL : BidiUtil.Direction.LTR;
    }

    public List getLocalizedTags() {
        return getLocalizedTags(gKH == null ? null : gKH.getDisplayTags());
    }

    /** The tags shown with the item (the given ones; none for null). */
    protected List getLocalizedTags(String[] tags) {
        return tags == null ? new ArrayList() : new ArrayList(Arrays.asList(tags));
    }

    /** The part read, 0 to 1 (the catalog keeps it in percent). */
    public float getProgress() {
        return gKH == null ? 0f : Math.max(0f, Math.min(1f, gKH.getPercentFinished() / 100f));
    }

    public int getRelativeLength() {
        return gKH == null ? 0 : gKH.getContentSize();
    }

    /** The entry's thumbnail, when its file is there. */
    public Icon getImage() {
        String path = gKH == null ? null : gKH.getThumbnailLocation();
        return path != null && new File(path).isFile() ? new ImageIcon(path) : null;
    }

    public StateModel getStateModel() { return stateModel; }

    public void setStateModel(StateModel state) { this.stateModel = state; }

    public String getDescription() {
        Object description = gKH == null ? null : gKH.getProperty("description");
        return description == null ? null : description.toString();
    }

    /** Shows another catalog item. */
    public void setContent(Object content) {
        if (content instanceof CatalogItem) {
            gKH = (CatalogItem) content;
            catalogItem = gKH;
        }
    }
}
