/*
 * Holds an index's name, uniqueness flag and column list as an immutable value whose equality
 * covers all three, with generated names counting as interchangeable.
 */
package app.schema;

import java.util.List;

public final class IndexDefinition {
    public final String name;
    public final boolean unique;
    public final List columns;

    public IndexDefinition(String name, List columns, boolean unique) {
        this.name = name;
        this.unique = unique;
        this.columns = columns;

    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null) {
            Class oClass = o.getClass();
            if (IndexDefinition.class == oClass) {
                IndexDefinition that = (IndexDefinition) o;
                if (this.unique != that.unique) {
                    return false;
                } else if (!this.columns.equals(that.columns)) {
                    return false;
                } else {
                    String thisName = this.name;
                    // Any two names with the generated "index_" prefix are treated as equal
                    if (thisName.startsWith("index_") ? that.name.startsWith("index_") : thisName.equals(that.name)) {
                        return true;
                    }
                    return false;
                }
            }
        }

        return false;
    }

    @Override
    public final int hashCode() {
        String thisName = this.name;
        // Every prefixed name hashes to one shared constant to stay consistent with equals, so
        // "index_a" and "index_b" with equal flags and columns get the same hash.
        int result = thisName.startsWith("index_") ? -1184239155 : thisName.hashCode();
        result = (result * 31 + (this.unique ? 1 : 0)) * 31;
        result += this.columns.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "Index{name='" + this.name + "', unique=" + this.unique + ", columns=" + this.columns + "}";
    }
}
