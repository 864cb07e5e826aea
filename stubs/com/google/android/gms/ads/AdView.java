package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import ads.AdEventListener;
import ads.AdRequest;

/**
 * Stand-in for the AdMob SDK's banner (the SDK is not served). Loading shows a plain "Ad" box at
 * once and then reports the load to the listener.
 */
public final class AdView extends FrameLayout {
    public AdEventListener listener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
        TextView label = new TextView(getContext());
        label.setText("Ad");
        label.setGravity(Gravity.CENTER);
        label.setTextColor(Color.WHITE);
        label.setBackgroundColor(Color.DKGRAY);
        removeAllViews();
        addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The listener is set after loadAd, so the load is reported once this call has returned.
        post(() -> {
            if (listener != null) {
                listener.onLoaded();
            }
        });
    }

    public void setAdListener(AdEventListener listener) {
        this.listener = listener;
    }
}
