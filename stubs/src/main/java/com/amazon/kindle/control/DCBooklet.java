// Stand-in for the device's booklet display-control toolkit.
package com.amazon.kindle.control;

import com.amazon.ebook.readingtime.badge.booklet.controller.ActivityController;
import com.amazon.ebook.readingtime.badge.booklet.controller.AsinInfoController;
import com.amazon.ebook.readingtime.badge.booklet.controller.BadgeHomeController;
import com.amazon.kindle.booklet.ChromeHeaderRequest;

public class DCBooklet extends com.amazon.kindle.booklet.AbstractBooklet {
    public void Bq(String p0) { }
    public DisplayController Bs(String p0) { return null; }
    public void a(String p0, ActivityController p1) { }
    public void a(String p0, AsinInfoController p1) { }
    public void a(String p0, BadgeHomeController p1) { }
    public void a(String p0, DisplayController p1) { }
    public boolean bCU() { return false; }
    public <T> T getActionManager() { return null; }
    public ChromeHeaderRequest getChromeHeaderRequest() { return null; }
    public Object getLaunchContext() { return null; } // TODO ?CHAIN .getLaunchSource()))
}
