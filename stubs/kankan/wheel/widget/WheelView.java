/* Stand-in for the kankan wheel widget (not served by any registry here): a small working replacement. */
package kankan.wheel.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.SparseArray;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import kankan.wheel.widget.adapters.WheelViewAdapter;

/**
 * A reel: shows the item before the current one, the current one and the one after it, one above
 * the other. It moves only through scroll(); touch dragging is not supported.
 */
public class WheelView extends View {

	private static final long FRAME_MS = 16;

	private final List<OnWheelChangedListener> changingListeners = new ArrayList<OnWheelChangedListener>();
	private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<OnWheelScrollListener>();
	private final SparseArray<View> itemViews = new SparseArray<View>();
	private final Handler handler = new Handler(Looper.getMainLooper());
	private WheelViewAdapter viewAdapter;
	private int currentItem;
	private boolean cyclic;
	private Runnable scroller;

	public WheelView(Context context) {
		super(context);
	}

	public void setViewAdapter(WheelViewAdapter adapter) {
		viewAdapter = adapter;
		itemViews.clear();
		invalidate();
	}

	public WheelViewAdapter getViewAdapter() {
		return viewAdapter;
	}

	public void setCyclic(boolean cyclic) {
		this.cyclic = cyclic;
		invalidate();
	}

	public void addChangingListener(OnWheelChangedListener listener) {
		changingListeners.add(listener);
	}

	public void addScrollingListener(OnWheelScrollListener listener) {
		scrollingListeners.add(listener);
	}

	public int getCurrentItem() {
		return currentItem;
	}

	/** The item shown above the current one; -1 at the start of a wheel that is not cyclic. */
	public int getPreItem() {
		return wrap(currentItem - 1);
	}

	/** The item shown below the current one. */
	public int getNextItem() {
		return wrap(currentItem + 1);
	}

	private int wrap(int index) {
		int count = viewAdapter.getItemsCount();
		return cyclic ? (index % count + count) % count : index;
	}

	/** A cyclic wheel wraps the index round its items; any other keeps it within them. */
	public void setCurrentItem(int index) {
		index = cyclic ? wrap(index) : Math.max(0, Math.min(viewAdapter.getItemsCount() - 1, index));
		if (index != currentItem) {
			int old = currentItem;
			currentItem = index;
			for (OnWheelChangedListener listener : changingListeners) {
				listener.onChanged(this, old, index);
			}
			invalidate();
		}
	}

	/**
	 * Turns the wheel by itemsToScroll items (a negative count turns it the other way) over time ms
	 * on the main thread, slowing down towards the end, and comes to rest on an item.
	 */
	public void scroll(final int itemsToScroll, final int time) {
		handler.removeCallbacks(scroller);
		final int start = currentItem;
		final long begin = SystemClock.uptimeMillis();
		for (OnWheelScrollListener listener : scrollingListeners) {
			listener.onScrollingStarted(this);
		}
		scroller = new Runnable() {
			@Override
			public void run() {
				float done = Math.min(1f, (SystemClock.uptimeMillis() - begin) / (float) time);
				setCurrentItem(start + Math.round(itemsToScroll * (1 - (1 - done) * (1 - done))));
				if (done < 1f) {
					handler.postDelayed(this, FRAME_MS);
					return;
				}
				scroller = null;
				for (OnWheelScrollListener listener : scrollingListeners) {
					listener.onScrollingFinished(WheelView.this);
				}
			}
		};
		handler.post(scroller);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int itemHeight = getHeight() / 3;
		int[] shown = { getPreItem(), currentItem, getNextItem() };
		for (int row = 0; row < shown.length; row++) {
			if (shown[row] < 0 || shown[row] >= viewAdapter.getItemsCount()) {
				continue;
			}
			View item = itemViews.get(shown[row]);
			if (item == null) {
				item = viewAdapter.getItemView(shown[row]);
				itemViews.put(shown[row], item);
			}
			item.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
					MeasureSpec.makeMeasureSpec(itemHeight, MeasureSpec.EXACTLY));
			item.layout(0, 0, getWidth(), itemHeight);
			canvas.save();
			canvas.translate(0, row * itemHeight);
			item.draw(canvas);
			canvas.restore();
		}
	}
}
