// Stand-in for Google's ad SDK, which no reachable registry serves: a banner with no ad to draw.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the loaded banner as a plain grey box. */
    public void loadAd(AdRequest request) {
        // Only paints grey, while the real AdView requests and draws a banner ad.
        setBackgroundColor(Color.GRAY);
    }
}
