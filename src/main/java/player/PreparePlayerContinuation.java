/*
 * Coroutine body that builds and starts an ExoPlayer for a PlayerSession the first time it runs.
 * invoke makes a fresh instance bound to the same session and context and runs invokeSuspend
 * directly with Unit. invokeSuspend builds the player from the dependencies' track selector and
 * publishes it through the session's playerData. It then derives a MIME type from the URL,
 * attaches the subtitles, sets the single media item, prepares the player and starts playback.
 * Once playerData holds a value, later runs do nothing.
 */
package player;


import android.content.Context;
import android.net.Uri;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.util.Util;

import engine.PlayerDependencies;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class PreparePlayerContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;

    public final PlayerSession session;

    @Override
    public final Object invoke(Object scope, Object completion) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        // create copies session and context into a new instance that carries the given completion.
        // The value of invokeSuspend is discarded, and invoke always returns Unit.
        PreparePlayerContinuation continuation = (PreparePlayerContinuation) create(coroutineScope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new PreparePlayerContinuation(this.session, this.context, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows the exception if the resumed result is a failure.
        ResultKt.throwOnFailure(result);
        PlayerSession playerSession = this.session;
        // Only build the player once; the live data holds no player until then
        if (playerSession.playerData.getValue() == null) {
            PlayerDependencies playerDependencies = playerSession.playerDependencies;
            playerDependencies.getClass();
            Context context = this.context;
            ExoPlayer.Builder builder = new ExoPlayer.Builder(context);
            // getClass on the selector is used as a null check, so a missing selector throws
            // NullPointerException before the builder sees it.
            DefaultTrackSelector trackSelector = playerDependencies.trackSelectorProvider.trackSelector;
            trackSelector.getClass();
            builder.setTrackSelector(trackSelector);
            // Seek forward and seek back both step 10000 ms, which is ten seconds.
            builder.setSeekForwardIncrementMs(10000L);
            builder.setSeekBackIncrementMs(10000L);
            // The built player is stored on the dependencies object and read back through
            // getPlayer before it is published to playerData, and that publication makes later
            // runs skip this block.
            playerDependencies.player = builder.build();
            Player player = playerDependencies.getPlayer();
            playerSession.playerData.setValue(player);
            PlayerParams playerParams = playerSession.playerParams;
            Uri parse = Uri.parse(playerParams.url);
            // Each recognised type maps to one MIME type: 0 gives DASH, 1 SmoothStreaming, 2 HLS
            // and 4 MP4, while 3 and any other value throw. For example, a URL ending in .m3u8
            // infers 2 and gets application/x-mpegURL.
            int contentType = Util.inferContentType(parse);
            String mimeType;
            if (contentType != 0) {
                if (contentType != 1) {
                    if (contentType != 2) {
                        if (contentType != 4) {
                            throw new IllegalStateException("Unsupported type: " + contentType);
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
            List<SubtitleParams> subtitles = playerParams.subtitles;
            List<MediaItem.SubtitleConfiguration> subtitleConfigurations = null;
            // Every subtitle URL is loaded as text/vtt labelled English (selection flag 4,
            // autoselect), whatever its params. A null list gives no subtitles.
            if (subtitles != null) {
                subtitleConfigurations = new ArrayList<>(subtitles.size());
                for (SubtitleParams subtitle : subtitles) {
                    subtitleConfigurations.add(new MediaItem.SubtitleConfiguration.Builder(Uri.parse(subtitle.url))
                            .setMimeType("text/vtt")
                            .setLabel("English")
                            .setSelectionFlags(4)
                            .build());
                }
            }
            // The media id is empty.
            MediaItem mediaItem = new MediaItem.Builder()
                    .setMediaId("")
                    .setUri(parse)
                    .setMimeType(mimeType)
                    .setSubtitleConfigurations(subtitleConfigurations == null ? Collections.emptyList() : subtitleConfigurations)
                    .build();
            // The cast requires getPlayer to return an ExoPlayer, which holds because it is the
            // instance just built.
            ExoPlayer exoPlayer = (ExoPlayer) playerDependencies.getPlayer();
            // The single item replaces the playlist and playback starts from its default position.
            exoPlayer.setMediaItems(Collections.singletonList(mediaItem));
            exoPlayer.prepare();
            PlayerListener playerListener = playerSession.playerListener;
            // The listener is optional. It is attached only after the media item is set and the
            // player is prepared.
            if (playerListener != null) {
                exoPlayer.addListener(playerListener);
            }
            // Playback begins as soon as preparation allows, with no separate play call needed.
            exoPlayer.setPlayWhenReady(true);
        }
        return Unit.INSTANCE;
    }

    /**
     * Arity 2 matches the two-argument invoke of Function2.
     */
    public PreparePlayerContinuation(PlayerSession playerSession, Context context, Continuation continuation) {
        super(2, continuation);
        this.session = playerSession;
        this.context = context;
    }
}
