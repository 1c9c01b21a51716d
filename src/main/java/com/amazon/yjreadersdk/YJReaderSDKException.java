/*
 * Checked SDK exception pairing a message with a YJReaderSDKErrorCode value that getMessage
 * appends, so ("bad", 9) reads "bad [ErrorCode:9]".
 */
package com.amazon.yjreadersdk;

public class YJReaderSDKException extends Exception
{
	int m_errorCode;

	public YJReaderSDKException( String s, int e)
	{
		super(s);
		m_errorCode = e;
	}

	public YJReaderSDKException( String  s )
	{
		super(s);
		m_errorCode = YJReaderSDKErrorCode.YJSDK_FAILURE;
	}

	public YJReaderSDKException( )
	{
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
