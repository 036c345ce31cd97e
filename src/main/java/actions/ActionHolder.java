package actions;

import com.google.android.gms.ads.OnUserEarnedRewardListener;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.HashMap;

import listener.SerieActionListener;

import session.Session;

import app.network.BackendClient;

/**
 * One holder for several callbacks, picked by kind: 15 and 17 the serie lists' listener (target is
 * the details or the preferences screen), 16 the reward listener of the login ad, 19 the completion
 * listener of the push-token task (it keeps the token as the user's device token and sends it to
 * the backend).
 */
public final class ActionHolder implements SerieActionListener, OnUserEarnedRewardListener, OnCompleteListener {
    public final Object target;
    public final int kind;

    public ActionHolder(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onUserEarnedReward(int amount) {
        // The guest login starts when the login ad is shown; the reward itself gives nothing more.
        Log.d("WAIFINDER-LOG", "Reward earned: " + amount);
    }

    @Override
    public void onComplete(Task task) {
        // Only kind 19 is the push-token task. Any other kind, a failed task or a null result
        // leaves the session untouched.
        if (kind != 19 || !task.isSuccessful() || task.getResult() == null) {
            return;
        }
        String token = task.getResult().toString();
        // A token equal to the one already kept sends nothing, so repeated completions cost no
        // request. With no signed-in user nothing is kept.
        if (Session.user == null || token.equals(Session.user.deviceToken)) {
            return;
        }
        // The token is kept before the request. If the POST fails, it is only printed, and a later
        // completion with the same token returns at the check above.
        Session.user.deviceToken = token;
        HashMap<String, String> params = new HashMap<>();
        params.put("id_user", String.valueOf(Session.user.id));
        params.put("device_token", token);
        // BackendClient blocks on network I/O, so the call runs on its own thread.
        new Thread(() -> {
            try {
                BackendClient.request("POST", params, "https://api.backend.example/users/token");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).start();
    }
}
