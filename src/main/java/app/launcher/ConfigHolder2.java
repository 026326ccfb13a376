package app.launcher;

// What VDPLayout loads: the page and its height in percent.
public class ConfigHolder2 {

    public static class SecondaryConfig {
        private final String url;
        private final int heightPercent;

        SecondaryConfig(String url, int heightPercent) {
            this.url = url;
            this.heightPercent = heightPercent;
        }

        public String getUrl() {
            return url;
        }

        public int getHeightPercent() {
            return heightPercent;
        }
    }

    private final SecondaryConfig secondaryConfig;

    public ConfigHolder2(String url, int heightPercent) {
        this.secondaryConfig = new SecondaryConfig(url, heightPercent);
    }

    public SecondaryConfig getSecondaryConfig() {
        return secondaryConfig;
    }

    // Hands back its argument unchanged.
    public static String decodeString(String input) {
        return input;
    }
}
