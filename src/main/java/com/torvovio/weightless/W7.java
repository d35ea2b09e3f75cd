/*
 * Article screen that shows R.string.w7 in the shared layout.
 */
package com.torvovio.weightless;

public class W7 extends Article {
    public W7() {
        super(R.string.w7);
    }
}
