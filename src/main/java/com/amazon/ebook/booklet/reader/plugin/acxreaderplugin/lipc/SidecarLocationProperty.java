/*
 * Answers reads of the LIPC string property getCurrentBookSidecarLocation with the sidecar
 * location of the book currently open in the ReaderSDK. getStringProperty handles that name
 * through getSidecarLocation, which looks up the current book and asks SidecarLocations for the
 * location of its book ID; other names go to the adapter base. getSidecarLocationFor is a separate
 * lookup by a base hash code and is not used on the property path.
 */
package com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.lipc;

import com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.PluginFactory;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogEvent;
import com.amazon.kindle.apps.util.sidecar.SidecarLocations;
import com.amazon.kindle.util.lipc.LipcException;
import com.amazon.kindle.util.lipc.LipcPropertyAdapter;
import com.amazon.kindle.util.lipc.LipcSource;

public class SidecarLocationProperty extends LipcPropertyAdapter implements ACXLipcAPIProvider
{
    private static final Log logger =
        PluginFactory.getPluginLogger();
    
    private static final LogEvent missingBookError = new LogEvent("MissingCurrentBook", null);
    
    final static String SIDECAR_PROPERTY = "getCurrentBookSidecarLocation";
    private final ReaderSDK sdk;
    
    public SidecarLocationProperty(ReaderSDK sdk){
        this.sdk = sdk;
    }
    
    @Override
    public void exportProperty(LipcSource lipc) throws LipcException
    {
        lipc.exportStringProperty(
            SIDECAR_PROPERTY,
            this,
            1);
    }

    @Override
    public void unexportProperty(LipcSource lipc) throws LipcException
    {
        lipc.removeExportedProperty(SIDECAR_PROPERTY);
    }
    
    @Override
    public String getStringProperty(String propertyName) throws LipcException
    {
        if (SIDECAR_PROPERTY.equals(propertyName))
        {
            String sidecarLocation = getSidecarLocation();
            // A null location, from either no open book or SidecarLocations, is reported to the
            // caller as a LipcException carrying code 100 rather than returned.
            if (sidecarLocation == null){
                throw new LipcException(100);
            }
            return sidecarLocation;
        }
        
        return super.getStringProperty(propertyName);
    }

    public String getSidecarLocation(){
        Book book = sdk.getCurrentBook();
        
        // Logs and returns null when no book is open, so callers of this public method must handle
        // null.
        if (book == null){
            logger.error(missingBookError,
                null, "Cannot find current book to provide sidecar location");
            return null;
        }
        
        return SidecarLocations.getSidecarLocation(book.getBookId());
    }
    
    public String getSidecarLocationFor(String baseHashCode){
        return SidecarLocations.getSidecarLocationFor(sdk, baseHashCode);
    }
}
