/*
 * Routes the values of bound method references through a single Function1 class, casting the
 * constructor's receiver by kind and passing the invoked value to it. Kind 0 sets a mute button's
 * state, and kinds 1 and 2 enable the quality or subtitle button when their list is non-empty.
 * Kinds 3 to 6 pass a selected index on, and any other kind hands a Throwable to a failure
 * handler; every branch returns Unit.
 */
package app.player.binding;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.widget.ImageButton;

import com.arezoonazer.player.view.PlayerActivity;
import com.arezoonazer.player.widget.MuteButton;
import com.jalterio.R;

import java.util.List;

import androidx.core.content.ContextCompat;

import controls.PlayerControls;
import coroutines.FailureHandler;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import player.IndexSelectionHandler;
import player.IndexSelectionModel;

public final class PlayerBinderFunction extends FunctionReference implements Function1 {
   /**
    * Decides which receiver type and argument type invoke expects; if either does not match, the
    * cast throws ClassCastException.
    */
   public final int kind;



   /**
    * The first six arguments go unchanged to FunctionReference, which keeps receiver for invoke to
    * read.
    */
   public PlayerBinderFunction(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
      super(arity, receiver, owner, name, signature, flags);
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object value) {
      Unit unit = Unit.INSTANCE;
      Object target = this.receiver;
      switch (this.kind){
         case 0:
            boolean muted = (Boolean) value;
            ((MuteButton) target).setMuteState(muted);
            return unit;
         case 1:
            List qualities = (List) value;
            PlayerActivity activity = (PlayerActivity) target;
            ImageButton button = ((PlayerControls) activity.controlsLazy.getValue()).binding.qualityButton;
            // An empty list leaves the button as it was, untinted and with no listener; a
            // non-empty list tints it with the available colour and opens these options on click.
            if (!qualities.isEmpty()) {
               int color = ContextCompat.getColor(button.getContext(), R.color.player_option_available);
               button.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
               button.setOnClickListener(new QualityOptionClickListener(activity, qualities, 0));
            }

            return unit;
         case 2:
            List subtitles = (List) value;
            PlayerActivity playerActivity = (PlayerActivity) target;
            ImageButton subtitleButton = ((PlayerControls) playerActivity.controlsLazy.getValue()).binding.subtitleButton;
            if (!subtitles.isEmpty()) {
               int tint = ContextCompat.getColor(subtitleButton.getContext(), R.color.player_option_available);
               subtitleButton.setColorFilter(new PorterDuffColorFilter(tint, PorterDuff.Mode.SRC_IN));
               // Listener kind 1 marks the subtitle list, though QualityOptionClickListener shows
               // either list the same way.
               subtitleButton.setOnClickListener(new QualityOptionClickListener(playerActivity, subtitles, 1));
            }

            return unit;
         case 3:
            // value may be any Number; intValue narrows it, so a Long or Double index is cut to an
            // int before use.
            int selected = ((Number) value).intValue();
            IndexSelectionModel.onIndexSelected((IndexSelectionModel) target, selected);
            return unit;
         case 4:
            int selectedIndex = ((Number) value).intValue();
            IndexSelectionModel.onIndexSelected((IndexSelectionModel) target, selectedIndex);
            return unit;
         case 5:
            int position = ((Number) value).intValue();
            ((IndexSelectionHandler) target).onIndexSelected(position);
            return unit;
         case 6:
            int selectedPosition = ((Number) value).intValue();
            ((IndexSelectionHandler) target).onIndexSelected(selectedPosition);
            return unit;
         default:
            Throwable error = (Throwable) value;

            ((FailureHandler) target).handleFailure(error);
            return unit;
      }
   }
}
