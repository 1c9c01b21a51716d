// Stand-in for the device's content catalog: a batch of item changes applied at commit.
package com.amazon.kindle.content.catalog;

public interface CatalogTransaction {

    /** Outcome of a commit. */
    public static class TransactionResult {
        private final boolean success;
        private final String message;
        public TransactionResult(boolean success, String message) {
            this.success = success;
            this.message = message;
        }
        public boolean isSuccess() { return success; }
        public boolean bBp() { return isSuccess(); }
        public String getMessage() { return message; }
    }

    /** Told the outcome of a commit; implementers override one of the two names. */
    public interface TransactionResultsHandler {
        default void onTransactionResult(boolean success, int transactionId, String message) {
            a(success, transactionId, message);
        }
        default void a(boolean success, int transactionId, String message) {
        }
    }

    void addItem(MutableItem item);
    void a(MutableItem item);
    void updateItem(MutableItem item);
    void update(MutableItem item);
    /** Replaces the custom tags (a JSON object) of the items in the transaction. */
    void updateCustomTags(org.json.simple.JSONObject tags);
    TransactionResult commit();
    TransactionResult bBm();
}
