package com.amazon.ebook.framework.impl.font;

import com.amazon.ebook.framework.font.FontBase;
import com.amazon.ebook.framework.font.FontRegistry;
import com.amazon.ebook.pl.Platform;
import com.amazon.ebook.pl.service.FontService;

public class FontHandler extends FontBase
{
	/**
	 * Private so that install is the only way to create a handler, which keeps construction tied
	 * to registration with the registry.
	 */
	private FontHandler(FontService platformService) {
		super(platformService);
	}

    //-----------------------------------------------------------------------
    //	This static method retrieves the platform service from the platform
    //	context and registers a new instance of FontHandler created with it.
    //	The FontHandler requires some platform dependent resources from the
    //	platform service.
    //-----------------------------------------------------------------------

	public static synchronized void install(Platform platform) {
		// The platform service must be available from the context before install runs, because the
		// handler keeps it for its platform dependent resources.
		FontRegistry.register(new FontHandler(platform.getPlatformService()));
	}
}
