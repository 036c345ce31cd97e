/*
 * Shows the init layout and hands all further work to an InitThread started with this activity;
 * onCreate does nothing else.
 */
package selveno.waifinder.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import startup.InitThread;

import selveno.waifinder.R;

public class InitActivity extends AppCompatActivity {

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_init);
    new InitThread(this).start();
  }

}
