package com.amazon.ebook.bookwizard.view;

import com.amazon.agui.swing.MultilineToggleButton;
import com.amazon.ebook.booklet.bookwizard.BookWizardBooklet;
import com.amazon.ebook.bookwizard.model.Genre;
import com.amazon.ebook.bookwizard.source.GenreSource;
import com.amazon.ebook.bookwizard.util.WidgetUtils;
import com.amazon.ebook.bookwizard.widgetization.BookWizardUIWidgetData;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.kindle.agui.util.AccessibleWidgetData;
import com.amazon.kindle.agui.util.UIWidgetData;
import com.amazon.kindle.apps.content.ContentSource;
import com.amazon.kindle.control.behavior.event.BehaviorEvent;
import com.amazon.kindle.control.controller.GridController;
import com.amazon.kindle.control.controller.ViewController;
import com.amazon.kindle.control.view.GridCell;
import com.amazon.kindle.control.view.RepaintableImageComponent;
import com.amazon.kindle.readingstreams.common.ReadingStreams;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.border.Border;

/**
 * A grid cell of genre. Each cell contains a button to toggle selection.
 * Selected genres are highlighted.
 */
public class GenreCell 
    extends GridCell 
    implements RepaintableImageComponent {
    
    /** resource bundle for genre cells */
    private static final String bundleName = "com.amazon.ebook.bookwizard.resources.GenreResources";
    private static final String genreCellTextKey = "genre_cell_text";

    /**
     * inner button class to wrap MultilineToggleButton
     */
    private class GenreCellButton extends MultilineToggleButton {
        
        /**
         * Constructor
         * @param text String
         * @param font Font
         * @param size Dimension
         * @param border Border
         * @param defaultAction Action
         */
        public GenreCellButton( String text, Font font, Dimension size, Border border, Action defaultAction ) {
            super( text, font, size, border, defaultAction );
        }
        
        /**
         * @return Insets Used separately from the default border, for inner insets.
         */
        public Insets getInsets(){
            
            ResourceBundle bundle = ResourceBundle.getBundle(bundleName);
            return (Insets) bundle.getObject("genreCell.button.inset");
            
        }
        
    }

    /** Genre that this cell is representing */
    private Genre genre = (Genre) getItem();
    
    /** to allow for easier matching of widget names */
    private String genreWidgetName;

    /** genre button */
    private GenreCellButton genreButton;
    

    /**
     * @param controller - the GridController that owns this cell 
     * @param itemIndex - the index of the model that this cell represents
     */
    public GenreCell(final GridController controller, final int itemIndex) {
        
        // initialize
        super(controller, itemIndex);
        // A cell with no genre gets no widget name and no button. getWidgetNames then returns an
        // empty list until refresh finds a genre and creates them.
        if ( genre == null ) {
            
            return;
            
        }
        // setup the gui
        initGUI();
    }

    private void initGUI() {
        
        // cache the genre widget name
        genreWidgetName = new StringBuffer(genreCellTextKey).append('.').append(index).toString();
        
        // get resources
        ResourceBundle bundle = ResourceBundle.getBundle(bundleName);
        
        // set border layout
        setLayout( new BorderLayout() );

        // create the toggle button
        String text = genre.getName();
        Font font = (Font) bundle.getObject("genreCell.button.font");
        Dimension dimension = (Dimension) bundle.getObject("genreCell.button.dim");
        Border border = (Border) bundle.getObject("genreCell.button.border");
        genreButton = new GenreCellButton( text, font, dimension, border, new AbstractAction() {

            // The toggle has already flipped when this runs, so isSelected gives the new state,
            // which is applied to the genre source.
            public void actionPerformed( ActionEvent ev ) {
                
                // get the genre source
                ViewController view = (ViewController) BookWizardBooklet.getInstance().getViewController();
                ContentSource contentSource = view.getContentSource();
                if (contentSource instanceof GenreSource && genre != null) {
                    // if this button is selected, add this genre.
                    if ( genreButton.isSelected() ) {
                    
                        ((GenreSource)contentSource).addGenre(genre);
                        
                    } else {
                        
                        // if not, remove this genre.
                        ((GenreSource)contentSource).removeGenre(genre);

                    }
                    
                    ReadingStreams.logEvent("BookWizardGenreScreen",
                                               "GenreSelected",
                                               new HashMap()
                                               {{
                                                   // Logged after the add or remove, so the event
                                                   // records the state just applied.
                                                   put("IsGenreSelected", genreButton.isSelected());
                                                   put("GenreKey", genre.getKey());
                                                   put("GenreName", genre.getName());
                                               }});
                    
                }
                
            }

        } );

        // add button into the panel
        add( genreButton, BorderLayout.CENTER );

    }
    
    /**
     * Updates the button text and selection state from the current genre.
     * @return true if anything changed
     */
    public boolean refresh(BehaviorEvent be) {
        
        boolean repaint = false;

        // check any change in the genre
        Genre reference = (Genre) getItem();
        if ( genreButton == null ) {
            if ( reference == null ) {
                return false;
            }
            genre = reference;
            initGUI();
            repaint = true;
        }
        // Compares by reference: cells are reused for other items, so any different object counts
        // as a change, including a change to null.
        if ( reference != genre) {
            
            // switch genre
            genre = reference;
            
            // update button name
            genreButton.setText( genre == null ? "" : genre.getName() );
            repaint = true;
            
        }
        
        // update the button
        boolean selectionState = false;
        ViewController view = (ViewController) BookWizardBooklet.getInstance().getViewController();
        ContentSource contentSource = view.getContentSource();
        // Selection always follows the source's contents, so a genre the source does not hold
        // shows as unselected.
        if (contentSource instanceof GenreSource && genre != null ) {
            selectionState = ((GenreSource)contentSource).containsGenre(genre);
        }
       
        if (genreButton.isSelected() != selectionState ) {

            genreButton.setSelected( selectionState );
            repaint = true;

        }
        
        return repaint;
    }
    
    // refresh image
    public void refreshImage() {
        repaint();
    }

    /**
     * Returns the accessibility data of the genre button.
     */
    public AccessibleWidgetData getAccessibilityWidgetInfo(String elementname) {
        
        BookWizardUIWidgetData uiWidgetData = null;
        
        // Returns null for any name other than this cell's own widget name.
        if (StringUtil.isEqual(genreWidgetName, elementname)) {
            
            uiWidgetData = WidgetUtils.createWidgetData(elementname, genreButton.getText(), genreButton);
            uiWidgetData.setAccessibilityData(Boolean.TRUE, "checkbox", null, null);
            uiWidgetData.putAccessData("aria-selected", genreButton.isSelected());
            HashMap customData = new HashMap();
            customData.put("is_selected", genreButton.isSelected());
            uiWidgetData.setCustomData(customData);
            
        }
        
        return uiWidgetData;
        
    }

    /**
     * Returns the widget names of this cell.
     */
    public List getWidgetNames() {
        
        List list = new ArrayList();
        if ( genreButton != null ) {
            list.add(genreWidgetName);
        }
        return list;
        
    }

    /**
     * Returns the widget info of the genre button.
     */
    public UIWidgetData getWidgetInfo(String widget) {
        
        UIWidgetData widgetData = null;
        if ( StringUtil.isEqual(genreWidgetName, widget) ) {
            
            return genreButton.getWidgetInfo(genreWidgetName);
            
        }
        return widgetData;
        
    }

    /**
     * @see com.amazon.kindle.agui.util.MultipleAccessibilityWidgetData#shouldEnumerateChildren()
     */
    public boolean shouldEnumerateChildren() {
        
        // there is no need for accessibility enumerator to go through children
        // genreWidgetName(.id) should be more explicit name. 
        // In getWidgetNames we have added the genreWidgetName(.id).
        // In getAccessibilityWidgetInfo, genreWidgetName(.id) is used to get the AccessibilityWidget during enumeration.
        
        return false;
        
    }

}
