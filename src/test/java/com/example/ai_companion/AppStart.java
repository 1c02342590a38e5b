/*
 * README's start: Robolectric launches MainActivity (signed with -Dcert=text if given), then the Dart side
 * sends each call of -Dcalls ("channel method name=value ...; ..."; a value @name is a file first written
 * under the files dir) and prints each reply and each activity the app started.
 */
package com.example.ai_companion;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;

import io.flutter.embedding.engine.DartSide;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStart {
    /** Sets the package's signing certificate (-Dcert=text): Robolectric's package has none. */
    static void sign(MainActivity activity, String certificate) {
        SigningInfo signingInfo = new SigningInfo();
        shadowOf(signingInfo).setSignatures(new Signature[] {new Signature(certificate.getBytes())});
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName()).signingInfo = signingInfo;
    }

    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        if (System.getProperty("cert") != null) {
            sign(activity, System.getProperty("cert"));
        }
        for (String call : System.getProperty("calls", "").split(";")) {
            String[] words = call.trim().split(" +");
            Map<String, Object> arguments = new HashMap<>();
            for (int i = 2; i < words.length; i++) {
                String[] pair = words[i].split("=", 2);
                if (pair[1].startsWith("@")) {
                    File file = new File(activity.getFilesDir(), pair[1].substring(1));
                    Files.write(file.toPath(), pair[1].getBytes());
                    pair[1] = file.getPath();
                }
                arguments.put(pair[0], pair[1]);
            }
            Object reply = DartSide.send(words[0], words[1], arguments);
            System.out.println(words[0] + " " + words[1] + " " + arguments + " -> " + (reply instanceof String ? "\"" + reply + "\"" : reply));
            for (Intent i; (i = shadowOf(activity).getNextStartedActivity()) != null; ) {
                System.out.println("  started action=" + i.getAction() + " data=" + i.getData() + " type=" + i.getType() + " flags=0x" + Integer.toHexString(i.getFlags()));
            }
        }
    }
}
