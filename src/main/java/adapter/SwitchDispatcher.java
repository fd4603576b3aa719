/*
 * Gathers many small callbacks behind one class, where an integer kind fixed at construction picks
 * the behaviour inside each method that switches on it. JSON parsing turns crash-report pieces
 * (attached files, rollout assignments, threads, binary images) into value objects, and it calls
 * itself again with kind 4 to parse each thread frame. Extractor creation, component creation and
 * Bundle restoring also switch on kind, while window-insets handling pads a view the same way for
 * every kind. Several callbacks ignore kind entirely, among them a splash-screen fade, a
 * keep-on-screen condition and a crash-report encoder to UTF-8 bytes.
 */
package adapter;

import kotlin.jvm.internal.Intrinsics;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.util.Base64;
import android.util.JsonReader;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.graphics.Insets;
import androidx.core.splashscreen.SplashScreenViewProvider;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import app.dispatch.ResultInfo;
import app.dispatch.ResultListListener;
import app.ui.listeners.AnimatorEndListener;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.amr.AmrExtractor;
import com.google.android.exoplayer2.extractor.mp3.Mp3Extractor;
import com.google.android.exoplayer2.extractor.ts.Ac3Extractor;
import com.google.android.exoplayer2.extractor.ts.Ac4Extractor;
import com.google.android.exoplayer2.extractor.ts.AdtsExtractor;
import com.google.android.exoplayer2.extractor.ts.DefaultTsPayloadReaderFactory;
import com.google.android.exoplayer2.extractor.ts.PsExtractor;
import com.google.android.exoplayer2.extractor.ts.TsExtractor;
import com.google.android.exoplayer2.metadata.id3.Id3Decoder;
import com.google.android.exoplayer2.util.TimestampAdjuster;
import com.google.android.datatransport.Transformer;
import com.google.android.gms.internal.measurement.J1_2;
import com.google.common.collect.ImmutableList;
import com.google.firebase.datatransport.TransportRegistrar;
import com.jalterio.ui.MainActivity;
import com.jalterio.ui.OnBoarding;
import com.jalterio.ui.ScreenShortEdit;
import com.jalterio.ui.SelectLanguage;
import com.jalterio.ui.ShareActivity;
import com.jalterio.ui.SplashActivity;

import component.InstanceFactory;

import report.BinaryImage;
import report.CrashReport;
import report.ReportFile;
import report.RolloutAssignmentBuilder;
import report.RolloutVariant;
import report.ThreadInfo;

import androidx.core.splashscreen.SplashScreen;

import splashscreen.AdHolder;

import text.StringUtils;

import tracks.ReleasableHolder;
import tracks.TrackSetList;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

/**
 * A caller must pick a kind that the invoked method handles: a kind outside a method's explicit
 * cases falls into its default branch instead of failing, so new
 * SwitchDispatcher(0).createExtractors() returns an Mp3Extractor array.
 */
public final class SwitchDispatcher implements JsonValueParser, ExtractorsFactory, SplashScreen.KeepOnScreenCondition, SplashScreen.OnExitAnimationListener, InstanceFactory, ActivityResultCallback, OnApplyWindowInsetsListener, Id3Decoder.FramePredicate, ResultListListener, Transformer, bundling.BundleCreator {
    /**
     * Kinds with explicit cases: 0 to 3 in parse, 5 to 10 in createExtractors, 13 and 14 in
     * create, 16 in onActivityResult, 17 to 19 in onApplyWindowInsets, and 27 and 28 in
     * fromBundle. Kind 4 is passed to parse so that it reaches the default branch for thread
     * frames.
     */
    public final int kind;

    public SwitchDispatcher(int kind) {
        this.kind = kind;
    }

