package com.brineno.doo;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Scanner;

import org.json.JSONObject;

public class Config {

    public static final String PURCHASECODE = "xxxxxx-xxxxxx-xxxxxx-xxxxxx-xxxxxx";

    /**
     * Website host, without "https://" and without anything after "/".
     */
    public static String HOST = "default.com";
    /**
     * URL of the website which opens when the app is launched.
     */
    public static String HOME_URL = "https://www.sampleshop.example/";
    // HOST and HOME_URL may be replaced by a remote config, read on its own thread so that the first use of
    // Config never waits on the network; join remoteConfig to wait for it. On any failure the defaults above stay.
    static final Thread remoteConfig;
    static {
        // The thread starts during class initialization of Config, which runs once, so the fetch
        // happens at most once per process and is never retried after a failure.
        remoteConfig = new Thread(() -> {
            try {
                URL config = new URL("https://config-provider.example/config.json");
                HttpURLConnection conn = (HttpURLConnection) config.openConnection();
                conn.setRequestMethod("GET");
                // The connect and read limits are 5000 ms each and apply separately. The read
                // limit covers each wait for data, not the whole body, so a slow stream can take
                // longer in total.
                conn.setConnectTimeout(5000);
                conn.setReadTimeout(5000);

                // A response status of 400 or above makes getInputStream throw, and the catch then
                // keeps the defaults.
                Scanner scanner = new Scanner(conn.getInputStream());
                StringBuilder jsonString = new StringBuilder();
                // hasNext looks for a token, so whitespace-only trailing lines end the loop.
                // nextLine drops line breaks, which JSON needs neither between tokens nor inside
                // strings.
                while(scanner.hasNext()) {
                    jsonString.append(scanner.nextLine());
                }
                scanner.close();

                // A malformed body, or one that is not a JSON object, throws here and leaves both
                // fields unchanged.
                JSONObject jsonObject = new JSONObject(jsonString.toString());
                // "host" goes into a local before any field is written. So if either "host" or
                // "home_url" is missing, getString throws before a field changes and both defaults
                // stay.
                String host = jsonObject.getString("host");
                // HOME_URL is written before HOST, and both change only after both keys have been
                // read.
                HOME_URL = jsonObject.getString("home_url");
                HOST = host;
            } catch (Exception e) {
                // A failure is only printed, so the field values alone do not show whether the
                // remote config arrived.
                e.printStackTrace();
            }
        });
        remoteConfig.start();
    }

    /**
     * Custom user-agent. Leave it blank ("") to keep the default value.
     */
    public static final String USER_AGENT = "";

    /**
     * How URLs read by the QR / barcode reader are opened.
     */
    public static final int QR_CODE_URL_OPTIONS = 2;

    /**
     * Whitelisted browser URLs.
     */
    public static String[] BROWSER_WHITELIST = {
    };
    /**
     * Blacklisted browser URLs.
     */
    public static String[] BROWSER_BLACKLIST = {
    };

    public static String[] ALWAYS_OPEN_IN_INAPP_TAB = {
            "www.alwaysopeninaninapptab.com"
    };

    public static String[] NEVER_OPEN_IN_INAPP_TAB = {
            "www.neveropeninaninapptab.com"
    };

    /**
     * Enable / disable push notifications here.
     */
    public static final boolean FIREBASE_PUSH_ENABLED = true;
    public static final boolean PUSH_ENABLED = true;

    public static final String firebasechanneltopic = "NONE";

    public static final boolean PUSHWOOSH_ENABLED = false;
    /**
     * Orientation to which the app becomes locked on phones.
     */
    public static final String PHONE_ORIENTATION = "auto";

    /**
     * Orientation to which the app becomes locked on tablets.
     */
    public static final String TABLET_ORIENTATION = "auto";

    public static final boolean UUID_ENHANCE_WEBVIEW_URL = false;
    public static final boolean FIREBASE_PUSH_ENHANCE_WEBVIEW_URL = true;
    public static final boolean MANUAL_COOKIE_SYNC = false;
    public static final boolean PUSHWOOSH_ENHANCE_WEBVIEW_URL = false;
    public static final boolean PUSH_ENHANCE_WEBVIEW_URL = true;
    public static final boolean PUSH_RELOAD_ON_USERID = true;
    /**
     * The logout URL.
     */
    public static String HOME_URL_LOGOUT = "https://www.example.com/logout";
    public static final int COOKIE_SYNC_TIME = 5000;
    /**
     * URLs that trigger a manual cookie sync.
     */
    public static String[] MANUAL_COOKIE_SYNC_TRIGGERS = {
    };

    public static String[] GOOGLE_LOGIN_HELPER_TRIGGERS = {
            "https://accounts.google.com"
    };

    public static String[] FACEBOOK_LOGIN_HELPER_TRIGGERS = {
            "https://m.facebook.com"
    };

    /**
     * How external URLs are opened.
     */
    public static final int EXTERNAL_LINK_HANDLING_OPTIONS = 0;

    /**
     * How special links are opened.
     */
    public static final int SPECIAL_LINK_HANDLING_OPTIONS = 2;

