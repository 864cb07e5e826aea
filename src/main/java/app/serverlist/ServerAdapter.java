/*
 * Feeds ServerEntry rows to a Spinner and builds both the closed view and the drop-down rows
 * through buildView, which inflates a fresh layout on every call. Rows whose kind is not ProxyList
 * show an online-users label. Labels cached in statusCache are applied directly; a miss queues a
 * ServerStatusTask on the single-thread executor, which stores its result under the row position.
 * Drop-down rows also get a flag icon matched by name prefix, a carrier icon matched by substring,
 * and an accent title for the selected item.
 */
package app.serverlist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.valrinia.uncvpn.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import androidx.core.content.ContextCompat;

public final class ServerAdapter extends ArrayAdapter 
{
    public final List items;
    public final Context context;
    public final HashMap statusCache;
    public final Spinner spinner;
    public final ExecutorService executor;
    /**
     * isEnabled returns this for every position, so clearing it disables all rows together.
     */
    public boolean enabled = true;

    public ServerAdapter(Context context, ArrayList itemsArrayList, Spinner s)
    {
        super(context, R.layout.activity_dropdown, itemsArrayList);
        this.context = context;
        this.spinner = s;
        items = itemsArrayList;
        statusCache = new HashMap();

        // One worker thread, so status lookups start one at a time in queue order; it ends when idle.
        ThreadPoolExecutor worker = new ThreadPoolExecutor(1, 1, 1L, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
        // With core timeout on, the single thread exits after the 1-second keep-alive, and a new
        // thread starts when the next task is queued.
        worker.allowCoreThreadTimeOut(true);
        executor = worker;
    }

    @Override
    public final View getDropDownView(int position, View convertView, ViewGroup parent) 
    {
        // convertView is ignored by both getters, so every row is inflated anew.
        return buildView(position, parent, true);
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) 
    {
        return buildView(position, parent, false);
    }

    @Override
    public final boolean isEnabled(int position) 
    {
        return enabled;
    }

    public final View buildView(int position, ViewGroup parent, boolean isDropdown)
    {
        Context context = this.context;
        
        View view = LayoutInflater.from(context)
            .inflate(R.layout.activity_dropdown, parent, false);
        ServerEntry item = (ServerEntry) items.get(position);
        String serverName = item.name;
        
        TextView title = view.findViewById(R.id.spinner_title);
        TextView detail = view.findViewById(R.id.spinner_content);
        ImageView signal = view.findViewById(R.id.spinner_image);
        ImageView states = view.findViewById(R.id.spinner_image_selected);
        
        title.setText(serverName);
        
        // The default label shows both counts as 0 in black until a cached or fetched status
        // replaces it.
        String formatString = String.format(Locale.ENGLISH, getContext().getString(R.string.detail_user), "0", "0");
        int color = ContextCompat.getColor(context, R.color.colorBlack);
        
        detail.setVisibility(View.VISIBLE);
        detail.setText(formatString);
        detail.setTextColor(color);
        
        String serverType = item.kind;
        // ProxyList rows have no status line and start no lookup.
        if (serverType.equals("ProxyList")) {
            detail.setVisibility(View.GONE);
        } else {
            HashMap cache = this.statusCache;
            // The key is the boxed row position, matching the Integer that ServerStatusTask uses
            // in put, so positions, not items, index the cache.
            if (cache.containsKey(position)) {
                StatusLabel sLabel = (StatusLabel) cache.get(position);
                if (sLabel != null) {
                   color = sLabel.color;
                   detail.setVisibility(View.VISIBLE);
                   detail.setText(sLabel.text);
                   detail.setTextColor(color);
                }
             } else {
                // item.kind is passed as the host for the request. Until a label is stored for
                // this position, each rebuild of the row queues another lookup.
                Runnable r = new ServerStatusTask(position, detail, serverType, this);
                this.executor.execute(r);
             }
        }
        
        // Only drop-down rows get icons and selection colouring; the closed view leaves signal and
        // states as the layout sets them.
        if (isDropdown) {
            signal.setVisibility(View.GONE);
            // The flag table is rebuilt for every drop-down row.
            HashMap dataMap = new HashMap();

            dataMap.put("AU", Integer.valueOf(R.drawable.image_au));
            dataMap.put("BD", Integer.valueOf(R.drawable.image_bd));
            dataMap.put("BG", Integer.valueOf(R.drawable.image_bg));
            dataMap.put("Buy", Integer.valueOf(R.drawable.image_buy));
            dataMap.put("CA", Integer.valueOf(R.drawable.image_ca));
            dataMap.put("CH", Integer.valueOf(R.drawable.image_ch));
            dataMap.put("DE", Integer.valueOf(R.drawable.image_de));
            dataMap.put("DK", Integer.valueOf(R.drawable.image_dk));
            dataMap.put("FI", Integer.valueOf(R.drawable.image_fi));
            dataMap.put("FR", Integer.valueOf(R.drawable.image_fr));
            dataMap.put("Free", Integer.valueOf(R.drawable.image_free));
            dataMap.put("GB", Integer.valueOf(R.drawable.image_gb_eng));
            dataMap.put("HK", Integer.valueOf(R.drawable.image_hk));
            dataMap.put("ID", Integer.valueOf(R.drawable.image_id));
            dataMap.put("IN", Integer.valueOf(R.drawable.image_in));
            dataMap.put("IT", Integer.valueOf(R.drawable.image_it));
            dataMap.put("JP", Integer.valueOf(R.drawable.image_jp));
            dataMap.put("KH", Integer.valueOf(R.drawable.image_kh));
            dataMap.put("KR", Integer.valueOf(R.drawable.image_kr));
            dataMap.put("LA", Integer.valueOf(R.drawable.image_la));
            dataMap.put("MM", Integer.valueOf(R.drawable.image_mm));
            dataMap.put("MY", Integer.valueOf(R.drawable.image_my));
            dataMap.put("NL", Integer.valueOf(R.drawable.image_nl));
            dataMap.put("NO", Integer.valueOf(R.drawable.image_no));
            dataMap.put("NZ", Integer.valueOf(R.drawable.image_nz));
            dataMap.put("PH", Integer.valueOf(R.drawable.image_ph));
            dataMap.put("PL", Integer.valueOf(R.drawable.image_pl));
            dataMap.put("PT", Integer.valueOf(R.drawable.image_pt));
            dataMap.put("RU", Integer.valueOf(R.drawable.image_ru));
            dataMap.put("SE", Integer.valueOf(R.drawable.image_se));
            dataMap.put("SG", Integer.valueOf(R.drawable.image_sg));
            dataMap.put("SUPER_VIP", Integer.valueOf(R.drawable.image_super_vip));
            dataMap.put("TH", Integer.valueOf(R.drawable.image_th));
            dataMap.put("TR", Integer.valueOf(R.drawable.image_tr));
            dataMap.put("TW", Integer.valueOf(R.drawable.image_tw));
            dataMap.put("UK", Integer.valueOf(R.drawable.image_uk));
            dataMap.put("US", Integer.valueOf(R.drawable.image_us));
            dataMap.put("VIP", Integer.valueOf(R.drawable.image_vip));
            dataMap.put("VN", Integer.valueOf(R.drawable.image_vn));

            // Every key that is a case-sensitive prefix of the name sets the icon, so with several
            // matches the last one in HashMap order, which is unspecified, wins. For example, "SG
            // Server 1" shows image_sg, and a name with no matching prefix leaves the icon hidden.
            for (String dataKey: (Set<String>) dataMap.keySet()) {
               Integer dataValue = (Integer) dataMap.get(dataKey);

               if (dataValue != null) {
                  if (serverName.startsWith(dataKey)) {
                     signal.setVisibility(View.VISIBLE);
                     signal.setImageResource(dataValue.intValue());
                  }
               }
            }

            // Carriers are tested in the order AIS, DTAC, TRUE, in upper-case or capitalised form,
            // and the first match wins; with no match, states keeps its layout visibility.
            if (serverName.contains("AIS") || serverName.contains("Ais")) {
               states.setVisibility(View.VISIBLE);
               states.setImageResource(R.drawable.ic_sim_ais);
            } else if (serverName.contains("DTAC") || serverName.contains("Dtac")) {
               states.setVisibility(View.VISIBLE);
               states.setImageResource(R.drawable.ic_sim_dtac);
            } else if (serverName.contains("TRUE") || serverName.contains("True")) {
               states.setVisibility(View.VISIBLE);
               states.setImageResource(R.drawable.ic_sim_true);
            } 

            // The title is accent-coloured when this row is the spinner's current selection, and
            // black otherwise.
            title.setTextColor(ContextCompat.getColor(context, 
                  (position != spinner.getSelectedItemPosition()) ? R.color.colorBlack : R.color.colorAccent));
         }
         return view;
   }
}
