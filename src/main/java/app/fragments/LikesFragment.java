/*
 * Builds the likes page view once and keeps it, handling the rewarded ad, the list and its paging,
 * opening chats and the chat-limit dialog. onCreateView wires the refresh layout and the recycler
 * and hands the likes list to a new adapter. It then starts LoadLikesTask and schedules a
 * RefreshRunnable two seconds later. The listeners, callbacks and runnables it creates all receive
 * this fragment, so they can reach these fields.
 */
package app.fragments;

import android.app.ActivityOptions;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.ui.CharacterListAdapter;
import app.ui.PagingScrollListener;
import app.ui.background.DismissClickListener;
import app.ui.background.RewardedLoadCallback;
import app.ui.background.LoadLikesTask;

import com.google.android.gms.ads.AdRequest;

import config.FeatureFlags;

import com.google.android.gms.ads.rewarded.RewardedAd;

import model.Character;

import session.Session;

import toast.ToastHelper;

import selveno.waifinder.activities.ChatActivity;
import selveno.waifinder.swiperefresh.WaveSwipeRefreshLayout;

/**
 * Tab page listing likes, with pull-to-refresh, a list adapter and a rewarded ad.
 */
public class LikesFragment extends Fragment {
    public CharacterListAdapter adapter;
    public RewardedAd rewardedAd;
    public RecyclerView recyclerView;
    public View rootView;
    public ArrayList likes = new ArrayList();
    public WaveSwipeRefreshLayout swipeRefresh;

    /**
     * A failure while building or starting the ad request is printed and otherwise ignored, so the
     * page still opens without an ad.
     */
    public final void loadAd() {
        try {
            AdRequest adRequest = new AdRequest.Builder().build();
            RewardedAd.load(requireActivity(), getString(selveno.waifinder.R.string.bonified_ad_chat), adRequest, new RewardedLoadCallback(this, 3));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void showChatLimitDialog(Character chr) {
        AlertDialog.Builder alert = new AlertDialog.Builder(requireActivity(), selveno.waifinder.R.style.AlertDialogTheme);
        // The email suffix chooses between the two limit messages. Each one formats the number of
        // open chats, the limit (1 in this case, 3 otherwise) and the character's name.
        if (Session.user.email.endsWith("@mail.example")) {
            alert.setMessage(getString(selveno.waifinder.R.string.chat_anonymous_limit, Integer.valueOf(Session.openedChats.size()), Integer.valueOf(1), chr.name));
        } else {
            alert.setMessage(getString(selveno.waifinder.R.string.chat_registered_limit, Integer.valueOf(Session.openedChats.size()), Integer.valueOf(3), chr.name));
        }
        // Only the positive button passes the character on, through AdDialogClickListener kind 1.
        alert.setPositiveButton(getString(selveno.waifinder.R.string.yes_i_do), new AdDialogClickListener(this, chr, 1));
        alert.setNegativeButton(getString(selveno.waifinder.R.string.no_i_dont), new DismissClickListener(7));
        alert.create().show();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // Because rootView is reused, a second onCreateView call returns the existing view without
        // reloading data or adding listeners again.
        if (this.rootView == null) {
            this.rootView = layoutInflater.inflate(selveno.waifinder.R.layout.fragment_likes, viewGroup, false);
            loadAd();
            swipeRefresh = this.rootView.findViewById(selveno.waifinder.R.id.waveSwipeRefreshLayoutlikes);
            // -1 is the color int for opaque white.
            swipeRefresh.setColorSchemeColors(-1, -1);
            swipeRefresh.setOnRefreshListener(new LikesListener(this, 0));
            WaveSwipeRefreshLayout swipeRefreshLayout = swipeRefresh;
            swipeRefreshLayout.waveView.setWaveColor(Color.argb(255, 86, 171, 47));
            recyclerView = rootView.findViewById(selveno.waifinder.R.id.recyclerViewLikes);
            recyclerView.setHasFixedSize(true);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(requireContext());
            mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(mLayoutManager);
            setupAdapter();
            // The refresh is posted to this thread's looper two seconds after creation, while
            // LoadLikesTask starts right away.
            new Handler().postDelayed(new RefreshRunnable(this, 0), 2000L);
            new LoadLikesTask(this).execute(new Void[0]);
        }
        return this.rootView;
    }

    public final void openChat(Character chr) {
        // When chats are off, the unavailable-info text from FeatureFlags is formatted into an
        // error toast instead of opening ChatActivity.
        if (FeatureFlags.chatsEnabled) {
            ActivityOptions option = ActivityOptions.makeSceneTransitionAnimation(getActivity());
            Intent i = new Intent(getActivity(), ChatActivity.class);
            // The character travels to ChatActivity as the "W-Character" extra, with a scene
            // transition.
            i.putExtra("W-Character", chr);
            startActivity(i, option.toBundle());
            return;
        }

        ToastHelper.make(requireActivity().getApplicationContext(), String.format(getString(selveno.waifinder.R.string.chats_not_available), FeatureFlags.chatsUnavailableInfo), ToastHelper.ERROR).show();
    }

    public final void setupAdapter() {
        // Three LikesListener kinds serve as the adapter's callbacks. Within this class
        // setupAdapter runs only on first view creation, so the scroll listener is added once.
        adapter = new CharacterListAdapter(this.likes, requireContext(), new LikesListener(this, 1), new LikesListener(this, 2), new LikesListener(this, 3));
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new PagingScrollListener(this, 4));
    }
}
