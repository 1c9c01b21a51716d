/*
 * Decides whether a tips splash should appear for a book and builds it, or returns null. The book
 * kinds are tested in a fixed order: children's fixed layout, panel fixed layout, negative FPF,
 * comic, then everything else, and only the first match decides. Each branch checks a one-time
 * flag on the book's fixed-layout data or on the reader state preference, and updates that flag
 * after building the view so the tip is not offered again.
 */
package com.amazon.ebook.booklet.reader.plugin.tipsandtricks;

import com.amazon.ebook.booklet.reader.impl.ReaderStateData;
import com.amazon.ebook.booklet.reader.impl.ui.resources.UIResources;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.fixedlayout.FixedLayoutDataObjectV3;
import com.amazon.ebook.booklet.reader.utils.ReaderUtils;
import com.amazon.kindle.apps.util.DeviceFeatureUtils;
import com.amazon.kindle.booklet.Booklet;

import java.net.URL;
import java.util.ResourceBundle;

public class TipsAndTricksViewFactory
{
    /**
     * Returns null whenever the matching branch's tip is not due, so callers must handle a missing
     * view.
     */
    public static TipsAndTricksView create( final ReaderSDK sdk,
            final TipsAndTricksViewProvider provider,
            final Book book )
    {
        final ReaderStateData readerState = (ReaderStateData)sdk.getPreferenceStore().getPreference( "reader.state.preferences" );

        FixedLayoutDataObjectV3 fixedLayoutData = ReaderUtils.getFixedLayoutData( book );

        TipsAndTricksView view = null;
        final ResourceBundle uiResources = ResourceBundle.getBundle( UIResources.class.getName() );

        if( isChildrenFixedLayout( book ) ) {
            // A fixed-layout book without layout data never gets this tip.
            if ( fixedLayoutData == null || !fixedLayoutData.isChildrenTipPending() )
            {
                return null;
            }

            // Children's books show the image cropped to portrait
            final URL imageURL = UIResources.class.getResource( uiResources.getString( "image.icon.firstOpen.fixedlayout.children.img" ) );
            // Passes true for cropPortrait so the children's image is shown under the
            // portrait-cropped orientation lock.
            view = new TipsAndTricksView( sdk, provider, imageURL, true );
            // The flag is cleared only once the view exists, so a failed lookup earlier leaves the
            // tip pending.
            fixedLayoutData.setChildrenTipPending( false );
        }
        else if( isPanelFixedLayout( book ) ) {
            if ( fixedLayoutData == null || !fixedLayoutData.isPanelTipPending() )
            {
                return null;
            }

            final URL imageURL = UIResources.class.getResource( uiResources.getString( "image.icon.firstOpen.fixedlayout.panel.img" ) );
            final String hintText = uiResources.getString( "fixedlayout.hint.text.v2" );
            view = new TipsAndTricksView( sdk, provider, imageURL );
            view.setHintText( hintText );
            fixedLayoutData.setPanelTipPending( false );
        }
        else if( ReaderUtils.isNegativeFpfBook( book ) ) {
            // Unlike the other branches this one uses a shown flag set to true, and it also stays
            // silent while the comic tip is still pending.
            if ( fixedLayoutData == null || fixedLayoutData.isNegativeFpfTipShown() || fixedLayoutData.isComicTipPending() )
            {
                return null;
            }

            final URL imageURL = UIResources.class.getResource( uiResources.getString( "image.tutorial.M8.negative.FPF" ) );
            final String hintText = uiResources.getString( "fixedlayout.hint.text.M8.negative.FPF" );
            view = new TipsAndTricksView( sdk, provider, imageURL );
            view.setHintText( hintText );
            fixedLayoutData.setNegativeFpfTipShown( true );
        }
        else if( isYjComic( book ) ) {
        	if( fixedLayoutData == null || !fixedLayoutData.isComicTipPending() ) {
                return null;
            }
        	
            view = new TipsAndTricksView( sdk, provider,
                    UIResources.class.getResource( uiResources.getString( "image.icon.firstOpen.fixedlayout.yj.comic" ) ) );
            view.setHintText( uiResources.getString( "fixedlayout.hint.text.yjff.comic" ) );
            fixedLayoutData.setComicTipPending( false );
        }
        else
        {
            // Restricted-feature booklets skip the general tip; because of the short-circuit,
            // readerState is only read when the booklet isn't restricted.
            if ( DeviceFeatureUtils.isFeatureRestricted( (Booklet)sdk.getBooklet() ) || !readerState.isFirstOpen() )
            {
                return null;
            }

            final URL imageURL = UIResources.class.getResource( uiResources.getString( "image.icon.firstOpen.img" ) );
            view = new TipsAndTricksView( sdk, provider, imageURL );

            // Recorded on the shared reader state preference rather than on the book's own data.
            readerState.setFirstOpen( false );
        }

        return view;
    }

    private static boolean isYjComic( final Book book )
    {
        return ( 4 == book.getType() ) && book.getFormatInfo().isFixedLayout();
    }

    private static boolean isChildrenFixedLayout( final Book book )
    {
        return ( book.getType() == 1 ) && book.getFormatInfo().isFixedLayout()
            && ( book.getFormatInfo().getFixedLayoutType() == 2 );
    }

    private static boolean isPanelFixedLayout( final Book book )
    {
        // Panel layout also needs panel view support, and create tests the children's case first.
        return ( book.getType() == 1 ) && book.getFormatInfo().isFixedLayout()
        && ( book.getFormatInfo().getFixedLayoutType() == 1 ) && book.getFormatInfo().isPanelViewSupported();
    }
}
