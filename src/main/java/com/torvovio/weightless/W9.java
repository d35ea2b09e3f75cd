/*
 * Article screen that shows R.string.w9 in the shared layout.
 */
package com.torvovio.weightless;

public class W9 extends Article {
    public W9() {
        super(R.string.w9);
    }
}
