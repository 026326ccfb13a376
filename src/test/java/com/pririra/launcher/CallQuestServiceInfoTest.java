package com.pririra.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

// Service names are hidden strings, empty here.
public class CallQuestServiceInfoTest {

    @Test
    public void knownCodesNameTheServiceAndUnknownOnesLeaveTheName() {
        CallQuestServiceInfo info = new CallQuestServiceInfo();
        info.setServiceCode(9);
        assertEquals(9, info.getServiceCode());
        assertNull(info.getServiceString());

        for (int code : new int[] {1000, 2000, 3000, 4000, 5000}) {
            CallQuestServiceInfo known = new CallQuestServiceInfo();
            known.setServiceCode(code);
            assertEquals("", known.getServiceString());
        }

        info.setServiceCode(CallQuestServiceInfo.CQSERVICE_CODE_WV);
        info.setServiceCode(7);
        assertEquals(7, info.getServiceCode());
        assertEquals("", info.getServiceString());
    }
}
