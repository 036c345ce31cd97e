/*
 * Shows and edits the signed-in user's profile: the interest radio buttons, name, email, password,
 * the preference count and account actions. onCreateView inflates the layout once and keeps the
 * root view, fills the fields from Session.user, and wires each button and field to a listener
 * that calls back into this fragment with its own index. saveProfile validates the form before
 * starting UpdateProfileTask, and updateLocalData writes account changes into the local database.
 * onActivityResult redraws the preference count and reloads the cards fragment's cards. appContext
 * comes from the constructor or from onAttach, and showToast and updateLocalData do nothing
 * without it.
 */
package app.fragments;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.regex.Pattern;

import app.network.Connectivity;
import app.parcel.DatabaseHelper;
import app.util.TextChecks;
import session.Session;
import toast.ToastHelper;
import selveno.waifinder.R;
import selveno.waifinder.activities.LoginActivity;

/*
	 * #######################
	 * #       Profile       #
	 * #######################
	 */
public class ProfileFragment extends Fragment  {

	
	public Context appContext;
	public View rootView;
	/**
	 * Optional link to the swipe cards screen. It is null when the system recreates the fragment,
	 * and then preference changes reload no cards.
	 */
	public final SwipeCardsFragment cardsFragment;
	
	public FloatingActionButton logOutButton;
	public FloatingActionButton saveGenderButton;
	public FloatingActionButton preferencesButton;
	public FloatingActionButton saveNameButton;
	public FloatingActionButton saveEmailButton;
	public FloatingActionButton savePasswordButton;
	
	public RadioGroup interestedInGroup;
	public RadioButton waifusRadio;
	public RadioButton husbandosRadio;
	
	public EditText nameField;
	public EditText emailField;
	public EditText passwordField;
	public EditText passwordConfirmationField;
	
	public TextView preferencesText;

	public Button deleteMatchesButton;
	public Button deleteAccountButton;

