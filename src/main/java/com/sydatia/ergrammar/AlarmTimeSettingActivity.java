package com.sydatia.ergrammar;

import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.TimePicker;

import app.alarm.AlarmScheduler;

import com.sydatia.ergrammar.free.R;

import kotlin.jvm.internal.Intrinsics;

public final class AlarmTimeSettingActivity extends SimpleBaseActivity {
    public static final Companion INSTANCE = new Companion(null);

    public static final class Companion {
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }

    /**
     * Saves hour and minute before schedule() is called, then closes the screen. %02d pads the
     * display, so 8 and 5 show as 08 and 05.
     */
    private static final void onTimeSelected(AlarmTimeSettingActivity alarmTimeSettingActivity, TimePicker timePicker, int hour, int minute) {
        Intrinsics.checkNotNullParameter(alarmTimeSettingActivity, "this$0");
        androidx.preference.PreferenceManager.getDefaultSharedPreferences(alarmTimeSettingActivity).edit().putInt("NOTI_HOUR", hour).apply();
        androidx.preference.PreferenceManager.getDefaultSharedPreferences(alarmTimeSettingActivity).edit().putInt("NOTI_MINUTE", minute).apply();
        String hourText = String.format("%02d", hour);
        Intrinsics.checkNotNullExpressionValue(hourText, "format(...)");
        String minuteText = String.format("%02d", minute);
        Intrinsics.checkNotNullExpressionValue(minuteText, "format(...)");
        alarmTimeSettingActivity.showToast(alarmTimeSettingActivity, hourText + "시 " + minuteText + "분 설정");
        new AlarmScheduler(alarmTimeSettingActivity).schedule();
        alarmTimeSettingActivity.finish();
    }

    private static final void onDialogDismissed(AlarmTimeSettingActivity alarmTimeSettingActivity, DialogInterface dialogInterface) {
        Intrinsics.checkNotNullParameter(alarmTimeSettingActivity, "this$0");
        alarmTimeSettingActivity.finish();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_alarm_time_setting);
        final AlarmTimeSettingActivity alarmTimeSettingActivity = this;
        // With nothing saved yet, the picker starts at 8:50.
        int hour = androidx.preference.PreferenceManager.getDefaultSharedPreferences(alarmTimeSettingActivity).getInt("NOTI_HOUR", 8);
        int minute = androidx.preference.PreferenceManager.getDefaultSharedPreferences(alarmTimeSettingActivity).getInt("NOTI_MINUTE", 50);
        TimePickerDialog.OnTimeSetListener onTimeSetListener = new TimePickerDialog.OnTimeSetListener() {
            public final void onTimeSet(TimePicker timePicker, int hour, int minute) {
                AlarmTimeSettingActivity.onTimeSelected(alarmTimeSettingActivity, timePicker, hour, minute);
            }
        };
        // The last argument false shows the picker in 12-hour mode; the hour returned is still 0
        // to 23.
        TimePickerDialog timePickerDialog = new TimePickerDialog(this, onTimeSetListener, hour, minute, false);
        // The dialog cannot be cancelled by touching outside it.
        timePickerDialog.setCanceledOnTouchOutside(false);
        timePickerDialog.show();
        // Any dismissal finishes the activity, whether a time was set or the dialog was cancelled,
        // so the screen never stays open without the dialog.
        timePickerDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            public final void onDismiss(DialogInterface dialogInterface) {
                AlarmTimeSettingActivity.onDialogDismissed(alarmTimeSettingActivity, dialogInterface);
            }
        });
    }
}
