package com.amazon.ebook.kindlecurator.Imagemanagement;

/**
 * This is a transport method class for the connection(wifi or wan)
 * 
 *
 */
public enum TransportMethod {
    /**
     * The int codes are fixed per constant and do not depend on declaration order, unlike
     * ordinal().
     */
    WIFI(2), WAN(1);
    int transportMethod;

    /**
     * constructor required for enum
     * 
     * @param transport (int) type of connection
     */
    TransportMethod(int transport) {
        this.transportMethod = transport;
    }
    
    /*
     * returns the Transport method(1 or 2) for that connection
     */
    private int getTransportMethod() {
        return transportMethod;
    }
}
