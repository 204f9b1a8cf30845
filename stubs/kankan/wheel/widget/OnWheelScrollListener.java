/* Stand-in for the kankan wheel widget (not served by any registry here): a small working replacement. */
package kankan.wheel.widget;

/** Told when a wheel starts and stops turning. */
public interface OnWheelScrollListener {
	void onScrollingStarted(WheelView wheel);

	void onScrollingFinished(WheelView wheel);
}
