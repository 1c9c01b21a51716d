/*
 * Word-grid variant of the vocabulary home view that pages with left and right arrow labels
 * instead of a scroll bar. initGUI builds the inherited layout and then adds the arrows on either
 * side, each wired so that tap and hold run the previous- or next-page action. Each refresh of the
 * table view re-checks in both directions whether the scroll pane can scroll and shows only the
 * arrows that apply. When no forward scroll remains, the containing window, if there is one, is
 * passed to UIUtils.a.
 */
package com.amazon.ebook.vocabbuilder.booklet.view;

import com.amazon.agui.swing.event.GestureDispatcher;
import com.amazon.ebook.booklet.reader.utils.UIUtils;
import com.amazon.ebook.vocabbuilder.booklet.action.NextVocabularyPageAction;
import com.amazon.ebook.vocabbuilder.booklet.action.PreviousVocabularyPageAction;
import com.amazon.ebook.vocabbuilder.booklet.controller.VocabularyHomeController;
import com.amazon.ebook.vocabbuilder.booklet.model.VocabularyModel;
import com.amazon.ebook.vocabbuilder.booklet.uicomponents.VocabularyHomeGridConfig;
import com.amazon.kindle.apps.content.view.ContentCellProvider;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Window;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.ActionMap;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

public class VocabularyWordView extends VocabularyHomeView {

    private JLabel leftArrowLabel;
    private JLabel rightArrowLabel;
    private AbstractAction previousPageAction;
    private AbstractAction nextPageAction;

    public VocabularyWordView(VocabularyHomeController parent, VocabularyModel model, int rows, int columns) {
        // The grid config is built from the same controller, rows and columns; no cell prototypes
        // are passed.
        super(parent, model, rows, columns, new VocabularyHomeGridConfig(parent, rows, columns), null);
        // Both page actions exist before initGUI, which maps them onto the arrow labels.
        this.previousPageAction = new PreviousVocabularyPageAction(parent);
        this.nextPageAction = new NextVocabularyPageAction(parent);
    }

    @Override
    public void initGUI() {
        super.initGUI();
        // Runs after super.initGUI because it adds to contentPanel, which that method creates.
        initNavigation();
    }

    @Override
    protected void createTableView() {
        // Swaps in a table view whose updateViews also refreshes the arrows.
        contentView = new VocabularyWordTableView(cellProvider, cellSize.width, cellSize.height);
    }

    /**
     * Puts arrow panels WEST and EAST of contentPanel, on either side of the header and list. GridBagLayout
     * keeps each label centred in its panel.
     */
    private void initNavigation() {
        ResourceBundle vocabularyBundle = ResourceBundle.getBundle("com.amazon.ebook.vocabbuilder.booklet.resources.VocabularyResources");
        GridBagConstraints gbcons = new GridBagConstraints();
        gbcons.gridx = 0;
        gbcons.gridy = GridBagConstraints.RELATIVE;

        JPanel leftArrowPanel = new JPanel();
        leftArrowPanel.setPreferredSize((Dimension) vocabularyBundle.getObject("vocab.home.navigation.panel.size"));
        leftArrowPanel.setLayout(new GridBagLayout());
        this.leftArrowLabel = new JLabel(vocabularyBundle.getString("vocab.home.navigation.arrow.left"));
        this.leftArrowLabel.setPreferredSize((Dimension) vocabularyBundle.getObject("vocab.home.navigation.panel.size"));
        this.leftArrowLabel.setHorizontalAlignment(SwingConstants.CENTER);
        this.leftArrowLabel.addMouseListener(new GestureDispatcher());
        ActionMap actionMap = this.leftArrowLabel.getActionMap();
        actionMap.put("tap", this.previousPageAction);
        actionMap.put("hold", this.previousPageAction);
        this.leftArrowLabel.setActionMap(actionMap);
        // Starts hidden until updateViews checks isScrollable(false).
        this.leftArrowLabel.setVisible(false);
        this.leftArrowLabel.setName("Left_Arrow");
        leftArrowPanel.add(this.leftArrowLabel, gbcons);
        contentPanel.add(leftArrowPanel, BorderLayout.WEST);

        JPanel rightArrowPanel = new JPanel();
        rightArrowPanel.setPreferredSize((Dimension) vocabularyBundle.getObject("vocab.home.navigation.panel.size"));
        rightArrowPanel.setLayout(new GridBagLayout());
        this.rightArrowLabel = new JLabel(vocabularyBundle.getString("vocab.home.navigation.arrow.right"));
        this.rightArrowLabel.setPreferredSize((Dimension) vocabularyBundle.getObject("vocab.home.navigation.panel.size"));
        this.rightArrowLabel.setHorizontalAlignment(SwingConstants.CENTER);
        this.rightArrowLabel.addMouseListener(new GestureDispatcher());
        // Starts from the scroll pane's current forward-scroll state, unlike the left arrow.
        this.rightArrowLabel.setVisible(this.scrollPane.isScrollable(true));
        ActionMap rightActionMap = this.rightArrowLabel.getActionMap();
        rightActionMap.put("tap", this.nextPageAction);
        rightActionMap.put("hold", this.nextPageAction);
        this.rightArrowLabel.setActionMap(rightActionMap);
        this.rightArrowLabel.setName("Right_Arrow");
        rightArrowPanel.add(this.rightArrowLabel, gbcons);
        contentPanel.add(rightArrowPanel, BorderLayout.EAST);
    }

    public class VocabularyWordTableView extends VocabularyHomeTableView {

        public VocabularyWordTableView(ContentCellProvider p, int rows, int cols) {
            super(p, rows, cols);
        }

        @Override
        public void updateViews() {
            // super.updateViews only queues the cell refresh on the event thread, so the arrows
            // below change before the cells' text does.
            super.updateViews();
            // isScrollable(false) drives the back arrow and isScrollable(true) the forward arrow,
            // matching how initNavigation wired the labels.
            VocabularyWordView.this.leftArrowLabel.setVisible(VocabularyWordView.this.scrollPane.isScrollable(false));
            VocabularyWordView.this.rightArrowLabel.setVisible(VocabularyWordView.this.scrollPane.isScrollable(true));
            if (!VocabularyWordView.this.scrollPane.isScrollable(true)) {
                // getWindowAncestor returns null while the table view is not inside a window, and
                // the call below is then skipped.
                Window window = SwingUtilities.getWindowAncestor(this);

                if (window != null) {
                    UIUtils.a(window);
                }
            }
        }
    }

    @Override
    protected void WZ() {
        //No scroll bar
    }

}
