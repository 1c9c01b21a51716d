// Stand-in for the device's network library: the error a server sent.
package com.amazon.kindle.net;

import org.json.simple.JSONObject;
import org.json.simple.JSONValue;

public class ErrorMessageData {
    private final String code;
    private final String title;
    private final String message;
    private final String detail;
    private final String extra;
    
    public ErrorMessageData(String code, String title, String message, String detail, String extra) {
        this.code = code;
        this.title = title;
        this.message = message;
        this.detail = detail;
        this.extra = extra;
    }
    
    /** @return the error read from a server's JSON answer, or null if it holds none */
    public static ErrorMessageData parse(String json) {
        Object o = json == null ? null : JSONValue.parse(json);
        if (!(o instanceof JSONObject)) {
            return null;
        }
        JSONObject j = (JSONObject) o;
        return new ErrorMessageData(str(j.get("code")), str(j.get("title")), str(j.get("message")),
                str(j.get("detail")), str(j.get("extra")));
    }
    
    private static String str(Object o) {
        return o == null ? null : o.toString();
    }
    
    public static ErrorMessageData KM(String json) {
        return parse(json);
    }
    
    public String getCode() {
        return code;
    }
    
    public String bAz() {
        return code;
    }
    
    public String getTitle() {
        return title;
    }
    
    public String getMessage() {
        return message;
    }
    
    public String getDetail() {
        return detail;
    }
    
    public String bAB() {
        return detail;
    }
    
    public String getExtra() {
        return extra;
    }
    
    public String bAA() {
        return extra;
    }
}
