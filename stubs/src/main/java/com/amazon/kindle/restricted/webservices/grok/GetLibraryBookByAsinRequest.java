// Stand-in for the social reading service's client API (the maker's server; not reachable here): a request of the service.
package com.amazon.kindle.restricted.webservices.grok;

public class GetLibraryBookByAsinRequest extends GrokServiceRequest {
    public GetLibraryBookByAsinRequest(String accountUri, String asin) {
    }
}
