/*
 * Holds the fixed API host, certificate pin, tenant, environment and related web URLs as static
 * strings set once when the class loads; the singleton's getters just return them.
 */
package app.config;

// API host, certificate pin and related endpoints.
public final class ApiConfig {
    public static final ApiConfig INSTANCE;
    private static final String certificatePin;
    private static final String environment;
    private static final String host;
    private static final String plaidEventUrl;
    private static final String plaidOauthRedirectUrl;
    private static final String supportPortalUrl;
    private static final String tenant;

    private ApiConfig() {
    }

    static {
        // INSTANCE is set before the strings are assigned, which is harmless because the private
        // constructor reads none of them.
        ApiConfig apiConfig = new ApiConfig();
        INSTANCE = apiConfig;
        host = "api.service.example";
        certificatePin = "sha256/++MBgDH5WGvL9Bcn5Be30cRcL0f5O+NyoXuWtQdX1aI=";
        plaidEventUrl = "https://finance-events.service.example/plaid/event";
        plaidOauthRedirectUrl = "https://www.service.example/app-redirect/plaid-oauth";
        environment = "dev";
        tenant = "example";
        supportPortalUrl = "https://support.service.example/servicedesk/customer/portals";
    }

    /**
     * The host is a bare name with no scheme or path, unlike the full https URLs assigned in the
     * static block.
     */
    public final String getHost() {
        return host;
    }

    public final String getPlaidOauthRedirectUrl() {
        return plaidOauthRedirectUrl;
    }

    public final String getTenant() {
        return tenant;
    }

    public final String getEnvironment() {
        return environment;
    }

    public final String getCertificatePin() {
        return certificatePin;
    }
}
