/*
 * Answers method-channel calls with two static handlers that take the activity explicitly. One
 * handler installs an APK from a file path, reports whether installs are allowed and opens the
 * unknown-sources settings screen. The other returns a digest of the app's signing certificate.
 * Each call ends in exactly one reply or notHandled.
 */
package com.example.ai_companion;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.net.Uri;
import android.os.Build;

import arrays.ArrayJoiner;

import call.ChannelCall;

import channel.CallReply;

import host.HostActivity;

import java.io.File;
import java.security.MessageDigest;

import lambdas.SelectorLambda;

import provider.SharedFileProvider;

public final class MainActivity extends HostActivity {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    protected void configure() {
        register("com.example.ai_companion/installer", (call, reply) -> handleInstallCall(this, call, reply));
        register("com.example.ai_companion/signature", (call, reply) -> handleSignatureCall(this, call, reply));
    }

    /**
     * Any method name outside the three handled ones falls through to notHandled. Each handled
     * branch returns right after replying and answers false on an exception instead of throwing.
     */
    public static void handleInstallCall(MainActivity mainActivity, ChannelCall call, CallReply reply) {
        String method = call.method;
        // Dispatches on the method name via its hash code.
        int hashCode = method.hashCode();
        // Each hash match is confirmed with equals, since distinct strings can share a hash code;
        // a matching hash with a different name also ends at notHandled.
        if (hashCode != -372024179) {
            if (hashCode != 553440171) {
                if (hashCode == 1957569947 && method.equals("install")) {
                    try {
                        String path = (String) call.argument("path");
                        // A missing path argument replies false without starting anything.
                        if (path == null) {
                            reply.reply(Boolean.FALSE);
                            return;
                        }
                        // The URI authority is the package name plus .palmondfiles, so it has to
                        // match the authority the provider is registered under. Any exception from
                        // the lookup or from startActivity replies false.
                        Uri uri = SharedFileProvider.uriForFile(mainActivity, mainActivity.getPackageName() + ".palmondfiles", new File(path));
                        Intent intent = new Intent("android.intent.action.VIEW");
                        intent.setDataAndType(uri, "application/vnd.android.package-archive");
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        mainActivity.startActivity(intent);
                        reply.reply(Boolean.TRUE);
                        return;
                    } catch (Exception e) {
                        reply.reply(Boolean.FALSE);
                        return;
                    }
                }
            } else if (method.equals("canInstall")) {
                try {
                    // Before API 26 there is no per-app install permission to query, so the answer
                    // there is always true.
                    reply.reply(Boolean.valueOf(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? mainActivity.getPackageManager().canRequestPackageInstalls() : true));
                    return;
                } catch (Exception e) {
                    reply.reply(Boolean.FALSE);
                    return;
                }
            }
        } else if (method.equals("openSettings")) {
            try {
                // The package: URI scopes the settings screen to this app only.
                Intent settingsIntent = new Intent("android.settings.MANAGE_UNKNOWN_APP_SOURCES", Uri.parse("package:" + mainActivity.getPackageName()));
                settingsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mainActivity.startActivity(settingsIntent);
                reply.reply(Boolean.TRUE);
                return;
            } catch (Exception e) {
                reply.reply(Boolean.FALSE);
                return;
            }
        }
        reply.notHandled();
    }

    public static void handleSignatureCall(MainActivity mainActivity, ChannelCall call, CallReply reply) {
        PackageInfo packageInfo;
        SigningInfo signingInfo;
        // Only the sig method is served here; any other name is passed on with notHandled.
        if (!call.method.equals("sig")) {
            reply.notHandled();
            return;
        }
        try {
            Signature[] signatures = null;
            // SigningInfo exists from API 28; older releases fall back to the signatures array.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                packageInfo = mainActivity.getPackageManager().getPackageInfo(mainActivity.getPackageName(), PackageManager.GET_SIGNING_CERTIFICATES);
                signingInfo = packageInfo.signingInfo;
                if (signingInfo == null) {
                    signatures = null;
                } else if (signingInfo.hasMultipleSigners()) {
                    signatures = signingInfo.getApkContentsSigners();
                } else {
                    signatures = signingInfo.getSigningCertificateHistory();
                }
            } else {
                packageInfo = mainActivity.getPackageManager().getPackageInfo(mainActivity.getPackageName(), PackageManager.GET_SIGNATURES);
                signatures = packageInfo.signatures;
            }
            // Only the first certificate is hashed; a null or empty array replies an empty string.
            Signature signature = signatures != null && signatures.length != 0 ? signatures[0] : null;
            if (signature == null) {
                reply.reply("");
                return;
            }
            // SHA-256 always yields 32 bytes, whatever the certificate's length.
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(signature.toByteArray());
            // Joins the SHA-256 digest bytes into a string.
            reply.reply(ArrayJoiner.join(digest, "", new SelectorLambda(22), 30));
        } catch (Exception e) {
            // A failed package lookup or digest also replies an empty string, the same answer as a
            // missing signature, so callers cannot tell the two apart.
            reply.reply("");
        }
    }
}
