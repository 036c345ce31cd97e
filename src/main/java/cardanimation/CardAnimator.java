package cardanimation;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

/**
 * Moves the top card of a stack: dragged by touch, flung off to the right (like), to the left
 * (dislike) or upwards (super like), or put back. running is true while a card flies off.
 */
public final class CardAnimator implements View.OnTouchListener {
    public static final int DISLIKE = 0;
    public static final int LIKE = 1;
    public static final int SUPER_LIKE = 2;

    /** Told when the card has left the stack, with the direction it left in. */
    public interface ExitListener {
        void onCardExited(int direction);
    }

    public final View card;
    public final ExitListener listener;
    /** How far a card travels sideways, and upwards, to leave the screen. */
    public final float xTarget;
    public final float yTarget;
    /**
     * While true, touches are ignored until the card's exit is reported.
     */
    public boolean running;
    private float downX;
    private float downY;

    @SuppressLint("ClickableViewAccessibility")
    public CardAnimator(View card, float xTarget, float yTarget, ExitListener listener) {
        this.card = card;
        this.xTarget = xTarget;
        this.yTarget = yTarget;
        this.listener = listener;
        card.setOnTouchListener(this);
    }

    /** Flies the card off sideways: right likes, left dislikes. */
    public void animateSwipe(boolean right, float distance, long duration) {
        running = true;
        // The card tilts 15 degrees toward the side it flies to. The listener hears of it only
        // when the animation ends.
        card.animate().translationX(right ? distance : -distance).rotation(right ? 15f : -15f).setDuration(duration)
                .withEndAction(() -> exit(right ? LIKE : DISLIKE));
    }

    /** Flies the card off vertically: up super likes. */
    public void animateVertical(float distance, int duration, boolean up) {
        running = true;
        // Reports SUPER_LIKE whichever way it flies.
        card.animate().translationY(up ? -distance : distance).setDuration(duration).withEndAction(() -> exit(SUPER_LIKE));
    }

    private void exit(int direction) {
        // Cleared before the listener runs, so the listener may start the next card's animation.
        running = false;
        listener.onCardExited(direction);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (running) {
            // Returning false lets the touch pass on while the card is flying.
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates, because the card's own coordinates shift as it is moved.
                downX = event.getRawX();
                downY = event.getRawY();
                return true;
            case MotionEvent.ACTION_MOVE:
                card.setTranslationX(event.getRawX() - downX);
                card.setTranslationY(event.getRawY() - downY);
                return true;
            case MotionEvent.ACTION_UP:
                float dx = event.getRawX() - downX;
                float dy = event.getRawY() - downY;
                // A card 400 wide needs more than 100 sideways, and at least as much sideways as
                // vertical movement.
                if (Math.abs(dx) > card.getWidth() / 4f && Math.abs(dx) >= Math.abs(dy)) {
                    animateSwipe(dx > 0, xTarget, 200L);
                } else if (-dy > card.getHeight() / 4f) {
                    animateVertical(yTarget, 200, true);
                } else {
                    // The card snaps back, and the listener is not told.
                    card.animate().translationX(0).translationY(0).setDuration(150);
                }
                return true;
            default:
                return false;
        }
    }
}