    /**
     * Fades the splash view from fully opaque to transparent over 500 ms and hands the holder to
     * an AnimatorEndListener, which runs when the fade ends. A null holder fails at once with a
     * Kotlin null-parameter exception naming splashScreenView.
     */
    public static void animateSplashExit(AdHolder adHolder) {
        Intrinsics.checkNotNullParameter(adHolder, "splashScreenView");
        // The view to fade comes from the holder's impl, which must be a J1_2, or the cast throws
        // ClassCastException.
        ObjectAnimator fadeOut = ObjectAnimator.ofFloat(((J1_2) adHolder.impl).k(), View.ALPHA, new float[]{1.0f, 0.0f});
        fadeOut.setDuration(500L);
        fadeOut.addListener(new AnimatorEndListener(adHolder));
        fadeOut.start();
    }

    @Override
    public void onSplashScreenExit(SplashScreenViewProvider provider) {
        // Wraps the library's provider so that the shared fade in animateSplashExit can work on
        // it.
        animateSplashExit(new AdHolder(provider));
    }

    @Override
    public void onResult(ResultInfo result, List list) {
        com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd = SplashActivity.interstitialAd;
    }

    @Override
    public Object apply(Object value) {
        // The value must be a CrashReport; any other type throws ClassCastException.
        CrashReport crashReport = (CrashReport) value;
        // Reading the static INSTANCE field forces ReportEncoding's class initialization before
        // the encoder runs.
        encoding.ReportEncoding.INSTANCE.getClass();
        // The encoded text is returned as its UTF-8 bytes.
        return ReportJsonTransform.ENCODER.encode(crashReport).getBytes(Charset.forName("UTF-8"));
    }

    @Override
    public boolean evaluate(int first, int second, int third, int fourth, int fifth) {
        // Rejects every frame, whatever its arguments.
        return false;
    }

