/*
 * Article screen that shows R.string.w5 in the shared layout.
 */
package com.torvovio.weightless;

public class W5 extends Article {
    public W5() {
        super(R.string.w5);
    }
}
