// Stand-in for the ad SDK (an ad service, not rebuilt here): the settings of one ad request.
package ads;

public class AdRequestConfig {
    public AdRequestConfig(AdRequestBuilder builder) {
    }

    public static class AdRequestBuilder {
        public AdRequestBuilder() {
        }
    }
}
