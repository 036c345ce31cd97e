package selveno.waifinder.activities;

import app.ui.MessageAdapter;

import com.google.android.gms.ads.AdRequest;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.background.AdLoadCallback;
import app.ui.background.ChatReloadTask;
import app.ui.background.ChatTask;
import app.ui.background.RewardedLoadCallback;

import com.google.android.gms.ads.rewarded.RewardedAd;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.ArrayList;
import java.util.Objects;

import listeners.ActivityClickListener;

import model.ChatMessage;
import model.Character;

import selveno.waifinder.R;

/**
 * Chat screen for one character taken from the intent extras under "W-Character". It shows the
 * character's name and round image, loads an interstitial and a rewarded ad, starts a background
 * chat task, wires the send button and schedules a reload ten seconds later. Pending handler
 * callbacks are dropped when the screen is destroyed.
 */
public class ChatActivity extends AppCompatActivity {

  public ArrayList<ChatMessage> messages = new ArrayList<>();
  public RecyclerView messageList;
  public MessageAdapter messageAdapter;
  public ImageView characterImage;
  public TextView nameView;
  public TextView blockedView;
  public LinearLayout blockedLayout;
  public LinearLayout rulesLayout;
  public EditText messageInput;
  public Button sendButton;
  public Handler handler;
  public int chatId;
  public RewardedAd rewardedAd;
  public InterstitialAd interstitialAd;
  public boolean deletedDialogShown = false;

  public Character character;

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_chat);

    // Both ad loads are asynchronous and begin before the views are looked up; their results
    // arrive through callbacks that receive this activity.
    loadInterstitialAd();
    loadRewardedAd();

    messageList = findViewById(R.id.reyclerview_message_list);
    nameView = findViewById(R.id.textViewCharacterName);
    sendButton = findViewById(R.id.buttonSend);
    characterImage = findViewById(R.id.imageViewCharacterImage);
    messageInput = findViewById(R.id.editTextMessage);
    blockedView = findViewById(R.id.textViewBlocked);
    blockedLayout = findViewById(R.id.linearLayoutBlocked);
    rulesLayout = findViewById(R.id.linearLayoutChatRules);

    blockedLayout.setVisibility(View.GONE);
    rulesLayout.setVisibility(View.GONE);

    character = (Character) Objects.requireNonNull(getIntent().getExtras()).getSerializable("W-Character");

    if (character != null) {
      nameView.setText(character.name);
    }

    messageAdapter = new MessageAdapter(messages);

    // Glide is given the application context, so the request follows the application's lifecycle
    // rather than this activity's; the image cross-fades in and is cropped to a circle.
    Glide.with(getApplicationContext())
      .load(this.character.imageUrl)
        .transition(DrawableTransitionOptions.withCrossFade())
      .apply(RequestOptions.circleCropTransform())
      .into(characterImage);

    new Thread(new ChatTask(this, 0)).start();

    sendButton.setOnClickListener(new ActivityClickListener(this, 3));

    try {
      // The Handler is created on the main thread during onCreate, so the reload task posted 10000
      // ms later (ten seconds) also runs on the main thread.
      handler = new Handler();
      handler.postDelayed(new ChatReloadTask(this, 27), 10000);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }


  /**
   * Requests an interstitial ad with the unit id from resources; any exception raised while
   * building or starting the request is printed, and the screen carries on without the ad.
   */
  public final void loadInterstitialAd() {
    try {
      AdRequest adRequest = new AdRequest.Builder().build();
      InterstitialAd.load(this,
        this.getString(R.string.ad_chat_message_count),
        adRequest,
        new AdLoadCallback(this, 0)
      );
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Same pattern as loadInterstitialAd, but for a rewarded ad with its own unit id and callback.
   */
  public final void loadRewardedAd() {
    try {
      AdRequest adRequest = new AdRequest.Builder().build();
      RewardedAd.load(this,
        getString(R.string.bonified_ad_chat),
        adRequest,
        new RewardedLoadCallback(this, 0)
      );
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();

    try {
      // Passing null removes every pending callback and message, so the scheduled reload never
      // runs on a destroyed screen; the try also absorbs the case where handler was never
      // assigned.
      this.handler.removeCallbacksAndMessages(null);
    } catch (Exception e) {
      e.printStackTrace();
    }

  }

}
