/*
 * Saves and restores the annotations view's selection as history state. createState flattens the
 * annotation id, index, position and filter type into a string map. handle, also reached through
 * restoreState, lets the superclass vet the entry and rebuilds those values. It then restores the
 * selection on the shared AnnotationView and shows that view.
 */
package com.amazon.ebook.booklet.reader.plugin.notesandmarks;

import com.amazon.ebook.booklet.reader.sdk.BookException;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.history.ReaderHistoryHandler;
import com.amazon.ebook.booklet.reader.sdk.ui.ReaderUI;
import com.amazon.ebook.util.log.Log;

import java.io.IOException;
import java.io.InvalidObjectException;
import java.net.URI;
import java.util.HashMap;
import java.util.Map;

public class NotesAndMarksHistoryHandler extends ReaderHistoryHandler
{
    private static final Log LOG = Log.getLogger("NotesAndMarksHistoryHandler");
    
    private static final String KEY_ANNOTATION_ID        = "lastAnnotationID";
    private static final String KEY_ANNOTATION_INDEX     = "lastAnnotationIndex";
    private static final String KEY_ANNOTATION_POSITION  = "lastAnnotationPosition";
    private static final String KEY_FILTER_TYPE          = "lastFilterType";
    
    private AnnotationView annotationView;
   
    public NotesAndMarksHistoryHandler(ReaderSDK readerSdk, AnnotationView annotationView)
    {
        super(readerSdk);
        this.annotationView = annotationView;
    }
    
    /**
     * Every value is stored as a string; for example, id 7, index 2 and filter 1 give "7", "2" and
     * "1", and the position is stored through its own serialize().
     */
    public Map createState(int annotationId, int annotationIndex, Position position, int filterType)
    {
        Map map = new HashMap();
        
        map.put(KEY_ANNOTATION_ID, Integer.toString(annotationId));
        map.put(KEY_ANNOTATION_INDEX, Integer.toString(annotationIndex));
        map.put(KEY_ANNOTATION_POSITION, position.serialize());
        map.put(KEY_FILTER_TYPE, Integer.toString(filterType));
        
        return map;
    }
    
    public boolean restoreState(URI uri, Map map) throws BookException
    {
        return handle(uri, map);
    }

    @Override
    public boolean handle(URI uri, Map map) throws BookException
    {
        // A rejection by the superclass stops here, before any key is read.
        if (!super.handle(uri, map))
        {
            return false;
        }
        
        // Without a navigator nothing is restored and false is returned.
        if (sdk.getNavigator() != null)
        {
            String serializedPos = (String)map.get(KEY_ANNOTATION_POSITION);
            
            Position position;
            
            try
            {
                // Deserialization failures are logged and reported as false, leaving the view's
                // selection unchanged.
                position = sdk.getPositionFactory().deserialize(serializedPos, sdk.getBook());
            }
            catch (InvalidObjectException ex)
            {
                LOG.error("Unable to create position from serialized data", ex);
                return false;
            }
            catch (IOException e)
            {
                LOG.error("Invalid data while trying to load Position", e);
                return false;
            }
            
            // These keys must hold integer strings; a missing or non-numeric value makes
            // Integer.parseInt throw NumberFormatException, which escapes this method.
            int id = Integer.parseInt((String)map.get(KEY_ANNOTATION_ID));
            int annotationIndex = Integer.parseInt((String)map.get(KEY_ANNOTATION_INDEX));
            int filterType = Integer.parseInt((String)map.get(KEY_FILTER_TYPE));

            annotationView.restoreSelection(id, annotationIndex, position, filterType);
            
            ReaderUI ui = sdk.getUI();
            
            // The view is shown only after its selection has been restored.
            ui.showContext(annotationView);
            
            return true;
        }

        return false;
    }

}
