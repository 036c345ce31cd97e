package viewsupport;

import android.view.View;

/**
 * Told when a view animation starts, ends or is cancelled.
 */
public interface AnimationCallback {
    void onAnimationStart();

    void onAnimationEnd();

    /**
     * Only cancel is given the view the animation ran on.
     */
    void onAnimationCancel(View view);
}
