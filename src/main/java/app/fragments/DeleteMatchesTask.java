/*
 * Sends a DELETE for either the user's matches or the whole account off the UI thread, then
 * reports the outcome on the UI thread. doInBackground calls sendRequest, which records in success
 * whether the request returned without throwing. onPostExecute then calls showResult, which reads
 * that flag to pick a toast. After a successful account deletion it also updates local data and
 * logs out. The kind field selects the branch in both steps.
 */
package app.fragments;

import android.os.AsyncTask;

import java.util.HashMap;

import session.Session;

import selveno.waifinder.R;

import app.network.BackendClient;

import toast.ToastHelper;

public final class DeleteMatchesTask extends AsyncTask {
    public int kind;
    public final ProfileFragment fragment;
    /**
     * Stays false unless the request call returns normally; it is written in doInBackground and
     * read in onPostExecute.
     */
    public boolean success = false;

    public DeleteMatchesTask(ProfileFragment profile, int kind) {
        this.kind = kind;
        this.fragment = profile;
    }

    // Kind 1 deletes the account, any other kind deletes the user's matches
    public DeleteMatchesTask(ProfileFragment profile, int kind, int unused) {
        this(profile, kind == 1 ? 1 : 0);
    }

    /**
     * Kind 0 targets the user's match list by user id, and any other kind targets the user record
     * itself. An exception is printed and leaves success false.
     */
    public final void sendRequest() {
        switch (this.kind) {
            case 0:
                try {
                    HashMap<String, String> params = new HashMap();
                    BackendClient.request("DELETE", params, "https://backoffice-api.example/matches/user/" + Session.user.id);
                    this.success = true;
                    break;
                } catch (Exception e) {
                    e.printStackTrace();
                    break;
                }
            default:
                try {
                    // Delete account
                    HashMap<String, String> params = new HashMap();
                    BackendClient.request("DELETE", params, "https://backoffice-api.example/users/" + Session.user.id);
                    this.success = true;
                    break;
                } catch (Exception e) {
                    e.printStackTrace();
                    break;
                }
        }
    }

    public final void showResult() {
        switch (this.kind) {
            case 0:
                try {
                    if (this.success) {
                        fragment.showToast(R.string.matches_deleted, ToastHelper.SUCCESS);
                    } else {
                        fragment.showToast(R.string.something_went_wrong, ToastHelper.ERROR);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // After an account deletion, the toast, the local-data update and the logout each sit
            // in their own try, so a failure in one still lets the later steps run. The logout
            // comes last, after local data is updated with true.
            default:
                if (this.success) {
                    try {
                        fragment.showToast(R.string.account_deleted, ToastHelper.SUCCESS);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        fragment.updateLocalData(true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        fragment.logOut();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    fragment.showToast(R.string.something_went_wrong, ToastHelper.ERROR);
                }
                break;
        }
    }

    @Override
    public final Object doInBackground(Object[] voidArr) {
        // Every branch does the same thing, because the kind check lives in sendRequest and
        // showResult.
        switch (this.kind) {
            case 0:
                sendRequest();
                return null;
            case 1:
                sendRequest();
                return null;
            default:
                sendRequest();
                return null;
        }
    }

    @Override
    public final void onPostExecute(Object obj) {
        switch (this.kind) {
            case 0:
                showResult();
                return;
            case 1:
                showResult();
                return;
            default:
                showResult();
                return;
        }
    }
}
