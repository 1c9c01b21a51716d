package com.amazon.ebook.framework.impl.font;

import com.amazon.ebook.framework.font.BaseFont;
import com.amazon.ebook.framework.font.FontFactory;
import com.amazon.ebook.pl.Platform;
import com.amazon.ebook.pl.service.FontService;

/**
 * Registers a font instance built on the platform service
 * with the font factory.
 */
public class FontInstaller extends BaseFont {

    /**
     * Synchronized on the class, so two concurrent installs do not interleave their registrations;
     * each call still registers a new instance.
     */
    static public synchronized void install(Platform pc) {
        FontFactory.register(new FontInstaller(pc.getPlatformService()));
    }

    private FontInstaller(FontService platformService) {
        super(platformService);
    }
}
