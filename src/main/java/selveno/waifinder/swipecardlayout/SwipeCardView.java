package selveno.waifinder.swipecardlayout;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Adapter;
import android.widget.FrameLayout;

import cardanimation.CardAnimator;

/**
 * A stack of cards from an adapter; only the top card shows. When it leaves, the listener is told
 * with the direction, and once no more than minStackInAdapter cards are left it is asked for more
 * (-1 never asks).
 */
public class SwipeCardView extends FrameLayout implements CardAnimator.ExitListener {
    /** Told when the top card left and when the stack runs low. */
    public interface Listener {
        void onCardExit(Object item, int direction);

        void onAdapterAboutToEmpty(int remaining);
    }

    public CardAnimator animator;
    public Listener listener;
    public Adapter adapter;
    /** The position of the top card in the adapter. */
    public int topIndex;
    /**
     * With the default of 2, the listener is asked for more once two or fewer cards remain from
     * the top.
     */
    public int minStackInAdapter = 2;

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            refresh();
        }
    };

    public SwipeCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(Adapter adapter) {
        // The observer is removed from the old adapter so its changes no longer refresh this view.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        // The adapter must not be null; a null adapter throws here.
        adapter.registerDataSetObserver(observer);
        refresh();
    }

    public void setMinStackInAdapter(int minStackInAdapter) {
        this.minStackInAdapter = minStackInAdapter;
    }

    /** Starts again from the adapter's first card. */
    public void reset() {
        topIndex = 0;
        refresh();
    }

    /** Shows the adapter's card at the top position. */
    public void refresh() {
        removeAllViews();
        animator = null;
        // Past the end, the view stays empty and animator stays null until the adapter changes or
        // reset is called.
        if (adapter == null || topIndex >= adapter.getCount()) {
            return;
        }
        View card = adapter.getView(topIndex, null, this);
        addView(card);
        // The screen size covers the time before the first layout, when getWidth() is 0. For
        // example, a 1080-pixel-wide screen gives an exit distance of 1620.
        float width = Math.max(getWidth(), getResources().getDisplayMetrics().widthPixels);
        float height = Math.max(getHeight(), getResources().getDisplayMetrics().heightPixels);
        animator = new CardAnimator(card, width * 1.5f, height * 1.5f, this);
    }

    /** The listener removes the card that left from the adapter, so the next one takes its place. */
    @Override
    public void onCardExited(int direction) {
        Object item = adapter.getItem(topIndex);
        // Without a listener nothing removes the item, so the refresh below shows the same card
        // again.
        if (listener != null) {
            listener.onCardExit(item, direction);
            // Counted after the listener has run, so its removal is included. For example, 2 cards
            // left with topIndex 0 gives 2, which asks for more under the default.
            int remaining = adapter.getCount() - topIndex;
            if (remaining <= minStackInAdapter) {
                listener.onAdapterAboutToEmpty(remaining);
            }
        }
        refresh();
    }
}
