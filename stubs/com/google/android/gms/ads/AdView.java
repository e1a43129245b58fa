// Stand-in for the Google Mobile Ads library's AdView, which no registry here serves: an empty
// banner that loads no ad and lists the calls it gets, in order, in calls.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import java.util.ArrayList;
import java.util.List;

/**
 * Extends View here, whereas the library's AdView is a ViewGroup.
 */
public class AdView extends View {
    public final List<String> calls = new ArrayList<>();

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
        calls.add("loadAd");
    }

    public void resume() {
        calls.add("resume");
    }

    public void destroy() {
        calls.add("destroy");
    }
}
