/*
 * Finishes a screen-recording rename once its outcome is known: it shows a toast for success or
 * failure, closes the rename dialog and starts MainActivity. A successful rename also sets
 * RecordingState.videosChanged. The class follows the suspend-lambda protocol: create copies the
 * captured values into a fresh instance bound to a continuation, and invoke runs that copy's
 * invokeSuspend.
 */
package app.recordings;

import android.view.Gravity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.jalterio.ui.MainActivity;

import state.RecordingState;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class RenameCompletionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Chooses the failure or success message; only true marks the videos as changed.
     */
    public final boolean success;
    public final ScreenRecordingAdapter adapter;
    public final String newName;
    public final Dialog dialog;

    public RenameCompletionCoroutine(boolean success, ScreenRecordingAdapter screenRecordingAdapter, String newName, Dialog dialog, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.success = success;
        this.adapter = screenRecordingAdapter;
        this.newName = newName;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        ((RenameCompletionCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new RenameCompletionCoroutine(this.success, this.adapter, this.newName, this.dialog, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the value passed in carries a failure; from invoke it is always Unit, which
        // does not.
        kotlin.ResultKt.throwOnFailure(obj);
        Context context;
        String message;
        if (!this.success) {
            context = this.adapter.context;
            message = "Failed to rename file!";
        } else {
            RecordingState.videosChanged = true;
            context = this.adapter.context;
            message = "File Rename to " + this.newName;
        }
        Toast toast = Toast.makeText(context, message, Toast.LENGTH_LONG);
        // The toast appears at the bottom of the screen with no offset.
        toast.setGravity(Gravity.BOTTOM, 0, 0);
        toast.show();
        // Dismissed on both outcomes, after the toast is shown.
        this.dialog.dismiss();
        Intent intent = new Intent(this.adapter.context, MainActivity.class);
        // The flag is required when the adapter's context is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // MainActivity is started on both outcomes, using the adapter's context.
        this.adapter.context.startActivity(intent);
        return kotlin.Unit.INSTANCE;
    }
}
