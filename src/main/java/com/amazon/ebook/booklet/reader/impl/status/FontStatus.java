/*
 * Exposes a FontPreferences object as a status named "Font". The constructor registers the object
 * with KindleStatusService when the reader service lookup works. getValue formats the family,
 * size, line spacing, justification, four margins and contrast through the FontStatus.pattern
 * string in ReaderStatusResources.
 */
package com.amazon.ebook.booklet.reader.impl.status;

import com.amazon.ebook.booklet.reader.impl.ReaderSDKImpl;
import com.amazon.ebook.booklet.reader.sdk.ReaderException;
import com.amazon.ebook.booklet.reader.sdk.content.FontPreferences;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.status.KindleStatusService;
import com.ibm.icu.text.MessageFormat;

import java.awt.Insets;
import java.util.ResourceBundle;

/**
 * Default FontPreferences ServiceStatus
 */
public class FontStatus extends DataStoreObjectStatusImpl {

    private static final Log LOG = Log.getLogger("FontStatus");

    private static final String DEFAULT_NAME = "Font";

    /**
     * @param ds the font preferences to report
     */
    public FontStatus(FontPreferences ds) {
        super(ds, DEFAULT_NAME); // statically determined
        KindleStatusService service = null;
        // See if the StatusService is actually available
        try {
            // A failed lookup is logged as an unavailable service and leaves service null. The
            // object is still built but never registered.
            service = (KindleStatusService) ReaderSDKImpl
                    .getReaderService(KindleStatusService.class);
        } catch (ReaderException e) {
            LOG.log(Log.SERVICE_UNAVAILABLE, new String[] { "KindleStatusService" },
                    null);
        }

        if (service != null) {
            service.registerStatus(this);
        }

    }

    /*
     * (non-Javadoc)
     * 
     * @see com.amazon.kindle.status.ServiceStatus#getValue()
     */
    @Override
    public String getValue() {
        ResourceBundle rb = ResourceBundle
                .getBundle("com.amazon.ebook.booklet.reader.impl.status.resources.ReaderStatusResources");
        FontPreferences ds = (FontPreferences) getDataObject();
        Insets m = ds.getMargin();
        // The argument order must match placeholders {0} to {8}: family, size, spacing,
        // justification, then margin top, left, bottom and right, then contrast. Numbers are boxed
        // as Integer for the integer number formats.
        return MessageFormat.format(rb.getString("FontStatus.pattern"),
                new Object[] { ds.getFontFamily((String) null), new Integer(ds.getFontSize()),
                        new Integer(ds.getLineSpacing()), new Integer(ds.getJustification()),
                        new Integer(m.top), new Integer(m.left),
                        new Integer(m.bottom), new Integer(m.right),
                        new Integer(ds.getContrast()) });
    }

}
