/*
 * Article screen that shows R.string.w1 in the shared layout.
 */
package com.torvovio.weightless;

public class W1 extends Article {
    public W1() {
        super(R.string.w1);
    }
}
