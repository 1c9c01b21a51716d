// Stand-in for the device's kwis host API (kwis.service): a plain stand-in that answers empty.
package com.amazon.kindle.kwis.service;

public class KWISService {
    public String getTreatment(String a0, String a1, long a2) { return null; }
    public String loadTreatment(String a0, String a1) { return null; }
    public boolean registerExtraIdentifier(String a0) { return false; }
}
