// Stand-in: TODO
package com.amazon.kedu.pagelabels;

public class RomanNumber {
}
