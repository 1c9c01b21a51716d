/*
 * Implements the selection-mode states that SelectionModeController steps through. The initial
 * state decides once per selection between plain selection, quick highlight and editing an
 * existing highlight, and each state it can pick returns itself from nextState. Each state carries
 * a fixed mode passed to the base constructor, and only the edit state carries an annotation. To
 * decide, the initial state reads the SDK's touch flag, the book metadata and the selection's
 * start and end elements.
 */
package com.amazon.ebook.booklet.reader.impl.ui.selection;

import com.amazon.ebook.booklet.reader.impl.ReaderSDKImpl;
import com.amazon.ebook.booklet.reader.impl.utils.SelectionUtils;
import com.amazon.ebook.booklet.reader.sdk.content.BookMetadata;
import com.amazon.ebook.booklet.reader.sdk.content.annotation.Annotation;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Element;
import com.amazon.ebook.booklet.reader.utils.ReaderUtils;

/**
 * Default state: inactive, no annotation, and nextState keeps this state, so subclasses override
 * only what differs.
 */
abstract class AbstractSelectionState implements SelectionState {

    /**
     * Fixed at construction; getMode returns it, and the controller logs its name after each
     * transition.
     */
    private final SelectionModeController.SelectionModeEnum mode;

    AbstractSelectionState( SelectionModeController.SelectionModeEnum mode ) {
        this.mode = mode;
    }
    
    @Override
    public SelectionModeController.SelectionModeEnum getMode() {
        return mode;
    }
    
    /**
     * Null in every state except the edit-highlight state, so the controller's
     * isAnnotationSelected is false in all other modes.
     */
    @Override
    public Annotation getAnnotation() {
        return null;
    }

    @Override
    public boolean isActive()
    {
        return false;
    }

    /**
     * Returning this makes every non-initial state final; the controller leaves it only through
     * reset, which installs a new initial state.
     */
    @Override
    public SelectionState nextState( ReaderSDKImpl readerSDK, Annotation selectedAnnotation )
    {
        return this;
    }
    

    /**
     * Chosen when touch or annotation support is missing, when highlighting is not allowed, or
     * when the selection already contains a highlight; it reports SELECTION and is active.
     */
    private static class PlainSelectionState extends AbstractSelectionState 
    {
        PlainSelectionState()
        {
            super( SelectionModeController.SelectionModeEnum.SELECTION );
        }

        @Override
        public boolean isActive() {
            return true;
        }
    }
    
    /**
     * The only state that branches; it reports NONE as its mode yet still counts as active.
     */
    static class InitialSelectionState extends AbstractSelectionState
    {
        InitialSelectionState() {
            super( SelectionModeController.SelectionModeEnum.NONE);
        }
        
        @Override
        public boolean isActive()
        {
            return true;
        }

        @Override
        public SelectionState nextState( ReaderSDKImpl readerSDK, Annotation selectedAnnotation )
        {
            // Touch input and annotation support are both required for any highlight mode;
            // otherwise plain selection follows.
            BookMetadata bookMetadata = readerSDK.getCurrentBook().getBookMetadata();
            boolean useTouch = readerSDK.isTouchEnabled();
            
            // The highlight check covers the range from the first selected element's start to the
            // last selected element's end.
            Element element = readerSDK.getSelectionManager().getSelectionStartElement();
            Element element2 = readerSDK.getSelectionManager().getSelectionEndElement();
            
            if ( useTouch && bookMetadata.supportsAnnotations() )
            {
                // An annotation of type 1 goes straight to editing, ahead of the canHighlight and
                // overlap checks.
                if ( selectedAnnotation != null && selectedAnnotation.getType() == 1 )
                {
                    return new EditHighlightState( selectedAnnotation );
                }
                
                if ( !ReaderUtils.canHighlight( readerSDK ))
                {
                    return new PlainSelectionState();
                }
                
                // determine if we can do a quickselect or not
                if ( SelectionUtils.containsHighlight( readerSDK, element.getStartPosition(), element2.getEndPosition() ) )
                {
                    return new PlainSelectionState();
                }
                else {
                    // Reached only when highlighting is allowed and nothing in the selected range
                    // is already highlighted.
                    return new QuickHighlightState();
                }
            }
            // On this path selectedAnnotation is ignored, so even a type-1 annotation leads to
            // plain selection.
            return new PlainSelectionState();
        }

    }

    /**
     * Keeps the base isActive, so it reports inactive and the controller's isSelectionMode is
     * false in this mode.
     */
    private static class QuickHighlightState extends AbstractSelectionState
    {
        QuickHighlightState() {
            super( SelectionModeController.SelectionModeEnum.QUICK_HIGHLIGHT );
        }        
    }
    
    /**
     * Holds the annotation that was passed to nextState; like quick highlight, it reports
     * inactive.
     */
    private static class EditHighlightState extends AbstractSelectionState
    {
        private final Annotation annotation;

        EditHighlightState( Annotation annotation ) {
            super( SelectionModeController.SelectionModeEnum.EDIT_HIGHLIGHT );
            this.annotation = annotation;
        }
        
        @Override
        public Annotation getAnnotation() {
            return annotation;
        }
    }

}
