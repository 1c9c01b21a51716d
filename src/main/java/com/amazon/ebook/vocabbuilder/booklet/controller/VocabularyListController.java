/*
 * Drives the word-list screen: it builds a VocabularyHomeModel and a VocabularyWordView and
 * attaches a flashcards command that is enabled only while the model has items. getInstance keeps
 * one instance per booklet by registering it under CONTROLLER_ID. Page size is rows times columns
 * read from resources, and the row count depends on whether a filter is active. Crumb titles
 * combine the words and books labels with the selected learning or mastered crumb.
 */
package com.amazon.ebook.vocabbuilder.booklet.controller;

import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.vocabbuilder.booklet.VocabBuilderBooklet;
import com.amazon.ebook.vocabbuilder.booklet.action.LaunchFlashcardsAction;
import com.amazon.ebook.vocabbuilder.booklet.behavior.EnableFlashCardAction;
import com.amazon.ebook.vocabbuilder.booklet.model.VocabularyHomeModel;
import com.amazon.ebook.vocabbuilder.booklet.view.DictionaryCardView;
import com.amazon.ebook.vocabbuilder.booklet.view.VocabularyWordCell;
import com.amazon.ebook.vocabbuilder.booklet.view.VocabularyWordView;
import com.amazon.kindle.apps.content.view.ContentCell;
import com.amazon.kindle.control.DCBooklet;
import com.amazon.kindle.control.DisplayController;
import com.amazon.kindle.control.behavior.RefreshHeader;
import com.amazon.kindle.control.behavior.ViewBehavior;
import com.amazon.kindle.profile.Profile;

import java.util.ResourceBundle;

/**
 * The Class VocabularyListController handles logic for the Vocabulary
 * word list screen
 * 
 * <pre>
 * <b>REMARKS:</b></BR>
 * Shows the words of a VocabularyHomeModel in a VocabularyWordView
 * and offers the flashcards action for the current list.
 * </pre>
 */
public class VocabularyListController extends VocabularyHomeController
{
    /** resource bundle name that contains all the view text */
    private static final String RESOURCE_BUNDLE_NAME = "com.amazon.ebook.vocabbuilder.booklet.resources.VocabularyResources";
    /** logger */
    private static final Log LOG = Log.vd( "VocabularyListController" );
    /**
     * Key under which getInstance registers and looks up this controller in the booklet.
     */
    public static final String CONTROLLER_ID = "VOCAB_LIST";
    private LaunchFlashcardsAction flashcardsAction;

    /**
     * Instantiates a new vocab list controller
     * 
     * @param vocabBuilderBooklet the dcbook control to which this controller
     *            belongs
     */
    public VocabularyListController( DCBooklet vocabBuilderBooklet ) {
        super( vocabBuilderBooklet );
        // Computed once, from the state held at construction; filters applied later do not
        // recompute it. For example, 4 rows and 2 columns give a page size of 8.
        pageSize = getRowsPerPage() * getColumnsPerPage();
    }

    public String bbF() {
        return CONTROLLER_ID;
    }

    @Override
    public void createModel() {
        // Creates the model only once. The profile is passed only when the booklet is a
        // VocabBuilderBooklet, and is null otherwise.
        if ( model == null ) {
            Profile currentProfile = null;
            if ( booklet instanceof VocabBuilderBooklet ) {
                currentProfile = ( (VocabBuilderBooklet) booklet ).getProfile();
            }
            this.model = new VocabularyHomeModel( this, state, pageSize, currentProfile );
        }
        else {
            LOG.info( "Model already initialized" );
        }
    }

    @Override
    public void createView() {
        // Creates the view only once; it needs the model that createModel built.
        if ( view == null ) {
            view = new VocabularyWordView( this, model, getColumnsPerPage(), getRowsPerPage() );
        }
        else {
            LOG.info( "View already initialized" );
        }
    }

