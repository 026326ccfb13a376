package com.pririra.launcher;

/**
 * Receives the service that the access server assigned to the launcher.
 */
public interface LauncherServiceListener {
	void onService(CallQuestServiceInfo serviceCode);
}
