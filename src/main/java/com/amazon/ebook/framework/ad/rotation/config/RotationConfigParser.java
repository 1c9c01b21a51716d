/*
 * Declares a parser that builds a RotationConfig from a file, reporting failure with
 * AdRotationConfigurationParseException.
 */
package com.amazon.ebook.framework.ad.rotation.config;

import com.amazon.ebook.framework.ad.exceptions.pkg.AdRotationConfigurationParseException;

import java.io.File;

public interface RotationConfigParser {

	public RotationConfig parse(File file) throws AdRotationConfigurationParseException;
	
}
