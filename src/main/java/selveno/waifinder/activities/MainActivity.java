/*
 * Home screen whose tabs are backed by a ViewPager and kept in step with a TabLayout. On creation
 * it also starts several background tasks, requests the messaging token and, on newer Android
 * versions, registers a notification channel. Opening with any intent extras selects tab index 2;
 * otherwise index 1, the middle page, stays selected.
 */
package selveno.waifinder.activities;

import actions.ActionHolder;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import app.ui.background.ScreenWork;
import app.ui.background.StartupTask;
import app.ui.background.TabPagerAdapter;

import com.google.android.ump.ConsentInformation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.messaging.FirebaseMessaging;

import androidx.appcompat.app.AppCompatActivity;
import compat.DispatchRunnable;

import com.google.firebase.FirebaseApp;

import dynamite.DynamiteUtils;

import app.fragments.MatchesFragment;
import app.fragments.ProfileFragment;
import app.fragments.SwipeCardsFragment;

import instanceid.InstanceIdProvider;

import java.util.Objects;

import jobs.BackgroundJob;

import notifications.NotificationChannels;

import selveno.waifinder.R;

public class MainActivity extends AppCompatActivity {

  public ConsentInformation consentInformation;
  public MatchesFragment matchesFragment;
  public SwipeCardsFragment swipeCardsFragment;
  public ProfileFragment profileFragment;

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_main);

    // The first StartupTask runs only while DynamiteUtils.loaderCreated is still false; the second
    // one, at the end of onCreate, always runs.
    try {
      if (!DynamiteUtils.loaderCreated) {
        new Thread(new StartupTask(this, 1)).start();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }

    ViewPager viewPager = findViewById(R.id.viewPager);
    TabPagerAdapter mAdapter = new TabPagerAdapter(this, getSupportFragmentManager(), 0);
    viewPager.setAdapter(mAdapter);
    viewPager.setCurrentItem(1);
    TabLayout tabLayout = findViewById(R.id.tabLayout);
    // The two listeners link the views both ways: choosing a tab moves the pager, and swiping the
    // pager moves the tab indicator.
    tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
    viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

    Bundle extras = getIntent().getExtras();
    // Extras of any content select index 2; no extras select index 1, the same page the pager was
    // already set to.
    int startingTab = (extras == null) ? 1 : 2;
    Objects.requireNonNull(tabLayout.getTabAt(startingTab)).select();

    new Thread(new ScreenWork(this, 16)).start();

    Context context = this.getApplicationContext();

    try {
      FirebaseMessaging messaging;
      // The class lock serializes this lookup with any other code that locks
      // FirebaseMessaging.class.
      synchronized (FirebaseMessaging.class) {
        messaging = FirebaseMessaging.getInstance(FirebaseApp.getInstance());
      }
      InstanceIdProvider instanceId = messaging.instanceId;
      Task task;
      if (instanceId != null) {
        task = instanceId.getToken();
      } else {
        // Without an instance id the token is fetched on the messaging executor.
        TaskCompletionSource source = new TaskCompletionSource<>();
        DispatchRunnable runnable = new DispatchRunnable(9, messaging, source);
        messaging.executor.execute(runnable);
        task = source.getTask();
      }
      ActionHolder actionHolder = new ActionHolder(context, 19);
      // Both branches end in a Task, so the same ActionHolder handles the token result whichever
      // way it was obtained.
      task.addOnCompleteListener(actionHolder);
    } catch (Exception e) {
      e.printStackTrace();
    }

    context = getApplicationContext();

    // Notification channels exist only from Android 8.0 (API 26), so this step is skipped on older
    // versions.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
      NotificationChannels.prepare();
      notificationManager.createNotificationChannel(NotificationChannels.createChannel());
    }

    // Two background jobs run on their own threads, and onCreate does not wait for either of them.
    new Thread(new BackgroundJob(3)).start();
    new Thread(new BackgroundJob(4)).start();

    try {
      new Thread(new StartupTask(this, 0)).start();
    } catch (Exception e) {
      e.printStackTrace();
    }

  }

}
