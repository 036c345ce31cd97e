/*
 * Sets up the login form: it keeps the keyboard closed, starts loading a rewarded ad, binds the
 * fields and gives the register link, privacy link, login button and no-session button each a
 * LoginClickListener built on this activity with its own mode number.
 */
package selveno.waifinder.activities;

import com.google.android.gms.ads.AdRequest;

import android.os.Bundle;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.ui.background.RewardedLoadCallback;
import app.ui.background.LoginClickListener;

import com.google.android.gms.ads.rewarded.RewardedAd;

import androidx.appcompat.app.AppCompatActivity;

import selveno.waifinder.R;
import selveno.waifinder.materialtextfield.MaterialTextField;

/**
 * Login screen of Waifu Finder. The user can sign in with an email and password or continue
 * without a session.
 *
 * It also loads the ad meant for anonymous users.
 */
public class LoginActivity extends AppCompatActivity {

  public ProgressBar progressBar;
  public Button loginButton;
  public Button loginNoSessionButton;
  public EditText emailInput;
  public EditText passwordInput;
  public TextView registerView;
  public TextView privacyPolicyView;
  public RewardedAd rewardedAd;

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_login);
    // Keeps the soft keyboard from opening by itself when the screen appears.
    getWindow().setSoftInputMode(
      WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
    );

    // The ad load begins before any view is looked up and completes later through
    // RewardedLoadCallback, which receives this activity.
    loadAnonymousAd();

    progressBar = findViewById(R.id.progressBarLogin);
    loginButton = findViewById(R.id.buttonLogin);
    loginNoSessionButton = findViewById(R.id.buttonLoginNoSession);
    emailInput = findViewById(R.id.editTextEmail);
    passwordInput = findViewById(R.id.editTextPassword);
    registerView = findViewById(R.id.textViewRegister);
    privacyPolicyView = findViewById(R.id.textViewPrivacyPolicy);
    MaterialTextField materialTextFieldEmail = findViewById(R.id.materialTextFieldEmail);
    MaterialTextField materialTextFieldPassword = findViewById(R.id.materialTextFieldPassword);

    // initialize() is called on each wrapper once the layout is inflated and before any listener
    // is attached.
    materialTextFieldEmail.initialize();
    materialTextFieldPassword.initialize();

    registerView.setOnClickListener(new LoginClickListener(this, 0));

    // The privacy policy link may be absent from the layout, so its listener is attached only when
    // the view was found.
    if (null != privacyPolicyView) {
      privacyPolicyView.setOnClickListener(new LoginClickListener(this, 1));
    }

    loginButton.setOnClickListener(new LoginClickListener(this, 2));
    loginNoSessionButton.setOnClickListener(new LoginClickListener(this, 3));

  }

  public final void loadAnonymousAd() {

    try {
      AdRequest adRequest = new AdRequest.Builder().build();

      RewardedAd.load(
        this,
        getString(R.string.ad_anonymous_users),
        adRequest,
        new RewardedLoadCallback(this, 1)
      );

    } catch (Exception e) {
      // Any failure while building or starting the ad request is printed and ignored, and login
      // still works without the ad.
      e.printStackTrace();
    }

  }
}
