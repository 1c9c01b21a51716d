/*
 * A test observer that records whether any notification matched both an expected result code and
 * an expected observer type. Once the flag is set it stays true, and later calls that do not match
 * never clear it.
 */
package com.amazon.yjreadersdk;

import com.amazon.yjreadersdk.interfaces.IBookObserver;

public class TestBookObserver implements IBookObserver
{
    private int expectedResult;
    private ObserverType expectedObserverType;
    private boolean isNotified = false;

    public TestBookObserver(int expectedResult, ObserverType expectedType)
    {
        this.expectedResult = expectedResult;
        this.expectedObserverType = expectedType;
    }

    public synchronized void dispose()
    {

    }

    public void notify(int result, ObserverType observerType)
    {
        if((result == expectedResult) && expectedObserverType.equals(observerType))
        {
            isNotified = true;
        }
    }

    /**
     * Converts the integer observer type through ObserverTypeUtil, then applies the matching logic
     * above.
     */
    public void notify(int result, int observerType)
    {
        notify(result, ObserverTypeUtil.getObserverTypeFromIndex(observerType));
    }

    public boolean hasNotificationOccurred()
    {
        return isNotified;
    }
}
