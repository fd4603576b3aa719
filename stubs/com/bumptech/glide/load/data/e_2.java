package com.bumptech.glide.load.data;

/** Glide's DataFetcher under its short name e_2 (untyped): the real interface, nothing added. */
public interface e_2 extends DataFetcher<Object> {
}
