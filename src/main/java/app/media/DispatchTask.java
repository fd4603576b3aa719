/*
 * Bundles many small deferred jobs into one Runnable: the constructor stores an integer kind and
 * two untyped references, and run() switches on the kind, casts those references to the types that
 * case needs and performs that job. A caller can hand any of these jobs to a handler or executor
 * as this one class. The largest job handles one received RTSP message. A response is matched to
 * its pending request by CSeq and then routed to success handling, an authentication retry, a
 * redirect or a failure. A request sent by the server is answered with a 405 reply. Instances
 * share no state with each other; each run acts only on the objects it was given, and a kind
 * paired with references of the wrong types fails with a ClassCastException when it runs.
 */
package app.media;

import analytics.AnalyticsCollector;
import analytics.EventCallback;
import analytics.EventInvocation;
import analytics.EventTime;

import audio.AudioTrackReleaser;

import app.bridge.ProxyHelper;

import app.recorder.ProjectionStopCallback;

import common.HeaderLines;
import common.TaggedValue;

import concurrent.PriorityTask;

import inject.ProviderListener;
import inject.Supplier;

import launch.AdHolder;

import listeners.ConsentSuccessListener;

import meter.IntConsumer;

import player.ArrayTimeline;
import player.Callbacks;
import player.MediaPeriodInfo;
import player.MessageHandler;
import player.PeriodInfo;
import player.PlaybackException;
import player.PlayerHolder;
import player.PlayerImpl;
import player.PlayerMessage;
import player.PlayerUpdate;
import player.PlaylistEntry;
import player.Timeline;
import player.TrackSelectionCallback;

import providers.LazySetHolder;
import providers.SingleProvider;

import registry.ListenerRegistry;
import registry.ListenerTask;

import result.ResultListener;

import rtsp.PendingRequest;
import rtsp.RtpInfoParser;
import rtsp.RtspClient;
import rtsp.RtspOptionsResponse;
import rtsp.RtspHeaders;
import rtsp.RtspMessageUtil;
import rtsp.RtspRange;
import rtsp.RtspResponse;
import rtsp.SdpParser;
import rtsp.StreamSink;
import rtsp.UnsupportedTransportException;

import scope.ScopedRunnable;

import sender.ForcedSender;

import session.SessionHeader;

import source.ProgressiveMediaPeriod;
import source.PeriodId;


import startup.DelayedRunnable;
import startup.HandlerFactory;

import text.LineJoiner;

import tracks.TrackSelection;

import ui.DispatchRunnable;
import ui.Dispatcher;
import ui.OverlayController;

import util.PlayerState;

import video.VideoSurface;

import timer.RecordingTimer;

import work.ContentLoader;
import work.IntentHandler;


import android.app.job.JobParameters;
import android.content.Context;
import android.content.Intent;
import android.database.SQLException;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.hardware.display.VirtualDisplay;
import android.media.AudioTrack;
import android.media.projection.MediaProjection;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.util.Log;
import android.util.LongSparseArray;
import android.view.OrientationEventListener;
import android.view.Surface;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;

import androidx.concurrent.futures.ResolvableFuture;
import androidx.core.content.res.ResourcesCompat.FontCallback;
import androidx.profileinstaller.ProfileInstallerInitializer;

import com.app.videotriming.customViews.TileView;
import com.google.android.datatransport.Priority;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.TransportImpl;
import com.google.android.datatransport.runtime.TransportRuntime;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.extractor.SeekMap;
import com.google.android.exoplayer2.metadata.icy.IcyHeaders;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.ConditionVariable;
import com.google.android.exoplayer2.util.Util;
import com.google.android.gms.internal.ads.Fj;
import com.google.android.gms.internal.measurement.J1_2;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableListMultimap;
import com.jalterio.services.RecordingWidgetService;
import com.jalterio.services.ScreenshotService;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.regex.Matcher;

/** Runnable whose work is selected by {@code kind}, applied to {@code target} and {@code payload}. */
public final class DispatchTask implements Runnable {
    /**
     * Fixed at construction, so a given task performs the same job every time it runs.
     */
    public final int kind;
    /**
     * Object the job acts on; its required type depends on kind, and case 27 does not read it
     * because payload carries the service there.
     */
    public final Object target;
    /**
     * Second argument of the job, such as a message, callback, buffer or latch; its expected type
     * also depends on kind.
     */
    public final Object payload;

    /**
     * Builds a kind-2 task that writes data to the sink's output stream; the lines argument is not
     * stored.
     */
    public DispatchTask(StreamSink streamSink, byte[] data, ImmutableList lines) {
        this.kind = 2;
        this.target = streamSink;
        this.payload = data;
    }

