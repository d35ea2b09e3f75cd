/*
 * Article screen that shows R.string.w6 in the shared layout.
 */
package com.torvovio.weightless;

public class W6 extends Article {
    public W6() {
        super(R.string.w6);
    }
}
