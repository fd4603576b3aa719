/*
 * Runs on a coroutine after a rename attempt on a trimmed video and reports the outcome to the
 * user. invoke builds a fresh instance through create, which carries over the captured flag,
 * adapter, name and dialog, and then runs invokeSuspend once. invokeSuspend shows a toast and sets
 * the changed flag in RecordingState on success. It then updates two values in the adapter's
 * preferences, closes the dialog and starts MainActivity. Everything except the flag happens
 * whether or not the rename succeeded.
 */
package app.recordings;

import android.view.Gravity;
import prefs.AppPreferences;

import android.app.Dialog;
import android.content.Intent;
import android.widget.Toast;

import com.jalterio.ui.MainActivity;

import state.RecordingState;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class RenameResultHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean success;
    public final TrimmedVideoAdapter adapter;
    public final String newName;
    public final Dialog dialog;

    public RenameResultHandler(boolean success, TrimmedVideoAdapter trimmedVideoAdapter, String newName, Dialog dialog, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.success = success;
        this.adapter = trimmedVideoAdapter;
        this.newName = newName;
        this.dialog = dialog;
    }


    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((RenameResultHandler) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }


    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        // The first argument is ignored, so the new instance differs from this one only in its
        // completion continuation.
        return new RenameResultHandler(success, adapter, newName, dialog, completion);
    }


    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows the exception if the incoming result holds a failure, so nothing below runs in
        // that case.
        kotlin.ResultKt.throwOnFailure(result);
        String string = success ? "File renamed to " + newName : "Failed to rename file!";
        // Only a successful rename raises the changed flag; a failure still shows its message and
        // navigates.
        if (success) {
            RecordingState.videosChanged = true;
        }
        Toast toast = Toast.makeText(adapter.context, string, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.BOTTOM, 0, 0);
        toast.show();
        AppPreferences renamePreferences = adapter.preferences;
        // preferences is only set in onCreateViewHolder, so this throws if no row holder
        // was created yet.
        if (renamePreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPreference");
            throw null;
        }
        renamePreferences.setCurrentScreen(2);
        AppPreferences refreshPreferences = adapter.preferences;
        if (refreshPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPreference");
            throw null;
        }
        refreshPreferences.setHomeClicked(true);
        dialog.dismiss();

        Intent intent = new Intent(adapter.context, MainActivity.class);
        // The adapter's context need not be an activity, and starting an activity from a
        // non-activity context requires this flag.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        adapter.context.startActivity(intent);
        return kotlin.Unit.INSTANCE;
    }
}
