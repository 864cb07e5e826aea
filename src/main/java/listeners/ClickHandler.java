package listeners;

import android.view.View;

import com.google.android.gms.internal.ads.Wc;

import adload.LoadCallback;
import ads.AdRequest;
import net.alrolin.openvpn.OpenVPNClient;
import net.alrolin.openvpn.uncvpn.api;
import stats.AdRequestFactory;

/**
 * The OpenVPN screen's buttons. Kind 3 adds time: a rewarded ad is shown, and its reward adds the
 * bonus time and restarts the countdown.
 */
public final class ClickHandler implements View.OnClickListener {
    public final int kind;
    public final OpenVPNClient client;

    public ClickHandler(int kind, OpenVPNClient client) {
        this.kind = kind;
        this.client = client;
    }

    @Override
    public void onClick(View view) {
        Wc.a(client, "YOUR_REWARDED_AD_UNIT_ID", new AdRequest(new AdRequestFactory(17)), new LoadCallback() {
            @Override
            public void onLoaded(Object ad) {
                ((Wc) ad).show(client, () -> {
                    client.bonusTimer.a(api.bonusTime());
                    client.bonusTimer.b(client.remainingTimeView, client.timerCallback);
                });
            }
        });
    }
}
