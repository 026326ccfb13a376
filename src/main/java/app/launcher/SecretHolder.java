package app.launcher;

public class SecretHolder {

    private String value = null;

    public void setValue(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    // Walks backwards, alternating the XOR key between 0x6c and 0x3f.
    public static String xorDecode(String input) {
        int inLen = input.length();
        char[] result = new char[inLen];
        int j = inLen - 1;
        while (j >= 0) {
            char c1 = input.charAt(j);
            result[j] = (char) (c1 ^ 0x6c);
            j--;
            if (j < 0) {
                break;
            }

            char c2 = input.charAt(j);
            result[j] = (char) (c2 ^ 0x3f);
            j--;
        }

        return new String(result);
    }

}
