package app.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// AuthRequest's messages and PayloadBuffer's reading of a reply. The JSON keys and the header's
// padding are hidden strings, empty here, so every member lands under one key and the last one stays.
@RunWith(RobolectricTestRunner.class)
public class WireFormatTest {

    private static AuthRequest request(String deviceId) {
        AuthRequest request = new AuthRequest("kr", "imei", "0101234", "010-1234", "token");
        request.setDeviceId(deviceId);
        return request;
    }

    @Test
    public void authRequestBuildsEachTypeBehindItsLengthHeader() {
        String body = "{\"\":\"dev\"}";
        for (MessageType2 type : new MessageType2[] {MessageType2.J, MessageType2.l, MessageType2.a, MessageType2.C}) {
            AuthRequest request = request("dev");
            request.setTicket("ticket");
            request.setPin("1234");
            assertEquals(type.name(), (body.length() + 9) + body, request.buildMessage(type));
        }

        // Other types have no legacy form.
        assertNull(request("dev").buildMessage(MessageType2.j));
        // The plain form puts the pin last when there is one.
        AuthRequest withPin = request("dev");
        withPin.setPin("1234");
        assertEquals("20{\"\":\"1234\"}", withPin.buildMessage(MessageType2.m, false));
        assertEquals("19{\"\":\"dev\"}", request("dev").buildMessage(MessageType2.j, false));

        assertNull(request(null).buildMessage(MessageType2.J));
    }

    @Test
    public void payloadBufferReadsHeaderAndPadding() {
        PayloadBuffer payload = new PayloadBuffer();
        payload.setRawBytes("000000020".getBytes());
        assertEquals(9, payload.getBufferLength());
        assertEquals(11, payload.parseLength());

        payload.setBody(new byte[5]);
        assertEquals(6, payload.getPadding());
        payload.setBody(new byte[11]);
        assertEquals(0, payload.getPadding());
    }

    @Test(expected = NumberFormatException.class)
    public void payloadBufferRejectsHeaderThatIsNoNumber() {
        PayloadBuffer payload = new PayloadBuffer();
        payload.setRawBytes("0000000x9".getBytes());
        payload.parseLength();
    }
}
