/* Stand-in for the kankan wheel widget (not served by any registry here): a small working replacement. */
package kankan.wheel.widget;

/** Told each time a wheel's current item changes. */
public interface OnWheelChangedListener {
	void onChanged(WheelView wheel, int oldValue, int newValue);
}