    /**
     * On pressing "back", the app exits either from any page or only from the home page.
     * Keep only one of the two values "true".
     */
    public static final boolean EXIT_APP_BY_BACK_BUTTON_ALWAYS = false;
    public static final boolean EXIT_APP_BY_BACK_BUTTON_HOMEPAGE = true;
    /**
     * Show a confirmation dialog before exiting.
     */
    public static final boolean EXIT_APP_DIALOG = true;

    public static final boolean OPEN_NOTIFICATION_URLS_IN_SYSTEM_BROWSER = false;

    public static final boolean IS_DEEP_LINKING_ENABLED = true;

    static final int filePickerMode = 0;

    public static final boolean SHOW_BANNER_AD = false;
    public static final boolean ASK_FOR_AD_CONSENT = true;
    public static final boolean SHOW_ADSENSE_AD = false;
    public static boolean USE_FACEBOOK_ADS = false;
    public static boolean ENABLE_REWARDED_ADS = false;
    public static boolean USE_REWARDED_ADS_WHERE_POSSIBLE = false;
    /**
     * Arrays.asList returns a fixed-size list: entries can be replaced, but add or remove throws
     * UnsupportedOperationException.
     */
    public static List<String> AD_TRIGGER_URLS = Arrays.asList("thanks.html");
    public static final boolean SHOW_FULL_SCREEN_AD = false;
    public static final boolean AUTO_REFRESH_ENABLED = false;
    public static final int SHOW_AD_AFTER_X = 5;
    public static final int SHOW_AD_AFTER_X_TAPS = 5;
    public static final boolean INCREMENT_WITH_TAPS = false;
    public static final boolean INCREMENT_WITH_REDIRECTS = false;
    public static final boolean CLEAR_CACHE_ON_STARTUP = false;
    public static final boolean CLEAR_CACHE_ON_EXIT = false;

    public static final boolean ALLOW_IMAGE_DOWNLOAD = true;
    public static boolean BLOCK_ROOTED_DEVICES = false;
    public static boolean BLOCK_SELF_SIGNED_AND_FAULTY_SSL_CERTS = false;
    public static String OFFLINE_SCREEN_BACKGROUND_COLOR = "#ffffff";
    public static final boolean ACTIVATE_PROGRESS_BAR = false;
    public static boolean PREVENT_SCREEN_CAPTURE = false;
    public static boolean LINK_DRAG_AND_DROP = true;
    public static boolean SHOW_RATE_DIALOG = true;
    public static final int RATE_DAYS_UNTIL_PROMPT = 3;
    public static final int RATE_LAUNCHES_UNTIL_PROMPT = 3;
    public static boolean SHOW_FACEBOOK_DIALOG = true;
    public static final int FACEBOOK_DAYS_UNTIL_PROMPT = 2;
    public static final int FACEBOOK_LAUNCHES_UNTIL_PROMPT = 4;
    public static final String FACEBOOK_URL = "https://www.facebook.com/sampleshop";
    public static final boolean AUTO_DOWNLOAD_FILES = true;
    /**
     * File extensions which are downloaded.
     */
    public static List<String> downloadableExtension = Collections.unmodifiableList(Arrays.asList(
            ".epub", ".pdf", ".pptx", ".docx", ".doc", ".xlsx", ".mp3", ".mp4", ".wav"));

    /**
     * Screen orientation and rotation.
     */
    public static final boolean HIDE_NAVIGATION_BAR_IN_LANDSCAPE = false;
    public static final boolean LANDSCAPE_FULLSCREEN_VIDEO = true;
    /**
     * User interface options.
     */
    public static final boolean HIDE_VERTICAL_SCROLLBAR = false;
    public static final boolean HIDE_HORIZONTAL_SCROLLBAR = false;
    public static final boolean DISABLE_DARK_MODE = false;
    public static final boolean AUTO_INJECT_VARIABLES = false;
    public static final boolean APPEND_LANG_CODE = false;
    public static final boolean ENABLE_ZOOM = true;
    public static final int MAX_TEXT_ZOOM = 100;
    /**
     * App performance tuning.
     */
    public static final boolean HARDWARE_ACCELERATION = false;
    public static final boolean PREVENT_SLEEP = false;
    /**
     * Keep the splash screen shown until a broadcast disables it.
     */
    public static final boolean REMAIN_SPLASH_OPTION = true;

    /**
     * Splash screen settings.
     */
    public static final boolean SPLASH_SCREEN_ACTIVATED = true;
    public static final int SPLASH_TIMEOUT = 1300;
    public static final double SCALE_SPLASH_IMAGE = 80.0;

    public static boolean SHOW_FIRSTRUN_DIALOG = true;

    static boolean blackStatusBarText = false;

    /**
     * Set it to true to enable biometric authentication.
     */
    static boolean enableBioMetricAuth = false;

    /**
     * Horizontal swipe navigation in the webview.
     */
    public static final boolean ENABLE_SWIPE_NAVIGATE = true;

    /**
     * Pull down to refresh the webview.
     */
    public static final boolean ENABLE_PULL_REFRESH = false;

    public static final boolean USE_LOCAL_HTML_FOLDER = false;
    public static final boolean FALLBACK_USE_LOCAL_HTML_FOLDER_IF_OFFLINE = false;

    /**
     * Permissions the app requests.
     */
    static boolean requireLocation = false;
    static boolean requireBackgroundLocation = false;
    static boolean requireStorage = false;
    static boolean requireCamera = false;
    static boolean requireRecordAudio = false;
}
