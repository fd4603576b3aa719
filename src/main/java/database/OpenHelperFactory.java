package database;

import C6.q_2;

/**
 * Builds an OpenHelper from a q_2 configuration. The result is Closeable.
 */
public interface OpenHelperFactory {
    OpenHelper createOpenHelper(q_2 configuration);
}
