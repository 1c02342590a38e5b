/*
 * Serves when no DRM is supported: clear formats need no session, while protected ones are flagged
 * and refused.
 */
package app.media;

import android.os.Looper;

import common.MediaFormat;

import player.PlayerHandle;

public final class UnsupportedDrmSessionManager implements DrmSessionManager {
   // Content with DRM data gets a session that only reports an error.
   @Override
   public final ServiceAdapter acquireSession(MediaSourceEventDispatcher dispatcher, MediaFormat format) {
      if (format.drmData == null) {
         return null;
      }

      return new ServiceAdapter(new SessionError(new SchemeException(), 6001));
   }

   @Override
   public final void attachPlayer(Looper looper, PlayerHandle player) {
   }

   @Override
   public final int getCryptoType(MediaFormat format) {
      int cryptoType;
      // Any format carrying drmData reports crypto type 1; clear formats report 0.
      if (format.drmData != null) {
         cryptoType = 1;
      } else {
         cryptoType = 0;
      }

      return cryptoType;
   }
}
