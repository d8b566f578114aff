/*
 * Holds two fixed integer identifiers, each assigned once at class initialization.
 */
package resources;

public abstract class ResourceIds {

    public static final int idFirst;
    public static final int idSecond;

    static {
        idFirst = 2131296295;
        idSecond = 2131296307;
    }
}
