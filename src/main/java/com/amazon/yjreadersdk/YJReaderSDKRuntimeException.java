/*
 * Unchecked counterpart of YJReaderSDKException with the same code handling and message format.
 */
package com.amazon.yjreadersdk;

public class YJReaderSDKRuntimeException extends RuntimeException
{
	private static final long serialVersionUID = 1L;
	int m_errorCode;

	public YJReaderSDKRuntimeException( String s, int e)
	{
		super(s);
		m_errorCode = e;
	}

	public YJReaderSDKRuntimeException( String s )
	{
		super(s);
		m_errorCode = YJReaderSDKErrorCode.YJSDK_FAILURE;
	}

	public YJReaderSDKRuntimeException( )
	{
		// The code stays 0 and the base message is null, so getMessage returns "null
		// [ErrorCode:0]".
		super();
	}

	public int getErrorCode()
	{
		return m_errorCode;
	}

	public String getMessage( )
	{
		return super.getMessage() + " [ErrorCode:" + m_errorCode + "]";
	}
}
