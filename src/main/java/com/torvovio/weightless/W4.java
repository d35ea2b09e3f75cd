/*
 * Article screen that shows R.string.w4 in the shared layout.
 */
package com.torvovio.weightless;

public class W4 extends Article {
    public W4() {
        super(R.string.w4);
    }
}
