/*
 * Sends one feedback model as a UTF-8 message on a fixed feedback topic through the platform's
 * ODOT service. The service is looked up from the context at send time, not at construction, so a
 * missing service shows up only when send is called. The payload comes from the model's
 * getPayload; null or empty payloads are logged and dropped, and any exception while building,
 * encoding or sending is logged rather than thrown. FeedbackType is a nested enum-style set of
 * feedback kinds with their string values.
 */
package com.amazon.ebook.reader.languagelayer.feedback;

import com.amazon.ebook.reader.languagelayer.LanguageLayerContext;
import com.amazon.ebook.util.lang.AbstractEnum;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.kindle.restricted.webservices.odot.Message;
import com.amazon.kindle.restricted.webservices.odot.OdotService;

public class FeedbackOdotMessage {
	
	private static final Log LOG = Log.getLogger("KLL:FeedbackOdotRequest");
	private static final String FEEDBACK_TOPIC = "LanguageLayer.Customer.Feedback";
	private final LanguageLayerContext context;
	private final FeedbackModel model;
	
	
	/**
	 * Only HELPFUL overrides isHelpful to return TRUE; every other constant inherits FALSE.
	 */
	public static class FeedbackType extends AbstractEnum {
        
	    /**
	     * HELPFUL is an anonymous subclass, so its getClass() is not FeedbackType.class.
	     */
	    public static final FeedbackType HELPFUL = new FeedbackType("helpful") {
            @Override
            public Boolean isHelpful() {
                return Boolean.TRUE;
            }
        };
        public static final FeedbackType ALREADY_KNOWN = new FeedbackType("already_known");
        public static final FeedbackType HARD_WORDS = new FeedbackType("hard_words");
        public static final FeedbackType WRONG_MEANING = new FeedbackType("wrong_meaning");
        public static final FeedbackType WRONG_MEANING_NO_ALTERNATES = new FeedbackType("wrong_meaning_no_alternates");
        
        protected FeedbackType(String value) {
            super(value);
        }
        
        public Boolean isHelpful() {
            return Boolean.FALSE;
        }
    }
	
	
	/**
	 * @param context context used to look up the ODOT service
	 * @param model the feedback to send
	 */
	public FeedbackOdotMessage(LanguageLayerContext context, FeedbackModel model) {
	    this.context = context;
	    this.model = model;
	}
	
	/**
	 * 
	 * Attempts to send this feedback message
	 */
	public void send(){
	    
	    // Looked up on each send; a null service logs an error and returns without throwing.
	    OdotService odotService = (OdotService)context.getService(OdotService.class);
        if (odotService == null)
        {
            LOG.logEvent(Log.ERROR_EVENT, new String[]{"OdotService"}, "Service not loaded, cannot send feedback.");
            return;
        }
	    
	    try {
		    
		    // getPayload may build the JSON at this point, so its exceptions fall into the catch
		    // below.
		    String data = model.getPayload();

		    // Both null and empty payloads are skipped, so a model that keeps the default
		    // buildFeedbackJson, which returns null, sends nothing.
		    if (StringUtil.isNullOrEmpty(data))
		    {
		    	LOG.error("Empty data when trying to send ODOT message, cannot send feedback.");
		        return;
		    }
	
		    if (Log.isDebugEnabled())
		    	LOG.debug("Payload=" + data);
	
		    // Send Message
		    Message msg = new Message(FEEDBACK_TOPIC, data.getBytes("UTF-8"));
		    odotService.sendMessage(msg, null);
	
	    } catch (Exception e) {
	    	// Catching Exception also covers UnsupportedEncodingException from getBytes; callers
	    	// never see a failure.
	    	LOG.error("Failed to send ODOT message", e);
	    }
	    
	}
	
}
