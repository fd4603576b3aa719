package databinding;

import android.widget.FrameLayout;
import android.widget.GridView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.switchmaterial.SwitchMaterial;

/** View binding of the gallery tab (fragment_gallery); kind is the binding's number (17). */
public final class GalleryBinding {
    public final FrameLayout root;
    public final ConstraintLayout emptyStateLayout;
    public final GridView gridView;
    /** Turns the brush service on and off. */
    public final SwitchMaterial serviceSwitch;
    public final int kind;

    public GalleryBinding(FrameLayout root, ConstraintLayout emptyStateLayout, GridView gridView,
              SwitchMaterial serviceSwitch, int kind) {
        this.root = root;
        this.emptyStateLayout = emptyStateLayout;
        this.gridView = gridView;
        this.serviceSwitch = serviceSwitch;
        this.kind = kind;
    }
}
