/*
 * Robolectric launches MainActivity, then the Dart-side stand-in calls its two channels.
 */
package com.example.ai_companion;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import io.flutter.embedding.engine.DartSide;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The two channel names the Dart side calls.
     */
    static final String INSTALLER = "com.example.ai_companion/installer", SIGNATURE = "com.example.ai_companion/signature";
    MainActivity activity;
    File apk;

    @Before
    public void launch() throws Exception {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A three-byte file inside the files dir, which install is able to share.
        apk = new File(activity.getFilesDir(), "app.apk");
        Files.write(apk.toPath(), new byte[] {1, 2, 3});
    }

    Object send(String channel, String method, String... pathArgument) {
        // Passes path only when one is given, so the case with no argument can be tested.
        return DartSide.send(channel, method, pathArgument.length == 0 ? Map.of() : Map.of("path", pathArgument[0]));
    }

    @Test
    public void installStartsViewOfTheSharedApk() {
        // Install replies true and starts a view of a content URI for the file, not its path, with
        // the package-archive type, a new task and read permission granted.
        assertEquals(true, send(INSTALLER, "install", apk.getPath()));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("content://com.example.ai_companion.palmondfiles/files/app.apk", intent.getDataString());
        assertEquals("application/vnd.android.package-archive", intent.getType());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION, intent.getFlags());
    }

    @Test
    public void noPathOrUnsharedFileRepliesFalse() throws Exception {
        // Install replies false and starts nothing when there is no path or the file lies outside
        // the files dir.
        assertEquals(false, send(INSTALLER, "install"));
        assertEquals(false, send(INSTALLER, "install", File.createTempFile("outside", ".apk").getPath()));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void canInstallIsThePackageManagersAnswer() {
        // canInstall answers whatever the package manager reports about requesting installs.
        assertEquals(false, send(INSTALLER, "canInstall"));
        shadowOf(activity.getPackageManager()).setCanRequestPackageInstalls(true);
        assertEquals(true, send(INSTALLER, "canInstall"));
    }

    @Test
    public void openSettingsElseNotHandled() {
        // openSettings opens the unknown-sources screen for this package, and an unknown method is
        // not handled.
        assertEquals(true, send(INSTALLER, "openSettings"));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("android.settings.MANAGE_UNKNOWN_APP_SOURCES", intent.getAction());
        assertEquals("package:com.example.ai_companion", intent.getDataString());
        assertEquals(DartSide.NOT_HANDLED, send(INSTALLER, "uninstall"));
    }

    @Test
    public void sigIsSha256OfTheSigningCertificate() {
        // With no signing certificate, sig replies with an empty string.
        assertEquals("", send(SIGNATURE, "sig"));
        AppStart.sign(activity, "cert");
        // sha256sum of the 4 bytes "cert"
        assertEquals("06298432e8066b29e2223bcc23aa9504b56ae508fabf3435508869b9c3190e22", send(SIGNATURE, "sig"));
        assertEquals(DartSide.NOT_HANDLED, send(SIGNATURE, "verify"));
    }

    @Test
    public void providerOpensTheUriInstallHandsOut() throws Exception {
        send(INSTALLER, "install", apk.getPath());
        Uri uri = shadowOf(activity).getNextStartedActivity().getData();
        // The URI handed out by install reads back the file's bytes and reports its type.
        try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
            assertArrayEquals(new byte[] {1, 2, 3}, in.readAllBytes());
        }
        assertEquals("application/vnd.android.package-archive", activity.getContentResolver().getType(uri));
        // These files in the cache dir and beside the files dir exist, yet the provider must not
        // serve them.
        Files.write(new File(activity.getCacheDir(), "a.apk").toPath(), new byte[1]);
        Files.write(new File(activity.getFilesDir().getParentFile(), "a.apk").toPath(), new byte[1]);
        // An unknown root and a path that climbs out with .. both throw FileNotFoundException.
        for (String path : new String[] {"bogus/a.apk", "files/../a.apk"}) {
            assertThrows(FileNotFoundException.class, () -> activity.getContentResolver().openInputStream(
                    Uri.parse("content://com.example.ai_companion.palmondfiles/" + path)));
        }
    }
}
