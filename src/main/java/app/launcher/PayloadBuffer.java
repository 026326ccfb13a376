package app.launcher;

import com.pririra.util.PririraLog;

public class PayloadBuffer {

    private static final String TAG = SecretHolder.xorDecode("");

    private int bufferLength;
    private int payloadLength;
    private int padding;
    private byte[] rawBytes = null;
    private byte[] body = null;

    // The header holds the total length including its own 9 characters.
    public int parseLength() {
        int headerBytes = 9;

        String raw = new String(rawBytes);
        raw = raw.replaceAll(ConfigHolder.decode(""), "");
        int totalLength = Integer.parseInt(raw);
        int contentLength = totalLength - headerBytes;
        PririraLog.d(SecretHolder.xorDecode(""), ConfigHolder.decode("") + totalLength + SecretHolder.xorDecode("") + contentLength);

        return contentLength;
    }

    public void setBody(byte[] body) {
        this.body = body;
        payloadLength = parseLength();
        padding = payloadLength - body.length;
        PririraLog.d(ConfigHolder.decode(""), SecretHolder.xorDecode("") + payloadLength + ConfigHolder.decode("") + body.length + SecretHolder.xorDecode("") + padding);
    }

    public void setRawBytes(byte[] bytes) {
        rawBytes = bytes;
        bufferLength = this.rawBytes.length;
    }

    public void setPayloadLength(int length) {
        this.payloadLength = length;
    }

    public byte[] getBody() {
        return body;
    }

    public int getBufferLength() {
        return bufferLength;
    }

    public int getPadding() {
        return padding;
    }

    public byte[] getRawBytes() {
        return rawBytes;
    }

}