    /**
     * Reads exactly one JSON value from the reader's current position. For kinds 0 to 3 the value
     * must be an object, and its fields may arrive in any order. Unknown keys are passed to
     * skipValue so the reader stays aligned. After endObject, the required fields are checked
     * together, so a single IllegalStateException lists every one that was absent.
     */
    @Override
    public Object parse(JsonReader jsonReader) throws IOException {
        switch (this.kind) {
            case 0:
                {
                    // Kind 0 builds a ReportFile from filename and contents, and both are
                    // required.
                    jsonReader.beginObject();
                    String missing = "";
                    byte[] contents = null;
                    String filename = null;
                    // Loops until the object's closing brace. Each key's value must be consumed or
                    // skipped, or the next nextName call would find a value instead of a name and
                    // throw.
                    while (jsonReader.hasNext()) {
                        String key = jsonReader.nextName();
                        if (key.equals("filename")) {
                            String value = jsonReader.nextString();
                            if (value == null) {
                                throw new NullPointerException("Null filename");
                            }
                            filename = value;
                        } else if (key.equals("contents")) {
                            // Flag 2 is Base64.NO_WRAP. Malformed Base64 makes decode throw
                            // IllegalArgumentException.
                            contents = Base64.decode(jsonReader.nextString(), 2);
                            if (contents == null) {
                                throw new NullPointerException("Null contents");
                            }
                        } else {
                            jsonReader.skipValue();
                        }
                    }
                    jsonReader.endObject();
                    // Example: {"filename":"a.txt"} leaves contents null, so missing becomes "
                    // contents" and the message reads "Missing required properties: contents".
                    // With both keys absent it reads "Missing required properties: filename
                    // contents".
                    if (filename == null) {
                        missing = " filename";
                    }
                    if (contents == null) {
                        missing = missing.concat(" contents");
                    }
                    if (missing.isEmpty()) {
                        return new ReportFile(filename, contents);
                    }
                    throw new IllegalStateException("Missing required properties:".concat(missing));
                }
            case 1:
                {
                    // Kind 1 fills a RolloutAssignmentBuilder one field at a time. No presence
                    // check for parameterKey, templateVersion or parameterValue is made here, and
                    // the result comes from builder.build().
                    RolloutAssignmentBuilder builder = new RolloutAssignmentBuilder(16, false);
                    jsonReader.beginObject();
                    while (jsonReader.hasNext()) {
                        String key = jsonReader.nextName();
                        switch (key) {
                            case "parameterKey":
                                {
                                    String value = jsonReader.nextString();
                                    if (value == null) {
                                        throw new NullPointerException("Null parameterKey");
                                    }
                                    builder.parameterKey = value;
                                    break;
                                }
                            case "templateVersion":
                                // nextLong also accepts a numeric string, but it throws
                                // NumberFormatException when the value is not a whole number that
                                // fits a long.
                                builder.templateVersion = jsonReader.nextLong();
                                break;
                            case "rolloutVariant":
                                {
                                    // rolloutVariant is a nested object, parsed inline with the
                                    // same skip-and-validate pattern. Both rolloutId and variantId
                                    // are required, and a missing one aborts the whole parse
                                    // instead of leaving the variant unset.
                                    jsonReader.beginObject();
                                    String rolloutId = null;
                                    String variantId = null;
                                    while (jsonReader.hasNext()) {
                                        String variantKey = jsonReader.nextName();
                                        if (variantKey.equals("variantId")) {
                                            variantId = jsonReader.nextString();
                                            if (variantId == null) {
                                                throw new NullPointerException("Null variantId");
                                            }
                                        } else if (variantKey.equals("rolloutId")) {
                                            rolloutId = jsonReader.nextString();
                                            if (rolloutId == null) {
                                                throw new NullPointerException("Null rolloutId");
                                            }
                                        } else {
                                            jsonReader.skipValue();
                                        }
                                    }
                                    jsonReader.endObject();
                                    String missing = rolloutId == null ? " rolloutId" : "";
                                    if (variantId == null) {
                                        missing = missing.concat(" variantId");
                                    }
                                    if (missing.isEmpty()) {
                                        builder.rolloutVariant = new RolloutVariant(rolloutId, variantId);
                                        // This break leaves the key switch, not the while loop, so
                                        // reading goes on with the next key.
                                        break;
                                    } else {
                                        throw new IllegalStateException("Missing required properties:".concat(missing));
                                    }
                                }
                            case "parameterValue":
                                {
                                    String value = jsonReader.nextString();
                                    if (value == null) {
                                        throw new NullPointerException("Null parameterValue");
                                    }
                                    builder.parameterValue = value;
                                    break;
                                }
                            default:
                                jsonReader.skipValue();
                                break;
                        }
                    }
                    // Closes the outer object only after every key has been consumed, including a
                    // nested rolloutVariant.
                    jsonReader.endObject();
                    return builder.build();
                }
            case 2:
                {
                    // Kind 2 builds a ThreadInfo, and name, importance and frames are all
                    // required.
                    jsonReader.beginObject();
                    List frames = null;
                    String name = null;
                    Integer importance = null;
                    while (jsonReader.hasNext()) {
                        String key = jsonReader.nextName();
                        switch (key) {
                            case "frames":
                                // frames is a JSON array whose elements are each parsed by a kind
                                // 4 dispatcher, so they go through parse's default branch.
                                frames = ReportJsonTransform.parseArray(jsonReader, new SwitchDispatcher(4));
                                if (frames == null) {
                                    throw new NullPointerException("Null frames");
                                }
                                break;
                            case "name":
                                name = jsonReader.nextString();
                                if (name == null) {
                                    throw new NullPointerException("Null name");
                                }
                                break;
                            case "importance":
                                // importance is boxed so that null can show the key never
                                // appeared, which an int default of 0 could not do.
                                importance = Integer.valueOf(jsonReader.nextInt());
                                break;
                            default:
                                jsonReader.skipValue();
                                break;
                        }
                    }
                    jsonReader.endObject();
                    String missing = name == null ? " name" : "";
                    if (importance == null) {
                        missing = missing.concat(" importance");
                    }
                    if (frames == null) {
                        missing = StringUtils.join(missing, " frames");
                    }
                    if (missing.isEmpty()) {
                        return new ThreadInfo(importance.intValue(), frames, name);
                    }
                    throw new IllegalStateException("Missing required properties:".concat(missing));
                }
            case 3:
                {
                    // Kind 3 builds a BinaryImage. baseAddress, size and name are required, while
                    // uuid is optional.
                    jsonReader.beginObject();
                    // The Long wrappers let absent numbers stay null for the check after the loop.
                    Long baseAddress = null;
                    Long size = null;
                    String name = null;
                    String uuid = null;
                    while (jsonReader.hasNext()) {
                        String key = jsonReader.nextName();
                        switch (key) {
                            case "name":
                                name = jsonReader.nextString();
                                if (name == null) {
                                    throw new NullPointerException("Null name");
                                }
                                break;
                            case "size":
                                size = Long.valueOf(jsonReader.nextLong());
                                break;
                            case "uuid":
                                // uuid arrives Base64 encoded with flag 2 (NO_WRAP) and is decoded
                                // to text with CrashReport.CHARSET. It is not in the required
                                // list, so BinaryImage may receive a null uuid.
                                uuid = new String(Base64.decode(jsonReader.nextString(), 2), CrashReport.CHARSET);
                                break;
                            case "baseAddress":
                                baseAddress = Long.valueOf(jsonReader.nextLong());
                                break;
                            default:
                                jsonReader.skipValue();
                                break;
                        }
                    }
                    jsonReader.endObject();
                    // Example: an object with only name and size gives missing " baseAddress", so
                    // the exception reads "Missing required properties: baseAddress".
                    String missing = baseAddress == null ? " baseAddress" : "";
                    if (size == null) {
                        missing = missing.concat(" size");
                    }
                    if (name == null) {
                        missing = StringUtils.join(missing, " name");
                    }
                    if (missing.isEmpty()) {
                        return new BinaryImage(baseAddress.longValue(), size.longValue(), name, uuid);
                    }
                    throw new IllegalStateException("Missing required properties:".concat(missing));
                }
            default:
                // Kind 4 and every other kind not listed above land here, which is how the
                // elements of a thread's frames array get parsed.
                return ReportJsonTransform.parseValue(jsonReader);
        }
    }

