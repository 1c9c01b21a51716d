/*
 * Wraps a BookMentionsElement as a read-only ContentItemModel. The constructor copies the
 * element's values, looks up a cover path from the ASIN and reformats the authors once. The
 * getters then answer by field number from that stored state, and both setters throw.
 */
package com.amazon.ebook.reader.bookmentions.ui;

import com.amazon.agui.swing.ContentItemModel;
import com.amazon.agui.swing.StateModel;
import com.amazon.ebook.booklet.reader.utils.ReaderBidiUtils;
import com.amazon.ebook.reader.bookmentions.util.BMCoverArtManager;
import com.amazon.ebook.reader.bookmentions.util.BookMentionsUtils;
import com.amazon.i18n.text.BidiUtil;
import com.amazon.kindle.apps.util.IconUtils;

import java.awt.Dimension;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class BookMentionsItemModel
implements ContentItemModel {
    private String mTitle;
    private String mAuthors;
    private String mDescription;
    private float mRating;
    private int mRatingCount;
    private String mCoverUrl;
    private String mAsin;
    private static final String LIST_SEPARATOR = ", ";
    private static final String AUTHOR_SEPARATOR = ";";

    public BookMentionsItemModel(BookMentionsElement aElement) {
        this.mAsin = aElement.getAsin();
        this.mCoverUrl = BMCoverArtManager.getInstance().getCoverPath(this.mAsin);
        this.mTitle = aElement.getTitle();
        this.mAuthors = this.formatAuthors(aElement.getAuthor());
        this.mDescription = aElement.getDescription();
        this.mRating = aElement.getRating();
        this.mRatingCount = aElement.getReviewCount();
    }

    /**
     * Splits on ";" and rejoins with ", ", so "A;B" becomes "A, B"; spaces beside the separator
     * are kept, so "A; B" becomes "A,  B", and a null string makes split throw
     * NullPointerException.
     */
    private String formatAuthors(String aAuthors) {
        return String.join(LIST_SEPARATOR, aAuthors.split(AUTHOR_SEPARATOR));
    }

    @Override
    public String getDisplayText(int aField, int aHighlightMatchIndex) {
        return this.getDisplayText(aField, aHighlightMatchIndex, 0);
    }

    /**
     * Field 0 gives the title, 1 the formatted authors and 5 the rating text built from rating and
     * review count; any other field yields null, and the highlight index and width are not used.
     */
    @Override
    public String getDisplayText(int aField, int aHighlightMatchIndex, int aLayoutWidth) {
        if (aField == 0) {
            return this.mTitle;
        }
        if (aField == 1) {
            return this.mAuthors;
        }
        if (aField == 5) {
            return BookMentionsUtils.a(this.mRating, this.mRatingCount);
        }
        return null;
    }

    /**
     * Only title and authors carry a direction, taken from their first strongly directional
     * character.
     */
    @Override
    public BidiUtil.Direction getDisplayDirection(int aField) {
        if (aField == 0) {
            return ReaderBidiUtils.getFirstStrongDirection(this.mTitle);
        }
        if (aField == 1) {
            return ReaderBidiUtils.getFirstStrongDirection(this.mAuthors);
        }
        return null;
    }

    @Override
    public List getLocalizedTags() {
        return null;
    }

    @Override
    public float getProgress() {
        return 0.0f;
    }

    @Override
    public int getRelativeLength() {
        return 0;
    }

    /**
     * Returns the review count widened to float.
     */
    public float aOk() {
        return this.mRatingCount;
    }

    public float aNV() {
        return this.mRating;
    }

    /**
     * A new ImageIcon is built from the stored path on each call. When BookMentionsUtils.aOy() is
     * true the size comes from the detail-view resource bundle, otherwise from the icon itself. A
     * null size returns IconUtils.j with style giV instead of scaling.
     */
    @Override
    public Icon getImage() {
        ImageIcon cover = new ImageIcon(this.mCoverUrl, "detail");
        ResourceBundle resources = ResourceBundle.getBundle("com.amazon.ebook.booklet.reader.impl.detail.resources.DetailViewFactoryResources");
        Dimension thumbnailSize = BookMentionsUtils.aOy() ? (Dimension)resources.getObject("BookDetailViewFactory.scaled.icon.dim") : IconUtils.getIconSize(cover);
        if (thumbnailSize == null) {
            return IconUtils.j(IconUtils.IconStyle.giV);
        }
        return IconUtils.a(cover, thumbnailSize);
    }

    @Override
    public StateModel getStateModel() {
        return null;
    }

    @Override
    public String getDescription() {
        return this.mDescription;
    }

    @Override
    public void setContent(Object aContent) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setStateModel(StateModel aState) {
        throw new UnsupportedOperationException();
    }
}
