/*
 * Registers book observers with native code. addObserver turns the list of ObserverType values
 * into an Integer array of their indexes, in list order, and passes it to a private native
 * overload. removeObserver is native, and dispose does nothing here.
 */
package com.amazon.yjreadersdk;

import com.amazon.yjreadersdk.interfaces.IBookNotifier;
import com.amazon.yjreadersdk.interfaces.IBookObserver;

import java.util.List;

public class BookNotifier implements IBookNotifier {

    @Override
    public synchronized void dispose() {
        // Nothing to do
    }

    @SdkMember
    @Override
    public void addObserver(final IBookObserver observer,
                                    final List observedTypes) {
        // Convert the Java list to the native array
        final Integer[] nativeObservedTypes = new Integer[observedTypes.size()];
        int index = 0;
        for (Object ot : observedTypes) {
            // Each element is cast to ObserverType, so any other element type throws
            // ClassCastException, and a null list already fails at size().
            final int symbolID = ObserverTypeUtil.getIndexFromObserverType((ObserverType) ot);
            nativeObservedTypes[index] = new Integer(symbolID);
            // index advances once per element, so array order matches the list's iteration order.
            index += 1;
        }
        // Native method with same name takes arrays
        addObserver(observer,nativeObservedTypes);
    }

    @SdkMember
    public native void removeObserver(final IBookObserver observer);

    private native void addObserver(final IBookObserver observer,
                                    final Integer[] nativeObservedTypes);

}
