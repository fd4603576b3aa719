package org.chromium.support_lib_boundary;

/** Stand-in for androidx.webkit's boundary interface StaticsBoundaryInterface (androidx.webkit is not served here); no member is called. */
public interface StaticsBoundaryInterface {
}
