// Stand-in for the device's content catalog service.
package com.amazon.kindle.content.catalog.readstate;

import com.amazon.ebook.reader.automarkasread.AutoContentReadStateHandler;
import com.amazon.kindle.content.catalog.readstate.model.ContentReadStateRecord;
import com.amazon.kindle.content.catalog.readstate.model.ContentReadStateResultHandler;

public class ContentReadStateService {
    public void a(AutoContentReadStateHandler p0) { }
    public Object a(ContentReadStateRecord p0, ContentReadStateResultHandler p1, boolean p2) { return null; } // TODO ?ARG crsService.a(record, new ContentReadStateResultHandler(
    public void b(AutoContentReadStateHandler p0) { }
    public boolean ll() { return false; }
}
