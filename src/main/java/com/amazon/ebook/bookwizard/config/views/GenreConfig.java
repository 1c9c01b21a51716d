/*
 * Configures the genre selection step of the book wizard: a header with no back action, a padded
 * description and a next button driven by GenreNextAction. It also supplies a GenreSource for
 * content and a GenreCell for each grid slot. The single instance comes from a lazily loaded
 * holder class. createNextAction is protected, so a subclass can replace the button's action while
 * keeping the same layout.
 */
package com.amazon.ebook.bookwizard.config.views;

import com.amazon.ebook.booklet.bookwizard.BookWizardBooklet;
import com.amazon.ebook.bookwizard.action.GenreNextAction;
import com.amazon.ebook.bookwizard.source.GenreSource;
import com.amazon.ebook.bookwizard.util.ActionUtil;
import com.amazon.ebook.bookwizard.util.ViewUtil;
import com.amazon.ebook.bookwizard.view.BWHeaderPanel;
import com.amazon.ebook.bookwizard.view.GenreCell;
import com.amazon.ebook.bookwizard.view.WidgetizedTextArea;
import com.amazon.kindle.agui.util.AccessibleUtils;
import com.amazon.kindle.apps.content.ContentSource;
import com.amazon.kindle.apps.content.view.ContentCell;
import com.amazon.kindle.control.controller.GridController;
import com.amazon.kindle.control.controller.PanelController;

import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.Box;
import javax.swing.border.EmptyBorder;

public class GenreConfig extends BookWizardViewConfig {

    /**
     * Passed to the base constructor as this view's key.
     */
    static final String KEY = "genres";
    static final String panelResourceBundle = "com.amazon.ebook.bookwizard.resources.GenresPanel";
    private static final int pageId = 1;

    private static class GenreConfigHolder {
        private static final GenreConfig instance = new GenreConfig();
    }

    public static GenreConfig getInstance() { 
        return GenreConfigHolder.instance; 
    }     

    /**
     * Protected rather than private, so subclasses can call it even though getInstance returns the
     * shared instance.
     */
    protected GenreConfig() {
        super(KEY);
    }
    
    public String getResourceBundleName() {
        return panelResourceBundle;
    }
    
    public List createPanels(final PanelController controller, String panelName) {
        List list = new ArrayList();
        
        // Passes null as the back action, unlike DownloadsConfig, which supplies one.
        list.add(new BWHeaderPanel(null, ActionUtil.getTitle("BookWizardGenreScreen")) {
            @Override
            protected String getStepText() {
                // The step text is read from GenreResources each time the header asks for it.
                return ResourceBundle.getBundle("com.amazon.ebook.bookwizard.resources.GenreResources")
                        .getString("genreHeader.step.text");
            }
        });
        
        // get resource bundle for genre view
        ResourceBundle bundle = ResourceBundle.getBundle("com.amazon.ebook.bookwizard.resources.GenreResources"); 

        final WidgetizedTextArea headerDescText = new WidgetizedTextArea(bundle.getString("genreHeader.description.text"));
        headerDescText.setBorder((EmptyBorder)(bundle.getObject("genreHeader.description.text.border")));
        
        // The returned list places a top strut, the description and a bottom strut between the
        // header and the description in that order. Both padding values must be Integer objects in
        // the bundle.
        list.add(Box.createVerticalStrut(((Integer) bundle.getObject("genreHeader.description.padding.top")).intValue()));
        list.add(headerDescText);
        list.add(Box.createVerticalStrut(((Integer) bundle.getObject("genreHeader.description.padding.bottom")).intValue()));

        // Access data is recorded only when a controller is given. Here "accessible" is stored as
        // Boolean.TRUE.
        if (controller != null) {
            AccessibleUtils.addAccessDataEntry(
                    controller.getAccessData(),
                    "accessible", 
                    Boolean.TRUE);
            AccessibleUtils.addAccessDataEntry(
                    controller.getAccessData(),
                    "aria-role", 
                    "view-metadata");

            AccessibleUtils.addAccessDataEntry(controller.getAccessData(), "view-page-id", new Integer(getViewPageId()));
        }
        
        return list;
    }
    
    public List createNextButtons(PanelController controller, String panelName) {
        List list = new ArrayList();
        // Goes through createNextAction, so an override also changes the button.
        list.add(ViewUtil.createButton(createNextAction()));
        return list;
    }

    protected AbstractAction createNextAction() {
        return new GenreNextAction();
    }
    
    /**
     * Each call creates a new GenreSource bound to the booklet instance.
     */
    public ContentSource createContentSource() {
        return new GenreSource(BookWizardBooklet.getInstance());
    }
    
    /**
     * The grid controller and slot index are passed through unchanged to each new GenreCell.
     */
    public ContentCell createCell(GridController gridController, int cellIndex) {
        return new GenreCell(gridController, cellIndex);
    }
    
    @Override
    public int getViewPageId() {
        return pageId;
    }
}
