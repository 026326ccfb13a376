package com.pririra.util;

/**
 * Receives the SDK's debug text: what was sent to the access server and what came back.
 */
public interface PririraDebugListener {
	void onDebugMessage(String debug);
}
