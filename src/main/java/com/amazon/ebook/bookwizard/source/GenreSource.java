/*
 * Supplies the genre screen with its list and tracks which genres the user picked. createModel
 * wraps the list handed on by the previous screen, using an empty list when that data is not a
 * List. Selections live in a separate set that nothing here checks against the model, so a genre
 * can be selected without appearing in the list.
 */
package com.amazon.ebook.bookwizard.source;

import com.amazon.agui.swing.IndexedListModel;
import com.amazon.ebook.bookwizard.data.IndexedBookWizardModel;
import com.amazon.ebook.bookwizard.model.Genre;
import com.amazon.ebook.bookwizard.util.LogUtil;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.apps.content.view.ContentCell;
import com.amazon.kindle.booklet.Booklet;
import com.amazon.kindle.control.DCBooklet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.AbstractAction;

public class GenreSource extends AbstractBookWizardContentSource {
    private static final Log LOG = Log.getLogger("BookWizard:GenreSource");

    /*package*/ static final String KEY = "genres.content";
    /**
     * A HashSet, so selecting the same genre twice keeps one entry by Genre's equals and hashCode,
     * and insertion order is not kept.
     */
    private Set selectedGenres;

    public GenreSource(final DCBooklet booklet)
    {
        super(booklet);
        selectedGenres = new HashSet();
    }

    @Override
    public String getKey()
    {
        return KEY;
    }

    public AbstractAction createAction(final Booklet booklet, final ContentCell cell, final String action)
    {
        // No action; returns null.
        return null;
    }

    public List getSelectedGenres()
    {
        // Returns a fresh copy in no fixed order, so callers can change it without touching the
        // selection set.
        return new ArrayList( selectedGenres );
    }

   public void selectGenre(Genre toSelect)
   {
       selectedGenres.add(toSelect);
   }

   public void deselectGenre(Genre toSelect)
   {
       selectedGenres.remove(toSelect);
   }

   public boolean isGenreSelected(Genre genre)
   {
       return selectedGenres.contains(genre);
   }

   /**
    * addGenre, removeGenre and containsGenre simply delegate to selectGenre, deselectGenre and
    * isGenreSelected.
    */
   public void addGenre(Genre genre) { selectGenre(genre); }

   public void removeGenre(Genre genre) { deselectGenre(genre); }

   public boolean containsGenre(Genre genre) { return isGenreSelected(genre); }

    public IndexedListModel createModel() {
        // Get Genres
        final List gnrs = getGenres();
        
        if ( Log.isDebugEnabled() )
        {
            LOG.debug( "Genres from rating source" );
            LogUtil.logGenres( LOG, gnrs );
        }
        
        return new IndexedBookWizardModel( gnrs );
    }

    /**
     * Gets the list of genres passed from the previous screen
     * @return List of genres
     */
    private List getGenres() {
        final Object genresData = getSourceData();

        if ( !( genresData instanceof List ) )
        {
            LOG.error( "returning empty list since data from previous screen is not " +
                        "instance of List while getting GenresList" );
            // Collections.EMPTY_LIST is shared and immutable; a null or wrong-typed value from the
            // previous screen ends up here.
            return( Collections.EMPTY_LIST );
        }

        return( (List) genresData );
    }
}
