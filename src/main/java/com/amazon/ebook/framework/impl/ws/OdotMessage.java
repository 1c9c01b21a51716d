package com.amazon.ebook.framework.impl.ws;

import com.amazon.ebook.framework.ad.odot.OdotQueue;
import com.amazon.ebook.framework.impl.Framework;
import com.amazon.ebook.util.log.LogEvent;
import com.amazon.ebook.util.log.LogListener;
import com.amazon.ebook.util.log.Logger;

/**
 * A class to represent an Odot Message. 
 */

public class OdotMessage {
    
    private static final Logger logger = Logger.getInstance("ODOTMessage");
    
    private static final LogEvent payloadErrorEvent = new LogEvent("OdotPayloadError");
    private static final LogEvent messageErrorEvent = new LogEvent("OdotMessageError");
    protected String[] values;
    protected String[] keys;
    protected String type;
    
    private static String DEVICE_ACCOUNT_CONFIG_KEY = "Configuration.DeviceAccount";
    
    private static final char LINE_SEPARATOR = '\n';

    /**
     * Creates a message.
     * 
     * @param accountName is the account to associate with this message.
     * @param keys are the keys of the message.
     * @param values are the values of the message.
     */
    private OdotMessage(String accountName, String[] keys , String[] values) {
        this.values = values;
        this.keys = keys;
        this.type = accountName;
    }
    
    /**
     * Enqueues the data to be processed using the device account.
     *
     * @param keys pair of strings regarded as Odot key to be used to send to Odot 
     * @param values pair of string regarded as Odot value to be used to send to Odot
     * @param listener listener passed on with the enqueued message
     */
    protected static OdotMessage enqueue(String[] keys,String[] values, LogListener listener)  {
        // The constant passed here is a configuration key string. It is used directly as the
        // message type.
        return enqueueWithAccount(DEVICE_ACCOUNT_CONFIG_KEY,keys,values,listener);
    } 

    
    public static OdotMessage enqueueWithAccount(String accountName, String[] keys, String[] values, LogListener listener) {
        {   
            // call ODOT Framework API here
            try {
                OdotMessage odot = new OdotMessage(accountName, keys , values);
                // The payload is encoded with the platform default charset from getBytes(). Any
                // exception is logged, and the method returns null instead of the message.
                OdotQueue.enqueue(odot.getType(),odot.toPayloadString().getBytes(),listener,Framework.getInstance());
                return odot;
            } catch (Exception ex)  {
                logger.logException(messageErrorEvent,null,"Cannot enqueue ODOT Message",ex);
                return null;
            }
                  
        }
    }

     /**
      * gets Odot Type
      * @return type of this Odot message
      */
     public String getType() {
         return this.type;
     }

     public String toPayloadString() {
        return appendPayload(new StringBuffer()).toString();
     }

     /**
      * Default implementation of the method
      * Writes "key=value" pairs separated by '\n' for each key and values.
      * If a key or value is null, an empty buffer is returned. If the keys or values
      * are null or the arrays have different lengths, the buffer is returned unchanged.
      * 
      * @param payload StringBuffer holding the appended pairs separated by newline
      * @return the buffer with the appended pairs, or an empty buffer for a missing key or value.
      */    
     protected StringBuffer appendPayload(StringBuffer payload) {
         // When keys or values are null, or their lengths differ, only an error is logged, and the
         // buffer comes back with whatever the caller had already put in it.
         if (values != null && keys != null) {
             if (values.length == keys.length) {
                 for(int i =0 ; i < values.length ; i ++) {
                     if(keys[i] != null && values[i] != null ) {
                         payload.append(keys[i]).append('=');
                         payload.append(values[i]).append(LINE_SEPARATOR);
                     } else {
                         logger.logMessage(payloadErrorEvent,
                             "The payload is not in correct format every key should have a value.");
                         // This returns a new empty buffer rather than the caller's buffer, so
                         // pairs appended before the null entry are dropped from the result.
                         return new StringBuffer();
                     }
                 }
             } else {
                 logger.logMessage(payloadErrorEvent,
                     "The parameters and key do not have same length");
             }
         } else {
             logger.logMessage(payloadErrorEvent,"The payload is null");
         }
        return payload;
     }
}
