package com.amazon.ebook.readersharing.service;

public class ShareServiceClientFactoryImpl {
    /**
     * Returns a client for interacting with the Share Service
     * 
     * @return ShareServiceClient instance
     */
    public static ShareServiceClient create() {
        // Each call builds a new client, and its constructor reads the dynamic config and looks up
        // framework services.
        return new ShareServiceClientImpl();
    }
}
