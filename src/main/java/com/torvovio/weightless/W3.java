/*
 * Article screen that shows R.string.w3 in the shared layout.
 */
package com.torvovio.weightless;

public class W3 extends Article {
    public W3() {
        super(R.string.w3);
    }
}
