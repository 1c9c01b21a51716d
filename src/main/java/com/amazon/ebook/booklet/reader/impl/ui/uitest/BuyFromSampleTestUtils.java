/*
 * Test helpers that read and write a price for the current book in its sidecar state. getPrice
 * loads the data store registered as price.info.data and formats its currency and amount.
 * savePrice builds a PriceInfo from JSON with a buyable flag, the configured website URL and an
 * expiry five minutes ahead, then replaces any existing price store and saves the state. Sidecar
 * errors are logged and turn into an empty price or a false result.
 */
package com.amazon.ebook.booklet.reader.impl.ui.uitest;

import com.amazon.ebook.booklet.reader.plugin.buyfromcontent.PriceInfoDataStore;
import com.amazon.ebook.booklet.reader.plugin.buyfromcontent.service.PriceInfo;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.util.InvalidSideCarFileException;
import com.amazon.ebook.booklet.reader.sdk.content.util.State;
import com.amazon.ebook.pl.SystemServices;
import com.amazon.ebook.pl.service.DynamicConfigService;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.restricted.runtime.Framework;

import java.io.IOException;

import org.json.simple.JSONObject;

public class BuyFromSampleTestUtils
{

    private static final Log LOG = Log.getLogger( "BuyFromSampleTestUtils" );

    private static final String EMPTY_STRING = "";

    private static final String BUYABLE_KEY = "buyable";
    private static final String CURRENCY_KEY = "ourPriceCurrency";
    private static final String ID_KEY = "k";
    private static final String AMOUNT_KEY = "ourPriceAmount";
    private static final String WEBSITE_KEY = "website";
    private static final String URL_WEBSITE_CONFIG_KEY = "url.website";
    /**
     * Typed Object, but used only as a JSON key like the String keys above.
     */
    private static final Object EXPIRY_KEY = "expiry";
    // 5 min. offset
    private static final long EXPIRY_OFFSET_SECONDS = 300;

    public static String getPrice()
    {
        final PriceInfoDataStore priceInfoDataStore = loadPriceInfoDataStore();
        if ( priceInfoDataStore != null )
        {
            final PriceInfo priceInfo = priceInfoDataStore.getPriceInfo();
            // The price data store must hold a price info, or this call throws.
            // Shown as currency code and amount, e.g. "USD 9.99".
            return priceInfo.getOurPriceCurrency() + " " + priceInfo.getOurPriceAmount();
        }
        return EMPTY_STRING;
    }

    /**
     * Returns null when the book has no sidecar state, when no store is registered under the key,
     * or when reading the sidecar throws InvalidSideCarFileException.
     */
    private static PriceInfoDataStore loadPriceInfoDataStore()
    {
        PriceInfoDataStore priceInfoDataStore = null;
        try
        {
            ReaderSDK readerSDK = Framework.getService( ReaderSDK.class );
            State state = readerSDK.getCurrentBook().getSidecarState();
            if( state == null)
            {
                return null;
            }
            // The cast throws ClassCastException if a different kind of store is registered under
            // this key.
            priceInfoDataStore = (PriceInfoDataStore) state
                .getDataStore( "price.info.data" );
        }
        catch ( InvalidSideCarFileException x )
        {
            LOG.info( "Unable to get the price." );
        }
        return priceInfoDataStore;
    }

    private static PriceInfo buildPriceInfo( String amount, String productId, String currency )
    {
        final DynamicConfigService dynamicConfigService =
            Framework.getService( SystemServices.class )
                .getDynamicConfigService();
        // Seconds since the epoch plus 300: a clock of 1,000,000,000 ms gives 1,000,000 s and an
        // expiry of 1,000,300.
        final Long expiry =
            Long.valueOf( ( ( System.currentTimeMillis() / 1000 ) )
                + EXPIRY_OFFSET_SECONDS );

        JSONObject jsonObject = new JSONObject();
        jsonObject.put( BUYABLE_KEY, "1" );
        jsonObject.put( CURRENCY_KEY, currency );
        jsonObject.put( AMOUNT_KEY, amount );
        jsonObject.put( ID_KEY, productId );
        jsonObject.put( WEBSITE_KEY,
            dynamicConfigService.getDynamicConfigValue( URL_WEBSITE_CONFIG_KEY ) );
        jsonObject.put( EXPIRY_KEY, expiry );

        return new PriceInfo( jsonObject, null );
    }

    public static boolean savePrice( String amount, String productId, String currency )
    {
        final PriceInfo priceInfo = buildPriceInfo( amount, productId, currency );

        final ReaderSDK readerSDK = Framework.getService( ReaderSDK.class );
        try
        {
            // The current store is loaded first so that it can be removed before the new one is
            // added. True is returned even when there is no sidecar state and nothing is written,
            // or when saving fails with an IOException, because writePriceInfo only logs that
            // failure.
            writePriceInfo( readerSDK.getCurrentBook().getSidecarState(), loadPriceInfoDataStore(),
                priceInfo );
            return true;
        }
        catch ( InvalidSideCarFileException x )
        {
            LOG.info( "Unable to write the price." );
        }
        return false;
    }

    private static void writePriceInfo( final State state,
                                        final PriceInfoDataStore priceInfoDataStore,
                                        final PriceInfo priceInfo )
    {
        if ( state == null )
            return;

// Remove the old data store, if any, and add the new one.
        if ( priceInfoDataStore != null )
            state.removeDataStore( priceInfoDataStore );
        state.addDataStore( new PriceInfoDataStore( priceInfo ) );
        try
        {
            // An IOException here is only logged, so the caller cannot tell that the save failed.
            state.save( true );
        }
        catch( IOException e )
        {
            LOG.error( "Exception while saving PriceInfo to sidecar", e );
        }
    }

}
