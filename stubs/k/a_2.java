package k;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

/**
 * AndroidX under an obfuscated name: the ActivityResultContracts the app registers. The contract is
 * picked by what launch() is given: an Intent starts an activity for its ActivityResult, a permission
 * name asks for it (Boolean), an array of names asks for all (Map of name to Boolean). Kept for the permission
 * launchers: the real RequestPermission contracts answer an already granted permission at once, where this one asks,
 * and the callbacks typed ActivityResultCallback<Object> do not fit their result types.
 */
public final class a_2 extends ActivityResultContract<Object, Object> {
    public final int kind;
    private ActivityResultContract contract;

    public a_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Intent createIntent(Context context, Object input) {
        if (input instanceof Intent) {
            contract = new ActivityResultContracts.StartActivityForResult();
        } else if (input instanceof String[]) {
            contract = new ActivityResultContracts.RequestMultiplePermissions();
        } else {
            contract = new ActivityResultContracts.RequestPermission();
        }
        return contract.createIntent(context, input);
    }

    @Override
    public Object parseResult(int resultCode, Intent intent) {
        if (contract == null) {
            return new ActivityResult(resultCode, intent);
        }
        return contract.parseResult(resultCode, intent);
    }
}
