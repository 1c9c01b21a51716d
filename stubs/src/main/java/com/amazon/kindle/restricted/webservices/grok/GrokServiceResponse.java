// Stand-in for the social reading service's client API (the maker's server; not reachable here): the service's answer to a request.
package com.amazon.kindle.restricted.webservices.grok;

public class GrokServiceResponse {
    private final int responseCode;
    private final String body;

    public GrokServiceResponse(int responseCode, String body) {
        this.responseCode = responseCode;
        this.body = body;
    }

    public int getResponseCode() { return responseCode; }
    public String getBody() { return body; }
    public String getResponseBody() { return body; }
    public String cWW() { return body; }
}
