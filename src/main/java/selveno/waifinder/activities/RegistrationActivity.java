/*
 * Collects a name, an email, a password with its confirmation and a waifu or husbando choice, and
 * hands submission to an ActivityClickListener built on this activity. setFormState lets other
 * code show the progress bar and lock or unlock the form in a single step.
 */
package selveno.waifinder.activities;

import android.os.Bundle;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RadioButton;

import androidx.appcompat.app.AppCompatActivity;

import listeners.ActivityClickListener;

import selveno.waifinder.R;

/**
 * Activity responsible for registering new users to Waifu Finder.
 */
public class RegistrationActivity extends AppCompatActivity {

  public ProgressBar progressBar;
  public EditText nameInput;
  public EditText emailInput;
  public EditText passwordInput;
  public EditText passwordConfirmationInput;
  public RadioButton waifuRadio;
  public RadioButton husbandoRadio;
  public Button registrationButton;

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_registration);
    getWindow().setSoftInputMode(
      WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
    );

    progressBar = findViewById(R.id.progressBarRegistration);
    nameInput = findViewById(R.id.editTextName);
    emailInput = findViewById(R.id.editTextEmail);
    passwordInput = findViewById(R.id.editTextPassword);
    passwordConfirmationInput = findViewById(R.id.editTextPasswordConfirmation);
    waifuRadio = findViewById(R.id.radioButtonWaifu);
    // Waifu is checked by default, so a choice is already made when the form opens.
    waifuRadio.setChecked(true);
    husbandoRadio = findViewById(R.id.radioButtonHusbando);
    registrationButton = findViewById(R.id.buttonRegistration);
    registrationButton.setOnClickListener(new ActivityClickListener(this, 4));
  }

  /**
   * Static helper that takes the activity explicitly. visibility should be a View constant such as
   * View.VISIBLE or View.GONE, and isEnabled toggles the button and all four text fields together,
   * leaving the radio buttons as they are.
   */
  public static void setFormState(RegistrationActivity activity, int visibility, boolean isEnabled) {
    activity.progressBar.setVisibility(visibility);
    activity.registrationButton.setEnabled(isEnabled);
    activity.nameInput.setEnabled(isEnabled);
    activity.emailInput.setEnabled(isEnabled);
    activity.passwordInput.setEnabled(isEnabled);
    activity.passwordConfirmationInput.setEnabled(isEnabled);
  }
}
