/*
 * Bindings, parameters, view models and controls are lazies built on first use. The view models'
 * factories come from the components that ActivityInitAction sets, so that listener, registered in
 * the constructor, has to run before onCreate first reads sessionLazy. onCreate sets the layout,
 * prepares the player, wires LiveData observers to the controls and this activity, sets the
 * control clicks and loads the banner. onStop only pauses, and an open option list is held in
 * optionsDialog until a choice closes it.
 */
package com.arezoonazer.player.view;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.arezoonazer.player.widget.MuteButton;
import com.google.android.exoplayer2.Player;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.jalterio.Applications;


import app.media.tracks.TrackOptionAdapter;
import app.player.binding.ActivityInitAction;
import app.player.binding.AdLoadListener;
import app.player.binding.PlayerActivityLambda;
import app.player.binding.PlayerBinderFunction;
import app.player.binding.PlayerControlClickListener;
import app.player.binding.PlayerStateObserver;
import app.player.databinding.ActivityPlayerBinding;
import app.player.databinding.PlayerLayoutBinding;

import androidx.appcompat.app.AppCompatActivity;

import controls.PlayerControls;

import di.ActivityComponent;
import di.ActivityComponentImpl;
import di.PlayerComponent;

import helpers.PreferenceHelper;

import kotlin.Lazy;
import kotlin.LazyKt;

import layout.ControlsLayoutBinding;

import player.PlayerParams;
import player.PlayerSession;
import player.PlaylistViewModel;

import java.util.List;

/**
 * Plays one video (intent extra "playerParamsExtra", a PlayerParams) with ExoPlayer: play/pause, mute, replay
 * after the end or an error, back, and the quality and subtitle option lists; a banner ad below when ads show.
 */
public final class PlayerActivity extends AppCompatActivity {
    public boolean injected;
    /** What the session's factory builds from (set by ActivityInitAction kind 0). */
    public PlayerComponent scopedService;
    /** What the subtitle view model's factory builds from (set by ActivityInitAction kind 0). */
    public ActivityComponent scopedHelper;

    /**
     * Created on the first generatedComponent call and reused for the rest of the activity's life.
     */
    private ActivityComponentImpl component;
    /**
     * The open quality or subtitle list, or null when none is shown.
     */
    private AlertDialog optionsDialog;

    /**
     * Each lazy is built on first getValue, and the getters below cast the results to their
     * binding or parameter types.
     */
    private final Lazy bindingLazy = LazyKt.lazy(new PlayerActivityLambda(this, 0));
    private final Lazy playerLayoutLazy = LazyKt.lazy(new PlayerActivityLambda(this, 1));
    private final Lazy playerParamsLazy = LazyKt.lazy(new PlayerActivityLambda(this, 2));
    /**
     * ViewModelProvider keeps one PlayerSession per activity across configuration changes, so the
     * factory is used only when none is stored yet.
     */
    public final Lazy sessionLazy = LazyKt.lazy(() -> new ViewModelProvider(this,
            (ViewModelProvider.Factory) new PlayerActivityLambda(this, 4).invoke()).get(PlayerSession.class));
    public final Lazy playlistLazy = LazyKt.lazy(() -> new ViewModelProvider(this,
            (ViewModelProvider.Factory) new PlayerActivityLambda(this, 3).invoke()).get(PlaylistViewModel.class));
    /**
     * Needs the player layout binding, so it builds that layout first if it is not built yet.
     */
    public final Lazy controlsLazy = LazyKt.lazy(() ->
            new PlayerControls(ControlsLayoutBinding.bind(getPlayerLayoutBinding().controls.container)));

    public PlayerActivity() {
        // AndroidX runs this listener during super.onCreate, before onCreate below reads any view
        // model.
        addOnContextAvailableListener(new ActivityInitAction(this, 0));
    }

    public final Object generatedComponent() {
        if (component == null) {
            component = new ActivityComponentImpl(getApplicationContext());
        }
        return component;
    }

    public final ActivityPlayerBinding getBinding() {
        return (ActivityPlayerBinding) bindingLazy.getValue();
    }

    public final PlayerLayoutBinding getPlayerLayoutBinding() {
        return (PlayerLayoutBinding) playerLayoutLazy.getValue();
    }

