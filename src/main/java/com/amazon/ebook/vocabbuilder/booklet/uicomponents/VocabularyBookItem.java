package com.amazon.ebook.vocabbuilder.booklet.uicomponents;

import com.amazon.kindle.apps.util.nodeitem.NodeItemModel;
import com.amazon.kindle.apps.util.nodeitem.NodeItemView;

import java.util.ResourceBundle;

/**
 * The item view for each book in the vocabulary booklet.
 */
public class VocabularyBookItem extends NodeItemView {
    private static final String BUNDLE_NAME =
            "com.amazon.ebook.vocabbuilder.booklet.resources.VocabularyResources"; //$NON-NLS-1$

    /**
     * This fixed value of one is returned by blh().
     */
    private static final int ITEM_COUNT = 1;

    /**
     * Create the item view instance.
     * @param model Its model
     */
    public VocabularyBookItem(NodeItemModel model) {
        super(model);
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    protected int blh() {
        return ITEM_COUNT;
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    protected int getPreferredWidth() {
        // The value is read from the bundle on every call and unboxed from an Integer resource. A
        // missing key throws MissingResourceException, and a non-Integer value throws
        // ClassCastException.
        return ((Integer)ResourceBundle.getBundle(BUNDLE_NAME).getObject(
                "vocab.home.word.view.preferred.width"));
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    protected int bli() {
        return ((Integer)ResourceBundle.getBundle(BUNDLE_NAME).getObject(
                "vocab.home.book.view.textarea.width"));
    }

}
