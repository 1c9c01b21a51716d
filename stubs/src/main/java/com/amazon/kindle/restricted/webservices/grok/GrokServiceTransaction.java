// Stand-in for the social reading service's client API (the maker's server; not reachable here): a batch of requests; the service is not reachable, so every request goes unanswered.
package com.amazon.kindle.restricted.webservices.grok;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GrokServiceTransaction {

    /** Receives the responses of a transaction, by request. */
    public interface TransactionResultsHandler {
        default void G(Map responses) { handleResults(responses); }
        default void handleResults(Map responses) { onResults(responses); }
        default void onResults(Map responses) { }
    }

    private final List requests = new ArrayList();

    public void addRequest(GrokServiceRequest request) { requests.add(request); }

    /** Sends the requests; the handler gets no response for any of them. */
    public void execute(TransactionResultsHandler handler) {
        handler.G(new HashMap());
    }

    public void a(TransactionResultsHandler handler) { execute(handler); }
    public void b(TransactionResultsHandler handler) { execute(handler); }
}