    public final PlayerParams getPlayerParams() {
        return (PlayerParams) playerParamsLazy.getValue();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The root is set first so the views reached through the bindings are on screen.
        setContentView(getBinding().root);
        PlayerSession session = (PlayerSession) sessionLazy.getValue();
        // The player is built first: the subtitle view model follows the player's tracks.
        session.preparePlayer(getApplicationContext());
        PlaylistViewModel playlist = (PlaylistViewModel) playlistLazy.getValue();
        ControlsLayoutBinding controls = ((PlayerControls) controlsLazy.getValue()).binding;

        // Observers follow this activity's lifecycle: they are called only while it is started and
        // are removed when it is destroyed.
        session.playerData.observe(this, new PlayerStateObserver(this, 0)::invoke);
        session.playbackState.observe(this, new PlayerStateObserver(this, 1)::invoke);
        session.qualitySelected.observe(this, new PlayerStateObserver(this, 2)::invoke);
        playlist.subtitleSelected.observe(this, new PlayerStateObserver(this, 3)::invoke);
        // Each change of muted is passed on to the mute button's setMuteState; the strings name
        // that target method and its JVM signature.
        session.muted.observe(this, new PlayerBinderFunction(1, controls.muteButton, MuteButton.class,
                "setMuteState", "setMuteState(Z)V", 0, 0)::invoke);
        session.qualities.observe(this, new PlayerBinderFunction(1, this, PlayerActivity.class,
                "setQualityOptions", "setQualityOptions(Ljava/util/List;)V", 0, 1)::invoke);
        playlist.subtitleOptions.observe(this, new PlayerBinderFunction(1, this, PlayerActivity.class,
                "setSubtitleOptions", "setSubtitleOptions(Ljava/util/List;)V", 0, 2)::invoke);

        // The four click kinds are back, play/pause, mute and replay.
        controls.backButton.setOnClickListener(new PlayerControlClickListener(this, 0));
        controls.playPauseButton.setOnClickListener(new PlayerControlClickListener(this, 1));
        controls.muteButton.setOnClickListener(new PlayerControlClickListener(this, 2));
        controls.replayButton.setOnClickListener(new PlayerControlClickListener(this, 3));

        loadBanner();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Leaving the screen pauses the video; play resumes it.
        Player player = ((PlayerSession) sessionLazy.getValue()).playerData.getValue();
        if (player != null) {
            player.setPlayWhenReady(false);
        }
    }

    /** Shows a quality or subtitle option list; choosing a row applies it and closes the list (onPlayerEvent). */
    public final void showOptions(List options) {
        // Each call builds a new list and dialog, and the reference to an earlier dialog is
        // replaced.
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(new TrackOptionAdapter(options));
        // show returns the dialog, which is kept so onPlayerEvent can dismiss it.
        optionsDialog = new AlertDialog.Builder(this).setView(list).show();
    }

    /** A quality or subtitle was chosen: closes the option list. */
    public final void onPlayerEvent() {
        if (optionsDialog != null) {
            optionsDialog.dismiss();
            // Cleared, so a second event without an open list does nothing.
            optionsDialog = null;
        }
    }

    private void loadBanner() {
        ActivityPlayerBinding binding = getBinding();
        // A banner is requested only when Applications.adShowing is false, remote settings are
        // loaded and PreferenceHelper allows ads.
        if (!Applications.adShowing && Applications.remoteData != null && PreferenceHelper.canShowAd(this)) {
            AdView adView = new AdView(this);
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            // The adaptive size takes the width in dp: 1080 px at density 2.75 gives 392 dp.
            adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (metrics.widthPixels / metrics.density)));
            adView.setAdUnitId(Applications.remoteData.getVideoPlayerBanner().getId());
            binding.adContainer.addView(adView);
            // The listener hides the placeholder, and shows the container once an ad is delivered.
            adView.setAdListener(new AdLoadListener(this, 0));
            adView.loadAd(new AdRequest.Builder().build());
        } else {
            // Both views are hidden, so no empty ad space is left below the player.
            binding.adPlaceholder.setVisibility(View.GONE);
            binding.adContainer.setVisibility(View.GONE);
        }
    }
}
