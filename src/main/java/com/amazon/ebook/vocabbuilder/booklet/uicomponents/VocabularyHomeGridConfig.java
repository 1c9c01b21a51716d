package com.amazon.ebook.vocabbuilder.booklet.uicomponents;

import com.amazon.ebook.vocabbuilder.booklet.controller.VocabularyHomeController;
import com.amazon.kindle.apps.awt.Gap;
import com.amazon.kindle.apps.config.GridConfig;

import java.awt.Dimension;
import java.awt.Insets;
import java.util.ResourceBundle;

/**
 * GridConfig for the vocabulary home view.
 * 
 */
public class VocabularyHomeGridConfig implements GridConfig {
    private VocabularyHomeController controller;
    private int columns;
    private int rows;
    
    private static final String BUNDLE_NAME =
            "com.amazon.ebook.vocabbuilder.booklet.resources.VocabularyResources"; //$NON-NLS-1$
    
    /**
     * Create a new config instance
     * @param controller Controller instance for this config
     * @param columns Number of columns in the grid
     * @param rows Number of rows in the grid
     */
    public VocabularyHomeGridConfig(VocabularyHomeController controller,
            int columns, int rows) {
        // columns and rows must be non-zero, because getPreferredSize divides by them.
        this.controller = controller;
        this.columns = columns;
        this.rows = rows;
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public String getName() {
        return "VocabularyHomeGridConfig";
    }
    
    /**
     * Get the configured dimension.
     * @return The dimension instance with column and row value
     */
    @Override
    public Dimension aMY() {
        // This Dimension carries cell counts, not pixels: width is the number of columns and
        // height the number of rows.
        return new Dimension(columns, rows);
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public Insets getInsets() {
        // With no insets, gap or separator, the items touch, so each item's size is exactly its
        // share of the content size.
        return new Insets(0, 0, 0, 0);
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public Gap aMZ() {
        return new Gap(0, 0);
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public Insets getCellInsets() {
        return new Insets(0, 0, 0, 0);
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public int getSeparatorThickness() {
        return 0;
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public String aMX() {
        return "none";
    }
    
    /**
     * Get the configured preferred size of each grid item, determined by the
     * overall content size divided by the number of columns and rows. The
     * overall size depends on whether it currently displays word view or
     * book view.
     * @return The preferred size
     */
    @Override
    public Dimension getPreferredSize() {
        ResourceBundle bundle = ResourceBundle.getBundle(BUNDLE_NAME);
        // The view is chosen on every call, so the item size follows the controller when it
        // switches between book and word view.
        final Dimension gridDimension = controller.bkQ() ? 
                 (Dimension) bundle.getObject("vocab.home.book.view.content.dimension") 
                        : (Dimension) bundle.getObject("vocab.home.word.view.content.dimension");
        // return the sizes of each Item
        return new Dimension(gridDimension.width / columns,
                gridDimension.height / rows);
    }
}
