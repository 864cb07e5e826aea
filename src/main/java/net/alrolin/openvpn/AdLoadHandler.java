package net.alrolin.openvpn;

import adload.LoadCallback;
import ads.FullScreenCallback;
import ads.LoadFailure;
import interstitial.AdInstance;

/**
 * Keeps the OpenVPN screen's loaded interstitial: kind 0 the connect ad, 1 the update ad. An ad is
 * shown once: dismissing it loads the next.
 */
public final class AdLoadHandler extends LoadCallback {
    public final OpenVPNClient client;
    public final int kind;

    public AdLoadHandler(OpenVPNClient client, int kind) {
        this.client = client;
        this.kind = kind;
    }

    @Override
    public void onLoaded(Object loaded) {
        AdInstance ad = (AdInstance) loaded;
        ad.setCallback(new FullScreenCallback() {
            @Override
            public void onDismissed() {
                keep(null);
                if (kind == 0) {
                    client.loadConnectAd();
                } else {
                    client.loadUpdateAd();
                }
            }
        });
        keep(ad);
    }

    @Override
    public void onFailedToLoad(LoadFailure failure) {
        keep(null);
    }

    private void keep(AdInstance ad) {
        if (kind == 0) {
            client.connectAd = ad;
        } else {
            client.updateAd = ad;
        }
    }
}
