/*
 * Article screen that shows R.string.w8 in the shared layout.
 */
package com.torvovio.weightless;

public class W8 extends Article {
    public W8() {
        super(R.string.w8);
    }
}
