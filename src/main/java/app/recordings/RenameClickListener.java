/*
 * Validates and applies a new name typed into a rename dialog, for three owners chosen by kind: a
 * screen recording (0), a trimmed video (1) or the file saved in CustomServicesDialogActivity (2,
 * set by the second constructor). Each branch appends "." and the extension to the typed text,
 * then rejects empty input, names holding a forbidden sequence and names already in use. Kinds 0
 * and 1 then hand the file, new name, adapter and dialog to a coroutine launched on the IO
 * dispatcher. Kind 2 renames on the calling thread and closes the activity. Each error is shown
 * with EditText.setError and returns before any dialog is dismissed.
 */
package app.recordings;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import android.app.Dialog;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.jalterio.ui.CustomServicesDialogActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class RenameClickListener implements View.OnClickListener {
    public final int kind;
    public final EditText nameInput;
    public final String extension;
    /**
     * A ScreenRecordingAdapter, TrimmedVideoAdapter or CustomServicesDialogActivity, cast in
     * onClick by kind.
     */
    public final Object owner;
    /**
     * The file being renamed. Only kind 2 resolves the new name against it here, placing the
     * result in the same parent folder.
     */
    public final File file;
    public final Dialog dialog;

    public RenameClickListener(EditText nameInput, String extension, RecyclerView.Adapter owner, File file, Dialog dialog, int kind) {
        this.kind = kind;
        this.nameInput = nameInput;
        this.extension = extension;
        this.owner = owner;
        this.file = file;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // forbiddenFound flags a forbidden entry for kinds 0 and 2. Kind 1 returns on its first
        // match instead.
        int forbiddenFound = 0;
        // The fields are copied to locals once so each branch can cast and check them.
        int kind = this.kind;
        EditText nameInput = this.nameInput;
        Object owner = this.owner;
        String extension = this.extension;
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(nameInput, "$rename");
                Intrinsics.checkNotNullParameter(extension, "$extension");
                ScreenRecordingAdapter screenRecordingAdapter = (ScreenRecordingAdapter) owner;
                Intrinsics.checkNotNullParameter(screenRecordingAdapter, "this$0");
                File recordingFile = this.file;
                Intrinsics.checkNotNullParameter(recordingFile, "$file");
                Dialog renameDialog = this.dialog;
                Intrinsics.checkNotNullParameter(renameDialog, "$dialog");
                // Example: text "clip" with extension "mp4" gives "clip.mp4". An empty field gives
                // ".mp4", which the second test below rejects.
                String recordingName = nameInput.getText() + "." + extension;
                if (StringsKt.trim((CharSequence) recordingName).toString().length() == 0 || Intrinsics.areEqual(recordingName, ".mp4")) {
                    nameInput.setError("Text field should not be empty!");
                    return;
                }
                // Matching is a case-sensitive substring search over the whole name, extension
                // included. "[]" is a single two-character entry, so only that pair is caught.
                for (String forbidden : new String[]{"|", "\\", "?", "*", "<", "\"", ":", ">", "+", "[]", "/"}) {
                    if (StringsKt.contains(recordingName, forbidden, false)) {
                        // The loop keeps scanning after a match; the flag only records that one
                        // was seen.
                        forbiddenFound = 1;
                    }
                }
                if (forbiddenFound != 0) {
                    nameInput.setError("|\\\\?*<\\\":>+[]/' is not allowed in file name");
                    return;
                }
                // The duplicate test is an exact, case-sensitive match against the adapter's
                // fileNames, so "Clip.mp4" and "clip.mp4" count as different.
                Iterator nameIterator = screenRecordingAdapter.fileNames.iterator();
                while (nameIterator.hasNext()) {
                    if (Intrinsics.areEqual((String) nameIterator.next(), recordingName)) {
                        nameInput.setError("File with same name already exist!");
                        return;
                    }
                }
                // The rename starts only after all three checks pass. The dialog is handed to
                // renameVideo rather than dismissed here.
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (scope, continuation) -> RenameVideoCoroutineKt.renameVideo(recordingFile, recordingName, screenRecordingAdapter, renameDialog, continuation));
                // launch returns at once, so onClick ends while the rename may still be running on
                // an IO thread.
                return;
            case 1:
                Intrinsics.checkNotNullParameter(nameInput, "$rename");
                Intrinsics.checkNotNullParameter(extension, "$extension");
                TrimmedVideoAdapter trimmedVideoAdapter = (TrimmedVideoAdapter) owner;
                Intrinsics.checkNotNullParameter(trimmedVideoAdapter, "this$0");
                File trimmedFile = this.file;
                Intrinsics.checkNotNullParameter(trimmedFile, "$file");
                Dialog trimRenameDialog = this.dialog;
                Intrinsics.checkNotNullParameter(trimRenameDialog, "$dialog");
                String trimmedName = nameInput.getText() + "." + extension;
                if (StringsKt.trim((CharSequence) trimmedName).toString().length() == 0 || Intrinsics.areEqual(trimmedName, ".mp4")) {
                    nameInput.setError("Text field should not be empty!");
                    return;
                }
                // These are the same eleven entries as in kinds 0 and 2.
                String[] forbiddenChars = {"|", "\\", "?", "*", "<", "\"", ":", ">", "+", "[]", "/"};
                // The loop returns on the first match.
                for (int index = 0; index < forbiddenChars.length; index++) {
                    if (StringsKt.contains(trimmedName, forbiddenChars[index], false)) {
                        nameInput.setError("|\\?*<\":>+[]/' is not allowed in file name");
                        return;
                    }
                }
                ArrayList trimmedFileNames = trimmedVideoAdapter.fileNames;
                // An empty fileNames list has nothing to clash with, so the rename launches
                // straight away; otherwise the loop below checks for a duplicate first.
                if ((trimmedFileNames instanceof Collection) && trimmedFileNames.isEmpty()) {
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            (scope, continuation) -> RenameTrimmedCoroutineKt.renameTrimmed(trimmedFile, trimmedName, trimmedVideoAdapter, trimRenameDialog, continuation));
                    return;
                }
                Iterator trimmedIterator = trimmedFileNames.iterator();
                while (trimmedIterator.hasNext()) {
                    if (Intrinsics.areEqual((String) trimmedIterator.next(), trimmedName)) {
                        // This is an exact, case-sensitive match, as in kind 0.
                        nameInput.setError("File with same name already exists!");
                        return;
                    }
                }
                // Reached only when no existing name matched.
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (scope, continuation) -> RenameTrimmedCoroutineKt.renameTrimmed(trimmedFile, trimmedName, trimmedVideoAdapter, trimRenameDialog, continuation));
                return;
            default:
                int defaultFlag = CustomServicesDialogActivity.defaultFlag;
                Intrinsics.checkNotNullParameter(nameInput, "$rename");
                Intrinsics.checkNotNullParameter(extension, "$extension");
                File savedFile = this.file;
                Intrinsics.checkNotNullParameter(savedFile, "$file");
                CustomServicesDialogActivity customServicesDialogActivity = (CustomServicesDialogActivity) owner;
                Intrinsics.checkNotNullParameter(customServicesDialogActivity, "this$0");
                Dialog savedDialog = this.dialog;
                Intrinsics.checkNotNullParameter(savedDialog, "$savedDialog");
                String renamedName = nameInput.getText() + "." + extension;
                // Here only an empty field is refused, and it is checked on the raw text without
                // trimming, so text made of spaces goes on to the forbidden-sequence test.
                if (nameInput.getText().toString().length() == 0) {
                    nameInput.setError("Text field should not be empty!");
                    return;
                }
                for (String forbidden : new String[]{"|", "\\", "?", "*", "<", "\"", ":", ">", "+", "[]", "/"}) {
                    if (StringsKt.contains(renamedName, forbidden, false)) {
                        forbiddenFound = 1;
                    }
                }
                if (forbiddenFound != 0) {
                    nameInput.setError("|\\\\?*<\\\":>+[]/' is not allowed in file name");
                    return;
                }
                // The new file sits beside the old one, in savedFile's parent directory.
                File renamedFile = new File(savedFile.getParentFile(), renamedName);
                // renameTo would replace another recording of that name: refused like the list's rename.
                if (renamedFile.exists()) {
                    nameInput.setError("File with same name already exist!");
                    return;
                }
                // File.renameTo returns false rather than throwing when the rename fails, so both
                // outcomes are handled here.
                if (savedFile.renameTo(renamedFile)) {
                    TextView textView = customServicesDialogActivity.videoName;
                    if (textView == null) {
                        // videoName and mContext are late-initialised fields; reading one before
                        // it is set throws UninitializedPropertyAccessException.
                        Intrinsics.throwUninitializedPropertyAccessException("videoName");
                        throw null;
                    }
                    textView.setText(renamedName);
                    // The stored path is rebuilt under Movies/ScreenRecorder/ rather than from
                    // savedFile's parent, so it names the renamed file only when the saved file
                    // lives in that folder.
                    customServicesDialogActivity.savedFilePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).toString() + "/ScreenRecorder/" + renamedName;
                    CustomServicesDialogActivity mContext = customServicesDialogActivity.mContext;
                    if (mContext == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mContext");
                        throw null;
                    }
                    Toast.makeText(mContext, "File Rename to " + renamedName, Toast.LENGTH_LONG).show();
                    // savedDialog is dismissed only on success; on failure just the toast is shown
                    // before the activity closes below.
                    savedDialog.dismiss();
                } else {
                    CustomServicesDialogActivity mContext = customServicesDialogActivity.mContext;
                    if (mContext == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mContext");
                        throw null;
                    }
                    Toast.makeText(mContext, "Failed to rename file", Toast.LENGTH_LONG).show();
                }
                // This runs after both outcomes: the extra dialog, if one exists, is dismissed and
                // the activity finishes, so a failed rename also ends the screen.
                Dialog extraDialog = customServicesDialogActivity.extraDialog;
                if (extraDialog != null) {
                    extraDialog.dismiss();
                }
                customServicesDialogActivity.finish();
                return;
        }
    }

    /**
     * Fixes kind at 2, for the activity owner, which the main constructor's RecyclerView.Adapter parameter does not
     * accept.
     */
    public RenameClickListener(EditText nameInput, String extension, File file, CustomServicesDialogActivity owner, Dialog dialog) {
        this.kind = 2;
        this.nameInput = nameInput;
        this.extension = extension;
        this.file = file;
        this.owner = owner;
        this.dialog = dialog;
    }
}
