/*
 * Binds the saved-videos layout by hand, reloads the file list on every resume and opens a tapped
 * file in PlayerActivity. onCreateView() looks up each required child, builds SavedVideosBinding,
 * creates the preferences and lists, wires the buttons and registers UpdateReceiver for the
 * updateUi broadcast; onDestroy() unregisters it. reloadVideos() clears the list, shows the
 * spinner and runs TrimmedVideosLoaderKt.trimmedVideosLoader with this fragment on a background
 * scope. updateUi() and playVideo() are the callbacks that show the empty state and handle an item
 * tap. The fragment is also a CoroutineScope, backed by its scope field.
 */
package app.tabs;

import com.jalterio.R;

import app.recordings.TrimmedVideoAdapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import listeners.ItemClickCallback;
import listeners.UpdateUiCallback;

import com.arezoonazer.player.view.PlayerActivity;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.switchmaterial.SwitchMaterial;

import prefs.AppPreferences;
import common.UpdateReceiver;

import databinding.SavedVideosBinding;

import player.PlayerParams;
import player.SubtitleParams;

import state.RecordingState;

import androidx.core.content.ContextCompat;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

import java.io.File;
import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.Fragment;
import android.os.Bundle;

/**
 * Lists the saved video files, shows an empty panel when there are none and opens a file in the
 * player when it is tapped. videoList, videosName and the binding exist only after onCreateView() has
 * run.
 */
public final class SavedVideosFragment extends Fragment implements UpdateUiCallback, ItemClickCallback, CoroutineScope {
    /**
     * Static, so every instance shares it and each onCreateView() replaces it. onResume() reads it
     * and throws while it is null.
     */
    public static AppPreferences sharedPreference;

    /**
     * Set only in onCreateView() and read through getSavedVideosBinding().
     */
    public SavedVideosBinding savedVideosBinding;

    public TrimmedVideoAdapter videoAdapter;

    public Context context;

    public ConstraintLayout rootLayout;

    public boolean startOnNextPress;

    /**
     * Cleared by reloadVideos(). playVideo() indexes into it with the tapped position.
     */
    public ArrayList<File> videoList;

    public ArrayList<String> videosName;

    /**
     * getCoroutineContext() returns this scope's context, so coroutines launched on the fragment
     * itself run in it.
     */
    public final CoroutineScope scope;

    public final UpdateReceiver updateReceiver;

    public SavedVideosFragment() {
        // scope made of a fresh job plus the main dispatcher
        CoroutineContext job = SupervisorKt.SupervisorJob(null);
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        CoroutineContext mainDispatcher = Dispatchers.getMain();
        Intrinsics.checkNotNullParameter(mainDispatcher, "context");
        // When mainDispatcher is EmptyCoroutineContext, the job alone becomes the scope context.
        // Otherwise the job and the dispatcher are merged into one context.
        CoroutineContext combined = mainDispatcher != EmptyCoroutineContext.INSTANCE ? mainDispatcher.plus(job) : job;
        scope = CoroutineScopeKt.CoroutineScope(combined);
        // Built once per fragment. onCreateView() registers it and onDestroy() unregisters it.
        updateReceiver = new UpdateReceiver(12, this);
    }

    /**
     * Runs on every resume. The list is reloaded and the current screen is set to 1, replacing the
     * 0 that onCreateView() stored. sharedPreference is set only in onCreateView(), so calling this before onCreateView() throws.
     */
    @Override
    public final void onResume() {
        super.onResume();
        Log.e("weweewe", "onResume:-=============== ");
        // If the view was never created, reloadVideos() catches and prints its own failure, so the
        // failure surfaces at the preference check below.
        reloadVideos();
        AppPreferences preferences = sharedPreference;
        if (preferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPreference");
            throw null;
        }
        preferences.setCurrentScreen(1);
        Log.e("videos", "onResume");
    }

