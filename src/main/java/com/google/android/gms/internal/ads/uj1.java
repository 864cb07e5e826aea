package com.google.android.gms.internal.ads;

import android.content.Context;
import android.widget.Spinner;

import java.util.ArrayList;

import app.serverlist.ServerAdapter;
import app.serverlist.ServerEntry;

/**
 * Spinner helpers of the OpenVPN screen: M fills a spinner with rows of name and kind, r gives the
 * selected row's name, H selects the row with a name.
 */
public final class uj1 {
    public static void M(Context context, Spinner spinner, String[][] rows) {
        ArrayList<ServerEntry> items = new ArrayList<>();
        for (String[] row : rows) {
            items.add(new ServerEntry(row[0], row[1]));
        }
        spinner.setAdapter(new ServerAdapter(context, items, spinner));
    }

    public static String r(Spinner spinner) {
        Object selected = spinner.getSelectedItem();
        return selected == null ? null : ((ServerEntry) selected).name;
    }

    public static void H(Spinner spinner, String name) {
        ServerAdapter adapter = (ServerAdapter) spinner.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (((ServerEntry) adapter.items.get(i)).name.equals(name)) {
                spinner.setSelection(i);
                return;
            }
        }
    }
}
