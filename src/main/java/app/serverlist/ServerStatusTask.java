package app.serverlist;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import callbacks.StatusCallback;

import com.valrinia.uncvpn.R;

import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import androidx.core.content.ContextCompat;

import okhttp3.OkHttpClient;
import okhttp3.Request;

public final class ServerStatusTask implements Runnable
{
    public final Object target;
    public final String data;
    public final TextView view;
    public final int position;
    public final int mode;

    public ServerStatusTask(int position, TextView view, String data, ServerAdapter target)
    {
        mode = 0;
        this.target = target;
        this.data = data;
        this.view = view;
        this.position = position;
    }

    public ServerStatusTask(StatusCallback target, String data, int position, TextView view) {
        mode = 1;
        this.target = target;
        this.data = data;
        this.position = position;
        this.view = view;
    }

    @Override
    public final void run() 
	{
        switch ( mode )
        {
        case 0:
            // Request the online count of the server whose host is in data
            ServerAdapter adapter = (ServerAdapter) target;
        
            // getClass() throws NullPointerException when the adapter is null, and it sits outside
            // the try below.
            adapter.getClass();
            try 
    		{
                OkHttpClient client = new OkHttpClient();
                Request.Builder requestBuilder = new Request.Builder();
                requestBuilder.url("http://" + data + "/online.json");
                
                Request request = requestBuilder.build();
                // enqueue returns at once, so the executor thread is free before the reply
                // arrives; an exception while building the request is only printed.
                client.newCall(request).enqueue(new StatusCallback(adapter, view, position));
    		} catch (Exception e) {
    			e.printStackTrace();
    		}
            break;
        case 1:
            // data holds the JSON response; show it on the row's label
            StatusCallback callback = ((StatusCallback) target);
            ServerAdapter serverAdapter = callback.adapter;
            final Context context = serverAdapter.context;
            
            try 
            {
                JSONArray jsonArray = new JSONArray(data);
                
                for (int i = 0; i < jsonArray.length(); i++) 
                {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    
                    String onlines = jsonObject.getString("onlines");
                    String limit = jsonObject.getString("limite");
                    
                    final String message = String.format(Locale.ENGLISH, context.getString(R.string.detail_user), onlines, limit);
                    // Fewer online users than the limit gives colorGood, otherwise colorPoor; for
                    // example, 12 of 50 is good and 50 of 50 is poor.
                    int _color = Integer.parseInt(onlines) < Integer.parseInt(limit) ?
                            ContextCompat.getColor(context, R.color.colorGood) : ContextCompat.getColor(context, R.color.colorPoor);

                    // Each array element overwrites the entry for the same position, so the last
                    // element's label remains; that label is then read back from the cache and
                    // applied.
                    serverAdapter.statusCache.put(position, new StatusLabel(message, _color));
                    if (serverAdapter.statusCache.containsKey(position))
                    {
                        StatusLabel sLabel = (StatusLabel) serverAdapter.statusCache.get(position);
                        if (sLabel != null) {
                           _color = sLabel.color;
                           // This TextView is the one captured when the row was built. Rows are
                           // re-inflated, so later builds show the cached label instead.
                           view.setVisibility(View.VISIBLE);
                           view.setText(sLabel.text);
                           view.setTextColor(_color);
                        }
                     }
        
                }
            } catch (JSONException | NumberFormatException e) {
                // A malformed reply or a non-numeric count ends the loop, and labels stored for
                // earlier elements stay.
                e.printStackTrace();
            }
            break;
        }
    }
}
