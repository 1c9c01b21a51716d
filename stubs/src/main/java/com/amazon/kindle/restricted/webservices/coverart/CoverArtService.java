// Stand-in for the device's webservices host API (webservices.coverart): a plain stand-in that answers empty.
package com.amazon.kindle.restricted.webservices.coverart;

import java.awt.Dimension;

public class CoverArtService {
    public void a(String a0, String a1, Object a2, boolean a3, boolean a4) { }
    public void a(Object a0) { }
    public void a(String a0, String a1, String a2, Object a3, boolean a4) { }
    public Object addCoverArtListener(Object a0) { return null; }
    public void b(Object a0) { }
    public String getCoverArtPath(String a0, String a1) { return null; }
    public void requestCoverArt(String a0, String a1, String a2, Dimension a3, boolean a4, boolean a5) { }
}
