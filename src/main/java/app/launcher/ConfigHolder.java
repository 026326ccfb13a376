package app.launcher;

// What WVLayout loads and WVRestoreLayout shows: the page, its height and a message.
public class ConfigHolder {

    public static class Model {
        private final String url;
        private final String heightPercent;
        private final String message;

        Model(String url, String heightPercent, String message) {
            this.url = url;
            this.heightPercent = heightPercent;
            this.message = message;
        }

        public String getUrl() {
            return url;
        }

        public String getHeightPercent() {
            return heightPercent;
        }

        public String getMessage() {
            return message;
        }
    }

    private final Model model;

    public ConfigHolder(String url, String heightPercent, String message) {
        this.model = new Model(url, heightPercent, message);
    }

    public Model getModel() {
        return model;
    }

    // Hands back its argument unchanged.
    public static String decode(String input) {
        return input;
    }
}
