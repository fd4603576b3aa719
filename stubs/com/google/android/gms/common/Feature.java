package com.google.android.gms.common;

/** Stand-in for Play services' Feature: a named API feature. */
public class Feature {
    private final String name;

    public Feature(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
