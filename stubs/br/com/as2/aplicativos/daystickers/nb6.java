// Stand-in for the B4X NB6 notification builder class (written from the app's calls): builds a real android.app.Notification.
package br.com.as2.aplicativos.daystickers;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Icon;
import android.os.Build;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.NotificationWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Fluent notification builder: the settings are kept until Build makes the Notification on the
 * channel given to _initialize (created on API 26+ when missing). Its content intent starts the
 * given activity; the tag travels in the intent as the extra "Notification_Tag".
 */
public class nb6 extends B4AClass.ImplB4AClass {
    private static HashMap<String, Method> htSubs;

    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "br.com.as2.aplicativos.daystickers.nb6");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        ba.raiseEvent2(null, true, "class_globals", false);
    }

    public anywheresoftware.b4a.keywords.Common __c = null;
    public String _channelid = "";
    public String _channelname = "";
    public int _importance = 0;
    public int _priority = 0;
    public boolean _autocancel = false;
    public boolean _sound = true;
    public int _color = 0;
    public boolean _hascolor = false;
    public long _when = 0L;
    public String _style = "SMALL";
    public Bitmap _smallicon = null;
    public Bitmap _largeicon = null;
    public Bitmap _bigpicture = null;
    public Bitmap _biglargeicon = null;
    public CharSequence _bigtitle = "";
    public CharSequence _summary = "";
    public CharSequence _title = "";
    public CharSequence _subtext = "";
    public CharSequence _body = "";

    public String _class_globals() throws Exception {
        _channelid = "";
        _channelname = "";
        _importance = NotificationManager.IMPORTANCE_DEFAULT;
        _priority = Notification.PRIORITY_DEFAULT;
        _autocancel = false;
        _sound = true;
        _color = 0;
        _hascolor = false;
        _when = 0L;
        _style = "SMALL";
        _smallicon = null;
        _largeicon = null;
        _bigpicture = null;
        _biglargeicon = null;
        _bigtitle = "";
        _summary = "";
        _title = "";
        _subtext = "";
        _body = "";
        return "";
    }

    /** importance: "MIN", "LOW", "DEFAULT" or "HIGH" (the channel's importance). */
    public nb6 _initialize(BA _ba, String channelId, String channelName, String importance) throws Exception {
        innerInitialize(_ba);
        _channelid = channelId;
        _channelname = channelName;
        String imp = importance == null ? "DEFAULT" : importance.toUpperCase(BA.cul);
        if (imp.equals("MIN")) {
            _importance = NotificationManager.IMPORTANCE_MIN;
            _priority = Notification.PRIORITY_MIN;
        } else if (imp.equals("LOW")) {
            _importance = NotificationManager.IMPORTANCE_LOW;
            _priority = Notification.PRIORITY_LOW;
        } else if (imp.equals("DEFAULT")) {
            _importance = NotificationManager.IMPORTANCE_DEFAULT;
            _priority = Notification.PRIORITY_DEFAULT;
        } else if (imp.equals("HIGH")) {
            _importance = NotificationManager.IMPORTANCE_HIGH;
            _priority = Notification.PRIORITY_HIGH;
        } else {
            throw new IllegalArgumentException("Unknown importance: " + importance);
        }
        return this;
    }

    public nb6 setAutoCancel(boolean autoCancel) {
        _autocancel = autoCancel;
        return this;
    }

    /** The status bar icon (used from API 23; older systems show the app's icon). */
    public nb6 setSmallIcon(CanvasWrapper.BitmapWrapper icon) {
        _smallicon = icon == null ? null : icon.getObject();
        return this;
    }

    public nb6 setColor(int color) {
        _color = color;
        _hascolor = true;
        return this;
    }

    /** Sound on or off (the channel's sound on API 26+, the notification's default sound before). */
    public nb6 setSound(boolean sound) {
        _sound = sound;
        return this;
    }

    /** "SMALL" (plain), "BIG" (big text of the body) or "PICTURE" (the big picture). */
    public nb6 setStyle(String style) {
        String s = style.toUpperCase(BA.cul);
        if (!s.equals("SMALL") && !s.equals("BIG") && !s.equals("PICTURE"))
            throw new IllegalArgumentException("Unknown style: " + style);
        _style = s;
        return this;
    }

    /** Notification priority, -2 to 2 (used before API 26, where channels decide). */
    public nb6 setPriority(int priority) {
        _priority = Math.max(Notification.PRIORITY_MIN, Math.min(Notification.PRIORITY_MAX, priority));
        return this;
    }

    public nb6 setLargeIcon(CanvasWrapper.BitmapWrapper icon) {
        _largeicon = icon == null ? null : icon.getObject();
        return this;
    }

    /**
     * Shows the picture when the notification is expanded (sets the style to "PICTURE"), with
     * largeIcon in place of the large icon, and title and summary replacing the title and the body
     * when they are not empty.
     */
    public nb6 setBigPicture(CanvasWrapper.BitmapWrapper picture, CanvasWrapper.BitmapWrapper largeIcon, Object title, Object summary) {
        _bigpicture = picture == null ? null : picture.getObject();
        _biglargeicon = largeIcon == null ? null : largeIcon.getObject();
        _bigtitle = text(title);
        _summary = text(summary);
        _style = "PICTURE";
        return this;
    }

    /** Title, sub text (shown beside the app name when not empty) and body. */
    public nb6 setContent(Object title, Object subText, Object body) {
        _title = text(title);
        _subtext = text(subText);
        _body = text(body);
        return this;
    }

    /** The time shown on the notification (ticks). */
    public nb6 setWhen(long ticks) {
        _when = ticks;
        return this;
    }

    private static CharSequence text(Object o) {
        return o == null ? "" : BA.ObjectToCharSequence(o);
    }

    private static Class<?> activityClass(Object activity) throws ClassNotFoundException {
        if (activity instanceof Class)
            return (Class<?>) activity;
        String name = String.valueOf(activity);
        if (name.indexOf('.') < 0)
            name = BA.applicationContext.getPackageName() + "." + name.toLowerCase(BA.cul);
        return Class.forName(name);
    }

    /** Makes the notification: title and body, a tag for the intent, the activity it opens. */
    @SuppressWarnings("deprecation")
    public NotificationWrapper Build(Object title, Object body, String tag, Object activity) throws Exception {
        _title = text(title);
        _body = text(body);
        Context ctx = BA.applicationContext;
        NotificationManager nm = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder b;
        if (Build.VERSION.SDK_INT >= 26) {
            if (nm.getNotificationChannel(_channelid) == null) {
                NotificationChannel ch = new NotificationChannel(_channelid, _channelname, _importance);
                if (!_sound)
                    ch.setSound(null, null);
                nm.createNotificationChannel(ch);
            }
            b = new Notification.Builder(ctx, _channelid);
        } else {
            b = new Notification.Builder(ctx);
            b.setPriority(_priority);
            if (_sound)
                b.setDefaults(Notification.DEFAULT_SOUND);
        }
        b.setContentTitle(_title);
        b.setContentText(_body);
        if (_subtext.length() > 0)
            b.setSubText(_subtext);
        b.setAutoCancel(_autocancel);
        if (_hascolor)
            b.setColor(_color);
        if (_when != 0L) {
            b.setWhen(_when);
            b.setShowWhen(true);
        }
        if (Build.VERSION.SDK_INT >= 23 && _smallicon != null) {
            b.setSmallIcon(Icon.createWithBitmap(_smallicon));
        } else {
            int appIcon = ctx.getApplicationInfo().icon;
            b.setSmallIcon(appIcon != 0 ? appIcon : android.R.drawable.ic_dialog_info);
        }
        if (_largeicon != null)
            b.setLargeIcon(_largeicon);
        if (_style.equals("PICTURE") && _bigpicture != null) {
            Notification.BigPictureStyle s = new Notification.BigPictureStyle().bigPicture(_bigpicture);
            if (_biglargeicon != null)
                s.bigLargeIcon(_biglargeicon);
            if (_bigtitle.length() > 0)
                s.setBigContentTitle(_bigtitle);
            if (_summary.length() > 0)
                s.setSummaryText(_summary);
            b.setStyle(s);
        } else if (_style.equals("BIG")) {
            b.setStyle(new Notification.BigTextStyle().bigText(_body));
        }
        Intent i = new Intent(ctx, activityClass(activity));
        i.putExtra("Notification_Tag", tag);
        int requestCode = tag == null ? 0 : tag.hashCode();
        b.setContentIntent(PendingIntent.getActivity(ctx, requestCode, i,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        NotificationWrapper w = new NotificationWrapper();
        w.setObject(b.build());
        return w;
    }
}