    /**
     * The kind must match the types of target and payload. Any kind outside 0 to 28 falls to the
     * default branch, which treats target as a ProgressiveMediaPeriod.
     */
    public DispatchTask(Object target, int kind, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Each case casts target and payload to the types it needs and returns when done; exceptions
     * not caught inside a case reach whatever thread runs the task.
     */
    @Override
    public final void run() {
        switch (this.kind) {
            // The pending flag is cleared before request is called, so any check of that flag made
            // during request already sees false.
            case 0:
                UriRequestHandler uriHandler = (UriRequestHandler) this.target;
                uriHandler.pending = false;
                uriHandler.request((Uri) this.payload);
                return;
            // Handles one complete RTSP message given as its lines: header lines up to the first
            // empty line, then body lines. A first line matching the status-line pattern is a
            // reply to a request this client sent; any other first line is parsed as a request
            // from the server.
            case 1: {
                ImmutableList lines = (ImmutableList) (List) this.payload;
                J1_2 sessionCallback = (J1_2) this.target;
                RtspClient client = (RtspClient) sessionCallback.c;
                // The message is logged before any parsing, so it is recorded even when parsing
                // later throws.
                RtspClient.logMessage(client, lines);
                if (RtspMessageUtil.STATUS_LINE_PATTERN.matcher((CharSequence) lines.get(0)).matches()) {
                    // Response to a request sent earlier
                    Matcher statusMatcher = RtspMessageUtil.STATUS_LINE_PATTERN.matcher((CharSequence) lines.get(0));
                    // A fresh matcher is needed to read groups; group 1 is parsed with
                    // Integer.parseInt, which throws NumberFormatException outside the try below
                    // if it is not numeric.
                    Assertions.checkArgument(statusMatcher.matches());
                    String statusGroup = statusMatcher.group(1);
                    statusGroup.getClass();
                    int statusCode = Integer.parseInt(statusGroup);
                    // The first empty line ends the headers, and checkArgument requires it after
                    // the first line. For lines [status, CSeq: 3, Session: x, "", body], headerEnd
                    // is 3, the headers are entries 1 and 2, and the body is everything after
                    // index 3.
                    int headerEnd = lines.indexOf("");
                    Assertions.checkArgument(headerEnd > 0);
                    List headerLines = lines.subList(1, headerEnd);
                    HeaderLines headerBuilder = new HeaderLines(3);
                    headerBuilder.addAll(headerLines);
                    RtspHeaders responseHeaders = new RtspHeaders(headerBuilder);
                    // The lines after the blank line are rejoined with the protocol line separator
                    // to form the body string.
                    String body = new LineJoiner(RtspMessageUtil.LINE_SEPARATOR).join((List) lines.subList(headerEnd + 1, lines.size()));
                    RtspResponse response = new RtspResponse(statusCode, responseHeaders, body);
                    RtspHeaders headers = (RtspHeaders) response.headers;
                    // CSeq links the response to the request that caused it; a missing header
                    // fails checkNotNull, and both this check and parseInt run outside the try
                    // below.
                    String cSeq = headers.get("CSeq");
                    Assertions.checkNotNull(cSeq);
                    int sequenceNumber = Integer.parseInt(cSeq);
                    // A reply whose sequence number has no pending request is dropped without an
                    // error, which covers a second reply with a CSeq already handled.
                    PendingRequest request = (PendingRequest) RtspClient.pendingRequests(client).get(sequenceNumber);
                    if (request == null) {
                        return;
                    }
                    // The entry is removed before the status is examined, so every later path,
                    // including a failure, sees the request as no longer pending.
                    RtspClient.pendingRequests(client).remove(sequenceNumber);
                    int status = response.code;
                    int method = request.method;
                    Exception error;
                    try {
                        // Any status other than 200 is a failure, except for a 401 that can still
                        // be retried, a 461 and a 301 or 302 redirect, each of which is handled
                        // separately below.
                        if (status != 200) {
                            RtspSessionException failure;
                            if (status == 401) {
                                // Authentication is retried once, and only when user info is
                                // present and no retry has happened yet; any other 401 becomes a
                                // session error.
                                if (client.userInfo != null && !client.authRetried) {
                                    ImmutableList challenges = headers.values("WWW-Authenticate");
                                    if (challenges.isEmpty()) {
                                        throw ParserException.createForMalformedManifest("Missing WWW-Authenticate header in a 401 response.", null);
                                    }
                                    // Challenges are parsed in order and the loop stops at the
                                    // first one with scheme 2; if none has that scheme, authInfo
                                    // holds the last one parsed.
                                    for (int index = 0; index < challenges.size(); index++) {
                                        client.authInfo = RtspMessageUtil.parseAuthChallenge((String) challenges.get(index));
                                        if (client.authInfo.scheme == 2) {
                                            break;
                                        }
                                    }
                                    // The flag is set right after retry(), so a further 401 takes
                                    // the failure branch instead of retrying again.
                                    RtspClient.requestSender(client).retry();
                                    client.authRetried = true;
                                    return;
                                }
                                failure = new RtspSessionException(RtspMessageUtil.methodName(method) + " " + status);
                            } else if (status == 461) {
                                String message = RtspMessageUtil.methodName(method) + " " + status;
                                String transportHeader = request.headers.get("Transport");
                                Assertions.checkNotNull(transportHeader);
                                // A 461 on method 10 whose Transport header lacks TCP is reported
                                // as UnsupportedTransportException, so listeners can tell it apart
                                // from other failures. Every other 461 is a plain session error.
                                RtspClient.dispatchError(client, method == 10 && !transportHeader.contains("TCP")
                                        ? new UnsupportedTransportException(message)
                                        : new RtspSessionException(message));
                                return;
                            } else if (status == 301 || status == 302) {
                                // A redirect resets playbackState to 0 unless it is -1, then
                                // restarts through sendOptions at the new location.
                                if (client.playbackState != -1) {
                                    client.playbackState = 0;
                                }
                                String location = headers.get("Location");
                                if (location == null) {
                                    client.listener.onSessionError("Redirection without new location.", null);
                                    return;
                                }
                                Uri redirectUri = Uri.parse(location);
                                // User info is split off the redirect target: the stored uri is
                                // saved without it, and userInfo is taken from the Location value
                                // for later requests.
                                client.uri = RtspMessageUtil.removeUserInfo(redirectUri);
                                client.userInfo = RtspMessageUtil.parseUserInfo(redirectUri);
                                RtspClient.requestSender(client).sendOptions(RtspClient.sessionUri(client), client.sessionId);
                                return;
                            } else {
                                failure = new RtspSessionException(RtspMessageUtil.methodName(method) + " " + status);
                            }
                            RtspClient.dispatchError(client, failure);
                            return;
                        }
                        // On 200 the request's method code selects the follow-up: several methods
                        // need no action, and the rest pass parsed data to the callback. An
                        // unknown code throws IllegalStateException, which neither catch below
                        // handles.
                        switch (method) {
                            case 1:
                            case 3:
                            case 7:
                            case 8:
                            case 9:
                            case 11:
                            case 12:
                                return;
                            case 2:
                                // Method 2 parses the body with SdpParser and passes the result
                                // tagged with the response headers.
                                sessionCallback.l(new TaggedValue(headers, 2, SdpParser.parse((String) response.body)));
                                return;
                            case 4:
                                // Method 4 passes the method list parsed from the Public header.
                                sessionCallback.p(new RtspOptionsResponse(RtspMessageUtil.parsePublicHeader(headers.get("Public"))));
                                return;
                            case 5:
                                sessionCallback.q();
                                return;
                            case 6: {
                                // Method 6 falls back to the default range when there is no Range
                                // header. Only RTP-Info parsing is guarded by the inner try, so a
                                // bad RTP-Info header gives an empty timing list rather than
                                // failing the session.
                                String rangeHeader = headers.get("Range");
                                RtspRange range = rangeHeader == null ? RtspRange.DEFAULT : RtspRange.parse(rangeHeader);
                                ImmutableList trackTimings;
                                try {
                                    String rtpInfo = headers.get("RTP-Info");
                                    trackTimings = rtpInfo == null ? ImmutableList.of() : RtpInfoParser.parse(RtspClient.sessionUri(client), rtpInfo);
                                } catch (ParserException parseError) {
                                    trackTimings = ImmutableList.of();
                                }
                                sessionCallback.s(new Fj(range, trackTimings));
                                return;
                            }
                            case 10: {
                                // Method 10 needs both Session and Transport headers; a missing
                                // one becomes a ParserException, which is reported as a session
                                // error below.
                                String sessionValue = headers.get("Session");
                                String transportValue = headers.get("Transport");
                                if (sessionValue == null || transportValue == null) {
                                    throw ParserException.createForMalformedManifest("Missing mandatory session or transport header", null);
                                }
                                SessionHeader sessionHeader = RtspMessageUtil.parseSessionHeader(sessionValue);
                                sessionCallback.t(new HeaderLines(5, sessionHeader));
                                return;
                            }
                            default:
                                throw new IllegalStateException();
                        }
                    } catch (ParserException malformed) {
                        error = malformed;
                    } catch (IllegalArgumentException invalid) {
                        error = invalid;
                    }
                    RtspClient.dispatchError(client, new RtspSessionException(error));
                } else {
                    // Request from the server: answered with 405
                    Matcher requestMatcher = RtspMessageUtil.REQUEST_LINE_PATTERN.matcher((CharSequence) lines.get(0));
                    // The request line must match, and its method and URI are parsed; only the
                    // request's CSeq shapes the reply.
                    Assertions.checkArgument(requestMatcher.matches());
                    String methodGroup = requestMatcher.group(1);
                    methodGroup.getClass();
                    RtspMessageUtil.parseMethod(methodGroup);
                    String uriGroup = requestMatcher.group(2);
                    uriGroup.getClass();
                    Uri.parse(uriGroup);
                    int headerEnd = lines.indexOf("");
                    Assertions.checkArgument(headerEnd > 0);
                    List headerLines = lines.subList(1, headerEnd);
                    HeaderLines headerBuilder = new HeaderLines(3);
                    headerBuilder.addAll(headerLines);
                    RtspHeaders requestHeaders = headerBuilder.build();
                    new LineJoiner(RtspMessageUtil.LINE_SEPARATOR).join((List) lines.subList(headerEnd + 1, lines.size()));
                    // A missing CSeq throws NullPointerException through getClass; the number is
                    // echoed back in the reply headers.
                    String requestCSeq = requestHeaders.get("CSeq");
                    requestCSeq.getClass();
                    int requestSequence = Integer.parseInt(requestCSeq);
                    // The message sender's body field holds the owning client, which supplies the
                    // user agent, session id and transport for the reply.
                    RtspResponse messageSender = client.messageSender;
                    RtspClient owner = (RtspClient) messageSender.body;
                    // The reply has status 405, headers built from the echoed sequence number, the
                    // user agent and the session id, and an empty body.
                    RtspResponse reply = new RtspResponse(405, new HeaderLines(requestSequence, owner.userAgent, owner.sessionId).build(), "");
                    RtspHeaders replyHeaders = (RtspHeaders) reply.headers;
                    Assertions.checkArgument(replyHeaders.get("CSeq") != null);
                    ImmutableList.Builder replyLines = new ImmutableList.Builder();
                    int replyStatus = reply.code;
                    String reason;
                    // Maps the status code to the reason phrase for the status line; a code
                    // outside this table throws IllegalArgumentException. With the 405 built
                    // above, the phrase is Method Not Allowed.
                    switch (replyStatus) {
                        case 200:
                            reason = "OK";
                            break;
                        case 301:
                            reason = "Move Permanently";
                            break;
                        case 302:
                            reason = "Move Temporarily";
                            break;
                        case 400:
                            reason = "Bad Request";
                            break;
                        case 401:
                            reason = "Unauthorized";
                            break;
                        case 404:
                            reason = "Not Found";
                            break;
                        case 405:
                            reason = "Method Not Allowed";
                            break;
                        case 454:
                            reason = "Session Not Found";
                            break;
                        case 455:
                            reason = "Method Not Valid In This State";
                            break;
                        case 456:
                            reason = "Header Field Not Valid";
                            break;
                        case 457:
                            reason = "Invalid Range";
                            break;
                        case 461:
                            reason = "Unsupported Transport";
                            break;
                        case 500:
                            reason = "Internal Server Error";
                            break;
                        case 505:
                            reason = "RTSP Version Not Supported";
                            break;
                        default:
                            throw new IllegalArgumentException();
                    }
                    // Produces a status line such as RTSP/1.0 405 Method Not Allowed, formatted in
                    // a locale-independent way.
                    replyLines.add(Util.formatInvariant("%s %s %s", "RTSP/1.0", Integer.valueOf(replyStatus), reason));
                    ImmutableListMultimap headerMap = replyHeaders.asMultimap();
                    // Each header name is written once per value as Name: value, so a header with
                    // several values produces several lines.
                    Iterator headerNames = headerMap.keySet().iterator();
                    while (headerNames.hasNext()) {
                        String headerName = (String) headerNames.next();
                        ImmutableList headerValues = headerMap.get(headerName);
                        for (int index = 0; index < headerValues.size(); index++) {
                            replyLines.add(Util.formatInvariant("%s: %s", headerName, headerValues.get(index)));
                        }
                    }
                    // The empty line separates headers from body, the same layout the parser above
                    // expects.
                    replyLines.add("");
                    replyLines.add((String) reply.body);
                    ImmutableList message = replyLines.build();
                    RtspClient.logMessage(owner, message);
                    owner.transport.send(message);
                    // The sender's counter is raised to at least one past the server's sequence
                    // number; for example, a counter of 4 with an incoming CSeq of 7 becomes 8,
                    // while a counter of 9 stays 9.
                    messageSender.code = Math.max(messageSender.code, requestSequence + 1);
                }
                return;
            }
            // Writes the bytes to the sink's output stream; exceptions from the write are caught
            // here and not rethrown.
            case 2:
                StreamSink streamSink = (StreamSink) this.target;
                byte[] data = (byte[]) this.payload;
                streamSink.getClass();
                try {
                    streamSink.output.write(data);
                } catch (Exception e) {
                    if (!streamSink.owner.closed) {
                        streamSink.owner.listener.getClass();
                    }
                }
                return;
            // Replaces the tile view's thumbnail map and calls invalidate so the view redraws with
            // the new thumbnails.
            case 3:
                TileView tileView = (TileView) this.target;
                LongSparseArray longSparseArray = (LongSparseArray) this.payload;
                tileView.thumbnailList = longSparseArray;
                tileView.invalidate();
                return;
            // The intent goes to the static handle method; the instance is only null-checked.
            case 4:
                IntentHandler intentHandler = (IntentHandler) this.target;
                Object intentPayload = this.payload;
                intentHandler.getClass();
                IntentHandler.handle((Intent) intentPayload);
                return;
            // Runs the loader on the current thread and delivers its result or its exception to
            // the listener. If onResult itself throws, onError also runs with that exception.
            case 5:
                ResultListener resultListener = (ResultListener) this.payload;
                ContentLoader contentLoader = (ContentLoader) this.target;
                contentLoader.getClass();
                try {
                    resultListener.onResult(contentLoader.load());
                    return;
                } catch (Exception e) {
                    resultListener.onError(e);
                    return;
                }
            // Posts a DelayedRunnable to the main looper after 5000 ms plus a random 0 to 999 ms,
            // so the delay falls between 5000 and 5999 ms. On API 28 and above the handler is
            // created async.
            case 6:
                ((ProfileInstallerInitializer) this.target).getClass();
                Handler handler = Build.VERSION.SDK_INT >= 28 ? HandlerFactory.createAsync(Looper.getMainLooper()) : new Handler(Looper.getMainLooper());
                int nextInt = new Random().nextInt(Math.max(1000, 1));
                handler.postDelayed(new DelayedRunnable((Context) this.payload, 0), nextInt + 5000);
                return;
            // Marks the job finished with wantsReschedule false, so the job scheduler does not
            // reschedule it.
            case 7:
                ((JobInfoSchedulerService) this.target).jobFinished((JobParameters) this.payload, false);
                return;
            case 8:
                ((FontCallback) this.target).onFontRetrieved((Typeface) this.payload);
                return;
            // Applies a playback update: its acknowledgment count is subtracted from the
            // outstanding count, and new playback info is applied only when that count reaches
            // zero. With 3 outstanding, an update acking 2 leaves 1 and only records its reasons;
            // a later update acking 1 reaches 0 and applies.
            case 9:
                PlayerImpl player = (PlayerImpl) this.target;
                PlayerUpdate playerUpdate = (PlayerUpdate) this.payload;
                int remainingAcks = player.pendingOperationAcks - playerUpdate.operationAcks;
                player.pendingOperationAcks = remainingAcks;
                // A later update overwrites an earlier reason, while the pending discontinuity
                // flag stays set until an update brings the count to zero.
                if (playerUpdate.hasDiscontinuity) {
                    player.pendingDiscontinuityReason = playerUpdate.discontinuityReason;
                    player.pendingDiscontinuity = true;
                }
                if (playerUpdate.hasChange) {
                    player.pendingChangeReason = playerUpdate.changeReason;
                }
                if (remainingAcks == 0) {
                    MediaPeriodInfo mediaPeriodInfo = (MediaPeriodInfo) playerUpdate.playbackInfo;
                    Timeline timeline = mediaPeriodInfo.timeline;
                    // When the timeline goes from non-empty to empty, the masking target is reset
                    // to window index -1 and position 0.
                    if (!player.playbackInfo.timeline.isEmpty() && timeline.isEmpty()) {
                        player.maskingWindowIndex = -1;
                        player.maskingPositionMs = 0L;
                    }
                    // The combined timeline must hold one child timeline per playlist entry, and
                    // each entry receives its child in order; a size mismatch fails checkState
                    // with IllegalStateException.
                    if (!timeline.isEmpty()) {
                        List timelines = Arrays.asList(((ArrayTimeline) timeline).timelines);
                        Assertions.checkState(timelines.size() == player.playlist.size());
                        for (int index = 0; index < timelines.size(); index++) {
                            ((PlaylistEntry) player.playlist.get(index)).timeline = (Timeline) timelines.get(index);
                        }
                    }
                    boolean discontinuity;
                    // Stays at this sentinel value unless a discontinuity is reported below.
                    long discontinuityPosition = -9223372036854775807L;
                    if (player.pendingDiscontinuity) {
                        // A pending discontinuity is reported only if the period id or the
                        // requested position differs from the current playback info; a seek to the
                        // same period and position reports none.
                        discontinuity = !(mediaPeriodInfo.periodId.equals(player.playbackInfo.periodId)
                                && mediaPeriodInfo.requestedPosition == player.playbackInfo.position);
                        if (discontinuity) {
                            // For a content period in a non-empty timeline, the position is
                            // converted to window time by adding the period's positionInWindow; a
                            // requested position of 2000 with positionInWindow 500 gives 2500. Ad
                            // periods and empty timelines use the requested position unchanged.
                            if (!timeline.isEmpty() && !mediaPeriodInfo.periodId.isAd()) {
                                PeriodId periodId = mediaPeriodInfo.periodId;
                                long requestedPosition = mediaPeriodInfo.requestedPosition;
                                PeriodInfo periodInfo = player.period;
                                timeline.getPeriodByUid(periodId.uid, periodInfo);
                                discontinuityPosition = requestedPosition + periodInfo.positionInWindow;
                            } else {
                                discontinuityPosition = mediaPeriodInfo.requestedPosition;
                            }
                        }
                    } else {
                        discontinuity = false;
                    }
                    player.pendingDiscontinuity = false;
                    // Applies the new info with the accumulated change and discontinuity reasons;
                    // the remaining arguments are fixed for this path.
                    player.updatePlaybackInfo(mediaPeriodInfo, 1, player.pendingChangeReason, discontinuity, player.pendingDiscontinuityReason, discontinuityPosition, -1, false);
                    return;
                }
                return;
            // Delivers a player message on the current thread. markAsProcessed(true) runs even
            // when handleMessage throws, and a PlaybackException is logged and then rethrown as a
            // RuntimeException.
            case 10:
                PlayerMessage playerMessage = (PlayerMessage) this.payload;
                ((MessageHandler) this.target).getClass();
                try {
                    synchronized (playerMessage) {
                    }
                    try {
                        playerMessage.target.handleMessage(playerMessage.type, playerMessage.payload);
                    } finally {
                        playerMessage.markAsProcessed(true);
                    }
                    return;
                } catch (PlaybackException e) {
                    Log.e("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e);
                    throw new RuntimeException(e);
                }
            case 11:
                PlayerState playerState = (PlayerState) this.target;
                // Reads the state once and passes that value to the consumer.
                int state = playerState.getState();
                ((IntConsumer) this.payload).accept(state);
                return;
            // Reports event 1012 with the string payload through the player's analytics collector,
            // stamped with the collector's current event time.
            case 12:
                TaggedValue taggedValue = (TaggedValue) this.target;
                taggedValue.getClass();
                AnalyticsCollector collector = ((PlayerHolder) taggedValue.value).player.analyticsCollector;
                EventTime eventTime = collector.currentEventTime();
                collector.reportEvent(eventTime, 1012, new EventInvocation(eventTime, (String) this.payload, 11));
                return;
            case 13:
                AudioTrack audioTrack = (AudioTrack) this.target;
                ConditionVariable releasedCondition = (ConditionVariable) this.payload;
                try {
                    // The condition is opened and the pending count decremented even if flush or
                    // release throws. When the last pending release finishes, the shared executor
                    // is shut down and set to null under releaseLock, and no executor exists until
                    // one is set again.
                    audioTrack.flush();
                    audioTrack.release();
                    return;
                } finally {
                    releasedCondition.open();
                    synchronized (AudioTrackReleaser.releaseLock) {
                        int remaining = AudioTrackReleaser.pendingReleaseCount - 1;
                        AudioTrackReleaser.pendingReleaseCount = remaining;
                        if (remaining == 0) {
                            AudioTrackReleaser.releaseExecutor.shutdown();
                            AudioTrackReleaser.releaseExecutor = null;
                        }
                    }
                }
            // The track selection is stored on the player before listeners are sent event 25, so a
            // listener that reads the player sees the new selection.
            case 14:
                ConsentSuccessListener successListener = (ConsentSuccessListener) this.target;
                successListener.getClass();
                PlayerImpl player2 = ((PlayerHolder) successListener.holder).player;
                TrackSelection trackSelection = (TrackSelection) this.payload;
                player2.trackSelection = trackSelection;
                player2.listeners.send(25, new TrackSelectionCallback(trackSelection));
                return;
            // Uses the same reporting pattern as kind 12, here with the string payload under event
            // 1019.
            case 15:
                ConsentSuccessListener successListener2 = (ConsentSuccessListener) this.target;
                successListener2.getClass();
                AnalyticsCollector collector2 = ((PlayerHolder) successListener2.holder).player.analyticsCollector;
                EventTime eventTime2 = collector2.currentEventTime();
                collector2.reportEvent(eventTime2, 1019, new EventCallback(eventTime2, (String) this.payload, 1));
                return;
            // Uses the same reporting pattern again, with an Exception payload under event 1030.
            case 16:
                ConsentSuccessListener successListener3 = (ConsentSuccessListener) this.target;
                successListener3.getClass();
                AnalyticsCollector collector3 = ((PlayerHolder) successListener3.holder).player.analyticsCollector;
                EventTime eventTime3 = collector3.currentEventTime();
                collector3.reportEvent(eventTime3, 1030, new EventCallback(eventTime3, (Exception) this.payload, 10));
                return;
            // Swaps in a surface built from the payload texture. Every player holder is switched
            // to the new surface before the old texture and surface are released, so no player
            // still holds a released surface.
            case 17:
                VideoSurface videoSurface = (VideoSurface) this.target;
                SurfaceTexture oldTexture = videoSurface.surfaceTexture;
                Surface oldSurface = videoSurface.surface;
                SurfaceTexture newTexture = (SurfaceTexture) this.payload;
                Surface newSurface = new Surface(newTexture);
                videoSurface.surfaceTexture = newTexture;
                videoSurface.surface = newSurface;
                Iterator it = videoSurface.holders.iterator();
                while (it.hasNext()) {
                    ((PlayerHolder) it.next()).player.setOutputSurface(newSurface);
                }
                // On the first swap the old texture and surface are null and their release is
                // skipped.
                if (oldTexture != null) {
                    oldTexture.release();
                }
                if (oldSurface != null) {
                    oldSurface.release();
                    return;
                }
                return;
            // Brings the view returned by the owner's k() to the front, then tells the listener
            // the splash screen has exited.
            case 18:
                AdHolder adHolder = (AdHolder) this.target;
                ((J1_2) adHolder.owner).k().bringToFront();
                adHolder.listener.onSplashScreenExit(adHolder.provider);
                return;
            case 19:
                ListenerTask listenerTask = (ListenerTask) this.target;
                ListenerRegistry registry = listenerTask.registry;
                // A session is acquired only while the registry is still referenced and the task
                // has not been released; otherwise the task does nothing. A null playback looper
                // throws NullPointerException at the check below.
                if (registry.referenceCount != 0 && !listenerTask.released) {
                    Looper looper = registry.playbackLooper;
                    looper.getClass();
                    listenerTask.session = registry.acquireSession(looper, listenerTask.dispatcher, (Callbacks) this.payload, false);
                    registry.activeTasks.add(listenerTask);
                    return;
                }
                return;
            // Accepts a supplier only once. The first call swaps out the pending listener and
            // stores the supplier under the provider's lock, then notifies that listener outside
            // the lock; a later call throws IllegalStateException.
            case 20:
                SingleProvider singleProvider = (SingleProvider) this.target;
                Supplier supplier = (Supplier) this.payload;
                if (singleProvider.supplier == SingleProvider.NOT_PROVIDED) {
                    ProviderListener pendingListener;
                    synchronized (singleProvider) {
                        pendingListener = singleProvider.pendingListener;
                        singleProvider.pendingListener = null;
                        singleProvider.supplier = supplier;
                    }
                    pendingListener.onProvided(supplier);
                    return;
                }
                throw new IllegalStateException("provide() can be called only once.");
            case 21:
                LazySetHolder setHolder = (LazySetHolder) this.target;
                Supplier provider = (Supplier) this.payload;
                // While values is null, providers are queued for later resolution; once values
                // exists, the provider is resolved at once and its value added. Both branches run
                // under the holder's lock, so no provider is lost between the two states.
                synchronized (setHolder) {
                    if (setHolder.values == null) {
                        setHolder.providers.add(provider);
                    } else {
                        setHolder.values.add(provider.get());
                    }
                }
                return;
            // Sets this thread's priority and, when one is given, its StrictMode policy before
            // running the payload; neither setting is restored afterwards.
            case 22:
                PriorityTask priorityTask = (PriorityTask) this.target;
                android.os.Process.setThreadPriority(priorityTask.priority);
                StrictMode.ThreadPolicy threadPolicy = priorityTask.policy;
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy);
                }
                ((Runnable) this.payload).run();
                return;
            case 23:
                Callable callable = (Callable) this.target;
                ProxyHelper proxyHelper = (ProxyHelper) this.payload;
                // Completes the future with the callable's result, or with the exception if call
                // throws.
                try {
                    Object result = callable.call();
                    ((ResolvableFuture) proxyHelper.delegate).set(result);
                    return;
                } catch (Exception e) {
                    ((ResolvableFuture) proxyHelper.delegate).setException(e);
                    return;
                }
            case 24:
                OverlayController overlayController = (OverlayController) this.target;
                Dispatcher dispatcher = (Dispatcher) this.payload;
                // Registers with the controller's callbacks a runnable that pairs the dispatcher
                // with this controller.
                overlayController.callbacks.register(new DispatchRunnable(dispatcher, overlayController));
                return;
            case 25:
                // Asks the uploader to log and update state for the transport's context at highest
                // priority, then counts down the latch so a waiting thread can continue. A null
                // transport fails the instanceof test, so only a warning is logged.
                ForcedSender forcedSender = (ForcedSender) this.target;
                forcedSender.getClass();
                try {
                    TransportImpl transport = forcedSender.transport;
                    Priority priority = Priority.HIGHEST;
                    if (transport instanceof TransportImpl) {
                        TransportContext transportContext = transport.getTransportContext().withPriority(priority);
                        TransportRuntime.getInstance().getUploader().logAndUpdateState(transportContext, 1);
                    } else {
                        String tag = android.support.v4.media.session.b_2.s("ForcedSender");
                        if (Log.isLoggable(tag, 5)) {
                            Log.w(tag, "Expected instance of `TransportImpl`, got `" + transport + "`.");
                        }
                    }
                } catch (SQLException e) {
                    // Database errors are ignored; the latch is still released below.
                }
                ((CountDownLatch) this.payload).countDown();
                return;
            case 26:
                // Runs the payload and calls finish() afterwards, including when the payload
                // throws.
                ScopedRunnable scopedRunnable = (ScopedRunnable) this.target;
                Runnable runnable = (Runnable) this.payload;
                scopedRunnable.getClass();
                try {
                    runnable.run();
                    return;
                } finally {
                    scopedRunnable.finish();
                }
            case 27:
                // Hides the overlay views if the widget is shown, dims the button's image alpha to
                // 130 of 255, and shrinks both the button and the recording timer to 0.7 scale
                // over 100 ms.
                RecordingWidgetService recordingWidgetService = (RecordingWidgetService) this.payload;
                if (recordingWidgetService.widgetShown) {
                    Log.e("hide", "6");
                    recordingWidgetService.removeOverlayViews();
                }
                ImageView imageView = recordingWidgetService.floatingButton;
                imageView.setImageAlpha(130);
                View view = recordingWidgetService.floatingButton;
                view.animate().scaleX(0.7f).scaleY(0.7f).setDuration(100);
                RecordingTimer.getInstance().animate().scaleX(0.7f).scaleY(0.7f).setDuration(100);
                View view2 = recordingWidgetService.floatingButton;
                // Both views then slide by half the button's width: negative when the widget's x
                // is below zero, positive otherwise. A width of 120 gives -60 or 60.
                int halfWidth = view2.getLayoutParams().width / 2;
                WindowManager.LayoutParams layoutParams = recordingWidgetService.widgetParams;
                if (layoutParams.x < 0) {
                    View view3 = recordingWidgetService.floatingButton;
                    ViewPropertyAnimator animate = view3.animate();
                    float offset = -(float) halfWidth;
                    animate.translationX(offset).translationY(0.0f).setInterpolator(new AccelerateDecelerateInterpolator()).start();
                    RecordingTimer.getInstance().animate().translationX(offset).translationY(0.0f).setInterpolator(new AccelerateDecelerateInterpolator()).start();
                    return;
                }
                View view4 = recordingWidgetService.floatingButton;
                ViewPropertyAnimator animate2 = view4.animate();
                float offset2 = (float) halfWidth;
                animate2.translationX(offset2).translationY(0.0f).setInterpolator(new AccelerateDecelerateInterpolator()).start();
                RecordingTimer.getInstance().animate().translationX(offset2).translationY(0.0f).setInterpolator(new AccelerateDecelerateInterpolator()).start();
                return;
            case 28:
                ScreenshotService screenshotService = (ScreenshotService) this.target;
                ProjectionStopCallback projectionStopCallback = (ProjectionStopCallback) this.payload;
                // Teardown happens only when a virtual display exists: the display is released,
                // the image listener is detached, orientation tracking is disabled and the stop
                // callback is unregistered.
                VirtualDisplay virtualDisplay = screenshotService.mVirtualDisplay;
                if (virtualDisplay != null) {
                    virtualDisplay.release();
                    screenshotService.getImageReader().setOnImageAvailableListener(null, null);
                    OrientationEventListener orientationEventListener = screenshotService.mOrientationChangeCallback;
                    orientationEventListener.disable();
                    MediaProjection mediaProjection = screenshotService.mMediaProjection;
                    mediaProjection.unregisterCallback(projectionStopCallback);
                }
                return;
            default:
                // Handles a seek map that has just become available for a progressive media
                // period.
                ProgressiveMediaPeriod mediaPeriod = (ProgressiveMediaPeriod) this.target;
                IcyHeaders icyHeaders = mediaPeriod.icyHeaders;
                SeekMap seekMap = (SeekMap) this.payload;
                // When ICY headers exist, the supplied seek map is replaced with an unseekable
                // one of unset duration. Duration and seekability are still read from the
                // supplied seek map.
                mediaPeriod.seekMap = icyHeaders == null ? seekMap : new SeekMap.Unseekable(C.TIME_UNSET);
                mediaPeriod.durationUs = seekMap.getDurationUs();
                // The period is live only if its length is unknown and the duration is unset.
                // That choice selects the progressive-live data type instead of media.
                boolean isLive = !mediaPeriod.isLengthKnown && seekMap.getDurationUs() == C.TIME_UNSET;
                mediaPeriod.isLive = isLive;
                mediaPeriod.dataType = isLive ? C.DATA_TYPE_MEDIA_PROGRESSIVE_LIVE : C.DATA_TYPE_MEDIA;
                long durationUs = mediaPeriod.durationUs;
                boolean seekable = seekMap.isSeekable();
                // The listener receives the duration, seekability and live flag; preparation
                // continues only if the period has not been released in the meantime.
                mediaPeriod.listener.onSourceInfoRefreshed(durationUs, seekable, mediaPeriod.isLive);
                if (!mediaPeriod.released) {
                    mediaPeriod.maybeFinishPrepare();
                    return;
                }
                return;
        }
    }
}
