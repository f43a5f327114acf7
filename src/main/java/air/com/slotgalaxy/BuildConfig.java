package air.com.slotgalaxy;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "air.com.slotgalaxy";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "3.8.1";
  public static final int VERSION_CODE = 3008001;
}
