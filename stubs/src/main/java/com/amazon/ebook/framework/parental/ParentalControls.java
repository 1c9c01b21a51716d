// Stand-in for the device's parental controls: purchases are restricted when the device policy disables them.
package com.amazon.ebook.framework.parental;

import com.amazon.ebook.framework.booklet.BookletContext;

public final class ParentalControls
{
    private ParentalControls()
    {
    }

    public static boolean isPurchaseRestricted(BookletContext context)
    {
        return context.getPolicy().getBoolean("device.policy.action.purchases.disabled");
    }
}
