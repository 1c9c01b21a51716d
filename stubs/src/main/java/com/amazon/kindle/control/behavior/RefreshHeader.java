// Stand-in for the device's booklet display-control toolkit: sends the booklet's header again when the view's data changes.
package com.amazon.kindle.control.behavior;

import com.amazon.kindle.booklet.BookletContext;
import com.amazon.kindle.booklet.ChromeException;
import com.amazon.kindle.booklet.ChromeHeaderBar;
import com.amazon.kindle.control.DCBooklet;
import com.amazon.kindle.control.DisplayController;
import com.amazon.kindle.control.behavior.event.BehaviorEvent;
import com.amazon.kindle.control.behavior.event.DataChangedEvent;

public class RefreshHeader extends ViewBehavior {

    public RefreshHeader(DisplayController controller) {
        super(controller);
    }

    public void a(BehaviorEvent event, Object context) {
        DCBooklet booklet = bcI().bCi();
        BookletContext bookletContext = booklet == null ? null : booklet.getBookletContext();
        ChromeHeaderBar bar = bookletContext == null ? null : bookletContext.getService(ChromeHeaderBar.class);
        if (bar != null) {
            try {
                bar.a(bookletContext, booklet.getChromeHeaderRequest());
            } catch (ChromeException e) {
                // The header keeps its previous content.
            }
        }
    }

    protected BehaviorEvent[] bky() {
        return new BehaviorEvent[] { DataChangedEvent.bEd() };
    }
}