    @Override
    protected void initViews() {
        // The flashcards action is built after super.initViews, when model, view and state exist.
        // updateFlashcardsEnabled must follow it because it uses the action.
        super.initViews();
        ResourceBundle resources = ResourceBundle.getBundle( RESOURCE_BUNDLE_NAME );
        flashcardsAction = new LaunchFlashcardsAction( resources.getString( "vocab.home.footer.flashcards.name" ), booklet, model, state );
        view.setCommandAction( flashcardsAction );
        updateFlashcardsEnabled();
    }

    @Override
    public void EI() {
        super.EI();
        flashcardsAction = null;
    }

    /**
     * Update whether the flashcards menu item should be enabled or not.
     */
    public void updateFlashcardsEnabled() {
        // Requires initViews to have run. An empty list disables the action; a size of 1 or more
        // enables it.
        flashcardsAction.setEnabled( model.getSize() > 0 );
    }

    /**
     * Same as updateFlashcardsEnabled.
     */
    public void enableFlashCards() { updateFlashcardsEnabled(); }

    @Override
    public ViewBehavior[] bbI() {
        if ( this.behaviors == null ) {
            // Adds EnableFlashCardAction to the header refresh behavior.
            behaviors = new ViewBehavior[] { new RefreshHeader( this ),
                    new EnableFlashCardAction( this ) };
        }
        return behaviors;
    }

    /**
     * Gets the list controller registered with the booklet, creating and
     * registering it if needed.
     * 
     * @param booklet
     * @return the list controller
     */
    public static synchronized VocabularyHomeController getInstance( DCBooklet booklet ) {
        // Synchronized, so concurrent callers for one booklet share a single registered
        // controller.
        DisplayController controller = booklet.Bs( VocabularyListController.CONTROLLER_ID );
        if ( controller == null ) {
            controller = new VocabularyListController( booklet );
            booklet.a( CONTROLLER_ID, controller );
        }

        return (VocabularyHomeController) controller;
    }

    /**
     * Overrides the base false; bkQ returns this value.
     */
    public boolean aLY() {
        return true;
    }

    @Override
    public ContentCell w( String id, int index ) {
        // One dictionary card view is created lazily and shared by every word cell.
        if ( dictionaryCardView == null ) {
            dictionaryCardView = new DictionaryCardView( booklet );
        }
        return new VocabularyWordCell( this, index, id, dictionaryCardView );
    }

    @Override
    public void refreshTitles() {
        // Both model and view must exist. A model tab other than 0 or 1 logs an error and leaves
        // the extra label null.
        if ( model != null & view != null ) {
            String[] titleLabels = getCrumbLabels();
            String[] otherLabels = new String[1];
            if ( model.getTab() == 0 ) {
                otherLabels[0] = getLearningCrumb( true );
            }
            else if ( model.getTab() == 1 ) {
                otherLabels[0] = getMasteredCrumb( true );
            }
            else {
                LOG.error( "Invalid list type" );
            }
            view.a( titleLabels, null, null, otherLabels );
        }
    }

    @Override
    protected int[] getTappableSegments() {
        // 0 is the tab row and 3 is the filter menu, matching the branches in onTap.
        return new int[] { 0, 3 };
    }

    @Override
    public int getDefaultTab() {
        return TAB_WORDS;
    }

    @Override
    public int getRowsPerPage() {
        ResourceBundle resources = ResourceBundle.getBundle( RESOURCE_BUNDLE_NAME );
        // A filtered list uses the "filtered" row count, which leaves space for the book info bar.
        return isFiltered() ? (Integer) ( resources.getObject( "vocab.rows.in.word.view.filtered" ) ) : (Integer) ( resources
                .getObject( "vocab.rows.in.word.view" ) );
    }

    @Override
    public int getColumnsPerPage() {
        ResourceBundle resources = ResourceBundle.getBundle( RESOURCE_BUNDLE_NAME );
        return (Integer) ( resources.getObject( "vocab.columns.in.word.view" ) );
    }

    @Override
    public void b( Object object, boolean updateBreadcrumb ) {
        // Ignores the caller's flag and always passes false for updateBreadcrumb.
        super.b( object, false );
    }
}
