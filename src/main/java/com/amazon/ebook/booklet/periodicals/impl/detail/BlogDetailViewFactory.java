/*
 * Builds the detail-view dialog for a blog entry. getModel stores the catalog item in a field and
 * wraps it in a model that shows the stock blog icon. getDetails passes that model, the standard
 * info and action areas, and the list from buildActions to DialogFactory. buildActions reads the
 * stored item, so getModel must run on the same instance before getDetails, or the archived check
 * dereferences null.
 */
package com.amazon.ebook.booklet.periodicals.impl.detail;

import com.amazon.agui.swing.ContentItemModel;
import com.amazon.kindle.agui.util.AccessibleUtils;
import com.amazon.kindle.apps.util.IconUtils;
import com.amazon.kindle.apps.util.QueryUtils;
import com.amazon.kindle.apps.util.detailview.Areas;
import com.amazon.kindle.booklet.BookletContext;
import com.amazon.kindle.content.catalog.CatalogEntry;
import com.amazon.kindle.content.catalog.CatalogItem;
import com.amazon.kindle.swing.DetailViewPluginFactory;
import com.amazon.kindle.swing.DialogFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JComponent;

/**
 * Detail View Dialog implementation for Blogs
 */
public class BlogDetailViewFactory implements DetailViewPluginFactory
{
   /**
    * Written by each getModel call and read by buildActions, so one instance describes only the
    * item most recently modeled.
    */
   private CatalogItem catalogItem = null;
   public BlogDetailViewFactory()
   {
       super();
   }

  /**
   * Returns a {@link JComponent} that represents the Content Details View. The
   * {@link Action}s in actionGroups can be used on the details.
   *
   * @param model the {@link ContentItemModel} over which to generate a
   * details view
   * @param commonActions a Set of {@link Action}s supported on this item that
   * applies to all Items.
   * @return a {@link JComponent} representing the details of the content.
   * @throws IllegalArgumentException If either argument is <code>null</code>
   */
  public JComponent getDetails( BookletContext context,
                                ContentItemModel model,
                                Map commonActions )
  {
    // Both arguments are checked up front, so a null fails here with the argument's name as the
    // message, before any dialog work starts.
    if (model == null)
    {
        throw new IllegalArgumentException( "model" );
    }
    if(commonActions == null)
    {
      throw new IllegalArgumentException( "commonActions" );
    }
    final JComponent details = DialogFactory.createDetailViewDialog( model,
                                                                     Areas.getInfoAreas(),
                                                                     Areas.getActionAreas( commonActions ),
                                                                     buildActions( context, commonActions ) );
    return details;
  }

 public ContentItemModel getModel( CatalogEntry catalogEntry )
    {
        catalogItem = ( CatalogItem ) catalogEntry;
        ContentItemModel model = new BlogContentItemModel(catalogItem);
        return model;
    }


   /**
    * Chooses actions by the item's archive state. Each action taken from the map is the caller's
    * own object, renamed in place with a string from the detail-view bundle. Keys missing from the
    * map are skipped, so the result can be empty for an archived item with neither AddToHome nor
    * AddToCollections.
    */
   private List buildActions( BookletContext context, Map unmodifiedActions )
   {
       final List actions = new ArrayList();

       final ResourceBundle resources = ResourceBundle.getBundle( PeriodicalsDetailViewFactory.RESOURCES );

       if ( catalogItem.isArchived() )
       {
           Action addToHome = ( Action )unmodifiedActions.get( "AddToHome" );
           if ( addToHome != null )
           {
               addToHome.putValue( Action.NAME, resources.getString( "archive.addtohome.label" ) );
               // Add-to-home stays in the list but is disabled when the item is already on the
               // device.
               addToHome.setEnabled( !QueryUtils.isOnDevice( context, catalogItem ) );
               actions.add( addToHome );
           }
           final Action addToCollections = (Action) unmodifiedActions.get("AddToCollections");
           if (addToCollections != null) {
               addToCollections.putValue(Action.NAME, resources.getString("addto.collection.label"));
               actions.add(addToCollections);
           }
       }
       else
       {
           // For an item on the device the list order is collections, delete, go to first page,
           // then search. Each is added only when present in the map, except go-to-first-page.
           final Action addtoCollectionsAction = (Action) unmodifiedActions.get( "AddToCollections" );
           if ( addtoCollectionsAction != null )
           {
               addtoCollectionsAction.putValue( Action.NAME, resources.getString( "addto.collection.label" ) );
               actions.add( addtoCollectionsAction );
           }

           Action delete = (Action) unmodifiedActions.get( "Delete" );
           if ( delete != null )
           {
               delete.putValue( Action.NAME, resources.getString( "delete.blog.label" ) );
               actions.add( delete );
           }


           // Built here rather than looked up, so this action is present for every non-archived
           // blog.
           actions.add(new PeriodicalsDetailViewFactory.GoToFirstPageAction( resources.getString( "menu.action.goto_first_page" ), catalogItem ) );

           Action Search = (Action)unmodifiedActions.get( "Search;" );
           if ( Search != null )
           {
               Search.putValue( Action.NAME, resources.getString( "search.blog.label" ) );
               Search.putValue( "accessibility_data", AccessibleUtils.getUnSupportedAccessDataMap() );
               actions.add( Search );
           }
       }

       return actions;
   }

   /**
    * Model for blogs; it keeps the shared publication-date text from the periodicals model and
    * overrides only the image.
    */
   private static class BlogContentItemModel extends PeriodicalsDetailViewFactory.GoToContentViewAction.PeriodicalsContentItemModel
   {
        public BlogContentItemModel(CatalogItem catalogEntry)
        {
            super(catalogEntry);
        }

        public Icon getImage()
        {
            return IconUtils.getBlogIcon(IconUtils.IconStyle.DETAIL_VIEW);
        }
   }
}
