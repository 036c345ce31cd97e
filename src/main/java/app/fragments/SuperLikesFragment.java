/*
 * Shows the super-like list in a RecyclerView over the characters list, with pull-to-refresh and
 * paging. onCreateView builds everything once: it requests a rewarded ad, sets up the refresh
 * layout and the list, stops the spinner after two seconds and starts LoadLikesTask. Row actions
 * come back through SuperLikesListener, which calls openChat or showChatLimitDialog. The limit
 * dialog's positive button hands the character to AdDialogClickListener.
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
import app.ui.CharacterListAdapter;
import app.ui.PagingScrollListener;
import app.ui.background.DismissClickListener;
import app.ui.background.RewardedLoadCallback;
import app.ui.background.LoadLikesTask;
import config.FeatureFlags;
import com.google.android.gms.ads.rewarded.RewardedAd;
import model.Character;
import session.Session;
import toast.ToastHelper;

import selveno.waifinder.R;
import selveno.waifinder.activities.ChatActivity;
import selveno.waifinder.swiperefresh.WaveSwipeRefreshLayout;

/*
	 * #######################
	 * #     Super Likes     #
	 * #######################
	 */
public class SuperLikesFragment extends Fragment  {

	
	public CharacterListAdapter adapter;
	public RecyclerView recyclerView;
	public WaveSwipeRefreshLayout refreshLayout;
	public RewardedAd rewardedAd;
	public View rootView;
	/**
	 * Handed to CharacterListAdapter in setupAdapter; DelayedTask later calls notifyDataSetChanged
	 * on that adapter.
	 */
	public ArrayList<Character> characters = new ArrayList<>();

	public SuperLikesFragment() {
		
	}

	public final void openChat(Character character) {
		// When chats are disabled, a toast shows FeatureFlags.chatsUnavailableInfo instead. When
		// they are enabled, the character reaches ChatActivity as the "W-Character" extra.
		if (FeatureFlags.chatsEnabled) {
			ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(this.getActivity());
			Intent intent = new Intent(this.getActivity(), ChatActivity.class);
			intent.putExtra("W-Character", character);
			this.startActivity(intent, options.toBundle());
		} else {
			ToastHelper.make(requireActivity().getApplicationContext(), String.format(getString(R.string.chats_not_available), FeatureFlags.chatsUnavailableInfo), ToastHelper.ERROR).show();
		}
	}

	public final void showChatLimitDialog(final Character character) {
		// These match the limits that SuperLikesListener.onAction enforces; the dialog only
		// reports them.
		int chatMaxForAnonymous 	= 1;
		int	chatMaxForRegistered 	= 3;

		final AlertDialog.Builder alert = new AlertDialog.Builder(requireActivity(), R.style.AlertDialogTheme);
		
		String chatDescription;
		// Session.user and its email must be set. A user whose email lacks the suffix and who has
		// three opened chats sees chat_registered_limit filled with 3, 3 and the character's name.
		if (Session.user.email.endsWith("@mail.example")) {
			chatDescription = getString(R.string.chat_anonymous_limit, Session.openedChats.size(), chatMaxForAnonymous, character.name);
		} else {
			chatDescription = getString(R.string.chat_registered_limit, Session.openedChats.size(), chatMaxForRegistered, character.name);
		}
		alert.setMessage(chatDescription);
		alert.setPositiveButton(
				getString(R.string.yes_i_do),
				new AdDialogClickListener(this, character, 2));
		
		alert.setNegativeButton(
				getString(R.string.no_i_dont),
				new DismissClickListener(12));
		
		alert.create().show();
	}
	
	public final void setupAdapter() {
		// The three listener types route row actions: type 1 opens the character details, and
		// types 2 and 3 both take the chat path in SuperLikesListener.onAction.
		this.adapter = new CharacterListAdapter(characters, requireContext(), new SuperLikesListener(this, 1), new SuperLikesListener(this, 2), new SuperLikesListener(this, 3));

		this.recyclerView.setAdapter(this.adapter);

		this.recyclerView.addOnScrollListener(new PagingScrollListener(this, 5));
	}
	
	public final void loadAd() {
		try {
			AdRequest adRequest = new AdRequest.Builder().build();

			// Failures while building or starting the ad request are only printed.
			RewardedAd.load(requireActivity(), this.getString(R.string.bonified_ad_chat), adRequest, new RewardedLoadCallback(this, 4));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		
		// Everything is built only on the first call. Later calls return the kept view without
		// reloading likes or requesting another ad.
		if (this.rootView==null) {

			this.rootView = inflater.inflate(R.layout.fragment_superlikes, container, false);

			loadAd();

			this.refreshLayout = rootView.findViewById(R.id.waveSwipeRefreshLayoutSuperlikes);
			this.refreshLayout.setColorSchemeColors(Color.WHITE, Color.WHITE);
			this.refreshLayout.setOnRefreshListener(new SuperLikesListener(this, 0));

			this.refreshLayout.waveView.setWaveColor(Color.argb(255, 38, 103, 255));
			this.recyclerView = rootView.findViewById(R.id.recyclerViewSuperLikes);
			this.recyclerView.setHasFixedSize(true);

			LinearLayoutManager llm = new LinearLayoutManager(requireContext());
			llm.setOrientation(LinearLayoutManager.VERTICAL);
			this.recyclerView.setLayoutManager(llm);

			// setupAdapter uses recyclerView, so it must come after the lookup and the layout
			// manager set-up above.
			this.setupAdapter();
			// Stops the refresh spinner after two seconds whether or not LoadLikesTask has
			// finished.
			new Handler().postDelayed(new DelayedTask(this, 0), 2000);
			new LoadLikesTask(this).execute(new Void[0]);
			
		}
		
		return this.rootView;
	}

}
