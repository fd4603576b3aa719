/*
 * Iterates either an object array (kind 0) or the children of a ViewGroup (any other kind), and
 * both modes advance one shared index. Array mode is read-only. ViewGroup mode supports remove,
 * which deletes the child that next returned last, so remove must follow a next.
 */
package reflect;

import android.view.View;
import android.view.ViewGroup;

import java.util.Iterator;
import java.util.NoSuchElementException;
import kotlin.jvm.internal.markers.KMappedMarker;

public final class ArrayViewIterator implements Iterator, KMappedMarker {
    public final int kind;

    public final Object source;
    public int index;

    @Override
    public final boolean hasNext() {
        switch (this.kind) {
            case 0:
                return this.index < ((Object[]) this.source).length;
            default:
                return this.index < ((ViewGroup) this.source).getChildCount();
        }
    }

    @Override
    public final Object next() {
        switch (this.kind) {
            case 0:
                try {
                    Object[] array = (Object[]) this.source;
                    int current = this.index;
                    this.index = current + 1;
                    return array[current];
                } catch (ArrayIndexOutOfBoundsException e) {
                    // Rolling the index back keeps a failed next from moving the position. For
                    // example, on a two-element array a third next restores index to 2 and throws
                    // NoSuchElementException.
                    this.index--;
                    throw new NoSuchElementException(e.getMessage());
                }
            default:
                int i = this.index;
                this.index = i + 1;
                View childAt = ((ViewGroup) this.source).getChildAt(i);
                // getChildAt returns null for an index outside the children, and that case throws
                // IndexOutOfBoundsException.
                if (childAt == null) {
                    throw new IndexOutOfBoundsException();
                }
                return childAt;
        }
    }

    @Override
    public final void remove() {
        switch (this.kind) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                // Stepping back keeps iteration aligned. If next returned child 2, leaving index
                // 3, remove deletes child 2 and sets index to 2, which now holds the former child
                // 3.
                int i = this.index - 1;
                this.index = i;
                ((ViewGroup) this.source).removeViewAt(i);
                return;
        }
    }

    public ArrayViewIterator(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

}
