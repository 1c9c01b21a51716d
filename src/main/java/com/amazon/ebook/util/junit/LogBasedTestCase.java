/*
 * JUnit base class that captures text a test writes to the output PrintWriter in a byte buffer and
 * checks it line by line against expected strings. setUp saves the global log mask, installs a
 * fixed one and clears the buffer. tearDown restores the saved mask, so the two run as a pair
 * around each test.
 */
package com.amazon.ebook.util.junit;

import com.amazon.ebook.util.log.LogManager;
import com.amazon.ebook.util.log.Logger;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.io.PrintWriter;

import junit.framework.TestCase;

public abstract class LogBasedTestCase extends TestCase {

	private static boolean ECHO_OUTPUT = false;

	protected int saved_log_mask;
	protected final Logger log;
	protected final ByteArrayOutputStream outstream;
	protected final PrintWriter output;

	public LogBasedTestCase() {
		super();
		// The logger is named by the simple class name, e.g. "a.b.FooTest" becomes "FooTest".
		log = LogManager.getLogger(getClass().getName().substring(getClass().getName().lastIndexOf('.')+1));

		outstream = new ByteArrayOutputStream() {
			public void write(byte[] buf, int off, int len) {
				if( ECHO_OUTPUT ) log.information(new String(buf, off, len));
				super.write(buf, off, len);
			}

			public void write(int b) {
				if( ECHO_OUTPUT ) log.information(new String(new byte[] {(byte)b}));
				super.write(b);
			}};

			// Autoflush pushes each println into the buffer so getResults sees it without an
			// explicit flush.
			output =  new PrintWriter(outstream, true); 

	}  

	public LineNumberReader getResults(){ 
		byte[] data = outstream.toByteArray();
		return new LineNumberReader( new InputStreamReader( new ByteArrayInputStream(data)));
	}

	public void compareResults( String[] expected, String source ) {
		LineNumberReader lnr = getResults();
		int lineNum=0;
		try { 
			while ( true ) {
				// lineNum is taken before each read, so at end of input it equals the number of
				// lines read: two expected lines and output "a\nb\n" end with lineNum 2, which
				// passes the length check.
				lineNum=lnr.getLineNumber();
				String s = lnr.readLine();
				if( s == null || lineNum>=expected.length ) break;
				boolean same = s.equals(expected[lineNum]); 
				if( !same ) log.error(source+" result wrong at line "+(lineNum+1)+":"+s+"!="+expected[lineNum]);
				assertTrue( same );
			}
		} catch( IOException e ) {
			fail(e.getMessage());
		}

		boolean correct = lineNum==0 || lineNum==expected.length;
		if( !correct ) log.error(source+" expected results length "+ String.valueOf( expected.length )+" != actual length "+lineNum);
		assertTrue( correct ); 
	}


	protected void setUp() throws Exception {
		saved_log_mask = LogManager.getLogMask();
		LogManager.setLogMask(260046848);
		outstream.reset();
		super.setUp();
	}

	protected void tearDown() throws Exception {
		super.tearDown();
		LogManager.setLogMask(saved_log_mask);
	}  

}
