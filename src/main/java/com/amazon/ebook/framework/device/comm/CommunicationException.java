/*
 * Base exception for network failures; it can carry a server's error document, parsed into a
 * Submission that is null when the XML is absent or unreadable.
 */
package com.amazon.ebook.framework.device.comm;

public class CommunicationException extends Exception {

	private static final long serialVersionUID = 1L;

	public CommunicationException(String s){
		super(s);
	}

	public CommunicationException(String s, String xml){
		super(s);
		// This call dispatches to any subclass override of setErrorMessage.
		setErrorMessage(xml);
	}


	public CommunicationException(Throwable cause){
		super(cause);
	}

	public CommunicationException(String message, Throwable cause) {
        super(message, cause);
    }

	public void setErrorMessage(String xml){
		errorMessageData = Submission.getInstance(xml);
	}


	public Submission getErrorData(){
		return getErrorMessageData();
	}

	public Submission getErrorMessageData(){
		return errorMessageData;
	}


	/**
	 * Field initializers run right after super() and before the constructor body, so this null
	 * never overwrites what setErrorMessage stored.
	 */
	protected Submission errorMessageData = null;

}
