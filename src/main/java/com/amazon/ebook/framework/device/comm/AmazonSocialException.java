/*
 * Holds a social-sharing failure as a numeric code from 1 to 9 plus an optional title and message,
 * all kept in the inherited errorMessageData Submission. The constructors and setErrorMessage
 * normalize their input in the same way: a code that is out of range or unparseable becomes
 * UNKNOWN_ERROR, and a blank title or message becomes null. The getters read these values back
 * from that Submission.
 */
package com.amazon.ebook.framework.device.comm;

public class AmazonSocialException extends CommunicationException {

	private static final long serialVersionUID = 1L;

	public static final int NO_EXTERNAL_ACCOUNTS    = 1;

	public static final int AUTHENTICATION_ERROR    = 2;

	public static final int SHARING_NOT_SUPPORTED   = 3;

	public static final int OTHER_ERROR             = 4;

	public static final int SERVER_UNAVAILABLE      = 5;

	public static final int FAILURE                 = 6;

	public static final int UNKNOWN_ERROR           = 7;

	public static final int EMPTY_NOTE              = 8; //empty note entered

	public static final int WIRELESS_UNAVAILABLE    = 9; //wireless disabled on device



	/**
	 * Upper bound for the range checks in the constructor and in parseErrorCode, so a new code
	 * above 9 must raise it or it is mapped to UNKNOWN_ERROR.
	 */
	private static final int NUM_CODES              = 9; //highest valid code



	public AmazonSocialException(String message){
		this(UNKNOWN_ERROR, null, message);

	}


	public AmazonSocialException(int code, String title, String message){
		super(message);
		// For example, code 0 or 12 is stored as 7 (UNKNOWN_ERROR).
		if(code < 1 || code > NUM_CODES) code = UNKNOWN_ERROR;
		title =  trimToNull(title);
		message = trimToNull(message);

		errorMessageData = new Submission(Integer.toString(code), title, message, null, null);
	}

	@Override
	public void setErrorMessage(String xml){
		Submission tmp = Submission.getInstance(xml);
		int code = parseErrorCode(tmp.getCode());
		String title = trimToNull(tmp.getTitle());
		String message = trimToNull(tmp.getMessage());

		// Only the code, title and message are normalized; link text and href are kept exactly as
		// parsed.
		errorMessageData = new Submission(Integer.toString(code), title, message, tmp.getLinkText(), tmp.getHref());
	}


	/** Reads the error from the server's response body (setErrorMessage). */
	public void setResponseBody(String body){ setErrorMessage(body); }

	public int getErrorCode(){
		// The constructor and setErrorMessage here only store Integer.toString of an int, so this
		// parse cannot see a non-numeric string from them.
		return Integer.parseInt(errorMessageData.getCode());
	}


	public String getErrorTitle(){
		return errorMessageData.getTitle();
	}


	public String getErrorMessage(){
		return errorMessageData.getMessage();
	}

	private String trimToNull(String s){
		if(s == null) 
			return null;
		s = s.trim();

		return (s.length() == 0) ? null : s;
	}

	private int parseErrorCode(String code){
		int c = UNKNOWN_ERROR;

		// A null code, a word such as an error name, or "42" all end as UNKNOWN_ERROR (7).
		if(code != null){
			try{
				c = Integer.parseInt(code);
				if(c < 1 || c > NUM_CODES) 
					c = UNKNOWN_ERROR;
			}catch(NumberFormatException nfe){
				c = UNKNOWN_ERROR;
			}
		}

		return c;
	}
}
