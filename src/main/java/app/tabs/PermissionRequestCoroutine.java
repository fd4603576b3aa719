/*
 * Runs a coroutine body that, for the home screen, either explains why permissions are needed or
 * requests them, chosen by a shared boolean. When the flag is true, it shows a dialog whose Go to
 * Settings button opens the app settings page through DialogClickListener type 0. Otherwise, it
 * builds the permission list for the running API level and launches the fragment's permission
 * launcher. The body has no suspension point, so one invokeSuspend() call runs it to the end, and
 * failures in either branch are swallowed.
 */
package app.tabs;

import app.recordings.DialogDismissListener;

import android.app.AlertDialog;
import android.os.Build;

import androidx.activity.result.ActivityResultLauncher;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CoroutineScope;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class PermissionRequestCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HomeFragment fragment;

    /**
     * Its element is read once, when the body runs; true selects the settings dialog.
     */
    public final Ref.BooleanRef rationale;

    public PermissionRequestCoroutine(Ref.BooleanRef booleanRef, HomeFragment homeFragment, Continuation continuation) {
        super(2, continuation);
        this.rationale = booleanRef;
        this.fragment = homeFragment;
    }

    /**
     * Each launch gets a fresh instance carrying the same flag and fragment, bound to the new
     * continuation.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PermissionRequestCoroutine(this.rationale, this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        CoroutineScope scope = (CoroutineScope) p1;
        PermissionRequestCoroutine coroutine = (PermissionRequestCoroutine) create(scope, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        // The body never suspends, so its return value is dropped and Unit is returned directly.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the value passed in carries a failure.
        ResultKt.throwOnFailure(obj);
        HomeFragment fragment = this.fragment;
        if (this.rationale.element) {
            // permissions were refused before: point the user to the app settings
            try {
                // requireContext() throws IllegalStateException when the fragment is detached, and
                // the catch then skips the dialog.
                new AlertDialog.Builder(fragment.requireContext()).setTitle("Permissions Required")
                        .setMessage("The app needs these permissions to function properly. You can enable them in the app settings.")
                        .setPositiveButton("Go to Settings", new DialogClickListener(0, fragment))
                        .setNegativeButton("Cancel", new DialogDismissListener(2))
                        .show();
            } catch (Exception e) {
            }
        } else {
            try {
                // RECORD_AUDIO is always requested. On API 33 and above the media image and video
                // permissions are added, and below that read and write external storage.
                // HomeFragment.onResume() checks the same sets, so the two must stay in sync.
                ArrayList list = CollectionsKt.arrayListOf(new String[]{"android.permission.RECORD_AUDIO"});
                String permission;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    list.add("android.permission.READ_MEDIA_IMAGES");
                    permission = "android.permission.READ_MEDIA_VIDEO";
                } else {
                    list.add("android.permission.WRITE_EXTERNAL_STORAGE");
                    permission = "android.permission.READ_EXTERNAL_STORAGE";
                }
                list.add(permission);
                // The launcher is set in HomeFragment.onCreateView(). If onCreateView() has not run, this throws, and
                // the catch below ignores it.
                ActivityResultLauncher launcher = fragment.requestPermissionLauncher;
                if (launcher == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("requestPermissionLauncher");
                    throw null;
                }
                // On API 34, for example, the array holds three entries: RECORD_AUDIO,
                // READ_MEDIA_IMAGES and READ_MEDIA_VIDEO. The result goes to the callback
                // registered in onCreateView().
                launcher.launch(list.toArray(new String[0]));
            } catch (Exception e) {
            }
        }
        return Unit.INSTANCE;
    }
}
