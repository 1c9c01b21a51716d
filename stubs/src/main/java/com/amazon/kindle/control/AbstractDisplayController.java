// Stand-in for the device's booklet display-control toolkit: base of the display controllers.
package com.amazon.kindle.control;

import java.util.Map;

public abstract class AbstractDisplayController implements DisplayController {
    protected DCBooklet booklet;
    private String viewName;

    public DCBooklet bCi() { return booklet; }
    public String getCurrentViewName() { return viewName; }
    public String bbF() { return viewName; }
    public void ay(Map state) { }
}
