package app.launcher;

import com.pririra.util.PririraLog;

import org.json.JSONException;
import org.json.JSONObject;

public class AuthRequest {

    private static final String LABEL_J = ReportBuilder.decodeString("");
    private static final String LABEL_C = ConfigHolder.decode("");
    private static final String LABEL_L = ReportBuilder.decodeString("");
    private static final String LABEL_B = ConfigHolder.decode("");
    private static final String LABEL_M = ReportBuilder.decodeString("");
    private static final String LABEL_A = ConfigHolder.decode("");

    private static final int PAD_WIDTH = 9;

    private String deviceId;
    private String pin = null;
    private String ticket = null;

    private String timestamp;
    private String signature;
    private String deviceKey;
    private String userId;
    private String appVersion;

    public AuthRequest(String userId, String deviceKey, String appVersion, String timestamp, String signature) {
        this.userId = userId;
        this.deviceKey = deviceKey;
        this.appVersion = appVersion;
        this.timestamp = timestamp;
        this.signature = signature;
    }

    public String buildSignedMessage(MessageType2 messageType, boolean useLegacy, String deviceCallerId) {
        if (deviceId == null) {
            PririraLog.d(ConfigHolder.decode(""), ReportBuilder.decodeString(""));
            return null;
        }

        String json = dispatchBuild(messageType, useLegacy, deviceCallerId);

        if (json == null) {
            PririraLog.d(ConfigHolder.decode(""), ReportBuilder.decodeString(""));
            return null;
        }

        String prefix = lengthPrefix(json);
        if (prefix == null) {
            PririraLog.d(ConfigHolder.decode(""), ReportBuilder.decodeString(""));
            return null;
        }

        String result = prefix + json;
        PririraLog.d(ConfigHolder.decode(""), ReportBuilder.decodeString("") + result);

        return result;
    }

    public AuthRequest(DeviceProfileStore device, String authToken) {
        this(device.getRegion(), device.getImei(), device.getNormalizedNumber(), device.getCallerId(), authToken);
    }

    // Nine-character header holding the total length (payload plus header); padding goes after the digits.
    private String lengthPrefix(String json) {
        String size = Long.toString(json.length() + PAD_WIDTH);

        int len = size.length();
        if (len > PAD_WIDTH) {
            return null;
        }
        if (len < PAD_WIDTH) {
            int pad = PAD_WIDTH - len;
            for (int i = 0; i < pad; i++) {
                size = size + ReportBuilder.decodeString("");
            }
        }

        return size;
    }

    public String buildMessage(MessageType2 type, boolean useLegacy) {
        return buildSignedMessage(type, useLegacy, ConfigHolder.decode(""));
    }

    public String buildMessage(MessageType2 type) {
        return buildMessage(type, true);
    }

    private String buildSessionJson() {
        JSONObject obj = new JSONObject();
        try {
            obj.put(ReportBuilder.decodeString(""), ConfigHolder.decode(""));
            obj.put(ReportBuilder.decodeString(""), ConfigHolder.decode(""));
            obj.put(ReportBuilder.decodeString(""), MessageType2.a);
            obj.put(ConfigHolder.decode(""), ReportBuilder.decodeString(""));
            obj.put(ConfigHolder.decode(""), appVersion);
            obj.put(ReportBuilder.decodeString(""), deviceId);
        } catch (JSONException e) {
            PririraLog.printStackTrace(e);
            return null;
        }
        return obj.toString();
    }

    private String buildLogoutJson() {
        JSONObject obj = new JSONObject();
        try {
            obj.put(ConfigHolder.decode(""), ReportBuilder.decodeString(""));
            obj.put(ConfigHolder.decode(""), ReportBuilder.decodeString(""));
            obj.put(ConfigHolder.decode(""), MessageType2.C);
            obj.put(ReportBuilder.decodeString(""), ConfigHolder.decode(""));
            obj.put(ReportBuilder.decodeString(""), appVersion);
            obj.put(ConfigHolder.decode(""), deviceId);
        } catch (JSONException e) {
            PririraLog.printStackTrace(e);
            return null;
        }
        return obj.toString();
    }

    private String buildPayload(boolean includeDeviceOnly) {
        JSONObject obj = new JSONObject();
        try {
            obj.put(ReportBuilder.decodeString(""), ConfigHolder.decode(""));
            obj.put(ReportBuilder.decodeString(""), ConfigHolder.decode(""));
            if (includeDeviceOnly) {
                obj.put(ReportBuilder.decodeString(""), MessageType2.J);
            } else {
                obj.put(ConfigHolder.decode(""), MessageType2.l);
                if (!StringUtils.isBlank(pin)) {
                    obj.put(ReportBuilder.decodeString(""), pin);
                }
                if (!StringUtils.isBlank(ticket)) {
                    obj.put(ConfigHolder.decode(""), ticket);
                }
            }
            obj.put(ReportBuilder.decodeString(""), ConfigHolder.decode(""));
            obj.put(ReportBuilder.decodeString(""), appVersion);
            obj.put(ConfigHolder.decode(""), signature);
            obj.put(ReportBuilder.decodeString(""), userId);
            obj.put(ConfigHolder.decode(""), deviceKey);
            obj.put(ReportBuilder.decodeString(""), timestamp);
            obj.put(ConfigHolder.decode(""), deviceId);
        } catch (JSONException e) {
            PririraLog.printStackTrace(e);
            return null;
        }
        return obj.toString();
    }

    public void setPin(String pin) {
        this.pin = pin;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    private String buildRequestJson(MessageType2 messageType, String callerId) {
        JSONObject obj = new JSONObject();
        try {
            obj.put(ReportBuilder.decodeString(""), ConfigHolder.decode(""));
            if (messageType == MessageType2.j || messageType == MessageType2.m) {
                obj.put(ReportBuilder.decodeString(""), ConfigHolder
                        .decode(""));
            } else {
                obj.put(ReportBuilder.decodeString(""), ConfigHolder
                        .decode(""));
            }
            obj.put(ReportBuilder.decodeString(""), messageType.name());
            obj.put(ConfigHolder.decode(""), ReportBuilder.decodeString(""));
            obj.put(ConfigHolder.decode(""), callerId);
            obj.put(ReportBuilder.decodeString(""), deviceId);
            if (!StringUtils.isBlank(pin)) {
                obj.put(ConfigHolder.decode(""), pin);
            }
        } catch (JSONException e) {
            PririraLog.printStackTrace(e);
            return null;
        }
        return obj.toString();
    }

    private String dispatchBuild(MessageType2 messageType, boolean useLegacy, String deviceCallerId) {
        if (!useLegacy) {
            return buildRequestJson(messageType, deviceCallerId);
        }

        switch (messageType) {
            case J:
                return buildPayload(true);
            case l:
                return buildPayload(false);
            case a:
                return buildSessionJson();
            case C:
                return buildLogoutJson();
            default:
                return null;
        }
    }

}
