/*
 * Builds the fixed-format reader menu actions and applies the crop-margin and virtual-panel
 * settings that those actions toggle. getMenuActions gives every action it creates one shared
 * publisher and reads their labels from the reader resource bundle. Each setter first writes its
 * flag on the book's component and then updates the screen. Crop margin re-renders the current
 * position, and turning virtual panels off leaves any open panel.
 */
package com.amazon.ebook.booklet.htmlreader.impl;

import com.amazon.ebook.booklet.reader.impl.ui.FixedFormatActions;
import com.amazon.ebook.booklet.reader.impl.ui.font.FontReadingStreamsPublisher;
import com.amazon.ebook.booklet.reader.sdk.BookNavigator;
import com.amazon.ebook.booklet.reader.sdk.FixedFormatController;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.utils.ReaderUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;

public class HTMLFixedFormatController extends FixedFormatController {
    private final ReaderSDK readerSdk;
    private final HTMLBookController bookController;
    
    public HTMLFixedFormatController(ReaderSDK readerSdk, HTMLBookController bookController) {
        this.readerSdk = readerSdk;
        this.bookController = bookController;
    }
    
    @SuppressWarnings("unchecked")
    public List getMenuActions() {
        // A new publisher is made on each call and shared by every action in the returned list.
        FontReadingStreamsPublisher publisher = new FontReadingStreamsPublisher(readerSdk, readerSdk.getReaderUI());
        ResourceBundle resource = ResourceBundle.getBundle("com.amazon.ebook.booklet.reader.resources.ReaderResources");
        List actions = new ArrayList();
                
        Book book = readerSdk.getBook();
        
        FixedFormatActions.CropMarginAction croppingAction = new FixedFormatActions.CropMarginAction(
                resource.getString("font.menu.action.cropmargin"), readerSdk, publisher);
        FixedFormatActions.RefreshAction pageRefreshAction = new FixedFormatActions.RefreshAction(
                resource.getString("font.menu.action.pagerefresh"), readerSdk, publisher);
        AbstractAction animateAction = new FixedFormatActions.AnimateAction(
                resource.getString("font.menu.action.animate"), readerSdk, publisher);
        // When animation is restricted, the book's own property decides whether animate is
        // enabled; otherwise the action keeps its default enabled state.
        if (!ReaderUtils.isAnimationUnrestricted())
            animateAction.setEnabled(!book.getProperties().disablesAnimation());
        // The list order is animate, crop margin, refresh, then virtual panel if the book supports
        // it, so the list holds three or four actions.
        actions.add(animateAction);
        actions.add(croppingAction);
        actions.add(pageRefreshAction);
        if (ReaderUtils.supportsVirtualPanels(book)) {
            FixedFormatActions.VirtualPanelAction vpAction = new FixedFormatActions.VirtualPanelAction(
                    resource.getString("font.menu.action.virtualpanel"), readerSdk, publisher);
            actions.add(vpAction);
        }
        
        return actions;
    }
    
    /**
     * Enables or disables the Margin Cropping flag in BookComponent
     * and re-renders the current pages.
     * 
     * @param enable Determines if the Margin Cropping flag should be turned on or off
     */
    public void setCropMarginEnabled(boolean enable) {
        // The flag is set before rendering so that the re-render at the current view's position
        // picks up the new cropping.
        ReaderUtils.getBookComponent(readerSdk.getBook()).setCropMarginEnabled(enable);
        
        // Re-render the existing pages to make this option have effect.
        readerSdk.getReaderUI().renderAt(readerSdk.getReaderUI().getCurrentView().getPosition());
    }
    
    /**
     * Enables or disables the Virtual panel flag in BookComponent.
     * 
     * @param enable Determines if the panel flag should be turned on or off
     */
    public void setVirtualPanelEnabled(boolean enable){
        ReaderUtils.getBookComponent(readerSdk.getBook()).setVirtualPanelEnabled(enable);
        
        // If we are exiting virtual panel, reset the navigator
        BookNavigator navigator = bookController.getNavigator();
        // The navigator is only changed when disabling while a fixed-layout navigator is inside a
        // panel; enabling, or any other navigator type, only changes the flag.
        if (!enable && (navigator instanceof HTMLFixedLayoutBookNavigator) &&
            ((HTMLFixedLayoutBookNavigator)navigator).isInPanel()) {
            ((HTMLFixedLayoutBookNavigator)navigator).exitPanel();
            // Repaint so the display stops showing the panel once exitPanel has run.
            bookController.getReaderSdk().getReaderUI().getDisplayComponent().repaint();
        }
    }
}
