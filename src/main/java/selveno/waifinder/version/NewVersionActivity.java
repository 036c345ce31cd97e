package selveno.waifinder.version;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.model.AppVersion;

import selveno.waifinder.R;

/**
 * Tells the user that a newer version of the app (the "version" extra) is out.
 */
public class NewVersionActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_version);
        // Throws if the extra is missing or of another class, so whoever starts this activity must
        // always put an AppVersion under "version".
        AppVersion version = (AppVersion) getIntent().getSerializableExtra("version");
        TextView versionView = findViewById(R.id.textViewVersion);
        versionView.setText(getString(R.string.new_version_available, version.versionCode));
    }
}
