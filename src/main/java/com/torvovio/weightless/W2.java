/*
 * Article screen that shows R.string.w2 in the shared layout.
 */
package com.torvovio.weightless;

public class W2 extends Article {
    public W2() {
        super(R.string.w2);
    }
}
