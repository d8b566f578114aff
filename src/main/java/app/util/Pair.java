package app.util;

/**
 * Container to ease passing around a tuple of two objects. This object provides a sensible
 * implementation of equals(), returning true if equals() is true on each of the contained
 * objects.
 */
public class Pair
{
    public Object first;
    public Object second;

    /**
     * Constructor for a Pair.
     *
     * @param first the first object in the Pair
     * @param second the second object in the pair
     */
    public Pair(Object first, Object second)
    {
        this.first = first;
        this.second = second;
    }

    /**
     * Null-safe comparison: two nulls match, and a null never matches a non-null value, because
     * a.equals(b) is only reached when a is non-null.
     */
    private boolean valueEquals(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }

    /**
     * Checks the two objects for equality by delegating to their respective
     * {@link Object#equals(Object)} methods.
     *
     * @param o the {@link Pair} to which this one is to be checked for equality
     * @return true if the underlying objects of the Pair are both considered
     *         equal
     */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Pair)) {
            return false;
        }
        Pair other = (Pair) o;
        return valueEquals(other.first, first) && valueEquals(other.second, second);
    }

    @Override
    public int hashCode() {
        // A null half hashes as 0. XOR is symmetric, so Pair(a, b) and Pair(b, a) get the same
        // hash code even though equals() tells them apart.
        return (first == null ? 0 : first.hashCode()) ^ (second == null ? 0 : second.hashCode());
    }

    @Override
    public String toString() {
        return "Pair{" + first + " " + second + "}";
    }
}
