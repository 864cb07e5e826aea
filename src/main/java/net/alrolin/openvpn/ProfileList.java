/*
 * Builds the profile list by reading each .ovpn file in a folder as UTF-8 and handing its text to
 * the OpenVPN core for evaluation. It keeps a Profile for each file that evaluates without error.
 * getByName finds a profile by exact name with a linear scan.
 */
package net.alrolin.openvpn;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import model.Profile;

/**
 * The OpenVPN profiles (*.ovpn) in a folder, by name, each as the core evaluated its text.
 * Profiles the core rejects are left out.
 */
public final class ProfileList extends ArrayList<Profile> {
    public static ProfileList load(File dir) {
        ProfileList list = new ProfileList();
        File[] files = dir.listFiles((d, name) -> name.endsWith(".ovpn"));
        // listFiles gives null when the folder is missing or unreadable, which yields an empty
        // list.
        if (files == null) {
            return list;
        }
        // Sorting by path makes the profiles appear in file name order.
        Arrays.sort(files);
        for (File file : files) {
            try {
                ClientAPI_EvalConfig eval = ClientAPI_OpenVPNClient.evaluate(
                        new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
                if (!eval.getError()) {
                    // The name is the file name without its suffix: work.ovpn gives work.
                    String name = file.getName().substring(0, file.getName().length() - ".ovpn".length());
                    list.add(new Profile(name, eval.getRemoteHost(), eval.getAutologin(),
                            eval.getUserlockedUsername(), eval.getClientCertDisabled(), file));
                }
            } catch (IOException ignored) {
            }
        }
        return list;
    }

    public Profile getByName(String name) {
        for (Profile profile : this) {
            if (profile.name.equals(name)) {
                return profile;
            }
        }
        return null;
    }
}
