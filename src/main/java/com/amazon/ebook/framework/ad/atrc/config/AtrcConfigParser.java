/*
 * Turns a rotation config file into an AtrcConfig, reporting a failure as
 * AdRotationConfigurationParseException.
 */
package com.amazon.ebook.framework.ad.atrc.config;

import com.amazon.ebook.framework.ad.exceptions.pkg.AdRotationConfigurationParseException;

import java.io.File;

/** Reads a rotation config file. */
public interface AtrcConfigParser {

    AtrcConfig readConfig(File file) throws AdRotationConfigurationParseException;
}
