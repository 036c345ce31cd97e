/*
 * Builds the swipe screen once and reuses its view from then on. onCreateView inflates the layout,
 * gives each of the four buttons a SwipeButtonListener with its own kind number, binds a
 * CharacterAdapter over the characters list and starts the first LoadCharactersTask. The
 * SwipeCardView calls onCardExit for each card that leaves. It calls onAdapterAboutToEmpty when
 * the stack runs low, which starts another load unless loading is already true. Each swipe is
 * posted to the backend on its own thread, so onCardExit returns without waiting on the network.
 */
package app.fragments;

import com.google.android.gms.ads.AdRequest;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.network.BackendClient;
import app.ui.CharacterAdapter;
import app.ui.background.AdLoadCallback;
import app.ui.background.LoginAdCallback;

import cardanimation.CardAnimator;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.ArrayList;
import java.util.HashMap;

import model.Character;

import selveno.waifinder.R;
import selveno.waifinder.swipecardlayout.SwipeCardView;

import session.Session;

/**
 * The cards tab: characters to swipe. A card that leaves is sent to the backend as a like (right),
 * a super like (up) or a dislike (left); every tenth swipe shows the interstitial ad.
 */
public class SwipeCardsFragment extends Fragment implements SwipeCardView.Listener {
    /** The application context, for the tasks that outlive the view. */
    public static Context appContext;

    /**
     * The list the adapter is built over; clearCards empties it together with
     * adapter.visibleCharacters.
     */
    public final ArrayList<Character> characters = new ArrayList<>();
    public CharacterAdapter adapter;
    public SwipeCardView cardView;
    public View emptyView;
    public View rootView;
    /**
     * Starts as true because onCreateView launches the first load itself. While it is true,
     * onAdapterAboutToEmpty starts no further load.
     */
    public boolean loading = true;
    public FloatingActionButton likeButton;
    public FloatingActionButton superLikeButton;
    public FloatingActionButton dislikeButton;
    public FloatingActionButton reloadButton;
    /**
     * onCardExit shows the ad only when this is not null.
     */
    public InterstitialAd interstitialAd;
    /**
     * Counts every card exit for the lifetime of this fragment instance; the ad is due at 10, 20,
     * 30 and so on.
     */
    public int swipeCount;

    /** Shows the stack again from the adapter's cards. */
    public static void updateCardStack(SwipeCardsFragment fragment) {
        fragment.cardView.refresh();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView lasts as long as the fragment instance. Coming back to the tab therefore
        // returns the same view, cards and adapter instead of inflating and loading again.
        if (rootView == null) {
            appContext = requireContext().getApplicationContext();
            rootView = inflater.inflate(R.layout.fragment_cards, container, false);
            loadInterstitialAd();
            cardView = rootView.findViewById(R.id.swipeCardView);
            emptyView = rootView.findViewById(R.id.textViewNoCharacters);
            likeButton = rootView.findViewById(R.id.floatingActionButtonLike);
            superLikeButton = rootView.findViewById(R.id.floatingActionButtonSuperLike);
            dislikeButton = rootView.findViewById(R.id.floatingActionButtonDislike);
            reloadButton = rootView.findViewById(R.id.floatingActionButtonReload);
            adapter = new CharacterAdapter(requireContext(), characters);
            cardView.setAdapter(adapter);
            // The listener is set before the first load, so the exit and about-to-empty callbacks
            // reach this fragment from the first card on.
            cardView.listener = this;
            reloadButton.setOnClickListener(new SwipeButtonListener(this, 0));
            likeButton.setOnClickListener(new SwipeButtonListener(this, 1));
            superLikeButton.setOnClickListener(new SwipeButtonListener(this, 2));
            dislikeButton.setOnClickListener(new SwipeButtonListener(this, 3));
            // The first load. loading is already true, so an about-to-empty signal during this
            // load cannot start a second one.
            new LoadCharactersTask(this).execute();
        }
        return rootView;
    }

    /** A short press effect on a swipe button. */
    public void pressButton(View button) {
        // Shrinks the button to 85% over 80 ms, then brings it back to full size over another 80
        // ms.
        button.animate().scaleX(0.85f).scaleY(0.85f).setDuration(80)
                .withEndAction(() -> button.animate().scaleX(1f).scaleY(1f).setDuration(80));
    }

    /** Drops every card, so that the next load starts a new stack. */
    public void clearCards() {
        characters.clear();
        // Both the backing list and the adapter's visibleCharacters are emptied, so neither keeps
        // cards from the old stack.
        adapter.visibleCharacters.clear();
        cardView.setMinStackInAdapter(2);
        cardView.reset();
    }

    public void loadInterstitialAd() {
        // A failure, including requireContext throwing while the fragment is detached, is only
        // printed. interstitialAd is left as it was, and swipes go on without a new ad.
        try {
            InterstitialAd.load(requireContext(), getString(R.string.ad_cards), new AdRequest.Builder().build(), new AdLoadCallback(this, 1));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCardExit(Object item, int direction) {
        Character character = (Character) item;
        // The card is removed first, so the empty check below sees the stack without it.
        adapter.remove(character);
        if (adapter.isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
        }
        HashMap<String, String> params = new HashMap<>();
        // Session.user must be set at this point. The values are read on the UI thread before the
        // request thread starts.
        params.put("id_user", String.valueOf(Session.user.id));
        params.put("id_character", String.valueOf(character.id));
        // Any direction other than LIKE or SUPER_LIKE is sent as a dislike.
        params.put("action", direction == CardAnimator.LIKE ? "like" : direction == CardAnimator.SUPER_LIKE ? "superlike" : "dislike");
        // The request is sent once and never retried. A failure is only printed, and by then the
        // card is already gone from the stack.
        new Thread(() -> {
            try {
                BackendClient.request("POST", params, "https://api.backend.example/swipes");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).start();
        // Pre-increment: the 10th swipe makes swipeCount 10 and shows the ad, and the 11th makes
        // it 11 and does not. A multiple of 10 reached while no ad is loaded skips that showing.
        if (++swipeCount % 10 == 0 && interstitialAd != null) {
            // The callback is set before show, so it receives the events of this showing.
            interstitialAd.setFullScreenContentCallback(new LoginAdCallback(this, 4));
            interstitialAd.show(requireActivity());
        }
    }

    @Override
    public void onAdapterAboutToEmpty(int remaining) {
        // The remaining count is ignored; only the loading flag decides whether a new load starts.
        if (!loading) {
            loading = true;
            new LoadCharactersTask(this).execute();
        }
    }
}
