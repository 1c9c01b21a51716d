package com.amazon.ebook.util.log;

/**
 * LTPLogFormatter
 * 
 * Formats LTP performance and data log entries.
 * 
 */
public class LTPLogFormatter {

	/**
	 * Appends a PERF entry with name=value pairs to the buffer.
	 */
	public StringBuffer formatPerf(StringBuffer word, LTPPerfLogMessage perf,
			String[] values) {
		// Example: name "Boot", subsystem "ui", operation "open", arg names {"t"}, values {"5"}
		// gives "Boot 1  PERF : Boot-ui(open) t=5".
		SyslogFormatter.appendEscaped(word, perf.getMessageName());
		word.append(" 1 ");
		word.append(" PERF : ");
		SyslogFormatter.appendEscaped(word, perf.getMessageName());
		word.append("-");
		SyslogFormatter.appendEscaped(word, perf.getSubsystem());
		word.append("(");
		SyslogFormatter.appendEscaped(word, perf.getOperation());
		word.append(") ");
		
		// Append argument names and values if they exist
		if (perf.getArgNames() != null && values != null) {
			// The loop runs over the argument names. values needs at least that many entries, and
			// any extra values are not printed.
			int len = perf.getArgNames().length;
			for (int i = 0; i < len; i++) {
				SyslogFormatter.appendEscaped(word, perf.getArgNames()[i]);
				word.append("=");
				SyslogFormatter.appendEscaped(word, values[i]);
				if (i < len - 1) {
					word.append(", ");
				}
			}
		} 
		else {
			word.append(":");
		}
		return word;
	}

	/**
	 * Appends a DATA entry with the values as given to the buffer.
	 */
	public StringBuffer formatData(StringBuffer word, LTPPerfLogMessage perf,
			Object[] values) {
		// Same header as formatPerf, tagged DATA. Argument names are not printed here.
		SyslogFormatter.appendEscaped(word, perf.getMessageName());
		word.append(" 1 ");
		word.append(" DATA : ");
		SyslogFormatter.appendEscaped(word, perf.getMessageName());
		word.append("-");
		SyslogFormatter.appendEscaped(word, perf.getSubsystem());
		word.append("(");
		SyslogFormatter.appendEscaped(word, perf.getOperation());
		word.append(") ");
		
		// Append values if they exist
		if (values != null) {
			int len = values.length;
			
			// Wrap the values in square brackets
			word.append("[");
			for (int i = 0; i < len; i++) {
				// String.valueOf prints a null element as "null". An empty array gives "[]".
				SyslogFormatter.appendEscaped(word, String.valueOf(values[i]));
				if (i < len - 1) {
					word.append(", ");
				}
			}
			word.append("]");
		} 
		else {
			word.append(":");
		}
		return word;
	}

}
