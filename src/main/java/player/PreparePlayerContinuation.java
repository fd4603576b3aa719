package player;

import A7.k_2;

import B7.l_2;

import L5.I_2;
import L5.c0_2;

import L7.p_2;

import M4.z_2;

import M7.i_2;

import R2.F_2;
import R2.G_2;
import R2.H0_2;
import R2.S;
import R2.U_2;
import R2.W_2;
import R2.X_2;
import R2.Y_2;
import R2.a0_2;
import R2.b0_2;
import R2.e0_2;
import R2.f0_2;
import R2.h0_2;
import R2.n;
import R2.q_2;
import R2.r_2;
import R2.s0_2;
import R2.x0_2;

import V7.v;

import android.content.Context;
import android.net.Uri;

import androidx.lifecycle.A_2;

import com.google.android.gms.internal.ads.nD;

import engine.PlayerDependencies;

import model.PlayerParams;
import model.SubtitleParams;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

/**
 * Coroutine body that builds the session's player, loads its single media item and starts it. Once
 * playerData holds a player, it does nothing.
 */
public final class PreparePlayerContinuation extends F7.h_2 implements p_2 {
    public final Context context;

    public final PlayerSession session;

    @Override
    public final Object g(Object obj, Object obj2) {
        v coroutineScope = (v) obj;
        // Every invocation builds a fresh continuation and runs it at once with a Unit result.
        PreparePlayerContinuation continuation = (PreparePlayerContinuation) k((D7.d) obj2, coroutineScope);
        k_2 unit = k_2.a;
        continuation.n(unit);
        return unit;
    }

    @Override
    public final D7.d k(D7.d continuation, Object obj) {
        return new PreparePlayerContinuation(this.session, this.context, continuation);
    }

