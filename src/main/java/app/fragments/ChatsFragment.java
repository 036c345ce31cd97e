/*
 * Lists characters from the chats list in a pull-to-refresh RecyclerView and owns the dialog and
 * chat launch that ChatsListener reaches when a chat is requested. onCreateView builds the view
 * tree once, starts a rewarded-ad load, and wires ChatsListener for refresh, details and chat
 * actions. It then starts LoadLikesTask and a delayed ScreenWork. When the session's cap on
 * distinct chats is reached, showChatLimitDialog offers the ad through AdDialogClickListener.
 * openChat starts ChatActivity only while FeatureFlags.chatsEnabled is set.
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

import com.google.android.gms.ads.AdRequest;

import config.FeatureFlags;

import app.callback.AdapterCallback;
import app.ui.PagingScrollListener;
import app.ui.background.DismissClickListener;
import app.ui.background.RewardedLoadCallback;
import app.ui.background.LoadLikesTask;
import app.ui.CharacterListAdapter;
import app.ui.background.ScreenWork;
import session.Session;
import toast.ToastHelper;
import model.Character;

import selveno.waifinder.R;
import selveno.waifinder.activities.ChatActivity;
import selveno.waifinder.swiperefresh.WaveSwipeRefreshLayout;

import com.google.android.gms.ads.rewarded.RewardedAd;

public class ChatsFragment extends Fragment {
    public WaveSwipeRefreshLayout refreshLayout;
    public CharacterListAdapter adapter;
    public View rootView;
    public ArrayList chats = new ArrayList<>();
    public RecyclerView recyclerView;
    public RewardedAd rewardedAd;

    /**
     * Load failures are only logged. While rewardedAd is null, the limit dialog's yes button
     * opens the chat directly.
     */
    public final void loadAd() {
        try {
            AdRequest request = new AdRequest.Builder().build();
            // requireActivity() throws IllegalStateException when the fragment is not attached,
            // and the catch absorbs that case as well.
            RewardedAd.load(requireActivity(), getString(R.string.bonified_ad_chat), request, new RewardedLoadCallback(this, 2));
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    public final void showChatLimitDialog(Character character) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(requireActivity(), R.style.AlertDialogTheme);
        // Addresses ending in @mail.example get the anonymous message with a cap of 1, and others
        // get the registered message with 3, the same caps ChatsListener enforces. Both messages
        // also carry the current number of opened chats and the character's name.
        dialogBuilder.setMessage(Session.user.email.endsWith("@mail.example") ? getString(R.string.chat_anonymous_limit, Integer.valueOf(Session.openedChats.size()), 1, character.name) : getString(R.string.chat_registered_limit, Integer.valueOf(Session.openedChats.size()), 3, character.name));
        // Mode 0 makes AdDialogClickListener cast this fragment to ChatsFragment.
        dialogBuilder.setPositiveButton(getString(R.string.yes_i_do), new AdDialogClickListener(this, character, 0));
        dialogBuilder.setNegativeButton(getString(R.string.no_i_dont), new DismissClickListener(6));
        dialogBuilder.create().show();
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // The inflated view is kept in rootView, so a recreated view returns the same tree without
        // a second ad load, adapter or task.
        if (this.rootView == null) {
            this.rootView = layoutInflater.inflate(R.layout.fragment_chats, viewGroup, false);
            loadAd();
            WaveSwipeRefreshLayout waveSwipeRefreshLayout = (WaveSwipeRefreshLayout) this.rootView.findViewById(R.id.waveSwipeRefreshLayoutChats);
            this.refreshLayout = waveSwipeRefreshLayout;
            // -1 is the int form of opaque white.
            waveSwipeRefreshLayout.setColorSchemeColors(-1, -1);
            // Mode 0 of ChatsListener is only used for onRefresh.
            this.refreshLayout.setOnRefreshListener(new ChatsListener(this, 0));
            this.refreshLayout.waveView.setWaveColor(Color.argb(255, 28, 28, 28));
            RecyclerView recyclerView = (RecyclerView) this.rootView.findViewById(R.id.recyclerViewChats);
            this.recyclerView = recyclerView;
            recyclerView.setHasFixedSize(true);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireContext());
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            this.recyclerView.setLayoutManager(linearLayoutManager);
            setupAdapter();
            // new Handler() binds to the main looper because onCreateView runs on the main thread,
            // so ScreenWork runs there 2 seconds later.
            new Handler().postDelayed(new ScreenWork(this, 13), 2000L);
            new LoadLikesTask(this).execute(new Void[0]);
        }
        return this.rootView;
    }

    public final void openChat(Character character) {
        // With chats disabled, an error toast is shown instead, with
        // FeatureFlags.chatsUnavailableInfo formatted into chats_not_available.
        if (FeatureFlags.chatsEnabled) {
            Intent intent = new Intent(getActivity(), ChatActivity.class);
            // The character travels under the key W-Character, the same key ChatsListener uses for
            // the details screen.
            intent.putExtra("W-Character", character);
            startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(getActivity()).toBundle());
            return;
        }
        ToastHelper.make(requireActivity().getApplicationContext(), String.format(getString(R.string.chats_not_available), FeatureFlags.chatsUnavailableInfo), ToastHelper.ERROR).show();
    }

    public final void setupAdapter() {
        // The mode 1 listener opens details and the mode 2 listener opens chats, matching
        // ChatsListener's switch.
        CharacterListAdapter characterListAdapter = new CharacterListAdapter(this.chats, requireContext(), new ChatsListener(this, 1), new ChatsListener(this, 2), new AdapterCallback(23));
        this.adapter = characterListAdapter;
        this.recyclerView.setAdapter(characterListAdapter);
        // Each call adds another scroll listener; onCreateView calls this only inside its one-time
        // branch.
        this.recyclerView.addOnScrollListener(new PagingScrollListener(this, 3));
    }
}
