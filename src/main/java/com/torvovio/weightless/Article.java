/*
 * Base activity for the article screens: a subclass passes a string resource id, which onCreate
 * shows in the shared layout's article TextView.
 */
package com.torvovio.weightless;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

/** An article screen: W1 to W9 each show their own text in the shared layout. */
public abstract class Article extends AppCompatActivity {

    private final int text;

    Article(int text) {
        this.text = text;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set first, or findViewById finds no article view.
        setContentView(R.layout.article);
        ((TextView) findViewById(R.id.article)).setText(text);
    }
}
