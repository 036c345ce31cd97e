package selveno.waifinder.swiperefresh;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * A pull-to-refresh layout whose spinner sits on a coloured wave (waveView).
 */
public class WaveSwipeRefreshLayout extends SwipeRefreshLayout {
    public final WaveView waveView = new WaveView();

    public WaveSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshListener(RefreshListener listener) {
        // Adapts this listener to the base class's type. The inherited setOnRefreshListener can
        // still be used directly.
        super.setOnRefreshListener(listener::onRefresh);
    }

    /** The wave behind the spinner. */
    public final class WaveView {
        public int color;

        public void setWaveColor(int color) {
            this.color = color;
            // The colour is applied to the spinner's background circle; color keeps it so it can
            // be read back.
            setProgressBackgroundColorSchemeColor(color);
        }
    }
}