    /**
     * Starts a fresh load of the video list. Any failure here, such as videoList or the binding
     * not yet existing, is printed and swallowed rather than thrown.
     */
    public final void reloadVideos() {
        try {
            ArrayList videoList = this.videoList;
            if (videoList == null) {
                Intrinsics.throwUninitializedPropertyAccessException("videoList");
                throw null;
            }
            // Old entries are cleared before the load starts. The launched lambda ignores its
            // scope argument and calls the loader with this fragment and the coroutine's
            // continuation, returning whatever the loader returns.
            videoList.clear();
            ((SpinKitView) getSavedVideosBinding().loadingView).setVisibility(View.VISIBLE);
            // The load runs in a scope newly built from Dispatchers.IO, not in this fragment's own
            // scope field.
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (scope, continuation) -> TrimmedVideosLoaderKt.trimmedVideosLoader(this, continuation));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Throws if onCreateView() has not yet created the binding.
     */
    public final SavedVideosBinding getSavedVideosBinding() {
        SavedVideosBinding binding = savedVideosBinding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("savedVideosBinding");
            throw null;
        }
        return binding;
    }

    /**
     * Switches to the empty state: the spinner and list are hidden and the empty panel is shown.
     * It touches views directly, so it must run on the main thread.
     */
    @Override
    public final void updateUi() {
        ((SpinKitView) getSavedVideosBinding().loadingView).setVisibility(View.GONE);
        ((RecyclerView) getSavedVideosBinding().recyclerView).setVisibility(View.GONE);
        ((ConstraintLayout) getSavedVideosBinding().emptyStateLayout).setVisibility(View.VISIBLE);
    }

    /**
     * index must lie within videoList, or get() throws IndexOutOfBoundsException. The path serves
     * as both the video and a one-item SubtitleParams list, and PlayerActivity receives the
     * PlayerParams under the playerParamsExtra key.
     */
    @Override
    public final void playVideo(int index) {
        // requireActivity() throws IllegalStateException when the fragment is detached.
        Activity activity = requireActivity();
        ArrayList videoList = this.videoList;
        if (videoList == null) {
            Intrinsics.throwUninitializedPropertyAccessException("videoList");
            throw null;
        }
        String path = ((File) videoList.get(index)).getPath();
        Intrinsics.checkNotNullExpressionValue(path, "getPath(...)");
        ArrayList sources = new ArrayList<>();
        sources.add(new SubtitleParams(path));
        PlayerParams params = new PlayerParams(path, sources);
        Intent intent = new Intent(activity, PlayerActivity.class);
        intent.putExtra("playerParamsExtra", params);
        activity.startActivity(intent);
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return scope.getCoroutineContext();
    }

