package com.google.android.datatransport;

/** Stand-in for the datatransport Transformer: apply(input) turns an event into its payload. */
public interface Transformer<T, U> {
    U apply(T input);
}
