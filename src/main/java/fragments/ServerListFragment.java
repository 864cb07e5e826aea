package fragments;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.valrinia.uncvpn.MainActivity;
import com.valrinia.uncvpn.R;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;


/**
 * The server list of the loaded config, each with its flag and type. Choosing one saves it as
 * SERVER_POSITION, closes the list and shows it on the main screen, which takes its settings.
 */
public final class ServerListFragment extends BottomSheetDialogFragment {
    public final String fragmentTag = "ServerListFragment";
    public MainActivity activity;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The screen that shows the list, also when Android rebuilds it, e.g. on rotation.
        activity = (MainActivity) requireActivity();
        JSONArray array = activity.serverData.getServers();
        List<JSONObject> servers = new ArrayList<>();
        for (int i = 0; array != null && i < array.length(); i++) {
            servers.add(array.optJSONObject(i));
        }
        int selected = activity.preferences.prefs.getInt("SERVER_POSITION", 0);
        ListView list = new ListView(activity);
        list.setAdapter(new ArrayAdapter<JSONObject>(activity, R.layout.activity_dropdown, servers) {
            @NonNull
            @Override
            public View getView(int position, View convertView, @NonNull ViewGroup parent) {
                View row = inflater.inflate(R.layout.activity_dropdown, parent, false);
                JSONObject server = servers.get(position);
                ((TextView) row.findViewById(R.id.spinner_title)).setText(server.optString("Name"));
                ((TextView) row.findViewById(R.id.spinner_content)).setText(server.optString("SelectType"));
                try (InputStream in = activity.getAssets().open("flags/" + server.optString("Flag") + ".png")) {
                    ((ImageView) row.findViewById(R.id.spinner_image)).setImageDrawable(Drawable.createFromStream(in, null));
                } catch (Exception e) {
                    row.findViewById(R.id.spinner_image).setVisibility(View.GONE);
                }
                row.findViewById(R.id.spinner_image_selected).setVisibility(position == selected ? View.VISIBLE : View.GONE);
                return row;
            }
        });
        list.setOnItemClickListener((parent, view, position, id) -> select(position));
        return list;
    }

    private void select(int position) {
        activity.preferences.prefs.edit().putInt("SERVER_POSITION", position).apply();
        dismiss();
        activity.refreshServerInfo();
    }
}
