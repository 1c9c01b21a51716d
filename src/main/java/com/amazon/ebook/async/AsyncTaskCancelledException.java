/*
 * Thrown from doWork to end a task early; run logs it as cancelled.
 */
package com.amazon.ebook.async;

public class AsyncTaskCancelledException extends Exception
{

}