    @Override
    public boolean shouldKeepOnScreen() {
        return true;
    }

    /**
     * The holder must be a ReleasableHolder, and the resource it holds is released. Any other type
     * throws ClassCastException.
     */
    public void release(Object holder) {
        ((ReleasableHolder) holder).resource.release();
    }

    /**
     * Each call builds a fresh one-element extractor array chosen by kind. Kinds outside 5 to 10,
     * including 0, fall back to Mp3Extractor.
     */
    @Override
    public Extractor[] createExtractors() {
        switch (this.kind) {
            case 5:
                return new Extractor[]{new AdtsExtractor()};
            case 6:
                return new Extractor[]{new Ac3Extractor()};
            case 7:
                return new Extractor[]{new Ac4Extractor()};
            case 8:
                return new Extractor[]{new AmrExtractor()};
            case 9:
                return new Extractor[]{new PsExtractor()};
            case 10:
                {
                    // Kind 10 gives TsExtractor a TimestampAdjuster whose first-sample timestamp
                    // is 0. It also gets a payload reader factory built with zero flags and an
                    // empty format list.
                    TimestampAdjuster timeOffset = new TimestampAdjuster(0L);
                    ImmutableList emptyList = ImmutableList.of();
                    DefaultTsPayloadReaderFactory readerFactory = new DefaultTsPayloadReaderFactory(0, emptyList);
                    return new Extractor[]{new TsExtractor(1, timeOffset, readerFactory)};
                }
            default:
                return new Extractor[]{new Mp3Extractor()};
        }
    }

    @Override
    public Object create(di.ActivityBinding container) {
        // Kind 13 uses TransportRegistrar.c and kind 14 uses b. Any other kind reaches a, so an
        // unexpected kind still returns an object instead of failing.
        switch (this.kind) {
            case 13:
                return TransportRegistrar.c(container);
            case 14:
                return TransportRegistrar.b(container);
            default:
                return TransportRegistrar.a(container);
        }
    }

