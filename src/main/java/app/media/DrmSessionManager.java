/*
 * Contract for acquiring DRM sessions per format and reporting crypto types. prepare and release
 * default to no-ops, and DEFAULT supplies a manager that refuses protected content.
 */
package app.media;

import android.os.Looper;

import common.MediaFormat;

import player.PlayerHandle;

public interface DrmSessionManager {
   UnsupportedDrmSessionManager DEFAULT = new UnsupportedDrmSessionManager();

   void attachPlayer(Looper looper, PlayerHandle player);

   default void prepare() {
   }

   default void release() {
   }

   int getCryptoType(MediaFormat format);

   ServiceAdapter acquireSession(MediaSourceEventDispatcher dispatcher, MediaFormat format);
}
