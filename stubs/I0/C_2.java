package I0;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * AndroidX under an obfuscated name: RecyclerView.Adapter, with the short names the decompiled adapters
 * override (a = getItemCount, b = getItemId, c = getItemViewType, d = onBindViewHolder, e = onCreateViewHolder)
 * and a_4 = its data observer (b notifyDataSetChanged, c notifyItemRangeChanged, d notifyItemRemoved).
 */
public abstract class C_2 extends RecyclerView.Adapter<b0_2> {
    public final Observer a_4 = new Observer(this);

    public abstract int a();

    public long b(int position) {
        return RecyclerView.NO_ID;
    }

    public int c(int position) {
        return 0;
    }

    public abstract void d(b0_2 holder, int position);

    public abstract b0_2 e(ViewGroup parent);

    @Override
    public final int getItemCount() {
        return a();
    }

    @Override
    public final long getItemId(int position) {
        return b(position);
    }

    @Override
    public final int getItemViewType(int position) {
        return c(position);
    }

    @Override
    public final void onBindViewHolder(b0_2 holder, int position) {
        d(holder, position);
    }

    @Override
    public final b0_2 onCreateViewHolder(ViewGroup parent, int viewType) {
        return e(parent);
    }

    /** The adapter's change notifications under their short names. */
    public static final class Observer {
        private final C_2 adapter;

        Observer(C_2 adapter) {
            this.adapter = adapter;
        }

        public void b() {
            adapter.notifyDataSetChanged();
        }

        public void c(int positionStart, int itemCount) {
            adapter.notifyItemRangeChanged(positionStart, itemCount);
        }

        public void d(int position) {
            adapter.notifyItemRemoved(position);
        }
    }
}
