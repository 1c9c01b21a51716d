package com.amazon.ebook.framework.parental;

import com.amazon.ebook.framework.booklet.BookletContext;

/** Parental controls: purchases are restricted when the device policy disables them. */
public final class ParentalControls
{
    private ParentalControls()
    {
    }

    public static boolean isPurchaseRestricted(BookletContext context)
    {
        // The context must not be null. The answer comes from the device policy; parental control
        // settings are not read here.
        return context.getPolicy().getBoolean("device.policy.action.purchases.disabled");
    }
}
