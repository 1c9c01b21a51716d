// Stand-in for the device's ad rotation config API: reads a rotation config file.
package com.amazon.ebook.framework.ad.atrc.config;

import com.amazon.ebook.framework.ad.exceptions.pkg.AdRotationConfigurationParseException;

import java.io.File;

public interface AtrcConfigParser {

    AtrcConfig readConfig(File file) throws AdRotationConfigurationParseException;
}
