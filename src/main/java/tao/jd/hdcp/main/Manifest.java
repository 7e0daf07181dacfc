/*
 * Holds the package-qualified custom permission names as string constants, grouped in a nested
 * permission class so other code can refer to them by field.
 */
package tao.jd.hdcp.main;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "tao.jd.hdcp.main.permission.C2D_MESSAGE";
    public static final String MIPUSH_RECEIVE = "tao.jd.hdcp.main.permission.MIPUSH_RECEIVE";
    public static final java.lang.String MESSAGE = "tao.jd.hdcp.main.push.permission.MESSAGE";

  }
}