    @Override
    public final Object n(Object obj) {
        a.a_2.v(obj);
        PlayerSession playerSession = this.session;
        Object currentValue = playerSession.playerData.e;
        Object notSet = A_2.k;
        Y_2 drmConfiguration = null;
        // Only build the player once; the live data still holds its unset marker until then
        if ((currentValue == notSet ? null : currentValue) == null) {
            PlayerDependencies playerDependencies = playerSession.playerDependencies;
            playerDependencies.getClass();
            Context context = this.context;
            i_2.e(context, "context");
            q_2 builder = new q_2(context);
            P3.p_2 trackSelector = playerDependencies.trackSelectorProvider.trackSelector;
            // Every builder change is guarded by a check on builder.t. t is set only after all
            // changes, just before G_2 is built from the builder.
            S3.a_2.n(!builder.t);
            trackSelector.getClass();
            builder.e = new n(0, trackSelector);
            S3.a_2.n(!builder.t);
            builder.o = 10000L;
            S3.a_2.n(!builder.t);
            builder.n = 10000L;
            S3.a_2.n(!builder.t);
            builder.t = true;
            // Stored on the dependencies first so getPlayer returns it. Publishing it to
            // playerData then stops any later run from building a second player.
            playerDependencies.player = new G_2(builder);
            r_2 player = playerDependencies.getPlayer();
            playerSession.playerData.e(player);
            PlayerParams playerParams = playerSession.playerParams;
            i_2.e(playerParams, "playerParams");
            Uri parse = Uri.parse(playerParams.url);
            U_2 clippingBuilder = new U_2();
            X_2 drmBuilder = new X_2();
            List emptyList = Collections.emptyList();
            c0_2 emptyImmutableList = c0_2.e;
            R2.c0_2 requestMetadata = R2.c0_2.c;
            // Container type is inferred from the URL, and each accepted code gets its MIME type
            // below. Any other code throws, after the player has already been published.
            int contentType = S3.G_2.I(parse);
            String mimeType;
            if (contentType != 0) {
                if (contentType != 1) {
                    if (contentType != 2) {
                        if (contentType != 4) {
                            throw new IllegalStateException(nD.k(contentType, "Unsupported type: "));
                        }
                        mimeType = "application/mp4";
                    } else {
                        mimeType = "application/x-mpegURL";
                    }
                } else {
                    mimeType = "application/vnd.ms-sstr+xml";
                }
            } else {
                mimeType = "application/dash+xml";
            }
            List subtitles = playerParams.subtitles;
            Collection collection;
            // Every subtitle URL is loaded as text/vtt labelled English, whatever its params. A
            // null list falls back to l_2.a.
            if (subtitles != null) {
                Iterable iterable = (Iterable) subtitles;
                ArrayList subtitleConfigurations = new ArrayList<>(B7.f_2.w(iterable));
                collection = subtitleConfigurations;
                for (SubtitleParams subtitle : (Iterable<SubtitleParams>) iterable) {
                    z_2 subtitleBuilder = new z_2(Uri.parse(subtitle.url));
                    subtitleBuilder.a = "text/vtt";
                    subtitleBuilder.e = "English";
                    subtitleBuilder.c = 4;
                    subtitleConfigurations.add(new e0_2(subtitleBuilder));
                }
            } else {
                collection = null;
            }
            I_2 subtitleList = I_2.y(collection == null ? l_2.a : collection);
            // drmBuilder is fresh, so e is null and no DRM configuration is attached. The check
            // demands a UUID whenever a is set.
            S3.a_2.n(drmBuilder.a == null || (UUID) drmBuilder.e != null);
            b0_2 localConfiguration = new b0_2(parse, mimeType, (UUID) drmBuilder.e != null ? new Y_2(drmBuilder) : drmConfiguration, null, emptyList, null, subtitleList, null);
            // The media id is empty. -9223372036854775807 is Long.MIN_VALUE + 1, and
            // -3.4028235E38F is -Float.MAX_VALUE.
            f0_2 mediaItem = new f0_2("", new W_2(clippingBuilder), localConfiguration,
                    new a0_2(-9223372036854775807L, -9223372036854775807L, -9223372036854775807L, -3.4028235E38F,
                    -3.4028235E38F), h0_2.h0, requestMetadata);
            r_2 preparedPlayer = playerDependencies.getPlayer();
            L.v basePlayer = (L.v) preparedPlayer;
            c0_2 mediaItems = I_2.E(mediaItem);
            G_2 exoPlayer = (G_2) basePlayer;
            exoPlayer.k0();
            ArrayList arrayList = new ArrayList<>();
            // Items are converted through exoPlayer.Q before any playlist state changes.
            for (int i = 0; i < mediaItems.d; i++) {
                f0_2 item = (f0_2) mediaItems.get(i);
                arrayList.add(exoPlayer.Q.a(item));
            }
            exoPlayer.k0();
            exoPlayer.P(exoPlayer.G0);
            exoPlayer.M();
            exoPlayer.g0++;
            ArrayList arrayList2 = exoPlayer.O;
            if (!arrayList2.isEmpty()) {
                exoPlayer.Z(arrayList2.size());
            }
            ArrayList arrayList3 = new ArrayList<>();
            for (int i2 = 0; i2 < arrayList.size(); i2++) {
                s0_2 holder = new s0_2((u3.a_2) arrayList.get(i2), exoPlayer.P);
                arrayList3.add(holder);
                // New holders go in from position 0, so this media item becomes the first entry of
                // O.
                arrayList2.add(i2, new F_2(holder.b, holder.a.o));
            }
            exoPlayer.l0 = exoPlayer.l0.a(arrayList3.size());
            H0_2 timeline = new H0_2(exoPlayer.O, exoPlayer.l0);
            if (!timeline.q() && -1 >= timeline.d) {
                throw new S();
            }
            int windowIndex = timeline.a(exoPlayer.f0);
            x0_2 playbackInfo = exoPlayer.U(exoPlayer.G0, timeline, exoPlayer.V(timeline, windowIndex, -9223372036854775807L));
            int playbackState = playbackInfo.e;
            // When a window was found and the state is not 1, the state becomes 2 if the window
            // lies inside a non-empty timeline, and 4 otherwise.
            if (windowIndex != -1 && playbackState != 1) {
                if (!timeline.q() && windowIndex < timeline.d) {
                    playbackState = 2;
                } else {
                    playbackState = 4;
                }
            }
            x0_2 newPlaybackInfo = playbackInfo.f(playbackState);
            long startPosition = S3.G_2.N(-9223372036854775807L);
            u3.W_2 shuffleOrder = exoPlayer.l0;
            exoPlayer.l.h.a(17, new R2.I_2(arrayList3, shuffleOrder, windowIndex, startPosition)).b();
            exoPlayer.i0(newPlaybackInfo, 0, 1, !exoPlayer.G0.b.a.equals(newPlaybackInfo.b.a) && !exoPlayer.G0.a.q(), 4, exoPlayer.N(newPlaybackInfo), -1, false);
            ((G_2) preparedPlayer).X();
            PlayerListener playerListener = playerSession.playerListener;
            // The listener is optional. It is attached only after the media item is set and X has
            // run.
            if (playerListener != null) {
                ((G_2) playerDependencies.getPlayer()).m.a(playerListener);
            }
            ((G_2) playerDependencies.getPlayer()).d0(true);
        }
        // Returns Unit whether or not a player was built.
        return k_2.a;
    }

    public PreparePlayerContinuation(PlayerSession playerSession, Context context, D7.d continuation) {
        super(2, continuation);
        this.session = playerSession;
        this.context = context;
    }
}
