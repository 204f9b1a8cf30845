/* Stand-in for Google Play services' banner ad (not served here): a plain view that shows no ad. */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** No ad service here: the banner stays as the layout draws it. */
	public void loadAd(AdRequest request) {
	}
}