    @Override
    public bundling.BundleValue fromBundle(Bundle bundle) {
        switch (this.kind) {
            case 27:
                {
                    ArrayList formatBundles = bundle.getParcelableArrayList(tracks.TrackSet.FIELD_FORMATS);
                    ImmutableList formats;
                    // An absent formats list gives a TrackSet with no formats instead of a
                    // failure.
                    if (formatBundles == null) {
                        formats = ImmutableList.of();
                    } else {
                        formats = util.BundleLists.fromBundleList(bundling.TrackFormat.BUNDLE_CREATOR, formatBundles);
                    }
                    // A missing id key falls back to the default given in this call.
                    String id = bundle.getString(tracks.TrackSet.FIELD_ID, "");
                    return new tracks.TrackSet(id, (bundling.TrackFormat[]) formats.toArray(new bundling.TrackFormat[0]));
                }
            case 28:
                {
                    ArrayList groupBundles = bundle.getParcelableArrayList(TrackSetList.FIELD_GROUPS);
                    // Without a groups list, the no-argument TrackSetList constructor is used.
                    return groupBundles == null ? new TrackSetList()
                            : new TrackSetList((tracks.TrackSet[]) util.BundleLists.fromBundleList(tracks.TrackSet.BUNDLE_CREATOR, groupBundles).toArray(new tracks.TrackSet[0]));
                }
            default:
                {
                    ArrayList groupBundles = bundle.getParcelableArrayList(adstate.AdGroupState.FIELD_GROUPS);
                    adstate.AdGroup[] groups;
                    if (groupBundles == null) {
                        // Each element is restored in order through AdGroup's own creator, so
                        // groups keeps the bundle list's order and size. An absent list gives a
                        // zero-length array.
                        groups = new adstate.AdGroup[0];
                    } else {
                        groups = new adstate.AdGroup[groupBundles.size()];
                        for (int index = 0; index < groupBundles.size(); index++) {
                            groups[index] = (adstate.AdGroup) adstate.AdGroup.BUNDLE_CREATOR.fromBundle((Bundle) groupBundles.get(index));
                        }
                    }
                    long start = bundle.getLong(adstate.AdGroupState.FIELD_START, 0L);
                    // Absent values default to 0 for start and count, and to Long.MIN_VALUE + 1
                    // for duration.
                    long duration = bundle.getLong(adstate.AdGroupState.FIELD_DURATION, -9223372036854775807L);
                    int count = bundle.getInt(adstate.AdGroupState.FIELD_COUNT, 0);
                    return new adstate.AdGroupState(groups, start, duration, count);
                }
        }
    }

    @Override
    public void onActivityResult(Object value) {
        int dispatchKind = this.kind;
        ActivityResult result = (ActivityResult) value;
        switch (dispatchKind) {
            case 16:
                boolean adsDisabled = MainActivity.startInProgress;
                Intrinsics.checkNotNullParameter(result, "it");
                break;
            default:
                Intrinsics.checkNotNullParameter(result, "it");
                break;
        }
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        switch (this.kind) {
            case 17:
                {
                    int initialPage = OnBoarding.initialPage;
                    Intrinsics.checkNotNullParameter(view, "v");
                    Insets bars = insets.getInsets(7);
                    Intrinsics.checkNotNullExpressionValue(bars, "getInsets(...)");
                    // setPadding replaces any earlier padding, so repeated inset passes do not add
                    // up.
                    view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
                    return insets;
                }
            case 18:
                {
                    ScreenShortEdit screenShortEdit = ScreenShortEdit.instance;
                    Intrinsics.checkNotNullParameter(view, "v");
                    Insets bars = insets.getInsets(7);
                    Intrinsics.checkNotNullExpressionValue(bars, "getInsets(...)");
                    view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
                    return insets;
                }
            case 19:
                {
                    boolean languageFlowDone = SelectLanguage.languageFlowDone;
                    Intrinsics.checkNotNullParameter(view, "v");
                    Insets bars = insets.getInsets(7);
                    Intrinsics.checkNotNullExpressionValue(bars, "getInsets(...)");
                    view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
                    return insets;
                }
            default:
                {
                    int defaultIndex = ShareActivity.DEFAULT_INDEX;
                    Intrinsics.checkNotNullParameter(view, "v");
                    Insets bars = insets.getInsets(7);
                    Intrinsics.checkNotNullExpressionValue(bars, "getInsets(...)");
                    view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
                    return insets;
                }
        }
    }
}
