package com.valrinia.uncvpn;

import android.content.Context;

import prefs.PreferenceStore;

/**
 * The backend's two addresses: the server config (getServerUrl) and the notice (getNoticeUrl). They are
 * settings: the "server_url" and "notice_url" preferences when set, else the app's own string
 * resources, both read when a screen starts.
 */
public final class MainDetail {
    private static String serverUrl;
    private static String noticeUrl;

    public static void load(Context context) {
        PreferenceStore store = new PreferenceStore(context);
        serverUrl = store.getString("server_url", context.getString(R.string.server_url));
        noticeUrl = store.getString("notice_url", context.getString(R.string.notice_url));
    }

    public static String getServerUrl() {
        return serverUrl;
    }

    public static String getNoticeUrl() {
        return noticeUrl;
    }
}
