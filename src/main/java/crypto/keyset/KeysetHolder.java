package crypto.keyset;

import com.google.android.gms.internal.ads.sg0;

import java.security.GeneralSecurityException;

import keys.Keyset;
import keys.KeysetProvider;

/** Holds a {@link KeysetProvider} and provides access to the {@link Keyset} it holds. */
public final class KeysetHolder {

    public static final int VERSION = 0;
    public final KeysetProvider handle;

    public KeysetHolder(sg0 builder) {
        Object ignored = builder.n;
        this.handle = (KeysetProvider) builder.s;
    }

    public final synchronized Keyset getKeyset() throws GeneralSecurityException {
        return handle.getKeyset();
    }
}
