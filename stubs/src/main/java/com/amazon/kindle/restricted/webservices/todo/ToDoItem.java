// Stand-in for the device's to-do (sync queue) service: one item the server asked the device to do.
package com.amazon.kindle.restricted.webservices.todo;

public class ToDoItem {
    private final String id;
    private final String topic;
    private final String key;
    private final String payload;
    private String source = "Local";
    
    public ToDoItem(String id, String topic, String key, String payload) {
        this.id = id;
        this.topic = topic;
        this.key = key;
        this.payload = payload;
    }
    
    /** An item made on the device for the given item and type. */
    public ToDoItem(Object item, String type) {
        this(String.valueOf(item), type, String.valueOf(item), null);
    }
    
    public String getId() {
        return id;
    }
    
    public String getTopic() {
        return topic;
    }
    
    public String aAO() {
        return getTopic();
    }
    
    public String getAction() {
        return topic;
    }
    
    public String aAg() {
        return getAction();
    }
    
    public String getItemType() {
        return topic;
    }
    
    public String getKey() {
        return key;
    }
    
    public String getCdeKey() {
        return key;
    }
    
    public String getLocalDedupKey() {
        return key;
    }
    
    public String getHash() {
        return null;
    }
    
    public String getPayload() {
        return payload;
    }
    
    public String aGk() {
        return getPayload();
    }
    
    public String getValue() {
        return payload;
    }
    
    public String aFB() {
        return getValue();
    }
    
    /** @return where the item came from: "Local" for items made on the device */
    public String getSource() {
        return source;
    }
    
    public String aGl() {
        return getSource();
    }
    
    public String cQj() {
        return getSource();
    }
    
    public String getCustomerId() {
        return null;
    }
    
    public String getProfileId() {
        return null;
    }
    
    public String getScheduleReason() {
        return null;
    }
}
