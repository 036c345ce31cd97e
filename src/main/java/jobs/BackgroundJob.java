package jobs;

import config.FeatureFlags;

import dynamite.DynamiteUtils;

import java.util.HashMap;

import org.json.JSONObject;

import app.network.BackendClient;

/**
 * A start-up job of the main screen, picked by kind: 3 reads the feature flags from the backend,
 * 4 prepares the dynamite class loader.
 */
public final class BackgroundJob implements Runnable {
    public final int kind;

    public BackgroundJob(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        // Every kind other than 4 fetches the config, not only 3.
        if (kind == 4) {
            DynamiteUtils.getDynamiteClassLoader();
            return;
        }
        try {
            JSONObject config = BackendClient.request("GET", new HashMap<>(), "https://api.backend.example/config");
            FeatureFlags.chatsEnabled = config.getInt("chats_enabled") == 1;
            FeatureFlags.chatsUnavailableInfo = config.getString("chats_unavailable_info");
            FeatureFlags.thirdTabEnabled = config.getInt("third_tab_enabled") == 1;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
