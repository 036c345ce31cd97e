/*
 * Turns the swipe screen's buttons into card actions, chosen by action: 0 starts
 * LoadCharactersTask, 1 uses likeButton, 2 uses superLikeButton, and any other value uses
 * dislikeButton. Each of the three button actions first calls pressButton on the fragment. It then
 * starts the card animator toward its target over 200 milliseconds.
 */
package app.fragments;

import android.view.View;

import cardanimation.CardAnimator;
import selveno.waifinder.swipecardlayout.SwipeCardView;

public final class SwipeButtonListener implements View.OnClickListener {

    public final int action;
    public final SwipeCardsFragment cardsFragment;

    @Override
    public final void onClick(final View view) {
        final int action = this.action;
        final SwipeCardsFragment cardsFragment = this.cardsFragment;
        switch (action) {
            case 0: {
                new LoadCharactersTask(cardsFragment).execute();
                return;
            }
            case 1: {
                cardsFragment.pressButton(cardsFragment.likeButton);
                final SwipeCardView cardView = cardsFragment.cardView;
                try {
                    final CardAnimator animator = cardView.animator;
                    // The running check stops a tap during an animation from starting a second
                    // one. Exceptions, such as from a missing card view or animator, are printed
                    // and ignored.
                    if (!animator.running) {
                        animator.animateSwipe(true, animator.xTarget, 200L);
                    }
                }
                catch (Exception ex) {
                    ex.printStackTrace();
                }
                return;
            }
            case 2: {
                cardsFragment.pressButton(cardsFragment.superLikeButton);
                final SwipeCardView cardView = cardsFragment.cardView;
                try {
                    final CardAnimator animator = cardView.animator;
                    if (!animator.running) {
                        // Moves the card vertically toward yTarget rather than sideways toward
                        // xTarget.
                        animator.animateVertical(animator.yTarget, 200, true);
                    }
                }
                catch (Exception ex) {
                    ex.printStackTrace();
                }
                return;
            }
            default: {
                cardsFragment.pressButton(cardsFragment.dislikeButton);
                final SwipeCardView cardView = cardsFragment.cardView;
                try {
                    final CardAnimator animator = cardView.animator;
                    if (!animator.running) {
                        // Passing false gives the other horizontal direction from action 1, with
                        // the same xTarget and duration.
                        animator.animateSwipe(false, animator.xTarget, 200L);
                    }
                }
                catch (Exception ex) {
                    ex.printStackTrace();
                }
                return;
            }
        }
    }

    public SwipeButtonListener(SwipeCardsFragment cardsFragment, int action) {
        this.action = action;
        this.cardsFragment = cardsFragment;
    }
}
