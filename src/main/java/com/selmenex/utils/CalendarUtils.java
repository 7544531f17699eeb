package com.selmenex.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;

import com.selmenex.model.bean.RepayCalendar;

import java.util.TimeZone;

/**
 * 系统日历提醒（CalendarContract）
 */
public class CalendarUtils {

    private static final String ACCOUNT_NAME = "loan";

    /**
     * 日历里是否已有同标题、同开始时间的事件
     */
    public static boolean hasEvent(Context context, RepayCalendar calendar) {
        String[] args = {calendar.title, String.valueOf(calendar.starttime)};
        try (Cursor c = context.getContentResolver().query(CalendarContract.Events.CONTENT_URI,
                new String[]{CalendarContract.Events._ID},
                CalendarContract.Events.TITLE + "=? AND " + CalendarContract.Events.DTSTART + "=?", args, null)) {
            return c != null && c.getCount() > 0;
        }
    }

    /**
     * 插入事件并在开始时提醒
     */
    public static void insertEvent(Context context, RepayCalendar calendar) {
        long calendarId = getCalendarId(context);
        if (calendarId < 0) {
            LogManager.error("CalendarUtils", "no calendar account");
            return;
        }
        ContentResolver resolver = context.getContentResolver();
        ContentValues event = new ContentValues();
        event.put(CalendarContract.Events.CALENDAR_ID, calendarId);
        event.put(CalendarContract.Events.TITLE, calendar.title);
        event.put(CalendarContract.Events.DESCRIPTION, calendar.description);
        event.put(CalendarContract.Events.DTSTART, calendar.starttime);
        event.put(CalendarContract.Events.DTEND, calendar.endtime);
        event.put(CalendarContract.Events.HAS_ALARM, 1);
        event.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
        Uri uri = resolver.insert(CalendarContract.Events.CONTENT_URI, event);
        if (uri == null) {
            return;
        }
        ContentValues reminder = new ContentValues();
        reminder.put(CalendarContract.Reminders.EVENT_ID, Long.parseLong(uri.getLastPathSegment()));
        reminder.put(CalendarContract.Reminders.MINUTES, 0);
        reminder.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
        resolver.insert(CalendarContract.Reminders.CONTENT_URI, reminder);
    }

    /**
     * 取第一个日历账户，没有则建一个本地账户
     */
    private static long getCalendarId(Context context) {
        try (Cursor c = context.getContentResolver().query(CalendarContract.Calendars.CONTENT_URI,
                new String[]{CalendarContract.Calendars._ID}, null, null, null)) {
            if (c != null && c.moveToFirst()) {
                return c.getLong(0);
            }
        }
        ContentValues values = new ContentValues();
        values.put(CalendarContract.Calendars.NAME, ACCOUNT_NAME);
        values.put(CalendarContract.Calendars.ACCOUNT_NAME, ACCOUNT_NAME);
        values.put(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL);
        values.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, ACCOUNT_NAME);
        values.put(CalendarContract.Calendars.VISIBLE, 1);
        values.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER);
        values.put(CalendarContract.Calendars.OWNER_ACCOUNT, ACCOUNT_NAME);
        values.put(CalendarContract.Calendars.SYNC_EVENTS, 1);
        values.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, TimeZone.getDefault().getID());
        Uri uri = CalendarContract.Calendars.CONTENT_URI.buildUpon()
                .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, ACCOUNT_NAME)
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL)
                .build();
        Uri result = context.getContentResolver().insert(uri, values);
        return result == null ? -1 : Long.parseLong(result.getLastPathSegment());
    }
}
