// Stand-in for the Google Mobile Ads request: carries nothing, since no ad ever loads.
package unnamed;

public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {

        public Builder addTestDevice(String deviceId) {
            // The device id is dropped, unlike the real builder, which records it.
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
