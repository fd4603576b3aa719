package I0;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** AndroidX under an obfuscated name: RecyclerView.ViewHolder (a = itemView). */
public class b0_2 extends RecyclerView.ViewHolder {
    public final View a;

    public b0_2(View itemView) {
        super(itemView);
        this.a = itemView;
    }
}
