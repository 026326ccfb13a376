package com.pririra.launcher;

/**
 * Receives the result of each request that LauncherLinker sends to the access server.
 */
public interface LauncherListener {
	void recvLauncherResult(int resultCode, String msg);
}
