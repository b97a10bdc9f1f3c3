/*
 * Holds the C2D_MESSAGE permission name as a string constant.
 */
package cylemex.mpgline.com.cylemex;

public final class Manifest {

  public static final class permission {
    public static final String C2D_MESSAGE = "com.mpgline.cylemex.permission.C2D_MESSAGE";
  }
}