    /**
     * Each lookup first stores its id in missingId, so when a lookup returns null the thrown
     * message names that exact view. A layout without trimCard, for example, fails with that id's
     * resource name.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated without a parent and not attached; the fragment manager adds the returned root.
        View view = inflater.inflate(R.layout.fragment_saved_videos, null, false);
        // each required child is looked up in turn; the first missing one is reported below
        int missingId = R.id.trimHeaderLayout;
        // Five lookups, for the header, card, list and controls layouts and the title, only check
        // that the view is present. Their views are not kept in the binding.
        if ((LinearLayout) RecordingState.findChildViewById(view, R.id.trimHeaderLayout) != null) {
            missingId = R.id.trimEmptyLayout;
            ConstraintLayout emptyLayout = (ConstraintLayout) RecordingState.findChildViewById(view, R.id.trimEmptyLayout);
            if (emptyLayout != null) {
                missingId = R.id.trimCard;
                if ((MaterialCardView) RecordingState.findChildViewById(view, R.id.trimCard) != null) {
                    missingId = R.id.trimWidgetIcon;
                    ImageView primaryIcon = (ImageView) RecordingState.findChildViewById(view, R.id.trimWidgetIcon);
                    if (primaryIcon != null) {
                        missingId = R.id.trimListLayout;
                        if ((LinearLayout) RecordingState.findChildViewById(view, R.id.trimListLayout) != null) {
                            missingId = R.id.trimControlsLayout;
                            if ((LinearLayout) RecordingState.findChildViewById(view, R.id.trimControlsLayout) != null) {
                                missingId = R.id.trimRecordIcon;
                                ImageView secondaryIcon = (ImageView) RecordingState.findChildViewById(view, R.id.trimRecordIcon);
                                if (secondaryIcon != null) {
                                    missingId = R.id.trimCancelIcon;
                                    ImageView tertiaryIcon = (ImageView) RecordingState.findChildViewById(view, R.id.trimCancelIcon);
                                    if (tertiaryIcon != null) {
                                        missingId = R.id.trimServiceSwitch;
                                        SwitchMaterial serviceSwitch = (SwitchMaterial) RecordingState.findChildViewById(view, R.id.trimServiceSwitch);
                                        if (serviceSwitch != null) {
                                            missingId = R.id.trimLoading;
                                            SpinKitView loadingView = (SpinKitView) RecordingState.findChildViewById(view, R.id.trimLoading);
                                            if (loadingView != null) {
                                                missingId = R.id.trimScreenshotIcon;
                                                ImageView actionIcon = (ImageView) RecordingState.findChildViewById(view, R.id.trimScreenshotIcon);
                                                if (actionIcon != null) {
                                                    missingId = R.id.trimmedTitle;
                                                    if ((TextView) RecordingState.findChildViewById(view, R.id.trimmedTitle) != null) {
                                                        missingId = R.id.trimRecyclerView;
                                                        RecyclerView recyclerView = (RecyclerView) RecordingState.findChildViewById(view, R.id.trimRecyclerView);
                                                        if (recyclerView != null) {
                                                            // All thirteen lookups succeeded. The root itself
                                                            // must be a ConstraintLayout, or this cast throws.
                                                            ConstraintLayout root = (ConstraintLayout) view;
                                                            savedVideosBinding = new SavedVideosBinding(root, emptyLayout, primaryIcon, secondaryIcon,
                                                                    tertiaryIcon, serviceSwitch, loadingView, actionIcon, recyclerView);
                                                            rootLayout = (ConstraintLayout) getSavedVideosBinding().root;
                                                            context = getContext();
                                                            Intrinsics.checkNotNullExpressionValue((SwitchMaterial) getSavedVideosBinding().widgetSwitch, "serviceEnableDisable");
                                                            Activity activity = requireActivity();
                                                            (sharedPreference = new AppPreferences(activity)).setCurrentScreen(0);
                                                            // Fresh lists are made on every view creation, so
                                                            // anything an earlier view loaded is dropped.
                                                            videoList = new ArrayList<>();
                                                            videosName = new ArrayList<>();
                                                            // The receiver is registered only on API 26 and
                                                            // above. onDestroy() still unregisters on every level, which
                                                            // is why its catch is needed.
                                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                                                Activity receiverActivity = requireActivity();
                                                                IntentFilter filter = new IntentFilter("updateUi");
                                                                // Registered on the activity with
                                                                // RECEIVER_NOT_EXPORTED, so only broadcasts from
                                                                // this app with the updateUi action reach it. It
                                                                // outlives the view until onDestroy().
                                                                ContextCompat.registerReceiver(receiverActivity, updateReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
                                                            }
                                                            SavedVideosBinding headerBinding = getSavedVideosBinding();
                                                            // Listener codes: 0 on the widget button, 1 on the
                                                            // screenshot button and 2 on the record button. The
                                                            // cancel button gets ActionClickListener 0, while
                                                            // HomeFragment's stop button uses 1.
                                                            SavedVideosClickListener primaryListener = new SavedVideosClickListener(this, 0);
                                                            ((ImageView) headerBinding.widgetButton).setOnClickListener(primaryListener);
                                                            SavedVideosBinding listBinding = getSavedVideosBinding();
                                                            getContext();
                                                            // Vertical and not reversed, so items show top to
                                                            // bottom in list order.
                                                            LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
                                                            ((RecyclerView) listBinding.recyclerView).setLayoutManager(manager);
                                                            SavedVideosBinding actionBinding = getSavedVideosBinding();
                                                            SavedVideosClickListener actionListener = new SavedVideosClickListener(this, 1);
                                                            ((ImageView) actionBinding.screenshotButton).setOnClickListener(actionListener);
                                                            SavedVideosBinding secondaryBinding = getSavedVideosBinding();
                                                            SavedVideosClickListener secondaryListener = new SavedVideosClickListener(this, 2);
                                                            ((ImageView) secondaryBinding.recordButton).setOnClickListener(secondaryListener);
                                                            SavedVideosBinding tertiaryBinding = getSavedVideosBinding();
                                                            ActionClickListener tertiaryListener = new ActionClickListener(0);
                                                            ((ImageView) tertiaryBinding.cancelButton).setOnClickListener(tertiaryListener);
                                                            return rootLayout;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; missingId then holds that lookup's id.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        try {
            // requireActivity() also throws IllegalStateException if the fragment is already
            // detached, and that too is only printed.
            requireActivity().unregisterReceiver(updateReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
