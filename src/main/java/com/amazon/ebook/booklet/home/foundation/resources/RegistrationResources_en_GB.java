package com.amazon.ebook.booklet.home.foundation.resources;

import com.amazon.ebook.framework.font.FontProvider;
import com.amazon.ebook.framework.gui.Colors;

import java.util.ListResourceBundle;

/**
 * Resource bundle for the registration view
 */
public class RegistrationResources_en_GB extends ListResourceBundle
{

    /**
     * A button width of -1 stands for "use the button's minimum size" rather than a pixel width,
     * as its own comment says.
     */
    static final Object[][] CONTENTS = new Object[][] {
    // Registration view properties
    // Registration header
    {"registration.view.header.text", "Settings"}, {"registration.view.header.text.setup", "Set Up Kindle"},

    // Registration title
    {"registration.view.title.text", "Registration"},

    // Registration setup title
    {"registration.view.setup.title.text", "Register your Kindle"},

    // Registration view title font
    {"registration.view.title.font", FontProvider.getInstance().getFont(279)},

    // Registration subtitle
    {"registration.view.subtitle.text", "An Amazon account is required to register your Kindle."},

    // Registration setup subtitle
    {"registration.view.setup.subtitle.text", "Now that you are connected to Wi-Fi, register your Kindle to an Amazon account to buy books and use other features."},

    // Registration description
    {"registration.view.desc.text", "By registering, you agree to the Kindle Licence Agreement and Terms of Use, found at www.ereader-help.example/support."},

    {"registration.view.desc.font", FontProvider.getInstance().getFont(18)},

    // Color of the text and lines in the registration view
    {"registration.view.draw.color", Colors.f},

    // Margin between widget and each side of area
    {"registration.view.x.offset.dnt", new Integer(40)},

    // Footer button text
    {"registration.view.footer.button.text", "done"},

    // Text to be replaced by system registration info
    {"registration.view.registered.setup.subtitle.text", "You are now connected to Wi-Fi.\n\nYour Kindle is currently registered to:"},

    // Font for the registered user name
    {"registration.view.user.name.font", FontProvider.getInstance().getFont(279)},

    // widget registration

    // Spacing between buttons
    {"registration.button.spacing", new Integer(20)},

    // Setting this to -1 means to use the minimum size of the button
    {"registration.button.width", new Integer(-1)},

    {"registration.line.spacing.dnt", new Integer(1)},

    /*
     * Registration "instructions view" properties
     */
    // Format of the bullets preceding each instruction
    {"registration.bullet.format", "{0,number,#0}. "},

    // Line spacing for the bulleted instructions
    {"registration.bullet.line.spacing", new Integer(3)},

    // Title text
    {"registration.instruction.view.title.text", "Create new account from a computer"},

    // Instruction steps
    // {0} in the second step is the device serial number
    {"registration.instruction.view.text.1", "In a web browser, go to: www.ereader-help.example/account"},

    {"registration.instruction.view.text.2", "When asked for your device serial number, enter this: {0}"},

    {"registration.instruction.view.text.3", "Follow the instructions to create your account. Your Kindle will be " + "registered to this account automatically. "},

    {"registration.instruction.view.text.4", "Once you have completed these steps on your computer, select the \"done\" button below."},

    // instructions view "cancel" button text
    {"registration.instruction.view.cancel.text", "cancel"},

    // Title shown when no registration is found
    {"registration.not.registered.title", "No Registration Found"},

    // Message shown when no registration is found
    {"registration.not.registered.message", "Please check that you have completed steps 1 - 3."},

    // Font for title of widgets
    {"registration.view.widget.title.font", FontProvider.getInstance().getFontWithFlags(279, true, true)},

    // Font color of the widgets
    {"registration.view.widget.draw.color", Colors.f},

    // Color of the dotted line for widgets
    {"registration.view.widget.dotted.line.draw.color", Colors.f},

    // Font for widget descriptions
    {"registration.view.widget.desc.font", FontProvider.getInstance().getFont(18)},

    // offset of left x position for widget text
    {"registration.view.widget.x.offset", new Integer(12)},

    // widget needs 15 more pixels than title height to show label
    {"registration.view.widget.y.padding.dnt", new Integer(15)},

    // Register device with existing account widget
    {"register.device.widget.title.text", "If you already have an Amazon account"},

    {"register.device.widget.setup.title.text", "Use an existing Amazon account"},

    {"register.device.widget.desc.text", "If you already have an Amazon account, enter the email address and password associated with your account."},

    {"register.device.widget.setup.desc.text", ""},

    // Register with a preregistered account widget
    {"register.device.widget.preregistered.title.text", "Use this account"},

    // Create Account and register here widget
    {"create.account.widget.title.text", "If you do not have an Amazon account"},

    {"create.account.widget.setup.title.text", "Create an account from your Kindle"},

    {"create.account.widget.empty.text", ""},

    // Create Account and register here widget description
    {"create.account.widget.desc.text", "Create an account and register your Kindle."},

    {"create.account.widget.setup.desc.text", "You can also create an account directly from your Kindle if you do not have access to a computer."},

    // Create account from a computer widget
    {"computer.widget.title.text", "Create an account from a computer"},
    {"computer.widget.desc.text", "If you do not have an Amazon account, it is easiest to create an account from a computer."},

    // Create new account widget
    {"create.new.account.widget.title.text", "Create a new account"},

    // Create new account widget description
    {"create.new.account.widget.desc.text", "If you do not have an Amazon account, you can create a new one here."},

    {"change.registration.widget.title.text", "Re-register to a different account"},

    {"setup.wifi.off.title", "Wi-Fi connection required"},
    {"setup.wifi.off.message", "Your Kindle is in Aeroplane Mode. To turn off Aeroplane Mode and connect " +
            "to a Wi-Fi network, select connect." },
    {"setup.wifi.off.cancel", "close"},
    {"setup.wifi.off.connect", "connect" },

    };

    /**
     * Returns the shared CONTENTS array, so callers see every entry defined above.
     */
    protected Object[][] getContents()
    {
        return CONTENTS;
    }
}
