/*
 * Routes a click on a list row or button to a stored listener chosen by an integer kind, passing
 * the stored payload. Kinds 0 and 1 hand a character to a character action listener. Any other
 * kind treats the target as a serie listener that is also an ActionHolder. That holder's kind and
 * target decide which activity shows a yes/no dialog about adding the serie to the preferences or
 * removing it.
 */
package app.ui;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.ui.background.DismissClickListener;
import app.ui.background.PreferenceDialogListener;
import app.ui.background.PreferenceToggleListener;

import actions.ActionHolder;

import java.io.Serializable;

import listener.CharacterActionListener;
import listener.SerieActionListener;

import app.models.Serie;
import model.Character;

import selveno.waifinder.R;
import selveno.waifinder.activities.CharacterDetailsActivity;
import selveno.waifinder.activities.PreferencesActivity;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Cast at click time to the type that kind implies, so a target that does not match its kind
     * fails with a ClassCastException on click, not at construction.
     */
    public final Object target;
    public final Serializable payload;
    public final int kind;

    public ActionClickListener(Object listener, Serializable payload, int position, int kind) {
        this.kind = kind;
        this.target = listener;
        this.payload = payload;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            // Kinds 0 and 1 take the same path; the character list uses 0 for the card and 1 for
            // the chat button, so only the stored listener differs.
            case 0: {
                ((CharacterActionListener) this.target).onAction((Character) this.payload);
                break;
            } case 1: {
                ((CharacterActionListener) this.target).onAction((Character) this.payload);
                break;
            } default: {
                SerieActionListener serieListener = (SerieActionListener) this.target;
                Serie serie = (Serie) this.payload;
                // The serie listener must also be an ActionHolder; its kind says which activity
                // its target holds.
                ActionHolder holder = (ActionHolder) serieListener;

                // Ask before adding the serie to or removing it from the preferences.
                switch (holder.kind) {
                    // Holder kind 15 carries the character details activity.
                    case 15: {
                        CharacterDetailsActivity activity = (CharacterDetailsActivity) holder.target;
                        // Status 1 gets the delete prompt, any other status the add prompt; the
                        // break keeps the add dialog below from also showing.
                        if (serie.preferenceStatus == 1) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.AlertDialogTheme);
                            builder.setMessage(R.string.do_you_want_delete_preference);
                            // On this path the toggle listener gets 1 for removal and 0 for
                            // adding, and the dismiss listener gets the same number.
                            builder.setPositiveButton(activity.getString(R.string.yes_i_do), new PreferenceToggleListener(activity, serie, 1));
                            builder.setNegativeButton(activity.getString(R.string.no_i_dont), new DismissClickListener(1));
                            builder.create().show();
                            break;
                        }
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.AlertDialogTheme);
                        builder.setMessage(R.string.do_you_want_add_preference);
                        builder.setPositiveButton(activity.getString(R.string.yes_i_do), new PreferenceToggleListener(activity, serie, 0));
                        builder.setNegativeButton(activity.getString(R.string.no_i_dont), new DismissClickListener(0));
                        builder.create().show();
                        break;
                    } default: {
                        // Any holder kind other than 15 is taken to carry the preferences
                        // activity, and the cast fails if it does not.
                        PreferencesActivity activity = (PreferencesActivity) holder.target;
                        if (serie.preferenceStatus == 1) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.AlertDialogTheme);
                            builder.setMessage(R.string.do_you_want_delete_preference);
                            // Here the preference dialog listener gets 0 for removal and 1 for
                            // adding, the opposite of the details path, and the dismiss listener
                            // gets 4 or 5.
                            builder.setPositiveButton(activity.getString(R.string.yes_i_do), new PreferenceDialogListener(activity, serie, 0));
                            builder.setNegativeButton(activity.getString(R.string.no_i_dont), new DismissClickListener(4));
                            builder.create().show();
                            break;
                        }
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.AlertDialogTheme);
                        builder.setMessage(R.string.do_you_want_add_preference);
                        builder.setPositiveButton(activity.getString(R.string.yes_i_do), new PreferenceDialogListener(activity, serie, 1));
                        builder.setNegativeButton(activity.getString(R.string.no_i_dont), new DismissClickListener(5));
                        builder.create().show();
                        break;
                    }
                }
            }
        }
    }
}
