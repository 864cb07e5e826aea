package com.google.android.gms.internal.ads;

import android.content.Context;
import android.widget.Spinner;

import java.util.ArrayList;

import app.serverlist.ServerAdapter;
import app.serverlist.ServerEntry;

/**
 * Spinner helpers of the OpenVPN screen: fill puts rows of name and kind in a spinner, selectedName
 * gives the selected row's name, selectByName selects the row with a name.
 */
public final class SpinnerRows {
    public static void fill(Context context, Spinner spinner, String[][] rows) {
        ArrayList<ServerEntry> items = new ArrayList<>();
        StringBuilder same = new StringBuilder();
        for (String[] row : rows) {
            items.add(new ServerEntry(row[0], row[1]));
            same.append(row[0]).append('\n').append(row[1]).append('\n');
        }
        // The same rows keep their adapter: a new one would select its first row again, and the
        // selection rebuilds the rows.
        if (same.toString().equals(spinner.getTag())) {
            return;
        }
        spinner.setTag(same.toString());
        spinner.setAdapter(new ServerAdapter(context, items, spinner));
    }

    public static String selectedName(Spinner spinner) {
        Object selected = spinner.getSelectedItem();
        return selected == null ? null : ((ServerEntry) selected).name;
    }

    public static void selectByName(Spinner spinner, String name) {
        ServerAdapter adapter = (ServerAdapter) spinner.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (((ServerEntry) adapter.items.get(i)).name.equals(name)) {
                // Selecting the row already selected would report a selection again.
                if (spinner.getSelectedItemPosition() != i) {
                    spinner.setSelection(i);
                }
                return;
            }
        }
    }
}
