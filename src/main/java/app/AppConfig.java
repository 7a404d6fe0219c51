package app;

/**
 * Build settings read at start-up, in place of the generated BuildConfig. MisaApplication reads
 * buildFlag; the crash handler it installs corresponds to BuildConfig.CATCH_APP_EXCEPTION.
 */
public final class AppConfig {
    public static int buildFlag = 0;

    private AppConfig() {
    }
}
