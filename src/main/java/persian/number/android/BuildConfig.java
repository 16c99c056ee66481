package persian.number.android;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "persian.number.android.webview";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "webview";

  public static final int VERSION_CODE = 10707;

  public static final String VERSION_NAME = "1.7.7-web";

  public static final String MARKET = "web";

  public static final boolean ENABLE_CAFEBAZAAR_BILLING = false;

  public static final boolean ENABLE_MYKET_BILLING = false;

  public static final boolean ENABLE_ZARINPAL = false;

  public static final boolean ENABLE_REFERRAL_UI = false;

  public static final String CAFEBAZAAR_PUBLIC_KEY = "";

  public static final String MYKET_PUBLIC_KEY = "";
}
