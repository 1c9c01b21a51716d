// Stand-in: TODO
package com.amazon.kedu.pagelabels;

public class PageLabelIndexParseException extends Exception {
}
