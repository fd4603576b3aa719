package r0;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.fragment.app.Fragment;

/**
 * AndroidX under an obfuscated name: Fragment, with the short names the decompiled fragments use
 * (x = onCreateView, C = onResume, y = onDestroy, K = requireActivity, L = requireContext, l = getContext,
 * Q = startActivity, R = startActivityForResult, J = registerForActivityResult, b0 = the super-called flag).
 */
public class s_2 extends Fragment {
    public boolean b0;

    public View x(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    public void C() {
    }

    public void y() {
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return x(inflater, container);
    }

    @Override
    public final void onResume() {
        super.onResume();
        C();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        y();
    }

    public final Activity K() {
        return requireActivity();
    }

    public final Context L() {
        return requireContext();
    }

    public final Context l() {
        return getContext();
    }

    public final void Q(Intent intent) {
        startActivity(intent);
    }

    public final void R(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
    }

    public final <I, O> ActivityResultLauncher<I> J(ActivityResultContract<I, O> contract, ActivityResultCallback<O> callback) {
        return registerForActivityResult(contract, callback);
    }
}
