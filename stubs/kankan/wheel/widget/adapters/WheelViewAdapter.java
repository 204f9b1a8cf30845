/* Stand-in for the kankan wheel widget (not served by any registry here): a small working replacement. */
package kankan.wheel.widget.adapters;

import android.view.View;

/** The items of a wheel. */
public interface WheelViewAdapter {
	int getItemsCount();

	/** The view that shows the item at index. */
	View getItemView(int index);

	/** The item itself; an index outside the items throws. */
	Object getItem(int index);
}