	/**
	 * The form the system uses when it recreates the fragment. No host is attached while the
	 * fragment is being built, so the application context is taken in onAttach. This form never
	 * has a cards fragment.
	 */
	public ProfileFragment() {
		appContext=null;
		cardsFragment = null;
	}
	
	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// A context given to the second constructor is kept, so only the no-argument form relies
		// on this fallback.
		if (appContext==null) {
			appContext=context.getApplicationContext();
		}
	}
	
	/**
	 * Used when the host builds the fragment itself and wants preference changes to reload the
	 * cards in cardsFragment.
	 */
	public ProfileFragment(Context appContext, SwipeCardsFragment cardsFragment) {
		this.appContext=appContext;
		this.cardsFragment = cardsFragment;
	}
	
	/**
	 * Toasts are shown only when a context was supplied, and any exception is printed instead of
	 * thrown. The message is a string resource id, resolved through getString().
	 */
	public final void showToast(int message, int kind) {
    	try {
	    	if (appContext!=null) {
	    		ToastHelper.make(appContext, this.getString(message), kind).show();
	    	}
		} catch (Exception e) {
			e.printStackTrace();
		}
    }
	
	public final void logOut() {
		try {
			// Cleared first, so anything that runs afterwards sees no signed-in user. The login
			// screen starts before the host activity finishes, and a failure in either step is
			// printed rather than thrown.
			Session.user=null;
			
			Intent loginIntent = new Intent(this.getActivity(), LoginActivity.class);
			this.startActivity(loginIntent, null);
			try {
				this.requireActivity().finish();
			} catch (Exception e) {
				e.printStackTrace();
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public final void updateLocalData(boolean deleteAccount) {
		// Without a context nothing is written. With deleteAccount true, both the local user row
		// and the stored uuid are removed, each through its own helper that is opened and closed
		// here. Otherwise the local user row is updated.
		if (appContext!=null) {
			DatabaseHelper db = new DatabaseHelper(appContext, 6);
			db.open();
			
			if (deleteAccount) {
				
				db.deleteUser();
				
				DatabaseHelper uuidDb = new DatabaseHelper(appContext, 7);
				uuidDb.open();
				uuidDb.deleteUuid();
				uuidDb.close();
				
			} else {
				db.updateUser();
			}
			
			db.close();
		}
	}
	
	public final void updatePreferencesText() {
		// Looked up again on each call, because this also runs from onActivityResult and from a
		// reused root view. rootView must already be inflated.
		this.preferencesText = rootView.findViewById(R.id.textViewPreferences);
		// Zero and one selections use fixed strings, and larger counts use the formatted one; four
		// selections, for example, give series_selected filled with 4. A null user or null
		// preference list leaves the text as it was.
		if (Session.user!=null && Session.user.preferences!=null && Session.user.preferences.size()==0) {
			preferencesText.setText(R.string.no_anime_selected);
		} else if (Session.user!=null && Session.user.preferences!=null && Session.user.preferences.size()==1) {
			preferencesText.setText(R.string.one_serie_selected);
		} else {
			if (Session.user!=null && Session.user.preferences!=null) {
				preferencesText.setText(this.getString(R.string.series_selected, Session.user.preferences.size()));
			}
		}
	}
	
	public final void saveProfile() {
		
		int errorMessage;
		// The checks run in a fixed order and only the first failure is reported: connection, then
		// password, then email, then name.
		if (!Connectivity.online) {
			errorMessage=R.string.not_connected;
		} else if (passwordField.getText().toString().length()>0
				&& (!TextChecks.lengthBetween(5, 30, passwordField.getText().toString()) || !passwordField.getText().toString().equals(passwordConfirmationField.getText().toString()))) {
			errorMessage=R.string.fill_passwords_correctly;
		} else {
			String email = emailField.getText().toString();
			Pattern regexEmail = Pattern.compile("^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$");
			
			if (!regexEmail.matcher(email).matches()) {
				errorMessage=R.string.fill_email_correctly;
			} else if (!TextChecks.lengthBetween(3, 150, nameField.getText().toString())) {
				errorMessage=R.string.fill_name_correctly;
			} else {
				// Returning here skips the error toast. The task receives the fragment itself
				// rather than copies of the field values.
				new UpdateProfileTask(this).execute();
				return;
			}
		}
		
		this.showToast(errorMessage, ToastHelper.ERROR);
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		/*
		 * #######################
		 * # After Preferences   #
		 * #######################
		 */
		
		if (8 == requestCode) {
			
			// Only request code 8 is acted on, whatever the result code. clearCards runs before
			// the new LoadCharactersTask because that task's duplicate check compares against the
			// fragment's current list.
			updatePreferencesText();
			if (cardsFragment!=null) {
				
				cardsFragment.clearCards();
				
				new LoadCharactersTask(cardsFragment).execute();
			}
		}
	}
		
	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		
		// The view is inflated only on the first call and kept afterwards. When it is reused, the
		// preference text is refreshed right away.
		if (this.rootView==null) {
			this.rootView = inflater.inflate(R.layout.fragment_profile, container, false);
		} else {
			this.updatePreferencesText();
		}
		
		// The views are looked up on every call, so the fields always refer to widgets inside the
		// current root view.
		this.logOutButton = rootView.findViewById(R.id.floatingActionButtonLogOut);
		this.saveGenderButton = rootView.findViewById(R.id.floatingActionButtonSaveGender);
		this.preferencesButton = rootView.findViewById(R.id.floatingActionButtonPreferences);
		this.saveNameButton = rootView.findViewById(R.id.floatingActionButtonSaveName);
		this.saveEmailButton = rootView.findViewById(R.id.floatingActionButtonSaveEmail);
		this.savePasswordButton = rootView.findViewById(R.id.floatingActionButtonSavePassword);
		
		this.interestedInGroup = rootView.findViewById(R.id.radioGroupInterestedIn);
		this.waifusRadio = rootView.findViewById(R.id.radioButtonWaifus);
		this.husbandosRadio = rootView.findViewById(R.id.radioButtonHusbandos);
		RadioButton bothRadio = rootView.findViewById(R.id.radioButtonBoth);
		
		this.nameField = rootView.findViewById(R.id.editTextName);
		this.emailField = rootView.findViewById(R.id.editTextEmail);
		this.passwordField = rootView.findViewById(R.id.editTextPassword);
		this.passwordConfirmationField = rootView.findViewById(R.id.editTextPasswordConfirmation);
		
		this.deleteMatchesButton = rootView.findViewById(R.id.buttonDeleteMatches);
		this.deleteAccountButton = rootView.findViewById(R.id.buttonDeleteAccount);
		
		
		RadioButton defaultRadio = bothRadio;
		
		
		// Gender 2 checks "both", 0 checks "husbandos" and any other value checks "waifus". With
		// no user, "both" stays checked.
		if (Session.user!=null) {
			if (Session.user.gender==2) {
				defaultRadio = bothRadio;
			} else if (Session.user.gender==0) {
				defaultRadio = husbandosRadio;
			} else {
				defaultRadio = waifusRadio;
			}
			defaultRadio.setChecked(true);
			
			try {
				if (nameField!=null && Session.user.name!=null) {
					nameField.setText(Session.user.name);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			try {
				if (emailField!=null && Session.user.email!=null) {
					emailField.setText(Session.user.email);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			defaultRadio.setChecked(true);
		}
		
		updatePreferencesText();
		
		
		// a stored uuid means the account has no name, email or password to edit
		boolean loginByUuid = false;
		Cursor res;
		// The uuid table is read through its own helper, and the cursor and the helper are closed
		// before any layout is hidden.
		DatabaseHelper db =  new DatabaseHelper(this.requireActivity().getApplicationContext(), 7);
		db.open();
		res = db.database.rawQuery("SELECT * FROM uuid", null);

		loginByUuid = res.getCount() > 0;
		
		res.close();
		db.close();

		if (loginByUuid) {
			((LinearLayout)rootView.findViewById(R.id.layoutName)).setVisibility(View.GONE);
			((LinearLayout)rootView.findViewById(R.id.layoutEmail)).setVisibility(View.GONE);
			((LinearLayout)rootView.findViewById(R.id.layoutPassword)).setVisibility(View.GONE);
		}
		
		// Each button gets a ProfileClickListener with a distinct index from 0 to 7. The text
		// watchers below use the same index scheme with FieldTextWatcher.
		this.deleteMatchesButton.setOnClickListener(new ProfileClickListener(this, 0));
		this.deleteAccountButton.setOnClickListener(new ProfileClickListener(this, 1));
		this.saveGenderButton.setOnClickListener(new ProfileClickListener(this, 2));
		this.preferencesButton.setOnClickListener(new ProfileClickListener(this, 3));
		this.saveNameButton.setOnClickListener(new ProfileClickListener(this, 4));
		this.saveEmailButton.setOnClickListener(new ProfileClickListener(this, 5));
		this.savePasswordButton.setOnClickListener(new ProfileClickListener(this, 6));
		this.logOutButton.setOnClickListener(new ProfileClickListener(this, 7));
		
		this.interestedInGroup.setOnCheckedChangeListener(new GenderCheckedListener(this));
		this.nameField.addTextChangedListener(new FieldTextWatcher(this, 0));
		this.emailField.addTextChangedListener(new FieldTextWatcher(this, 1));
		this.passwordField.addTextChangedListener(new FieldTextWatcher(this, 2));
		
		return this.rootView;
	}

}
