/*
 * Resources for the upload-logs overlay, stored as a ListResourceBundle. They hold portrait size
 * and margins, titles and descriptions for the main and details sections, error titles and
 * messages for connection failure, airplane mode, cancel and unknown errors, a retry label, fonts,
 * and vertical spacing between title, description and input.
 */
package com.amazon.ebook.booklet.search.resources;

import com.amazon.ebook.framework.font.FontManager;

import java.util.ListResourceBundle;

public class UploadLogsOverlayResources extends ListResourceBundle
{
    protected Object[][] getContents()
    {
        return contents;
    }

    /**
     * Being private, the table is reachable only through getContents, that is, through key lookups
     * such as getObject("settings.ul.margins.left"), which returns Integer 20.
     * "settings.ul.left.margin" holds 30 and "settings.ul.margins.left" holds 20, so a change must
     * target the key the reader actually looks up. The fonts are resolved from FontManager during
     * class initialization.
     */
    private static final Object[][] contents =
    {
            { "settings.ul.height.portrait", new Integer(400) }, 
            { "settings.ul.width.portrait", new Integer(684) },
            { "settings.ul.left.margin", new Integer(30) },
            { "settings.ul.right.margin", new Integer(20)},
            { "settings.ul.y.margin",new Integer(40)},
            
            { "settings.ul.main.title", "Upload Logs" },
            { "settings.ul.main.description", "Upload logs to the server to report problems." },
            
            {"settings.error.communication", "Your Kindle is unable to connect at this time. Please try again later. The problem details have been saved; you do not need to reenter the message." },
            {"am.settings.error.wireless.off", "Airplane Mode is turned on and you are not connected to a wireless network. The problem details have been saved; you do not need to reenter the message."},
            {"settings.error.cancelled", "Log upload cancelled"},
            {"settings.error.unknown", "Unable to upload device logs, unknown exception. If you wish to try again, the problem details have been saved; you do not need to reenter the message."},
            
            { "settings.error.title", "Upload Logs Unsuccessful" },
            { "settings.error.overlay.button.retry", "Retry" },
            
            { "settings.ul.details.title", "Bug Details" },
            { "settings.ul.details.description", "Please include any details that may be useful, such as a description of the problem and what you were doing when the problem occured." },
            
            { "settings.ul.font.main.title",  FontManager.getInstance().getFont(279) },
            { "settings.ul.font.section.title",  FontManager.getInstance().getFont(277) },
            { "settings.ul.font.section.description",  FontManager.getInstance().getFont(19) },
            { "settings.ul.font.section.input",  FontManager.getInstance().getFont(21) },
            
            { "settings.ul.spacing.title.and.description", new Integer(20)},
            { "settings.ul.spacing.description.and.input", new Integer(10)},
            { "settings.ul.spacing.input.and.title", new Integer(45)},
            { "settings.ul.spacing.type.gap", new Integer(100)},
            
            { "settings.ul.margins.right", new Integer(20) },
            { "settings.ul.margins.left", new Integer(20) },
    };
}
