/*
 * A download failure reported by the server, optionally with its HTTP status and an error document
 * passed up for parsing.
 */
package com.amazon.ebook.framework.device.comm;

/**
 * Indicates an error code from the server.
 */

public class ServerException extends DownloadException {
    	
	private static final long serialVersionUID = 1L;
	
	/**
	 * Stays 0 when a constructor without an HTTP status is used, so 0 means that no status was
	 * given.
	 */
	private int httpCode = 0;
    
    public ServerException(String message, int httpCode) {
        super(message);
        this.httpCode = httpCode;
    }

    public ServerException(String message) {
        super(message);
    }
  
    public ServerException(String message, int httpCode, String xml) {
        super(message, xml);
        this.httpCode = httpCode;
    }

    public ServerException(String message, String xml) {
        super(message, xml);
    }
  
	public ServerException(Throwable cause) {
        super(cause);
    }

    public ServerException(String message, Throwable cause) {
        super(message, cause);
    }

    
	public int getHttpCode() {
		return httpCode;
	}

}
