package com.amazon.ebook.booklet.mobireader.impl;

/**
 * The application-command callback handed to the engine when a view manager is created
 * (BookViewManager_Amazon.create). The engine's command interface is not known here: this object
 * only carries the controller the commands belong to.
 */
final class MobiApplicationCommands
{
    private final MobiBookController controller;

    MobiApplicationCommands(MobiBookController controller)
    {
        // The controller is fixed at creation; getController always returns this one.
        this.controller = controller;
    }

    MobiBookController getController()
    {
        return controller;
    }
}
