/*
 * Wraps a set of rollout assignments as a value. Two states are equal when their sets are equal,
 * and the hash is the set's hash XORed with 1000003.
 */
package app.rollout;

import java.util.HashSet;
import java.util.Set;

public final class RolloutsState {

    public final Set assignments;


    /**
     * Keeps the caller's HashSet itself rather than a copy, so later changes to that set show
     * through assignments.
     */
    public RolloutsState(HashSet hashSet) {
        this.assignments = hashSet;
    }


    @Override
    public boolean equals(Object obj) {
        boolean result;
        if (obj == this) {
            return true;
        }
        if (obj instanceof RolloutsState) {
            Set set = ((RolloutsState) obj).assignments;
            Set set2 = this.assignments;
            result = set2.equals(set); 
        } else {
            result = false;  
        }
     
        return result;
    }


    @Override
    public int hashCode() {
        // A Set's hashCode is the sum of its element hashes, so the order of iteration does not
        // affect the result.
        return this.assignments.hashCode() ^ 1000003;
    }

    
    @Override
    public String toString() {

        return "RolloutsState{rolloutAssignments=" + this.assignments + "}";
    }

}
