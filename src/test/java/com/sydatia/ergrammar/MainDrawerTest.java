/*
 * Drives the main screen's navigation drawer, the daily switch and back handling under
 * Robolectric. select fires a drawer item by id and returns the Intent it started, or null when
 * the item opens a dialog instead. confirmDialog presses that dialog's positive button and returns
 * what it starts. The permission tests feed a result through Activity's own dispatch method, so
 * MainActivity's result handling runs as if the system had answered.
 */
package com.sydatia.ergrammar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.PackageInfo;
import android.view.MenuItem;
import androidx.appcompat.widget.SwitchCompat;
import com.sydatia.ergrammar.free.R;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import prefs.PreferenceUtil;

@RunWith(RobolectricTestRunner.class)
public class MainDrawerTest {
    private MainActivity main;

    @Before
    public void openMain() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The first launch's notification request is the first screen started.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(main).getNextStartedActivity().getAction());
    }

    private Intent select(int id) {
        // performIdentifierAction triggers the item's action directly, so the drawer never needs
        // to be opened.
        main.binding.navigationView.getMenu().performIdentifierAction(id, 0);
        return shadowOf(main).getNextStartedActivity();
    }

    private Intent confirmDialog() {
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs anything the click posted before the started Intent is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void drawerItemsOpenTheirScreensAndIntents() {
        assertEquals(FavoriteActivity.class.getName(), select(R.id.favorite).getComponent().getClassName());
        assertEquals(WriteSettingActivity.class.getName(), select(R.id.write).getComponent().getClassName());
        assertEquals(AlarmTimeSettingActivity.class.getName(), select(R.id.time_setting).getComponent().getClassName());
        assertEquals(TermsActivity.class.getName(), select(R.id.terms).getComponent().getClassName());
        assertEquals(JafeelTimeWebViewActivity.class.getName(), select(R.id.jafeeltime).getComponent().getClassName());
        assertEquals("message/rfc822", select(R.id.email).getType());

        assertEquals(null, select(R.id.paid));
        assertEquals("market://details?id=com.example.ergrammar.paid", confirmDialog().getData().toString());
        select(R.id.rmd01);
        assertEquals("market://details?id=com.example.erproverb.free", confirmDialog().getData().toString());

        // Without the messenger installed, share offers to install it.
        assertEquals(null, select(R.id.share));
        assertEquals("market://details?id=com.kakao.talk", confirmDialog().getData().toString());
        // Installing the package is paired with a registered MAIN/LAUNCHER activity, so a launch
        // Intent for that package resolves the second time share is selected.
        PackageInfo kakao = new PackageInfo();
        kakao.packageName = "com.kakao.talk";
        shadowOf(main.getPackageManager()).installPackage(kakao);
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.kakao.talk");
        shadowOf(main.getPackageManager()).addActivityIfNotPresent(new android.content.ComponentName("com.kakao.talk", "Main"));
        shadowOf(main.getPackageManager()).addIntentFilterForActivity(new android.content.ComponentName("com.kakao.talk", "Main"),
                new android.content.IntentFilter(Intent.ACTION_MAIN) {{ addCategory(Intent.CATEGORY_LAUNCHER); }});
        Intent chooser = select(R.id.share);
        // share returns a chooser, and the real send Intent sits in its EXTRA_INTENT aimed at the
        // messenger's package.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.kakao.talk", send.getPackage());

        assertTrue(main.binding.navigationView.getMenu().findItem(R.id.alarm_setting).isVisible());
        select(R.id.alarm_setting);
        // The alarm settings dialog leads to an Intent whose data is this app's package URI.
        assertEquals("package:com.sydatia.ergrammar.free", confirmDialog().getData().toString());
    }

    @Test
    public void dailySwitchWritesThePreferenceAndTheBellFollows() {
        // Granting the notification permission first keeps a missing permission from turning the
        // switch back off, which the denial case in the test below does.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        MenuItem item = main.binding.navigationView.getMenu().findItem(R.id.daliy_alarm);
        SwitchCompat daily = item.getActionView().findViewById(R.id.dailyAlarmSwitch);
        // Checking and then unchecking ensures the listener sees a change to false, whatever state
        // the switch started in.
        daily.setChecked(true);
        daily.setChecked(false);
        // Each default is the opposite of the expected value, so the assertion passes only if the
        // switch actually wrote the key.
        assertFalse(PreferenceUtil.getDefaultPreferences(main).getBoolean("IsReceiveDaily", true));
        assertEquals(R.drawable.ic_turn_off_bell, shadowOf(item.getIcon()).getCreatedFromResId());
        daily.setChecked(true);
        assertTrue(PreferenceUtil.getDefaultPreferences(main).getBoolean("IsReceiveDaily", false));
        assertEquals(R.drawable.ic_turn_on_bell, shadowOf(item.getIcon()).getCreatedFromResId());
    }

    /** Answers the pending request the way the system does, which also ends that request. */
    private static void answer(MainActivity activity, int code, int result) {
        // The extras use the names that Activity's dispatch reads for a permission result: the
        // requested permission names and one grant result per name.
        Intent data = new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", new String[]{Manifest.permission.POST_NOTIFICATIONS})
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{result});
        // dispatchRequestPermissionsResult is not public API, so it is reached by reflection.
        ReflectionHelpers.callInstanceMethod(android.app.Activity.class, activity, "dispatchRequestPermissionsResult",
                ReflectionHelpers.ClassParameter.from(int.class, code), ReflectionHelpers.ClassParameter.from(Intent.class, data));
    }

    @Test
    public void firstLaunchAsksForNotificationsOnceAndTheAnswerRefreshesTheSwitch() {
        assertEquals(1, shadowOf(main).getLastRequestedPermission().requestedPermissions.length);
        int code = shadowOf(main).getLastRequestedPermission().requestCode;
        // A second launch makes no request, so the prompt appears only on the first launch.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNull(shadowOf(again).getLastRequestedPermission());

        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        answer(main, code, PackageManager.PERMISSION_GRANTED);
        assertEquals("알림 허용", ShadowToast.getTextOfLatestToast());
        // A granted answer confirms with a toast and turns the daily switch on.
        assertTrue(main.getDailySwitch().isChecked());

        // Turned on and denied, the switch goes off without asking a second time.
        shadowOf(main.getApplication()).denyPermissions(Manifest.permission.POST_NOTIFICATIONS);
        SwitchCompat daily = again.getDailySwitch();
        daily.setChecked(true);
        // Clearing the shadow's last request means any new request made while handling the denial
        // would show up in the final check.
        ReflectionHelpers.setField(shadowOf(again), "lastRequestedPermission", null);
        answer(again, code, PackageManager.PERMISSION_DENIED);
        assertFalse(daily.isChecked());
        assertNull(shadowOf(again).getLastRequestedPermission());
    }

    @Test
    public void backWarnsOnceThenASecondBackWithinTwoSecondsCloses() throws InterruptedException {
        main.getOnBackPressedDispatcher().onBackPressed();
        assertEquals("'뒤로'버튼을 한번 더 누르시면 종료됩니다.", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // 2100 ms is past the two-second window, so the next press counts as a first press again
        // and only warns. Thread.sleep waits in real time.
        Thread.sleep(2100);
        main.getOnBackPressedDispatcher().onBackPressed();
        assertFalse(main.isFinishing());
        // This third press falls inside the window opened by the second, so the activity finishes.
        main.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(main.isFinishing());
    }
}
