package com.amazon.ebook.framework.impl.gui;

import com.amazon.ebook.framework.impl.booklet.ScreenSource;

/**
 * The framework's key post processor, installed by UIManagerImpl: the Back key handling of
 * BackKeyPostProcessor.
 */
class FrameworkKeyEventPostProcessor extends BackKeyPostProcessor
{
    /**
     * This class adds no behaviour of its own to BackKeyPostProcessor.
     */
    FrameworkKeyEventPostProcessor(ScreenSource framework)
    {
        super(framework);
    }
}
