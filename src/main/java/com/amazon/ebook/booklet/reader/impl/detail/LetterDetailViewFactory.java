/*
 * Builds the detail-view dialog for a letter entry. getModel wraps the entry in a LetterItemModel
 * and keeps it in letterModel, and getDetails passes the fixed Areas.bvL area map and an action
 * list to DialogFactory. buildActions takes actions from commonActions by key, relabels each one
 * from the DetailViewFactoryResources bundle and appends them in a fixed order. The read-state
 * step runs only once getModel has stored a model. LetterItemModel substitutes a default icon when
 * the cover size is unknown.
 */
package com.amazon.ebook.booklet.reader.impl.detail;

import com.amazon.agui.swing.ContentItemModel;
import com.amazon.kindle.apps.util.ContentStateUtils;
import com.amazon.kindle.apps.util.IconUtils;
import com.amazon.kindle.apps.util.MetadataUtils;
import com.amazon.kindle.apps.util.detailview.Areas;
import com.amazon.kindle.booklet.BookletContext;
import com.amazon.kindle.content.DefaultCatalogContentItemModel;
import com.amazon.kindle.content.catalog.CatalogEntry;
import com.amazon.kindle.content.catalog.CatalogItem;
import com.amazon.kindle.swing.DefaultDetailViewPluginFactory;
import com.amazon.kindle.swing.DialogFactory;

import java.awt.Dimension;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JComponent;

public class LetterDetailViewFactory extends DefaultDetailViewPluginFactory
{
    /**
     * Set by getModel and replaced on each call; while it is null, buildActions skips the
     * read-state step.
     */
    private LetterItemModel letterModel;

    @Override
    public JComponent getDetails( BookletContext bookContext, ContentItemModel model,
            Map commonActions )
    {
        if( model == null ) throw new IllegalArgumentException( "model" ); //$NON-NLS-1$
        if( commonActions == null ) throw new IllegalArgumentException( "commonActions" ); //$NON-NLS-1$

        // There is no scaled layout here: the area map is fixed and the number of actions does not
        // change how the dialog is built.
        return DialogFactory.createDetailViewDialog( model, Areas.bvL(), Areas.getActionAreas( commonActions ), buildActions( commonActions ) );
    }
    
    private List buildActions( Map commonActions )
    {
        // Up to five relabeled actions can be added, plus whatever the read-state helper adds; the
        // list grows past its initial capacity if needed.
        List actions = new ArrayList(5);
        
        ResourceBundle resources = ResourceBundle.getBundle( "com.amazon.ebook.booklet.reader.impl.detail.resources.DetailViewFactoryResources" ); //$NON-NLS-1$

        // add to collection
        Action addToCollection = (Action)commonActions.get( "AddToCollections" ); //$NON-NLS-1$
        if( addToCollection != null )
        {
            addToCollection.putValue( Action.NAME, resources.getString( "addto.collection.label" ) ); //$NON-NLS-1$
            actions.add( addToCollection );
        }


        // delete
        Action delete = (Action)commonActions.get( "Delete" ); //$NON-NLS-1$
        if( delete != null )
        {
            delete.putValue( Action.NAME, resources.getString( "delete.letter.label" ) ); //$NON-NLS-1$
            actions.add( delete );
        }

        // remove from collection
        Action removeFromCollection = (Action)commonActions.get( "RemoveFromCollection" ); //$NON-NLS-1$
        if( removeFromCollection != null )
        {
            removeFromCollection.putValue( Action.NAME, resources.getString( "remove.from.collection.label" ) ); //$NON-NLS-1$
            actions.add( removeFromCollection );
        }

        // read state
        if( letterModel != null )
        {
            // Read state goes between remove-from-collection and go-to, using the entry held by
            // the stored model rather than a separate field.
            ContentStateUtils.a( actions, (Action)commonActions.get( "ReadState" ), letterModel.getCatalogEntry() ); //$NON-NLS-1$
        }

        // goto
        Action goTo = (Action)commonActions.get( "GoToDialog" ); //$NON-NLS-1$
        if( goTo != null )
        {
            goTo.putValue( Action.NAME, resources.getString( "goto.label" ) ); //$NON-NLS-1$
            actions.add( goTo );
        }

        // search
        Action search = (Action)commonActions.get( "Search;" ); //$NON-NLS-1$
        if( search != null )
        {
            search.putValue( Action.NAME, resources.getString( "search.letter.label" ) ); //$NON-NLS-1$
            actions.add( search );
        }

        return actions;
    }

    @Override
    public ContentItemModel getModel( CatalogEntry catalogEntry )
    {
        letterModel = new LetterItemModel( (CatalogItem)catalogEntry );
        return letterModel;
    }

    private static class LetterItemModel extends DefaultCatalogContentItemModel
    {
        public LetterItemModel( CatalogItem catalogItem )
        {
            super( catalogItem );
        }

        @Override
        public Icon getImage()
        {
            Icon icon = super.getImage();

            // start with the actual icon dimension (if known)
            Dimension dim = IconUtils.getIconSize(icon);
            // The choice between the two default icons depends on MetadataUtils.av for the entry;
            // an icon with a known size instead goes to IconUtils.a at that size.
            if (dim == null)
            {
                // no known size: fall back to a default icon
                return MetadataUtils.av(gKH) ? IconUtils.w(IconUtils.IconStyle.gCC) : IconUtils.r(IconUtils.IconStyle.gCC);
            }

            return IconUtils.a(icon, dim);
        }
    }
}
