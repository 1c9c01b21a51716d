/*
 * Produces XYML files from text templates whose macros are written as <% key %>, where the open
 * and close marks each include a space. buildTemplateFile picks the offline thank-you or cancel
 * template from a purchase resource bundle by type and hands it to writeTemplate. writeTemplate
 * fills the macros through fillTemplate and writes the result to the given path or to a new
 * temporary file. Temporary files start with the dynamicXyml prefix, and deleteTemporaryFiles
 * removes every file with that prefix from the temp directory.
 */
package com.amazon.ebook.util;

import com.amazon.ebook.util.file.FileStreams;
import com.amazon.ebook.util.log.ErrorCode;
import com.amazon.ebook.util.log.Logger;
import com.amazon.ebook.util.text.StringUtils;

import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.util.Iterator;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;

public class DynamicXyml {
    /**
     * Integer codes accepted by buildTemplateFile; any other number is reported as an error and
     * yields null.
     */
    public static final class XymlTemplateType {
        public static final int THANKYOU = 0;
        public static final int CANCEL = 1;
    }

    private static final String openTag = "<% ";
    private static final String closeTag = " %>";
    /**
     * Prefix given to temporary outputs; deleteTemporaryFiles matches on it, so any temp-directory
     * file starting with it is removed as well.
     */
    private static final String filePrefix = "dynamicXyml";

    private static final Logger log = Logger.getInstance("DynamicXyml");
	private static final ErrorCode undefinedTemplateError = new ErrorCode("UndefinedXymlTemplateTypeReceived", null);

    private static final ErrorCode generateIoError = new ErrorCode("GenerateDynamicXymlIOException", null);
	private static final ErrorCode deleteError = new ErrorCode("DynamicXymlFileDeletionError", new String[] {"filePath"});

    public static File buildTemplateFile(int templateType, Map params, String outputFilePath) {
        String template = null;
        ResourceBundle purchaseResources = ResourceBundle.getBundle("com.amazon.ebook.framework.resources.PurchaseResources");

        switch (templateType) {
            case XymlTemplateType.THANKYOU:
                template = purchaseResources.getString("purchase.offline.thankyou.template");
                break;

            case XymlTemplateType.CANCEL:
                template = purchaseResources.getString("purchase.offline.cancel.template");
                break;

            default:
				log.reportError(undefinedTemplateError);
                return null;
        }
        return writeTemplate(template, params, outputFilePath);
    }

    /**
     * Returns null for an empty template, for an output path whose parent directory is missing, or
     * when writing fails. A path with no parent, such as a bare file name, is also refused, and an
     * empty path creates a temporary file in java.io.tmpdir.
     */
    public static File writeTemplate(String template, Map params, String outputFilePath) {
        if (StringUtils.isEmpty(template)) {
            return null;
        }

        BufferedWriter out = null;
        File newTemplateFile = null;

        try {
            if (StringUtils.isEmpty(outputFilePath)) {
                newTemplateFile = File.createTempFile(filePrefix, null);
            } else {
                File parent = (new File(outputFilePath)).getParentFile();
                if (parent == null || !parent.exists()) {
                    return null;
                }
                newTemplateFile = new File(outputFilePath);
            }
            out = new BufferedWriter(FileStreams.openWriter(newTemplateFile));

            String filledTemplate = fillTemplate(template, params);
            // If filling leaves nothing, the file is still created but left empty.
            if (!StringUtils.isEmpty(filledTemplate)) {
                out.write(filledTemplate);
            }
        } catch (IOException ex) {
            // The null return tells the caller no usable file exists, though a file created before
            // the error stays on disk.
            newTemplateFile = null;
            log.errorWithCause(generateIoError, null, "", ex);
        } finally {
            try {
                if (out != null) {
                    out.close();
                }
            } catch (IOException ex) {
                log.errorWithCause(generateIoError, null, "", ex);
            }
        }

        return newTemplateFile;
    }

    /**
     * Replaces each <% key %> with its value, so Hi <% name %> with name mapped to Ann becomes Hi
     * Ann. Entries are skipped when the key is empty or holds a tag mark, or when the value holds
     * one, so a value cannot itself carry a macro.
     */
    public static String fillTemplate(String template, Map params) {
        if (StringUtils.isEmpty(template)) {
            return null;
        }

        String result = template;

        // A null map returns the template unchanged.
        if (params == null) {
            return result;
        }

        Set paramSet = params.entrySet();
        for (Iterator iter = paramSet.iterator(); iter.hasNext();) {
            Map.Entry entry = (Map.Entry) iter.next();
            String key = (String) entry.getKey();
            String value = (String) entry.getValue();
            if (StringUtils.isEmpty(key) || key.indexOf(openTag) >= 0 || key.indexOf(closeTag) >= 0) {
                continue;
            }

            if (value != null && value.indexOf(openTag) >= 0) {
                continue;
            }
            
            if (value != null && value.indexOf(closeTag) >= 0) {
                continue;
            }

            String macro = new StringBuffer().append(openTag).append(key).append(closeTag).toString();
            result = StringUtils.replace(result, macro, value);
        }

        return result;
    }

	/**
	 * Keeps going past failed deletes; returns false if any delete failed, and true when the
	 * directory cannot be listed.
	 */
	public static boolean deleteTemporaryFiles() {
		boolean success = true;
		File tmpDir = new File(System.getProperty("java.io.tmpdir"));
		File[] files = tmpDir.listFiles();

		if (files == null) {
			return true;
		}

		for(int i = 0 ; i < files.length; i++) {
			File currFile = files[i];
			if (currFile.getName().startsWith(filePrefix)) {
				if (!currFile.delete()) {
					log.error(deleteError, new String[]{currFile.getAbsolutePath()}, "Could not delete the file");
					success = false;
				} else if (Logger.isDebugEnabled()) {
					log.debug(new StringBuffer()
						.append("successfully deleted file ")
						.append(currFile.getAbsolutePath()).toString());
				}
			}
		}

		return success;
	}
}
